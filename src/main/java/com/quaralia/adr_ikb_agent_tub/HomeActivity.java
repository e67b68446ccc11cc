/*
 * Main screen: a fragment container switched by a bottom navigation bar, starting with
 * SalesFragment, plus a help icon that swaps in HelpFragment. On creation it reads the agent level
 * from the local database and sets a bundled font on every menu and submenu title. It disables the
 * "Daftar Agent" item unless the level is "MASTER". Each navigation tap replaces the container
 * with a new fragment instance, so tab state is not kept.
 */
package com.quaralia.adr_ikb_agent_tub;

import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.Spanned;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.ImageView;

import com.quaralia.adr_ikb_agent_tub.helper.DatabaseHelper;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    Typeface faceBold, faceThin;
    private String statusLevelAgent;
    Menu menu;
    DatabaseHelper MyDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);

        faceBold = Typeface.createFromAsset(getAssets(), "fonts/muller_extrabold.ttf");
        faceThin = Typeface.createFromAsset(getAssets(), "fonts/muller_thin.ttf");

        MyDB = new DatabaseHelper(this);

        // Each row overwrites statusLevelAgent, so the last row's AgentLevel wins. With no rows it
        // stays null, and applyFontToMenuItem calls equals on it.
        Cursor res = MyDB.LihatData();
        if (res.moveToFirst()) {
            do {
                statusLevelAgent = res.getString(res.getColumnIndex("AgentLevel"));
            } while (res.moveToNext());
        }
        res.close();

        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.bottom_navigation);
        Menu menu = navigation.getMenu();

        // Submenu items are styled before their parent, and all of them go through the same level
        // check.
        for (int k = 0; k < menu.size(); k++) {
            MenuItem item = menu.getItem(k);
            SubMenu subMenu = item.getSubMenu();
            if (subMenu != null && subMenu.size() > 0) {
                for (int j = 0; j < subMenu.size(); j++) {
                    MenuItem subMenuItem = subMenu.getItem(j);
                    applyFontToMenuItem(subMenuItem, statusLevelAgent);
                }
            }
            applyFontToMenuItem(item, statusLevelAgent);
        }

        // navListener is a field initialized at construction, so it is already set when attached
        // here.
        navigation.setOnNavigationItemSelectedListener(navListener);

        // Replace rather than add, so at most one fragment sits in the container at a time.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                new SalesFragment()).commit();

        ImageView imgHelp = (ImageView) findViewById(R.id.imghelp);
        imgHelp.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each tap creates a new HelpFragment, and the transaction is not added to the back stack.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                new HelpFragment()).commit();
    }

    private void applyFontToMenuItem(MenuItem mi, String statusLevelAgent) {
        // The font is loaded from assets on every call, once per menu and submenu item.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/arlrdbd.ttf");
        SpannableString mNewTitle = new SpannableString(mi.getTitle());
        // The span covers the whole title; for example, a 12-character title gets it over 0 to 12.
        mNewTitle.setSpan(new CustomTypefaceSpan("", font), 0, mNewTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mi.setTitle(mNewTitle);
        // Matched against the plain text of the title, so a change to that text stops this item
        // from being disabled.
        if (!statusLevelAgent.equals("MASTER") && mi.getTitle().toString().equals("Daftar Agent")) {
            mi.setEnabled(false);
        }
    }

    private BottomNavigationView.OnNavigationItemSelectedListener navListener =
            new BottomNavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                    // An item id not listed leaves this null, and null is then passed to replace.
                    Fragment selectedFragment = null;
                    switch (item.getItemId()){
                        case R.id.action_home:
                            selectedFragment = new SalesFragment();
                            break;
                        case R.id.action_buy:
                            selectedFragment = new CommissionFragment();
                            break;
                        case R.id.action_profile:
                            selectedFragment = new ProfileFragment();
                            break;
                        case R.id.action_info:
                            selectedFragment = new AgentFragment();
                            break;
                    }
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                            selectedFragment).commit();
                    // Returning true marks the tapped item as selected in the bar.
                    return true;
                }
            };
}
