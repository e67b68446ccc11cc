/*
 * Covers start-up and login through MainActivity against the server. It checks the session row
 * stored on success, the message on a wrong password, the toast when the server cannot be reached,
 * and logout clearing the session. A stored session makes MainActivity open home straight away and
 * finish itself.
 */
package com.quaralia.adr_ikb_agent_tub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import com.quaralia.adr_ikb_agent_tub.busines.Sales;
import com.quaralia.adr_ikb_agent_tub.helper.DatabaseHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {
    private static Cursor session() {
        // Opens the session table again on each call; moveToFirst puts the cursor on the first
        // row, if any, so getString can read it.
        Cursor cursor = new DatabaseHelper(RuntimeEnvironment.getApplication()).LihatData();
        cursor.moveToFirst();
        return cursor;
    }

    @Test
    public void startShowsLoginUnlessASessionIsStored() {
        MainActivity first = Robolectric.setupActivity(MainActivity.class);
        // With no session stored, the login screen stays up and starts nothing.
        assertNull(shadowOf(first).getNextStartedActivity());
        assertFalse(first.isFinishing());

        // Stores a session directly, so the next start has one to find.
        new DatabaseHelper(RuntimeEnvironment.getApplication()).SimpanData("agent", "pw2", "AG002", "AGENT", "AG001");
        MainActivity again = Robolectric.setupActivity(MainActivity.class);
        assertEquals(HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void loginStoresTheSessionFromTheServerAndOpensHome() {
        Intent next = shadowOf(loginScreen("agent", "pw2")).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        // The progress dialog shown during login is dismissed once the looper has idled.
        assertFalse(progress.isShowing());
        Cursor session = session();
        // One login stores exactly one row.
        assertEquals(1, session.getCount());
        // Password disimpan sebagai hash SHA-256, bukan teks aslinya
        String[] expected = {"agent", "93915a0a4bf8f634cb1856494dd4304472ad46b9827f541f76b6761c49cc55b0", "AG002", "AGENT", "AG001"};
        // columns and expected are paired by index.
        String[] columns = {"Username", "Password", "Code", "AgentLevel", "MasterAgentCode"};
        for (int i = 0; i < columns.length; i++) {
            assertEquals(expected[i], session.getString(session.getColumnIndex(columns[i])));
        }
    }

    @Test
    public void wrongPasswordShowsTheInfoAndStoresNothing() {
        MainActivity main = loginScreen("agent", "salah");
        assertTrue(text(main.getWindow().getDecorView(), R.id.info).startsWith("Username atau Password yang anda masukkan tidak sesuai"));
        assertNull(shadowOf(main).getNextStartedActivity());
        // A failed login writes no session row.
        assertEquals(0, session().getCount());
    }

    @Test
    public void serverDownSaysNoInternetConnection() throws Exception {
        server.stop();
        MainActivity main = loginScreen("agent", "pw2");
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        // A direct busines call with the server down answers the empty JSON array "[]" rather than
        // throwing.
        assertEquals("[]", new Sales().tampilProfile("AG002", "AGENT", "0"));
        // Restarts the server so the @After stopServer has a running server to stop.
        startServer();
    }

    @Test
    public void logOutClearsTheSessionAndOpensLogin() {
        HomeActivity home = login("agent", "pw2");
        View profile = tab(home, R.id.action_profile);
        click(profile, R.id.txtlogout);
        assertEquals(0, session().getCount());
        assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // After logout, a new start finds no session and stays on the login screen.
        assertNull(shadowOf(Robolectric.setupActivity(MainActivity.class)).getNextStartedActivity());
    }
}
