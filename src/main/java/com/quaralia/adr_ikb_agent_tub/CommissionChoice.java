/*
 * A mutable holder for one commission-choice row, whose values are all strings already formatted
 * for display by CommissionChoiceFragment.
 */
package com.quaralia.adr_ikb_agent_tub;

public class CommissionChoice {
    /**
     * The fragment stores this with a "NO. KONTRAK " prefix and strips that prefix again before
     * sending an update.
     */
    private String commissionContractNo;
    private String commissionGoldPoint;
    private String commissionCashValue;
    private String commissionChoiceDueDate;
    /**
     * This holds a display label, not a server code. CommissionChoiceAdapter checks the cash radio
     * when it equals "Tunai" ignoring case, and checks the gold radio for any other value. A null
     * here throws during binding.
     */
    private String commissionOptionChoice;

    public CommissionChoice(String commissionContractNo, String commissionGoldPoint, String commissionCashValue, String commissionChoiceDueDate, String commissionOptionChoice) {
        this.commissionContractNo = commissionContractNo;
        this.commissionGoldPoint = commissionGoldPoint;
        this.commissionCashValue = commissionCashValue;
        this.commissionChoiceDueDate = commissionChoiceDueDate;
        this.commissionOptionChoice = commissionOptionChoice;
    }

    public String getCommissionContractNo() {
        return commissionContractNo;
    }

    public void setCommissionContractNo(String commissionContractNo) {
        this.commissionContractNo = commissionContractNo;
    }

    public String getCommissionGoldPoint() {
        return commissionGoldPoint;
    }

    public void setCommissionGoldPoint(String commissionGoldPoint) {
        this.commissionGoldPoint = commissionGoldPoint;
    }

    public String getCommissionCashValue() {
        return commissionCashValue;
    }

    public void setCommissionCashValue(String commissionCashValue) {
        this.commissionCashValue = commissionCashValue;
    }

    public String getCommissionChoiceDueDate() {
        return commissionChoiceDueDate;
    }

    public void setCommissionChoiceDueDate(String commissionChoiceDueDate) {
        this.commissionChoiceDueDate = commissionChoiceDueDate;
    }

    public String getCommissionOptionChoice() {
        return commissionOptionChoice;
    }

    public void setCommissionOptionChoice(String commissionOptionChoice) {
        this.commissionOptionChoice = commissionOptionChoice;
    }
}
