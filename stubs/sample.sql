-- Stand-in for the company's API server: the sample data the README's start loads.
-- A MASTER agent with two agents under it, their contracts in every state, help settings and master data.

INSERT INTO agent (code, username, password, agentlevel, masteragentcode, email, firstname, lastname, gender, birthdate,
                   job, phone, ktpno, address, provincename, cityname, districtname, villagename, zipcode,
                   bankname, bankaccountno, bankaccountname, bankaccountbranchname) VALUES
('AG001', 'budi', 'rahasia1', 'MASTER', NULL, 'budi@emasaja.example', 'Budi', 'Santoso', 'Laki-laki',
 '1980-04-12 00:00:00', 'Wiraswasta', '081211110001', '3171011204800001', 'Jl. Melati No. 5', 'DKI Jakarta',
 'Jakarta Selatan', 'Tebet', 'Tebet Barat', '12810', 'Bank Mandiri', '1230001112223', 'Budi Santoso', 'Tebet'),
('AG002', 'sari', 'rahasia2', 'AGENT', 'AG001', 'sari@emasaja.example', 'Sari', 'Wulandari', 'Perempuan',
 '1988-09-30 00:00:00', 'Karyawan', '081211110002', '3171017009880002', 'Jl. Kenanga No. 7', 'DKI Jakarta',
 'Jakarta Timur', 'Matraman', 'Kayu Manis', '13130', 'BCA', '5550001234', 'Sari Wulandari', 'Matraman'),
('AG003', 'joko', 'rahasia3', 'AGENT', 'AG001', 'joko@emasaja.example', 'Joko', 'Prasetyo', 'Laki-laki',
 '1992-01-05 00:00:00', 'Guru', '081211110003', '3273010501920003', 'Jl. Dago No. 21', 'Jawa Barat',
 'Bandung', 'Coblong', 'Dago', '40135', 'BRI', '0021019876543', 'Joko Prasetyo', 'Dago');

INSERT INTO contract (code, agentcode, customername, unitquantity, transactiondate, duedate, statuscontract, totalpaid,
                      installmentamount, pointgold, pointclaimed, commissionamount, paidamount, duedatecommission,
                      commissiontype, duedatechoose) VALUES
('K0001', 'AG001', 'Andi Wijaya', 10, '2025-01-15 10:00:00', '2027-01-15 00:00:00', '', 23, 450000, 10, 4, 150000, 450000, '2027-01-15 00:00:00', 'KEPING', '2030-01-15 00:00:00'),
('K0002', 'AG001', 'Rina Marlina', 5, '2026-08-01 09:30:00', '2026-11-01 00:00:00', 'TENGGANG', 3, 225000, 5, 0, 75000, 0, NULL, 'CASH', '2030-08-01 00:00:00'),
('K0003', 'AG002', 'Dewi Lestari', 25, '2025-06-10 14:00:00', '2027-01-10 00:00:00', '', 18, 1100000, 25, 0, 350000, 700000, '2027-01-10 00:00:00', 'KEPING', '2030-06-10 00:00:00'),
('K0004', 'AG002', 'Hendra Gunawan', 5, '2025-02-20 11:00:00', '2025-09-20 00:00:00', 'TERMINASI', 7, 225000, 5, 0, 75000, 75000, NULL, 'CASH', '2030-02-20 00:00:00'),
('K0005', 'AG003', 'Lina Kurnia', 10, '2026-10-05 08:00:00', '2027-01-05 00:00:00', '', 2, 450000, 10, 0, 150000, 0, NULL, 'KEPING', '2030-10-05 00:00:00');

INSERT INTO setup VALUES ('https://emasaja.example/faq', 'https://emasaja.example/syarat',
 'https://emasaja.example/panduan', 'https://emasaja.example/serah-terima', '6281100001111', '6281100002222',
 '021-5550123', 'cs@emasaja.example');

INSERT INTO city VALUES ('3171', 'Jakarta Selatan', 'DKI Jakarta'), ('3172', 'Jakarta Timur', 'DKI Jakarta'),
 ('3273', 'Bandung', 'Jawa Barat');
INSERT INTO district VALUES ('317101', 'Tebet', '3171'), ('317102', 'Setiabudi', '3171'), ('317201', 'Matraman', '3172'),
 ('327301', 'Coblong', '3273');
INSERT INTO occupation VALUES ('01', 'Karyawan'), ('02', 'Wiraswasta'), ('03', 'Guru');
INSERT INTO item VALUES ('LM1', 'Logam Mulia 1 gram', 'gram', 1.00, 1100000, 1000000, 'AKTIF'),
 ('LM5', 'Logam Mulia 5 gram', 'gram', 5.00, 5300000, 5000000, 'AKTIF');

INSERT INTO customer VALUES
('andi', 'Andi', 'Wijaya', 'andi@mail.example', '081300000001', '0215550001', '0215550002', 'Jl. Mawar No. 1',
 'DKI Jakarta', '3171', '317101', 'Tebet Timur', '12820', 'BNI', '0112233445', 'Andi Wijaya', 'Tebet', '01'),
('rina', 'Rina', 'Marlina', 'rina@mail.example', '081300000002', '', '', 'Jl. Anggrek No. 3',
 'DKI Jakarta', '3172', '317201', 'Kayu Manis', '13130', 'BCA', '7778889990', 'Rina Marlina', 'Matraman', '02');
