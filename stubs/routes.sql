-- Stand-in for the company's API server: what it does at each path of shared/api.md.
-- A line "-- PATH /..." starts a path; its statements run in order, with the posted fields bound as :name.
-- The answer is the rows of a final SELECT (every value as a string), else after a write
-- [{"statusResult":"SUCCESSED"}] when it changed a row or "FAILED"; "object" after the path answers one object.

-- PATH /scr_user/cekuser
SELECT username "Username", password "Password", code "Code", agentlevel "AgentLevel",
       COALESCE(masteragentcode, '') "MasterAgentCode"
FROM agent WHERE username = :username AND password = :password;

-- PATH /scr_user/cekemail
SELECT email FROM agent WHERE email = :email;

-- PATH /scr_user/sendemailforgotpassword
INSERT INTO outbox (email) SELECT email FROM agent WHERE email = :email;
SELECT email FROM agent WHERE email = :email;

-- PATH /scr_user/changepassword
UPDATE agent SET password = :newpassword
WHERE username = :username AND password = :oldpassword AND CAST(:newpassword AS VARCHAR) = :confirmpassword;

-- PATH /scr_user/registrasi
INSERT INTO agent (code, username, password, agentlevel, masteragentcode, firstname, lastname, phone)
SELECT 'AG' || NEXT VALUE FOR agent_seq, :username, :password, 'AGENT', :agencode, :firstname, :lastname, :mobilephone
WHERE NOT EXISTS (SELECT 1 FROM agent WHERE username = :username);

-- PATH /scr_user/add
UPDATE agent SET lastname = :lastname, email = :email, phone = :mobilephone, officephone = :officephone,
       homephone = :homephone
WHERE username = :username;
SELECT username, lastname, email, phone mobilephone, officephone, homephone FROM agent WHERE username = :username;

-- PATH /mst_agent_service/get_profile_agent_data_pribadi
SELECT firstname "firstName", lastname "lastName", gender, birthdate "birthDate", job FROM agent WHERE code = :agentcode;

-- PATH /mst_agent_service/get_profile_agent_data_akun
SELECT phone "Phone1", email "Email", ktpno FROM agent WHERE code = :agentcode;

-- PATH /mst_agent_service/get_profile_agent_alamat
SELECT address, provincename "provinceName", cityname "cityName", districtname "districtName",
       villagename "villageName", zipcode "zipCode"
FROM agent WHERE code = :agentcode;

-- PATH /mst_agent_service/get_profile_agent_bank_account
SELECT bankname "bankName", bankaccountno "bankAccountNo", bankaccountname "bankAccountName",
       bankaccountbranchname "bankAccountBranchName"
FROM agent WHERE code = :agentcode;

-- PATH /mst_agent_list_service/get_data_daftar_agent
SELECT TRIM(a.firstname || ' ' || COALESCE(a.lastname, '')) "agentName", COUNT(c.code) "totalContract",
       SUM(CASE WHEN c.totalpaid >= 6 THEN 1 ELSE 0 END) "totalContractGreater6x",
       SUM(CASE WHEN c.statuscontract = 'TENGGANG' THEN 1 ELSE 0 END) "totalContractDueDate",
       SUM(CASE WHEN c.totalpaid < 6 THEN 1 ELSE 0 END) "totalContractLess6x"
FROM agent a LEFT JOIN contract c ON c.agentcode = a.code
WHERE a.masteragentcode = :agentcode
GROUP BY a.code, a.firstname, a.lastname ORDER BY a.code;

-- PATH /sal_contract/get_data_penjualan
SELECT c.code "Code", c.customername "customerName", c.unitquantity "unitQuantity", c.transactiondate "transactionDate",
       c.duedate "dueDate", c.statuscontract "statusContract",
       CASE WHEN c.statuscontract = 'TENGGANG'
            THEN DATEDIFF(DAY, CAST(c.duedate AS TIMESTAMP), CURRENT_TIMESTAMP) ELSE 0 END "differenceDate",
       c.totalpaid "totalPaid"
FROM contract c JOIN agent a ON a.code = c.agentcode
WHERE a.code = :agentcode OR (:status = 'MASTER' AND a.masteragentcode = :agentcode)
ORDER BY CASE WHEN :sortno = '0' THEN c.transactiondate END DESC,
         CASE WHEN :sortno = '1' THEN c.transactiondate END,
         CASE WHEN :sortno = '2' THEN c.customername END,
         CASE WHEN :sortno = '3' THEN c.duedate END,
         c.code;

-- PATH /sal_contract/add
INSERT INTO contract (code, agentcode, transactiondate, duedate, plancode, cutoffperiod)
SELECT 'K' || NEXT VALUE FOR contract_seq, code, FORMATDATETIME(CURRENT_TIMESTAMP, 'yyyy-MM-dd HH:mm:ss'),
       FORMATDATETIME(DATEADD(MONTH, 1, CURRENT_TIMESTAMP), 'yyyy-MM-dd HH:mm:ss'), :plancode, :cutoffperiod
FROM agent WHERE username = :username;

-- PATH /mst_agent_commision_service/get_total_komisi_penjualan_pribadi
SELECT COALESCE(SUM(CASE WHEN totalpaid >= 6 THEN pointgold - pointclaimed ELSE 0 END), 0) "totalPointEmasYangTersedia",
       COALESCE(SUM(pointclaimed), 0) "totalPointEmasYangSudahDiClaim",
       COALESCE(SUM(CASE WHEN totalpaid < 6 THEN pointgold ELSE 0 END), 0) "totalPointEmasYangBelumTersedia",
       COALESCE(SUM(4 * commissionamount), 0) "totalKomisiTunai",
       COALESCE(SUM(paidamount), 0) "totalKomisiTunaiSudahDibayar"
