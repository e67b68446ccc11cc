-- Data uji untuk server API pengganti
INSERT INTO agent (code, username, password, agentlevel, masteragentcode, email, firstname, lastname, gender, birthdate,
                   job, phone, ktpno, address, provincename, cityname, districtname, villagename, zipcode,
                   bankname, bankaccountno, bankaccountname, bankaccountbranchname) VALUES
('AG001', 'master', 'pw1', 'MASTER', NULL, 'master@test', 'Mas', 'Ter', 'Laki-laki', '1980-04-12 00:00:00', 'Guru',
 '0811', '3171', 'Jl. A 1', 'Jawa Barat', 'Bandung', 'Coblong', 'Dago', '40135', 'BCA', '555', 'Mas Ter', 'Dago'),
('AG002', 'agent', 'pw2', 'AGENT', 'AG001', 'agent@test', 'Ag', 'En', 'Perempuan', '1990-01-02 00:00:00', 'Karyawan',
 '0812', '3172', 'Jl. B 2', 'Bali', 'Denpasar', 'Kuta', 'Legian', '80361', 'BRI', '777', 'Ag En', 'Kuta'),
('AG003', 'agent3', 'pw3', 'AGENT', 'AG001', 'agent3@test', 'Tiga', '', NULL, NULL, NULL, NULL, NULL, NULL, NULL,
 NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL);

INSERT INTO contract (code, agentcode, customername, unitquantity, transactiondate, duedate, statuscontract, totalpaid,
                      installmentamount, pointgold, pointclaimed, commissionamount, paidamount, duedatecommission,
                      commissiontype, duedatechoose) VALUES
('C1', 'AG001', 'Budi', 3, '2025-01-15 10:00:00', '2027-01-15 00:00:00', '', 10, 450000, 30, 10, 1000, 2000, '2027-02-01 00:00:00', 'KEPING', '2099-01-01 00:00:00'),
('C2', 'AG001', 'Ani', 2, '2026-06-01 09:00:00', '2026-11-30 00:00:00', 'TENGGANG', 2, NULL, 20, 0, 500, 0, NULL, 'CASH', '2099-01-01 00:00:00'),
('C3', 'AG001', 'Cici', 1, '2025-03-01 09:00:00', '2025-09-01 00:00:00', 'TERMINASI', 7, NULL, 10, 0, 100, 100, NULL, 'KEPING', '2099-01-01 00:00:00'),
('C4', 'AG002', 'Dodi', 5, '2025-05-01 09:00:00', '2027-05-01 00:00:00', '', 6, NULL, 50, 5, 2000, 4000, NULL, 'KEPING', '2099-01-01 00:00:00'),
('C5', 'AG003', 'Eka', 4, '2026-09-01 09:00:00', '2026-11-01 00:00:00', 'TENGGANG', 1, NULL, 40, 0, 1500, 0, NULL, 'CASH', '2000-01-01 00:00:00');

INSERT INTO setup VALUES ('https://faq.test', 'https://syarat.test', 'https://panduan.test', 'https://serah.test',
 '6281', '6282', '021-123', 'cs@test');

INSERT INTO city VALUES ('C10', 'Bandung', 'Jawa Barat'), ('C11', 'Bogor', 'Jawa Barat'), ('C20', 'Denpasar', 'Bali');
INSERT INTO district VALUES ('D1', 'Coblong', 'C10'), ('D2', 'Sukajadi', 'C10'), ('D3', 'Kuta', 'C20');
INSERT INTO occupation VALUES ('O1', 'Guru'), ('O2', 'Petani');
INSERT INTO item VALUES ('I1', 'Emas 1g', 'gram', 1.00, 1100, 1000, 'AKTIF'), ('I2', 'Emas 5g', 'gram', 5.00, 5300, 5000, 'AKTIF');
INSERT INTO customer VALUES ('cust', 'Cu', 'Stomer', 'cu@test', '0813', '022', '023', 'Jl. C 3', 'Jawa Barat', 'C10', 'D2',
 'Sukajadi', '40161', 'BNI', '999', 'Cu Stomer', 'Sukajadi', 'O2');
