package com.quaralia.adr_ikb_agent_tub;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Spinner;

import org.junit.Test;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

public class SalesTest extends AppTest {
    @Test
    public void salesShowsEveryContractOfTheMasterAndItsAgentsWithTotals() {
        View sales = screen(login("master", "pw1"));
        assertEquals(5, cards(sales, R.id.recyclerview_sales));
        assertEquals("5", text(sales, R.id.txtongoingcontract));
        assertEquals("3", text(sales, R.id.txtcontractexceed));
        assertEquals("2", text(sales, R.id.txtcontractgraceperiod));
        assertEquals("15", text(sales, R.id.txttotalsalesgold));

        // terbaru dulu: C5, C2, ...
        View tenggang = card(sales, R.id.recyclerview_sales, 1);
        assertEquals("NO. KONTRAK C2", text(tenggang, R.id.txtcontractno));
        assertEquals("Ani", text(tenggang, R.id.txtcontractcustomername));
        assertEquals("2", text(tenggang, R.id.txtcontracttotalgold));
        assertEquals("01 June 2026", text(tenggang, R.id.txtcontractsalesdate));
        assertEquals("2 dari 36 TENGGANG", text(tenggang, R.id.txtcontractinstallmentstatus));
        assertEquals("30 November 2026", text(tenggang, R.id.txtcontractduedate));
        long late = ChronoUnit.DAYS.between(LocalDate.of(2026, 11, 30), LocalDate.now());
        assertEquals(late + " hari", text(tenggang, R.id.txtcontractoutstandingdays));

        View terminasi = card(sales, R.id.recyclerview_sales, 3);
        assertEquals("NO. KONTRAK C3", text(terminasi, R.id.txtcontractno));
        assertEquals("-", text(terminasi, R.id.txtcontractduedate));
        assertEquals("-", text(terminasi, R.id.txtcontractoutstandingdays));
    }

    @Test
    public void anotherSortReloadsTheListInThatOrder() {
        View sales = screen(login("master", "pw1"));
        Spinner sort = (Spinner) sales.findViewById(R.id.sp_sortno);
        sort.setSelection(2);
        idle();
        String[] byCustomer = {"C2", "C1", "C3", "C4", "C5"};
        for (int i = 0; i < byCustomer.length; i++) {
            assertEquals("NO. KONTRAK " + byCustomer[i], text(card(sales, R.id.recyclerview_sales, i), R.id.txtcontractno));
        }
    }

    @Test
    public void anAgentSeesOnlyItsOwnContracts() {
        View sales = screen(login("agent", "pw2"));
        assertEquals(1, cards(sales, R.id.recyclerview_sales));
        assertEquals("NO. KONTRAK C4", text(card(sales, R.id.recyclerview_sales, 0), R.id.txtcontractno));
    }
}
