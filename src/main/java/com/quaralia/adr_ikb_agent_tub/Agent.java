/*
 * Holds one agent's card data as four display strings. AgentFragment builds each object from a
 * server JSON object, and AgentAdapter copies the strings into one list card. Nothing here parses
 * or checks the values.
 */
package com.quaralia.adr_ikb_agent_tub;

public class Agent {

    /**
     * All four values are stored as ready-to-show text. AgentFragment fills installmentFinish and
     * installmentNotFinish with strings like "3 dari 10", and totalWarningContact with the bare
     * count.
     */
    private  String agentName,installmentFinish,totalWarningContact,installmentNotFinish;

    public Agent(String agentName, String installmentFinish, String totalWarningContact, String installmentNotFinish) {
        this.agentName = agentName;
        this.installmentFinish = installmentFinish;
        this.totalWarningContact = totalWarningContact;
        this.installmentNotFinish = installmentNotFinish;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getInstallmentFinish() {
        return installmentFinish;
    }

    public void setInstallmentFinish(String installmentFinish) {
        this.installmentFinish = installmentFinish;
    }

    public String getTotalWarningContact() {
        return totalWarningContact;
    }

    public void setTotalWarningContact(String totalWarningContact) {
        this.totalWarningContact = totalWarningContact;
    }

    public String getInstallmentNotFinish() {
        return installmentNotFinish;
    }

    public void setInstallmentNotFinish(String installmentNotFinish) {
        this.installmentNotFinish = installmentNotFinish;
    }



}
