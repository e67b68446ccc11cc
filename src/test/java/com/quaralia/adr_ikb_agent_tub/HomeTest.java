/*
 * Checks the home screen's bottom navigation bar: that it is laid out inside the window, that a
 * master moves between the four tabs to the expected fragments, and that the agent-list tab is
 * disabled for a plain agent, so tapping it leaves the sales screen shown.
 */
package com.quaralia.adr_ikb_agent_tub;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.BottomNavigationView;
import android.view.Menu;
import android.view.View;

import org.junit.Test;

public class HomeTest extends AppTest {
    private static Menu menu(HomeActivity home) {
        return ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).getMenu();
    }

    @Test
    public void bottomNavigationLiesInsideTheWindow() {
        HomeActivity home = login("agent", "pw2");
        View nav = home.findViewById(R.id.bottom_navigation);
        int[] place = new int[2];
        nav.getLocationInWindow(place);
        assertTrue(nav.getHeight() > 0);
        // The bar's bottom edge is at or above the decor view's bottom, so the whole bar is inside
        // the window.
        assertTrue(place[1] + nav.getHeight() <= home.getWindow().getDecorView().getHeight());
    }

    @Test
    public void bottomNavigationSwitchesScreensForAMaster() {
        HomeActivity home = login("master", "pw1");
        // Sales is the first screen shown after login.
        assertTrue(shown(home) instanceof SalesFragment);
        assertTrue(menu(home).findItem(R.id.action_info).isEnabled());
        tab(home, R.id.action_buy);
        assertTrue(shown(home) instanceof CommissionFragment);
        tab(home, R.id.action_profile);
        assertTrue(shown(home) instanceof ProfileFragment);
        tab(home, R.id.action_info);
        assertTrue(shown(home) instanceof AgentFragment);
        tab(home, R.id.action_home);
        assertTrue(shown(home) instanceof SalesFragment);
    }

    @Test
    public void daftarAgentIsDisabledForAnAgent() {
        HomeActivity home = login("agent", "pw2");
        assertFalse(menu(home).findItem(R.id.action_info).isEnabled());
        tab(home, R.id.action_info);
        // Clicking the disabled item changes nothing, so Sales stays shown.
        assertTrue(shown(home) instanceof SalesFragment);
    }
}
