package com.quaralia.adr_ikb_agent_tub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.quaralia.adr_ikb_agent_tub.busines.Login;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ProfileTest extends AppTest {
    // Buka tab profil lalu salah satu entrinya
    private HomeActivity open(int entry) {
        HomeActivity home = login("master", "pw1");
        click(tab(home, R.id.action_profile), entry);
        return home;
    }

    @Test
    public void dataAccountShowsPhoneEmailAndKtp() {
        HomeActivity home = open(R.id.txtaccountdata);
        View account = screen(home);
        assertEquals("0811", text(account, R.id.txtNoHandphone));
        assertEquals("master@test", text(account, R.id.txtEmail));
        assertEquals("3171", text(account, R.id.txtKtp));
        click(account, R.id.btnbacktologin);
        assertTrue(shown(home) instanceof ProfileFragment);

        // Jawaban server yang bukan JSON: layar tetap tampil, kosong
        System.setProperty("urlserver", server.url() + "tidakada/");
        click(screen(home), R.id.txtaccountdata);
        assertEquals("", text(screen(home), R.id.txtNoHandphone));
    }

    @Test
    public void agentProfileOpensPersonalDataAndAddress() {
        HomeActivity home = open(R.id.txtagentprofile);
        click(screen(home), R.id.txtagentprofile);
        View personal = screen(home);
        assertEquals("Mas", text(personal, R.id.txtfirstname));
        assertEquals("Ter", text(personal, R.id.txtlastname));
        assertEquals("Laki-laki", text(personal, R.id.txtgender));
        assertEquals("12 April 1980", text(personal, R.id.txtbirthdate));
        assertEquals("Guru", text(personal, R.id.txtjobselected));
        click(personal, R.id.btnbacktologin);
        assertTrue(shown(home) instanceof ProfileAgentFragment);

        click(screen(home), R.id.txtagentaddress);
        View address = screen(home);
        assertEquals("Jl. A 1", text(address, R.id.txtprofileaddress));
        assertEquals("Jawa Barat", text(address, R.id.txtprofileprovince));
        assertEquals("Bandung", text(address, R.id.txtprofilekabupaten));
        assertEquals("Coblong", text(address, R.id.txtprofilekecamatan));
        assertEquals("Dago", text(address, R.id.txtprofilekelurahan));
        assertEquals("40135", text(address, R.id.txtprofilepostalzip));
        click(address, R.id.btnbacktologin);
        click(screen(home), R.id.btnbacktologin);
        assertTrue(shown(home) instanceof ProfileFragment);
    }

    @Test
    public void bankAccountShowsTheAccountAndItsPhotoFromTheServer() {
        HomeActivity home = open(R.id.txtbankaccount);
        View bank = screen(home);
        assertEquals("BCA", text(bank, R.id.txtBankName));
        assertEquals("555", text(bank, R.id.txtBankAccountNo));
        assertEquals("Mas Ter", text(bank, R.id.txtBankAccountName));
        assertEquals("Dago", text(bank, R.id.txtBankAccountBranchName));
        assertNotNull(((BitmapDrawable) ((ImageView) bank.findViewById(R.id.txtBankAccountFoto)).getDrawable()).getBitmap());

        // Jawaban server yang bukan JSON: layar tetap tampil, kosong
        click(bank, R.id.btnbacktologin);
        System.setProperty("urlserver", server.url() + "tidakada/");
        click(screen(home), R.id.txtbankaccount);
        assertEquals("", text(screen(home), R.id.txtBankName));
    }

    private void changePassword(HomeActivity home, String oldPassword, String newPassword, String confirm) {
        View form = screen(home);
        type(form, R.id.txtChangePasswordOld, oldPassword);
        type(form, R.id.txtChangePasswordNew, newPassword);
        type(form, R.id.txtChangePasswordNewConfirm, confirm);
        click(form, R.id.btnSaveChangePassword);
    }

    @Test
    public void changePasswordChecksTheConfirmationAndTheOldPassword() throws Exception {
        HomeActivity home = open(R.id.txtchangepassword);
        changePassword(home, "pw1", "baru", "lain");
        assertEquals("Password Baru dan Konfirmasi Password Berbeda", ShadowToast.getTextOfLatestToast());
        changePassword(home, "salah", "baru", "baru");
        assertEquals("Password Lama Salah", ShadowToast.getTextOfLatestToast());
        assertEquals("[{\"password\":\"pw1\"}]", server.query("SELECT password FROM agent WHERE code = 'AG001'"));
        assertTrue(shown(home) instanceof ProfileAddChangePasswordFragment);

        changePassword(home, "pw1", "baru", "baru");
        assertEquals("Perubahan Password Berhasil", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(home) instanceof ProfileFragment);
        assertEquals("[]", new Login().login("master", "pw1"));
        assertTrue(new Login().login("master", "baru").contains("\"Code\":\"AG001\""));
    }

    @Test
    public void verificationScreensInflate() {
        HomeActivity home = login("agent", "pw2");
        for (Fragment fragment : new Fragment[] {new ProfileAddEmailVerificationFragment(), new ProfileAddMobilePhoneVerificationFragment()}) {
            home.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
            idle();
            assertNotNull(screen(home));
        }
    }
}
