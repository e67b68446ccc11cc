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
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void loginHelpShowsTheServersSetupAndOpensItsLinks() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main.getWindow().getDecorView(), R.id.img_help_login);
        Intent intent = shadowOf(main).getNextStartedActivity();
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        View root = help.getWindow().getDecorView();
        idle();

        assertEquals("021-123", text(root, R.id.txthelpphoneno));
        assertEquals("cs@test", text(root, R.id.txthelpemail));
        assertOpens(help, root, R.id.txthelpfaqurl, "https://faq.test");
        assertOpens(help, root, R.id.txthelptermconditionurl, "https://syarat.test");
        assertOpens(help, root, R.id.txthelpusermanualurl, "https://panduan.test");
        assertOpens(help, root, R.id.txthelpcontracthandoverurl, "https://serah.test");
        assertOpens(help, root, R.id.txthelpcustomercare1, "https://api.whatsapp.com/send?phone=6281");
        assertOpens(help, root, R.id.txthelpcustomercare2, "https://api.whatsapp.com/send?phone=6282");
        click(root, R.id.btnbacktologin);
        assertEquals(MainActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeHelpShowsTheServersSetupAndOpensItsLinks() {
        HomeActivity home = login("agent", "pw2");
        click(home.getWindow().getDecorView(), R.id.imghelp);
        assertTrue(shown(home) instanceof HelpFragment);
        View root = screen(home);

        assertEquals("021-123", text(root, R.id.txthelpphoneno));
        assertEquals("cs@test", text(root, R.id.txthelpemail));
        assertOpens(home, root, R.id.txthelpfaqurl, "https://faq.test");
        assertOpens(home, root, R.id.txthelptermconditionurl, "https://syarat.test");
        assertOpens(home, root, R.id.txthelpusermanualurl, "https://panduan.test");
        assertOpens(home, root, R.id.txthelpcontracthandoverurl, "https://serah.test");
        assertOpens(home, root, R.id.txthelpcustomercare1, "https://api.whatsapp.com/send?phone=6281");
        assertOpens(home, root, R.id.txthelpcustomercare2, "https://api.whatsapp.com/send?phone=6282");
    }
}
