/*
 * Holds one commission record as eleven strings. The constructor sets all of them, and matching
 * getters and setters read or replace each one. No parsing, validation or formatting happens here,
 * so callers get back exactly the text they stored, including null.
 */
package com.quaralia.adr_ikb_agent_tub;

public class CommissionCash {

    /**
     * Every field is a String, including those named for dates, values, points and day counts. Any
     * arithmetic or date comparison therefore needs the caller to parse the text first.
     */
    private String
            commissionContractNo,
            commissionInstallmentStatus,
            commissionInstallmentPaymentStatus,
            commissionDueDate,
            commissionPaymentValue,
            commissionFlag,
            customerName,
            goldPoint,
            salesDate,
            dueDate,
            outStandingDays;

    /**
     * Arguments are assigned in declaration order, and all eleven share the type String. Swapping
     * two at a call site, such as commissionDueDate and dueDate, still compiles and stores each
     * value in the other's field.
     */
    public CommissionCash(String commissionContractNo, String commissionInstallmentStatus, String commissionInstallmentPaymentStatus, String commissionDueDate, String commissionPaymentValue, String commissionFlag, String customerName, String goldPoint, String salesDate, String dueDate, String outStandingDays) {
        this.commissionContractNo = commissionContractNo;
        this.commissionInstallmentStatus = commissionInstallmentStatus;
        this.commissionInstallmentPaymentStatus = commissionInstallmentPaymentStatus;
        this.commissionDueDate = commissionDueDate;
        this.commissionPaymentValue = commissionPaymentValue;
        this.commissionFlag = commissionFlag;
        this.customerName = customerName;
        this.goldPoint = goldPoint;
        this.salesDate = salesDate;
        this.dueDate = dueDate;
        this.outStandingDays = outStandingDays;
    }

    public String getCommissionContractNo() {
        return commissionContractNo;
    }

    public void setCommissionContractNo(String commissionContractNo) {
        this.commissionContractNo = commissionContractNo;
    }

    public String getCommissionInstallmentStatus() {
        return commissionInstallmentStatus;
    }

    public void setCommissionInstallmentStatus(String commissionInstallmentStatus) {
        this.commissionInstallmentStatus = commissionInstallmentStatus;
    }

    public String getCommissionInstallmentPaymentStatus() {
        return commissionInstallmentPaymentStatus;
    }

    public void setCommissionInstallmentPaymentStatus(String commissionInstallmentPaymentStatus) {
        this.commissionInstallmentPaymentStatus = commissionInstallmentPaymentStatus;
    }

    public String getCommissionDueDate() {
        return commissionDueDate;
    }

    public void setCommissionDueDate(String commissionDueDate) {
        this.commissionDueDate = commissionDueDate;
    }

    public String getCommissionPaymentValue() {
        return commissionPaymentValue;
    }

    public void setCommissionPaymentValue(String commissionPaymentValue) {
        this.commissionPaymentValue = commissionPaymentValue;
    }

    public String getCommissionFlag() {
        return commissionFlag;
    }

    public void setCommissionFlag(String commissionFlag) {
        this.commissionFlag = commissionFlag;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getGoldPoint() {
        return goldPoint;
    }

    public void setGoldPoint(String goldPoint) {
        this.goldPoint = goldPoint;
    }

    public String getSalesDate() {
        return salesDate;
    }

    public void setSalesDate(String salesDate) {
        this.salesDate = salesDate;
    }

    /**
     * Reads dueDate, which is a separate field from commissionDueDate and is set independently
     * through its own constructor argument and setter.
     */
    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    /**
     * Returns the stored text unchanged, so a caller comparing day counts must parse it first. A
     * null or non-numeric value will fail that parse.
     */
    public String getOutStandingDays() {
        return outStandingDays;
    }

    public void setOutStandingDays(String outStandingDays) {
        this.outStandingDays = outStandingDays;
    }
}
