/*
 * Base for the Robolectric tests. Before each test it starts a local ApiServer from an SQL data
 * file and an asset folder, points the app at it through the urlserver system property, and makes
 * AsyncTasks run inline. The helpers then drive screens the way a user would, typing and clicking
 * and then idling the main looper, so posted work has finished before anything is asserted.
 */
package com.quaralia.adr_ikb_agent_tub;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import apiserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

// Dasar tes: server API pengganti dengan data uji, AsyncTask langsung jalan, login lewat layar login
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * A new server for each test; subclasses query it directly to check what was stored.
     */
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(new File("src/test/resources/data.sql"), new File("stubs/asset"));
        // UrlHelper reads this property on every getUrl call, so requests built after this point
        // go to this server.
        System.setProperty("urlserver", server.url());
        // Runnable::run executes each AsyncTask's background work synchronously on the calling
        // thread, so its result is only waiting on the looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    protected static void idle() {
        // Runs everything queued on the main looper, such as AsyncTask completion callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Idling after the click means anything the click posted to the main looper has run before
        // the caller inspects the views.
        idle();
    }

    protected static Fragment shown(FragmentActivity activity) {
        // Returns null when nothing is in fragment_container, which makes screen throw a
        // NullPointerException.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    protected static View screen(FragmentActivity activity) {
        return shown(activity).getView();
    }

    protected MainActivity loginScreen(String username, String password) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        View root = main.getWindow().getDecorView();
        type(root, R.id.txtlogin, username);
        type(root, R.id.txtpassword, password);
        click(root, R.id.btnLogin);
        return main;
    }

    // Login lalu buka Home dengan intent yang dimulai layar login
    protected HomeActivity login(String username, String password) {
        // Robolectric does not launch the started activity, so the intent the login screen sent is
        // taken and HomeActivity is built from it.
        Intent home = shadowOf(loginScreen(username, password)).getNextStartedActivity();
        return Robolectric.buildActivity(HomeActivity.class, home).setup().get();
    }

    // Kartu ke-position dari daftar, setelah daftar diukur dan ditata
    protected static View card(View root, int listId, int position) {
        RecyclerView list = (RecyclerView) root.findViewById(listId);
        // A RecyclerView binds no holders until it is measured and laid out; the tall 1080x20000
        // box binds many rows at once, and a position outside the laid-out rows gives a null
        // holder and a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static int cards(View root, int listId) {
        // Counts adapter items, whether or not their views are bound.
        return ((RecyclerView) root.findViewById(listId)).getAdapter().getItemCount();
    }

    // Pindah tab di navigasi bawah
    protected static View tab(HomeActivity home, int itemId) {
        // Clicks the menu item's view inside the decor view; the returned view is whatever
        // fragment is shown afterwards, which stays unchanged when the item is disabled.
        click(home.getWindow().getDecorView(), itemId);
        return screen(home);
    }
}
