/*
 * Logs in as the master, opens the agent-list tab and checks the two agent cards and the three
 * grand totals below the list against the data the server loads.
 */
package com.quaralia.adr_ikb_agent_tub;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;

public class AgentTest extends AppTest {
    @Test
    public void daftarAgentShowsEachAgentUnderTheMasterWithItsCountsAndTotals() {
        View agents = tab(login("master", "pw1"), R.id.action_info);
        // cards reads the adapter count, so it needs no layout; card lays the list out before
        // reading a holder.
        assertEquals(2, cards(agents, R.id.recyclerview_agent));
        View first = card(agents, R.id.recyclerview_agent, 0);
        assertEquals("Ag En", text(first, R.id.txtagentname));
        assertEquals("1 dari 1", text(first, R.id.txtinstallmentfinish));
        assertEquals("0", text(first, R.id.txttotalcontractwarning));
        assertEquals("0 dari 1", text(first, R.id.txtinstallmentnotfinish));
        View second = card(agents, R.id.recyclerview_agent, 1);
        assertEquals("Tiga", text(second, R.id.txtagentname));
        assertEquals("1", text(second, R.id.txttotalcontractwarning));
        // Each grand total is 1 while the first card's warning count is 0, so the totals are not
        // just the first card's figures.
        assertEquals("1", text(agents, R.id.txtListAgentGrandTotalGreater6x));
        assertEquals("1", text(agents, R.id.txtListAgentGrandTotalDueDate));
        assertEquals("1", text(agents, R.id.txtListAgentGrandTotalLess6x));
    }
}
