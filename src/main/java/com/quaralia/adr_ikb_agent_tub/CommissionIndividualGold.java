/*
 * Holds one gold-commission record as display-ready strings for CommissionIndividualGoldAdapter.
 * The adapter shows contract number, gold points and instalment status on a card and uses
 * flagStatus to choose the card's background colour. It passes the agent name, sales date, due
 * date and outstanding days on to the detail dialog. Nothing here parses or checks the values, so
 * callers must format them before building the object.
 */
package com.quaralia.adr_ikb_agent_tub;

public class CommissionIndividualGold {
    private String commissionContractNo;
    private String agentName;
    private String commissionGoldPoint;
    private String salesDate;
    private String commissionInstallmentStatus;
    private String dueDate;
    private String outStandingDays;
    /**
     * The adapter matches this against RED, GREEN and YELLOW; any other value leaves the
     * background unchanged.
     */
    private String flagStatus;

    /**
     * All eight arguments are Strings passed by position, so swapping two of them still compiles
     * but shows them in the wrong places.
     */
    public CommissionIndividualGold (String commissionContractNo, String agentName, String commissionGoldPoint, String salesDate,
                                    String commissionInstallmentStatus, String dueDate, String outStandingDays, String flagStatus) {

        this.commissionContractNo = commissionContractNo;
        this.agentName = agentName;
        this.commissionGoldPoint = commissionGoldPoint;
        this.salesDate = salesDate;
        this.commissionInstallmentStatus = commissionInstallmentStatus;
        this.dueDate = dueDate;
        this.outStandingDays = outStandingDays;
        this.flagStatus = flagStatus;
    }

    public String getCommissionContractNo() {
        return commissionContractNo;
    }

    public void setCommissionContractNo(String commissionContractNo) {
        this.commissionContractNo = commissionContractNo;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getCommissionGoldPoint() {
        return commissionGoldPoint;
    }

    public void setCommissionGoldPoint(String commissionGoldPoint) {
        this.commissionGoldPoint = commissionGoldPoint;
    }

    public String getSalesDate() {
        return salesDate;
    }

    public void setSalesDate(String salesDate) {
        this.salesDate = salesDate;
    }

    public String getCommissionInstallmentStatus() {
        return commissionInstallmentStatus;
    }

    public void setCommissionInstallmentStatus(String commissionInstallmentStatus) {
        this.commissionInstallmentStatus = commissionInstallmentStatus;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getOutStandingDays() {
        return outStandingDays;
    }

    public void setOutStandingDays(String outStandingDays) {
        this.outStandingDays = outStandingDays;
    }

    /**
     * The adapter calls toString on this value at every bind, so a null flag fails when the card
     * is shown.
     */
    public String getFlagStatus() {
        return flagStatus;
    }

    public void setFlagStatus(String flagStatus) {
        this.flagStatus = flagStatus;
    }
}
