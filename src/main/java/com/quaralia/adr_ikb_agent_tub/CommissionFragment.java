/*
 * Shows the commission menu with three buttons that each replace the main container with another
 * commission screen. On view creation it reads the agent level from the local database, keeping
 * the last row's value. The agent-commission button refuses access with a toast when that level is
 * exactly "AGENT" and opens CommissionAgentFragment for any other level.
 */
package com.quaralia.adr_ikb_agent_tub;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.quaralia.adr_ikb_agent_tub.helper.DatabaseHelper;

public class CommissionFragment extends Fragment implements View.OnClickListener {
    Button btnCommissionIndividual, btnCommissionAgent, btnCommissionChoice;
    DatabaseHelper MyDB;
    private String statusLevelAgent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_commission, container, false);

        btnCommissionIndividual = view.findViewById(R.id.btncommissionindividual);
        btnCommissionAgent = view.findViewById(R.id.btncommissionagent);
        btnCommissionChoice = view.findViewById(R.id.btncommissionchoice);


        btnCommissionIndividual.setOnClickListener(this);
        btnCommissionAgent.setOnClickListener(this);
        btnCommissionChoice.setOnClickListener(this);

        MyDB = new DatabaseHelper(getContext());
        Cursor cursor = MyDB.LihatData();
        // With several rows the last AgentLevel wins. With none, statusLevelAgent stays null and
        // the equals call in onClick throws when the agent button is pressed.
        if(cursor.moveToFirst()){
            do{
                statusLevelAgent = cursor.getString(cursor.getColumnIndex("AgentLevel"));
            }while (cursor.moveToNext());
        }
        cursor.close();

        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btncommissionindividual:
                View(new CommissionIndividualFragment());
                break;
            case R.id.btncommissionagent:
                // The match is exact and case-sensitive, so only "AGENT" is refused and any other
                // level, for example "agent", opens the agent screen.
                if (statusLevelAgent.equals("AGENT")) {
                    Toast.makeText(getContext(), "Tidak Punya Hak Akses", Toast.LENGTH_SHORT).show();
                } else {
                    View(new CommissionAgentFragment());
                }
                break;
            case R.id.btncommissionchoice:
                View(new CommissionChoiceFragment());
                break;
        }

    }

    /**
     * The new fragment replaces the container's content without being added to the back stack, so
     * Back does not return to this menu.
     */
    private void View(Fragment fragment) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragment).commit();
    }

}
