/*
 * Drives the commission menu as master or agent against the server. It checks which screen each
 * button opens, the point and cash totals shown, the badge colour and detail dialog of gold-list
 * contracts, the cash-list fields, and the per-contract choice between gold and cash. A saved
 * choice is checked in the server database, and cancelling is checked to leave it unchanged.
 */
package com.quaralia.adr_ikb_agent_tub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

public class CommissionTest extends AppTest {
    // Buka menu komisi lalu salah satu tombolnya
    private HomeActivity open(String username, String password, int button) {
        // Returns on the pressed button's screen; callers read shown(home) to see where it went.
        HomeActivity home = login(username, password);
        click(tab(home, R.id.action_buy), button);
        return home;
    }

    private static int background(View card) {
        // Gives the drawable resource the status badge background was created from, so tests
        // compare resource IDs rather than colours.
        return shadowOf(card.findViewById(R.id.bg_statuspembayaran).getBackground()).getCreatedFromResId();
    }

    @Test
    public void menuOpensItsScreensAndRefusesAgentCommissionToAnAgent() {
        HomeActivity agent = open("agent", "pw2", R.id.btncommissionagent);
        // An agent pressing the agent-commission button gets a toast and stays on the menu, unlike
        // the master below.
        assertEquals("Tidak Punya Hak Akses", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(agent) instanceof CommissionFragment);
        click(screen(agent), R.id.btncommissionchoice);
        assertTrue(shown(agent) instanceof CommissionChoiceFragment);
        // btnbacktologin returns to the commission menu here, so the next button is pressed on the
        // menu.
        click(screen(agent), R.id.btnbacktologin);
        click(screen(agent), R.id.btncommissionindividual);
        assertTrue(shown(agent) instanceof CommissionIndividualFragment);

        assertTrue(shown(open("master", "pw1", R.id.btncommissionagent)) instanceof CommissionAgentFragment);
    }

    @Test
    public void personalSummaryShowsTheServersTotalsAndOpensTheLists() {
        HomeActivity home = open("master", "pw1", R.id.btncommissionindividual);
        View summary = screen(home);
        assertEquals("30 POINT", text(summary, R.id.txtPointEmasYangTersedia));
        assertEquals("10 POINT", text(summary, R.id.txtPointEmasYangSudahDiKlaim));
        assertEquals("20 POINT", text(summary, R.id.txtPointEmasYangBelumTersedia));
        // Cash totals get comma thousands separators and "Rp. " in front, e.g. 6400 shows as "Rp.
        // 6,400".
        assertEquals("Rp. 6,400", text(summary, R.id.txtTotalKomisiTunai));
        assertEquals("Rp. 2,100", text(summary, R.id.txtKomisiTunaiSudahDibayar));

        click(summary, R.id.btncommissionindividualgold);
        assertTrue(shown(home) instanceof CommissionIndividualGoldFragment);
        click(screen(home), R.id.btnbacktologin);
        click(screen(home), R.id.btncommissionindividualcash);
        assertTrue(shown(home) instanceof CommissionIndividualCashFragment);
        click(screen(home), R.id.btnbacktologin);
        // Two backs: from the cash list to the personal summary, then to the commission menu.
        click(screen(home), R.id.btnbacktologin);
        assertTrue(shown(home) instanceof CommissionFragment);
    }

