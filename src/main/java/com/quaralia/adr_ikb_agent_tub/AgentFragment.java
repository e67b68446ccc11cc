/*
 * Shows a list of agents with three grand totals above it. onCreateView builds the views and reads
 * the stored Code from the local DatabaseHelper table into username, then starts AgentAsync. That
 * task fetches a JSON array through ListAgent.tampilProfile on a background thread. Back on the UI
 * thread, it sums three per-agent counters into the totals and hands Agent rows to a new
 * AgentAdapter. username must be read before execute(), because doInBackground passes it to the
 * server call.
 */
package com.quaralia.adr_ikb_agent_tub;

import android.app.Activity;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaralia.adr_ikb_agent_tub.busines.ListAgent;
import com.quaralia.adr_ikb_agent_tub.helper.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AgentFragment extends Fragment {

    private ListAgent listAgent = new ListAgent();
    private DatabaseHelper MyDB;
    private String username ="";
    View v;
    RecyclerView recyclerView;
    private Activity mActivity;
    private CustomProgressDialog customProgressDialog;
    CustomTextView txtListAgentGrandTotalGreater6x,txtListAgentGrandTotalDueDate,txtListAgentGrandTotalLess6x;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_agent, container, false);
        txtListAgentGrandTotalGreater6x = (CustomTextView) v.findViewById(R.id.txtListAgentGrandTotalGreater6x);
        txtListAgentGrandTotalDueDate = (CustomTextView) v.findViewById(R.id.txtListAgentGrandTotalDueDate);
        txtListAgentGrandTotalLess6x = (CustomTextView) v.findViewById(R.id.txtListAgentGrandTotalLess6x);
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerview_agent);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // re-measuring itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        try {
            MyDB = new DatabaseHelper(getActivity().getApplicationContext());
            Cursor res = MyDB.LihatData();
            // Walks every row and keeps only the last Code value. With several rows the last one
            // wins; with no rows username stays empty.
            if (res.moveToFirst()) {
                do {
                    username = res.getString(res.getColumnIndex("Code"));
                } while(res.moveToNext());
            }
            res.close();
        } catch (Exception e){
            e.printStackTrace();
        }
        new AgentAsync().execute();
        return v;
    }

    private class AgentAsync extends AsyncTask<Void,Void,JSONArray> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mActivity = getActivity();
            // The dialog covers the whole fetch. onPostExecute removes it after its try block,
            // whether or not the data could be shown.
            customProgressDialog.showSimpleProgressDialog(mActivity, "", "Please Wait ....", false);
        }

        @Override
        protected JSONArray doInBackground(Void... voids) {
            // Stays null if the response is not a JSON array. onPostExecute then throws inside its
            // try, which only logs, so the list and totals are left as they were.
            JSONArray getdata = null;
            try {
                getdata = new JSONArray(listAgent.tampilProfile(username));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return getdata;
        }

        @Override
        protected void onPostExecute(JSONArray jsonArray) {
            super.onPostExecute(jsonArray);

            try {
                List<Agent> agentList=null;
                /*
                    - Pertama ngecek apakah data kosong atau ada
                    - Kalau kosong maka username dikosongkan
                    - Kalau ada data maka baru menampilkan data
                * */
                int totalGreater6x = 0,getTotalGreater6x=0;
                int totalDueDate = 0, getTotalDueDate=0;
                int totalLess6x = 0,getTotalLess6x=0;
                // isNull(0) is true for an empty array and for a null first element. Both cases
                // clear username and show an empty list with totals of 0.
                if (jsonArray.isNull(0)){
                    username="";
                    agentList = new ArrayList<>();
                } else {
                    agentList = new ArrayList<>();
                    // Each object adds its three counts to the running totals; for example, two
                    // agents with totalContractGreater6x of 3 and 4 give 7. A count that is not an
                    // integer string throws NumberFormatException, and the catch skips the rest of
                    // the update.
                    for (int i = 0 ; i < jsonArray.length() ; i++){
                        JSONObject jo = jsonArray.getJSONObject(i);
                        getTotalGreater6x = Integer.parseInt(jo.getString("totalContractGreater6x"));
                        totalGreater6x= totalGreater6x + getTotalGreater6x;
                        getTotalDueDate = Integer.parseInt(jo.getString("totalContractDueDate"));
                        totalDueDate= totalDueDate + getTotalDueDate;
                        getTotalLess6x = Integer.parseInt(jo.getString("totalContractLess6x"));
                        totalLess6x= totalLess6x + getTotalLess6x;
                        // Both installment texts pair a count with totalContract; for example,
                        // totalContractGreater6x 3 and totalContract 10 give "3 dari 10". The
                        // due-date count is passed bare.
                        agentList.add(
                                new Agent(
                                        jo.getString("agentName"),
                                        jo.getString("totalContractGreater6x") + " dari " + jo.getString("totalContract"),
                                        jo.getString("totalContractDueDate"),
                                        jo.getString("totalContractLess6x") + " dari " + jo.getString("totalContract")
                                )
                        );
                    }
                }
                // The totals are written even for an empty response, so each one then shows 0.
                txtListAgentGrandTotalGreater6x.setText(""+totalGreater6x);
                txtListAgentGrandTotalDueDate.setText(""+totalDueDate);
                txtListAgentGrandTotalLess6x.setText(""+totalLess6x);
                // Every task run attaches a fresh adapter over the newly built list instead of
                // updating an existing one.
                AgentAdapter adapter = new AgentAdapter(getContext(), agentList);
                recyclerView.setAdapter(adapter);
            } catch (Exception e){
                e.printStackTrace();
            }
            customProgressDialog.removeSimpleProgressDialog();
        }
    }
}
