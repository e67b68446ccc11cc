package com.quaralia.adr_ikb_agent_tub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class ForgotPasswordTest extends AppTest {
    /**
     * The same message is shown for an empty and for an unknown email.
     */
    private static final String TIDAK_TERDAFTAR = "Email yang anda masukkan tidak terdaftar di EMASAJA. Silahkan ketik ulang Email anda dengan benar";

    // Layar lupa password dibuka dari link di layar login
    private ForgotPasswordActivity open() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main.getWindow().getDecorView(), R.id.lblforgetpassword);
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(ForgotPasswordActivity.class, intent).setup().get();
    }

    @Test
    public void emptyEmailIsRefused() {
        ForgotPasswordActivity screen = open();
        View root = screen.getWindow().getDecorView();
        click(root, R.id.btnfpemailsend);
        assertEquals(TIDAK_TERDAFTAR, text(root, R.id.lblvalidemail));
        // An empty email is refused before any countdown service is started.
        assertNull(shadowOf(screen).getNextStartedService());
    }

    @Test
    public void unknownEmailIsRefusedAndCountsDownBeforeTheNextTry() {
        ForgotPasswordActivity screen = open();
        View root = screen.getWindow().getDecorView();
        type(root, R.id.edtforgotpassemail, "siapa@test");
        click(root, R.id.btnfpemailsend);
        assertEquals(TIDAK_TERDAFTAR, text(root, R.id.lblvalidemail));

        Intent service = shadowOf(screen).getNextStartedService();
        assertEquals(BroadcastService.class.getName(), service.getComponent().getClassName());
        // The service is only recorded by the test, so it is created and started by hand.
        Robolectric.buildService(BroadcastService.class, service).create().startCommand(0, 1);
        idle();
        // The countdown starts at 00:59; 30 seconds later it shows 00:29, and after 60 seconds the
        // button is enabled and the timer hidden.
        assertEquals("00:59", text(root, R.id.txtresendemail));
        assertFalse(root.findViewById(R.id.btnfpemailsend).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("00:29", text(root, R.id.txtresendemail));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(root.findViewById(R.id.btnfpemailsend).isEnabled());
        assertEquals(View.GONE, root.findViewById(R.id.txtresendemail).getVisibility());
    }

    @Test
    public void knownEmailHasTheResetMailSentAndReturnsToLogin() throws Exception {
        ForgotPasswordActivity screen = open();
        View root = screen.getWindow().getDecorView();
        type(root, R.id.edtforgotpassemail, "agent@test");
        click(root, R.id.btnfpemailsend);
        // A row in outbox shows the server queued the reset mail for this address.
        assertEquals("[{\"email\":\"agent@test\"}]", server.query("SELECT email FROM outbox"));
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Only one activity is started: login, and nothing after it.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