    @Test
    public void goldListColoursEachContractSumsItsPointsAndShowsItsDetail() throws Exception {
        // Kontrak tanpa poin sampai daftar lebih panjang dari layar
        server.query("SELECT code FROM FINAL TABLE (INSERT INTO contract (code, agentcode, customername, transactiondate, duedate)"
                + " SELECT 'X' || n, 'AG001', 'Pelanggan ' || n, '2026-01-01 00:00:00', '2027-01-01 00:00:00' FROM SYSTEM_RANGE(10, 29) r(n))");
        HomeActivity home = open("master", "pw1", R.id.btncommissionindividual);
        click(screen(home), R.id.btncommissionindividualgold);
        View gold = screen(home);
        // These totals are read after the 20 inserted contracts (X10 to X29 from SYSTEM_RANGE(10,
        // 29)) are already in the list.
        assertEquals("40", text(gold, R.id.txtPoinEmasSudahTersedia));
        assertEquals("20", text(gold, R.id.txtPoinEmasBelumTersedia));
        int list = R.id.recyclerview_commission_individual_gold;

        // Gulir ke bawah, ke atas, lalu ke bawah lagi: kartu terakhir tetap membuka kontraknya sendiri
        RecyclerView scrolled = (RecyclerView) gold.findViewById(list);
        // Position 22 is the last card: 23 items, of which the 20 inserted ones take the last
        // places, as the dialog for Pelanggan 29 shows. Scrolling away and back makes the
        // RecyclerView rebind recycled holders, so a listener tied to an old position would open
        // the wrong contract.
        for (int position : new int[] {22, 0, 22}) {
            scrolled.scrollToPosition(position);
            idle();
        }
        // Uses the holder bound after scrolling, without the fresh layout that card performs.
        click(scrolled.findViewHolderForAdapterPosition(22).itemView, R.id.txtcontractno);
        assertEquals(": Pelanggan 29", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.txtagentname));
        // card lays the list out again from the top, so positions 0 to 2 are bound again for the
        // colour checks.
        assertEquals(R.drawable.bg_status_pembayaran_green, background(card(gold, list, 0)));
        assertEquals(R.drawable.bg_status_pembayaran_yellow, background(card(gold, list, 1)));
        assertEquals(R.drawable.bg_status_pembayaran_red, background(card(gold, list, 2)));

