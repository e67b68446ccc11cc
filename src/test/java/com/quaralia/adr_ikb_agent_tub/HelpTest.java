/*
 * Checks the help screen, reached from the login screen as its own activity and from home as a
 * fragment. It shows the phone and email from the server's setup and opens each link as a view
 * intent. With the setup table emptied, the login help screen's back button still returns to
 * login.
 */
package com.quaralia.adr_ikb_agent_tub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HelpTest extends AppTest {
    private static void assertOpens(Activity activity, View root, int entry, String url) {
        click(root, entry);
        // getNextStartedActivity removes the intent it returns, so each assertOpens sees only the
        // intent its own click started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    // Telepon dan email dari setup server; setiap entri membuka URL-nya
    private static void assertShowsTheSetup(Activity activity, View root) {
        assertEquals("021-123", text(root, R.id.txthelpphoneno));
        assertEquals("cs@test", text(root, R.id.txthelpemail));
        assertOpens(activity, root, R.id.txthelpfaqurl, "https://faq.test");
        assertOpens(activity, root, R.id.txthelptermconditionurl, "https://syarat.test");
        assertOpens(activity, root, R.id.txthelpusermanualurl, "https://panduan.test");
        assertOpens(activity, root, R.id.txthelpcontracthandoverurl, "https://serah.test");
        // The two customer-care entries open chat links that carry a phone parameter.
        assertOpens(activity, root, R.id.txthelpcustomercare1, "https://api.whatsapp.com/send?phone=6281");
        assertOpens(activity, root, R.id.txthelpcustomercare2, "https://api.whatsapp.com/send?phone=6282");
    }

    @Test
    public void loginHelpShowsTheServersSetupAndOpensItsLinks() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main.getWindow().getDecorView(), R.id.img_help_login);
        Intent intent = shadowOf(main).getNextStartedActivity();
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        View root = help.getWindow().getDecorView();
        // Lets any work the activity posted on creation, such as the setup request's result,
        // finish before the views are read.
        idle();

        assertShowsTheSetup(help, root);
        click(root, R.id.btnbacktologin);
        // Back starts MainActivity with a new intent.
        assertEquals(MainActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());

        // Tanpa data setup, tombol kembali tetap jalan
        server.query("SELECT * FROM OLD TABLE (DELETE FROM setup)");
        // A new HelpActivity from the same intent, now facing an empty setup table.
        help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        idle();
        click(help.getWindow().getDecorView(), R.id.btnbacktologin);
        assertEquals(MainActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeHelpShowsTheServersSetupAndOpensItsLinks() {
        HomeActivity home = login("agent", "pw2");
        click(home.getWindow().getDecorView(), R.id.imghelp);
        // From home, help is a fragment placed in the container rather than a new activity, so its
        // links are started from the home activity.
        assertTrue(shown(home) instanceof HelpFragment);
        View root = screen(home);

        assertShowsTheSetup(home, root);
    }
}
