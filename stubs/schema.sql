-- Stand-in for the company's API server: the schema of its database (H2, in memory).
-- Dates are kept as text 'yyyy-MM-dd HH:mm:ss', as the API sends them.

CREATE SEQUENCE agent_seq START WITH 100;
CREATE SEQUENCE contract_seq START WITH 1000;

-- Agents and their login users (scr_user), with their profile and bank account
CREATE TABLE agent (
    code VARCHAR(20) PRIMARY KEY,
    username VARCHAR(50) NOT NULL UNIQUE,
    password VARCHAR(50) NOT NULL,
    agentlevel VARCHAR(10) NOT NULL,
    masteragentcode VARCHAR(20),
    email VARCHAR(100),
    firstname VARCHAR(50),
    lastname VARCHAR(50),
    gender VARCHAR(20),
    birthdate VARCHAR(19),
    job VARCHAR(50),
    phone VARCHAR(20),
    officephone VARCHAR(20),
    homephone VARCHAR(20),
    ktpno VARCHAR(20),
    address VARCHAR(200),
    provincename VARCHAR(50),
    cityname VARCHAR(50),
    districtname VARCHAR(50),
    villagename VARCHAR(50),
    zipcode VARCHAR(10),
    bankname VARCHAR(50),
    bankaccountno VARCHAR(30),
    bankaccountname VARCHAR(50),
    bankaccountbranchname VARCHAR(50)
);

-- Password-reset mails, kept here instead of being sent
CREATE TABLE outbox (
    id IDENTITY PRIMARY KEY,
    email VARCHAR(100) NOT NULL
);

-- Sales contracts: 36 installments; gold points available from 6 paid; cash commission in 4 parts
CREATE TABLE contract (
    code VARCHAR(20) PRIMARY KEY,
    agentcode VARCHAR(20) NOT NULL REFERENCES agent(code),
    customername VARCHAR(100) DEFAULT '' NOT NULL,
    unitquantity INT DEFAULT 1 NOT NULL,
    transactiondate VARCHAR(19) NOT NULL,
    duedate VARCHAR(19) NOT NULL,
    statuscontract VARCHAR(10) DEFAULT '' NOT NULL,
    totalpaid INT DEFAULT 0 NOT NULL,
    installmentamount INT,
    pointgold INT DEFAULT 0 NOT NULL,
    pointclaimed INT DEFAULT 0 NOT NULL,
    commissionamount INT DEFAULT 0 NOT NULL,
    paidamount INT DEFAULT 0 NOT NULL,
    duedatecommission VARCHAR(19),
    commissiontype VARCHAR(10) DEFAULT 'KEPING' NOT NULL,
    duedatechoose VARCHAR(19),
    plancode VARCHAR(20),
    cutoffperiod VARCHAR(20)
);

-- Help screen settings: one row
CREATE TABLE setup (
    faqurl VARCHAR(200),
    termconditionurl VARCHAR(200),
    usermanualurl VARCHAR(200),
    contracthandoverurl VARCHAR(200),
    customercare1 VARCHAR(20),
    customercare2 VARCHAR(20),
    phoneno VARCHAR(20),
    email VARCHAR(100)
);

-- Master data
CREATE TABLE city (code VARCHAR(10) PRIMARY KEY, name VARCHAR(50), province VARCHAR(50));
CREATE TABLE district (code VARCHAR(10) PRIMARY KEY, name VARCHAR(50), city VARCHAR(10) REFERENCES city(code));
CREATE TABLE occupation (code VARCHAR(10) PRIMARY KEY, name VARCHAR(50));
CREATE TABLE item (
    code VARCHAR(10) PRIMARY KEY,
    name VARCHAR(50),
    unit VARCHAR(10),
    weight DECIMAL(10, 2),
    sellprice INT,
    buyprice INT,
    status VARCHAR(10)
);

-- Customers (mst_customer)
CREATE TABLE customer (
    username VARCHAR(50) PRIMARY KEY,
    firstname VARCHAR(50),
    lastname VARCHAR(50),
    email VARCHAR(100),
    mobilephone VARCHAR(20),
    officephone VARCHAR(20),
    homephone VARCHAR(20),
    address VARCHAR(200),
    province VARCHAR(50),
    city VARCHAR(10) REFERENCES city(code),
    district VARCHAR(10) REFERENCES district(code),
    village VARCHAR(50),
    zipcode VARCHAR(10),
    bankname VARCHAR(50),
    accountnumber VARCHAR(30),
    accountname VARCHAR(50),
    branch VARCHAR(50),
    occupation VARCHAR(10) REFERENCES occupation(code)
);