        View tenggang = card(gold, list, 1);
        assertEquals("2 dari 36", text(tenggang, R.id.txtinstallmentstatus));
        click(tenggang, R.id.txtcontractno);
        View detail = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(": C2", text(detail, R.id.txtcontractno));
        assertEquals(": Ani", text(detail, R.id.txtagentname));
        assertEquals(": 01 June 2026", text(detail, R.id.txtsalesdate));
        // Outstanding days run from a fixed date to today, so the expected value is computed when
        // the test runs instead of being written in.
        long late = ChronoUnit.DAYS.between(LocalDate.of(2026, 11, 30), LocalDate.now());
        assertEquals(": " + late, text(detail, R.id.txtoutstandingdays));
    }

    @Test
    public void cashListShowsInstallmentsCommissionPartsAndTotals() {
        HomeActivity home = open("master", "pw1", R.id.btncommissionindividual);
        click(screen(home), R.id.btncommissionindividualcash);
        View cash = screen(home);
        // The cash list writes "Rp." with no space, unlike the summary screen's "Rp. ".
        assertEquals("Rp.6,400", text(cash, R.id.txtTotalKomisiTunai));
        assertEquals("Rp.2,100", text(cash, R.id.txtTotalKomisiTunaiYangSudahDibayar));
        View first = card(cash, R.id.recyclerview_commission_individual_cash, 0);
        assertEquals("C1", text(first, R.id.txtcontractno));
        assertEquals("10 dari 36", text(first, R.id.txtinstallmentstatus));
        assertEquals("2 dari 4", text(first, R.id.txtinstallmentpaymentstatus));
        assertEquals("February 2027", text(first, R.id.txtduedate));
        assertEquals("Rp. 450,000", text(first, R.id.txtpaymentvalue));
        View second = card(cash, R.id.recyclerview_commission_individual_cash, 1);
        // The second contract shows "-" in both the due date and the payment value fields.
        assertEquals("-", text(second, R.id.txtduedate));
        assertEquals("-", text(second, R.id.txtpaymentvalue));

        click(first, R.id.txtcontractno);
        View detail = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(": Budi", text(detail, R.id.txtagentname));
        assertEquals(": 30 Keping", text(detail, R.id.txtgoldpoint));
        // The days value is "-" while the " Hari" suffix is kept.
        assertEquals(": - Hari", text(detail, R.id.txtoutstandingdays));
    }

    @Test
    public void agentCommissionSumsTheContractsOfTheAgentsUnderTheMaster() {
        View agent = screen(open("master", "pw1", R.id.btncommissionagent));
        // Totals cover the contracts of agents under the master, so they differ from the master's
        // personal figures, e.g. 45 available points against 30.
        assertEquals("5 POINT", text(agent, R.id.txtTotalPointEmasYangSudahDiambil));
        assertEquals("45 POINT", text(agent, R.id.txtTotalPointEmasTersedia));
        assertEquals("40 POINT", text(agent, R.id.txtTotalPointEmasBelumTersedia));
        assertEquals("Rp. 14,000", text(agent, R.id.txtTotalKomisiTunai));
        assertEquals("Rp. 4,000", text(agent, R.id.txtTotalKomisiTunaiYangSudahDibayar));
    }

    // Tekan pilihan Tunai pada kartu pertama, lalu tombol dialog konfirmasi
    private View choose(HomeActivity home, int dialogButton) {
        // The card is read again because the list is reloaded after the dialog, which binds new
        // views.
        View cardView = card(screen(home), R.id.recyclerview_commission_choice, 0);
        RadioButton cash = (RadioButton) cardView.findViewById(R.id.radioCash);
        // Pressed state is set around performClick to imitate a real touch, and cleared afterwards
        // so later checks see the button unpressed.
        cash.setPressed(true);
        cash.performClick();
        cash.setPressed(false);
        idle();
        // The confirmation is a DialogFragment added under the tag "Dialog"; its view shows the
        // chosen type and the contract number.
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("Dialog");
        assertEquals("Tunai", text(dialog.getView(), R.id.txtcommissiontype));
        assertEquals("komisi untuk NO. KONTRAK C1 menjadi opsi :", text(dialog.getView(), R.id.txtcontractno));
        click(dialog.getView(), dialogButton);
        // The card returned reflects the list after the dialog button's action.
        return card(screen(home), R.id.recyclerview_commission_choice, 0);
    }

    @Test
    public void choosingCashAndSavingStoresItForThatContract() throws Exception {
        HomeActivity home = open("master", "pw1", R.id.btncommissionchoice);
        View list = screen(home);
        // Two contracts to choose for; C1 starts as gold (stored as KEPING, as the cancel test
        // shows) and the second as cash.
        assertEquals(2, cards(list, R.id.recyclerview_commission_choice));
        View first = card(list, R.id.recyclerview_commission_choice, 0);
        assertEquals("NO. KONTRAK C1", text(first, R.id.txtcontractno));
        assertEquals("Rp. 4,000,-", text(first, R.id.txtcashvalue));
        assertTrue(((RadioButton) first.findViewById(R.id.radioGold)).isChecked());
        assertTrue(((RadioButton) card(list, R.id.recyclerview_commission_choice, 1).findViewById(R.id.radioCash)).isChecked());

        View saved = choose(home, R.id.btnsave);
        assertEquals("SUCCESSED", ShadowToast.getTextOfLatestToast());
        // Saving writes CASH into C1's commissiontype column on the server.
        assertEquals("[{\"commissiontype\":\"CASH\"}]", server.query("SELECT commissiontype FROM contract WHERE code = 'C1'"));
        assertTrue(((RadioButton) saved.findViewById(R.id.radioCash)).isChecked());
    }

    @Test
    public void cancellingReloadsTheListUnchanged() throws Exception {
        HomeActivity home = open("master", "pw1", R.id.btncommissionchoice);
        View reloaded = choose(home, R.id.btncancel);
        // KEPING stays stored, and the reloaded card shows gold again even though Cash was tapped.
        assertEquals("[{\"commissiontype\":\"KEPING\"}]", server.query("SELECT commissiontype FROM contract WHERE code = 'C1'"));
        assertTrue(((RadioButton) reloaded.findViewById(R.id.radioGold)).isChecked());
    }
}
