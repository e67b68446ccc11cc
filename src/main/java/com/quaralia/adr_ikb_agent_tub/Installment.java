/*
 * Holds one contract's installment data for display: number, customer name, total gold, sales
 * date, installment status, due date and outstanding days. Every value is kept as the string
 * passed in, with no parsing or checks. InstallmentAdapter copies the values straight into the
 * text views of one card.
 */
package com.quaralia.adr_ikb_agent_tub;

public class Installment {
    /**
     * Any field may be null, since neither the constructor nor the setters check their input.
     */
    private String contractNo, contractCustomerName, contractTotalGold, contractSalesDate, contractInstallmentStatus, contractDueDate, contractOutstandingDays;

    /**
     * All seven parameters are strings, so a swapped pair still compiles and its values appear in
     * each other's text views.
     */
    public Installment(String contractNo, String contractCustomerName, String contractTotalGold, String contractSalesDate, String contractInstallmentStatus, String contractDueDate, String contractOutstandingDays) {
        this.contractNo = contractNo;
        this.contractCustomerName = contractCustomerName;
        this.contractTotalGold = contractTotalGold;
        this.contractSalesDate = contractSalesDate;
        this.contractInstallmentStatus = contractInstallmentStatus;
        this.contractDueDate = contractDueDate;
        this.contractOutstandingDays = contractOutstandingDays;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getContractCustomerName() {
        return contractCustomerName;
    }

    public void setContractCustomerName(String contractCustomerName) {
        this.contractCustomerName = contractCustomerName;
    }

    public String getContractTotalGold() {
        return contractTotalGold;
    }

    public void setContractTotalGold(String contractTotalGold) {
        this.contractTotalGold = contractTotalGold;
    }

    public String getContractSalesDate() {
        return contractSalesDate;
    }

    public void setContractSalesDate(String contractSalesDate) {
        this.contractSalesDate = contractSalesDate;
    }

    public String getContractInstallmentStatus() {
        return contractInstallmentStatus;
    }

    public void setContractInstallmentStatus(String contractInstallmentStatus) {
        this.contractInstallmentStatus = contractInstallmentStatus;
    }

    public String getContractDueDate() {
        return contractDueDate;
    }

    public void setContractDueDate(String contractDueDate) {
        this.contractDueDate = contractDueDate;
    }

    public String getContractOutstandingDays() {
        return contractOutstandingDays;
    }

    public void setContractOutstandingDays(String contractOutstandingDays) {
        this.contractOutstandingDays = contractOutstandingDays;
    }
}