FROM contract WHERE agentcode = :agentcode;

-- PATH /mst_agent_commision_service/get_total_komisi_emas_penjualan_pribadi
SELECT code "contractCode", customername "customerName", pointgold "pointGold", transactiondate "transactionDate",
       duedate "dueDate", totalpaid "statusPaid", statuscontract "statusContract",
       CASE WHEN statuscontract = 'TENGGANG'
            THEN DATEDIFF(DAY, CAST(duedate AS TIMESTAMP), CURRENT_TIMESTAMP) ELSE 0 END "differenceDate"
FROM contract WHERE agentcode = :agentcode ORDER BY code;

-- PATH /mst_agent_commision_service/get_total_komisi_tunai_penjualan_pribadi
SELECT code "contractCode", customername "customerName", pointgold "pointGold", transactiondate "transactionDate",
       duedate "dueDate", totalpaid "statusPaid", statuscontract "statusContract",
       CASE WHEN statuscontract = 'TENGGANG'
            THEN DATEDIFF(DAY, CAST(duedate AS TIMESTAMP), CURRENT_TIMESTAMP) ELSE 0 END "differenceDate",
       commissionamount "commissionAmount", paidamount "paidAmount",
       CASE WHEN commissionamount > 0 THEN paidamount / commissionamount ELSE 0 END "commissionNo",
       COALESCE(duedatecommission, '-') "dueDateCommission",
       COALESCE(CAST(installmentamount AS VARCHAR), '-') "installmentAmount"
FROM contract WHERE agentcode = :agentcode ORDER BY code;

-- PATH /mst_agent_commision_service/get_total_komisi_penjualan_agent
SELECT COALESCE(SUM(c.pointclaimed), 0) "pointEmasYangSudahDiambil",
       COALESCE(SUM(CASE WHEN c.totalpaid >= 6 THEN c.pointgold - c.pointclaimed ELSE 0 END), 0) "totalPointEmasYangTersedia",
       COALESCE(SUM(CASE WHEN c.totalpaid < 6 THEN c.pointgold ELSE 0 END), 0) "totalPointEmasBelumTersedia",
       COALESCE(SUM(4 * c.commissionamount), 0) "totalKomisiTunai",
       COALESCE(SUM(c.paidamount), 0) "totalKomisiTunaiSudahDiambil"
FROM contract c JOIN agent a ON a.code = c.agentcode WHERE a.masteragentcode = :agentcode;

-- PATH /mst_agent_commision_service/get_pemilihan_komisi_agent
SELECT code "contractCode", unitquantity "unitQty", 4 * commissionamount "cashAmount", duedatechoose "dueDateChoose",
       commissiontype "commissionType"
FROM contract
WHERE agentcode = :agentcode AND statuscontract <> 'TERMINASI'
  AND duedatechoose >= FORMATDATETIME(CURRENT_TIMESTAMP, 'yyyy-MM-dd HH:mm:ss')
ORDER BY code;

-- PATH /mst_agent_commision_service/update_commission_type_contract object
UPDATE contract SET commissiontype = :commissionType
WHERE code = :contractCode AND :commissionType IN ('CASH', 'KEPING');

-- PATH /mst_setup/getsetup
SELECT faqurl "HelpFAQURL", termconditionurl "HelpTermConditionURL", usermanualurl "HelpUserManualURL",
       contracthandoverurl "HelpContracthandOverURL", customercare1 "HelpCustomerCare1",
       customercare2 "HelpCustomerCare2", phoneno "HelpPhoneNo", email "HelpEmail"
FROM setup;

-- PATH /mst_customer/getcustomerbyusername
SELECT username, firstname, lastname, email, mobilephone, officephone, homephone, address, province, city, district,
       village, zipcode, bankname, accountnumber, accountname, branch
FROM customer WHERE username = :username;

-- PATH /mst_customer/updateaddress
UPDATE customer SET address = :address, province = :province, city = :city, district = :district, village = :village,
       zipcode = :zipcode
WHERE username = :username;

-- PATH /mst_customer/updatebankaccount
UPDATE customer SET bankname = :bankname, accountnumber = :accountnumber, accountname = :accountname, branch = :branch
WHERE username = :username;

-- PATH /mst_customer/updateindentity
UPDATE customer SET lastname = :lastname, email = :email, mobilephone = :mobilephone, officephone = :officephone,
       homephone = :homephone
WHERE username = :username;

-- PATH /mst_city/getcustomerbyusername
SELECT ci.code, ci.name, ci.province FROM customer cu JOIN city ci ON ci.code = cu.city WHERE cu.username = :username;

-- PATH /mst_city/getallcitybyprovince
SELECT code, name, province FROM city WHERE province = :province ORDER BY code;

-- PATH /mst_district/getcustomerbyusername
SELECT d.code, d.name, d.city FROM customer cu JOIN district d ON d.code = cu.district WHERE cu.username = :username;

-- PATH /mst_district/getalldistrictbycity
SELECT code, name, city FROM district WHERE city = :city ORDER BY code;

-- PATH /mst_occupation/getoccupationbyusername
SELECT o.code, o.name FROM customer cu JOIN occupation o ON o.code = cu.occupation WHERE cu.username = :username;

-- PATH /mst_occupation/getalloccupation
SELECT code, name FROM occupation ORDER BY code;

-- PATH /mst_item/getitemprice
SELECT code, name, unit, weight, sellprice, buyprice, status FROM item ORDER BY code;

-- PATH /mst_item/updateaddress
UPDATE item SET name = :name, unit = :unit, weight = :weight, sellprice = :sellprice, buyprice = :buyprice,
       status = :status
WHERE code = :code;
