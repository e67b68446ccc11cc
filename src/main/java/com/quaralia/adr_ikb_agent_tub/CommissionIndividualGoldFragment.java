/*
 * Shows the logged-in agent's gold-point commission contracts as a list, with two point totals
 * above it. onCreateView binds the views, reads the agent code and level from the local database
 * into username and statusLevelAgent, and then starts CommissionIndividualGoldAsync. That task
 * fetches JSON in the background, then builds one CommissionIndividualGold row per contract on the
 * main thread, sums the points into the two labels and sets the RecyclerView adapter. The back
 * button swaps this fragment for CommissionIndividualFragment in fragment_container.
 */
package com.quaralia.adr_ikb_agent_tub;

import android.app.Activity;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quaralia.adr_ikb_agent_tub.busines.CommissionIndividualGoldBusines;
import com.quaralia.adr_ikb_agent_tub.helper.DatabaseHelper;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommissionIndividualGoldFragment extends Fragment implements View.OnClickListener{

    RecyclerView recyclerView;
    /**
     * Rebuilt from scratch on every fetch in onPostExecute and handed to the adapter; it stays
     * null until the first result arrives.
     */
    List<CommissionIndividualGold> commissionIndividualGoldList;
    private DatabaseHelper MyDB;

    /**
     * Supplies the raw JSON text for the list through tampilData, called on the background thread
     * with the two session values.
     */
    private CommissionIndividualGoldBusines commissionIndividualGoldBusines = new CommissionIndividualGoldBusines();

    // Untuk Menyimpan data session
    private String username = "";
    /**
     * Both session fields start empty and are overwritten from the database in onCreateView; if
     * the cursor has no rows they stay empty, and those empty strings are what tampilData
     * receives.
     */
    private String statusLevelAgent = "";

    // Object Fragment
    private CustomTextView txtPointEmasSudahTersedia;
    private CustomTextView txtPointEmasBelumTersedia;
    private LinearLayout btnBackToLogin;

    /**
     * Set in onPreExecute and used as the host activity for the progress dialog.
     */
    private Activity mActivity;
    private CustomProgressDialog customProgressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_commission_individual_gold, container, false);

        // Inisiasi setting recyclerview
        recyclerView  = (RecyclerView) view.findViewById(R.id.recyclerview_commission_individual_gold);
        // Tells RecyclerView that content changes never change its own size, so it can skip a full
        // relayout on updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Inisiate Object Data
        txtPointEmasSudahTersedia = (CustomTextView) view.findViewById(R.id.txtPoinEmasSudahTersedia);
        txtPointEmasBelumTersedia = (CustomTextView) view.findViewById(R.id.txtPoinEmasBelumTersedia);
        btnBackToLogin = (LinearLayout) view.findViewById(R.id.btnbacktologin);

        // Event Handler
        btnBackToLogin.setOnClickListener(this);

        // Inisiasi Data User
        try
        {
            MyDB = new DatabaseHelper(getActivity().getApplicationContext());
            Cursor ProdData = MyDB.LihatData();

            // The loop overwrites both fields on each row, so if the table holds several rows the
            // last row's values win.
            if (ProdData.moveToFirst()) {
                do {
                    username = ProdData.getString(ProdData.getColumnIndex("Code"));
                    statusLevelAgent = ProdData.getString(ProdData.getColumnIndex("AgentLevel"));
                } while (ProdData.moveToNext());
            }
            ProdData.close();

        } catch (Exception ex) {
            // A failure while reading the database is only logged; the fetch below still starts
            // with whatever the session fields hold.
            ex.printStackTrace();
        }

        // Start Synchronize
        new CommissionIndividualGoldAsync().execute();

        return view;
    }

    // Mengeset event untuk Header berdasarkan Onclick sesuai listener
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Komponen Button
            case R.id.btnbacktologin:
                CommissionIndividualFragment frgCommissionIndividual = new CommissionIndividualFragment();
                // View here is the private helper below, not the Android View class.
                View(frgCommissionIndividual);

                break;
        }
    }

    // Mengeset form berdasarkan fragment
    private void View(Fragment fragment)
    {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment sits in fragment_container and adds the new one; no
        // back-stack entry is added.
        fragmentTransaction.replace(R.id.fragment_container, fragment).commit();
    }

    // Tampil Komisi Emas Individu
    private class CommissionIndividualGoldAsync extends AsyncTask<Void, Void, JSONArray> {

        /**
         * Groups thousands with the locale's separator and drops fractions, rounding half-even;
         * for example 12345.6 becomes "12,346" in an English locale.
         */
        DecimalFormat formatter = new DecimalFormat("#,###,###");

        protected void onPreExecute(){

            super.onPreExecute();

            mActivity=getActivity();
            // Shown before the fetch starts and removed at the end of onPostExecute.
            customProgressDialog.showSimpleProgressDialog(mActivity, "","Please Wait ....",false);
        }
        @Override
        protected JSONArray doInBackground(Void... arg0) {
            // Stays null if the response text is not a valid JSON array, because the JSONException
            // is only logged.
            JSONArray array = null;

            // Tampil Daftar Kontrak
            try {
                array = new JSONArray(commissionIndividualGoldBusines.tampilData(username,statusLevelAgent));
            } catch (JSONException e1) {
                e1.printStackTrace();
            }

            return array;
        }
        protected void onPostExecute(JSONArray result) {
            super.onPostExecute(result);
            try {

                double totalSudahTersedia = 0;
                double totalBelumTersedia = 0;

                // isNull(0) is true when the array is empty or its first element is JSON null;
                // then the list stays empty, username is cleared and the two total labels keep
                // their previous text.
                if(result.isNull(0)){
                    username = "";
                    commissionIndividualGoldList = new ArrayList<>();
                }
                else {
                    commissionIndividualGoldList = new ArrayList<>();
                    // Each element must carry every key read below; a missing key throws
                    // JSONException, which ends the loop and skips setting the adapter.
                    for (int i = 0; i < result.length(); i++) {

                        // Json Data
                        JSONObject commissionIndividualData = result.getJSONObject(i);

                        String statusColor = "";
                        String statusWaktu = "-";

                        // Mengeset Format Waktu
                        SimpleDateFormat oldFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                        // Text that does not match the pattern throws ParseException, which the
                        // generic catch below handles with the same effect as a missing key.
                        Date dateTransaction = oldFormat.parse(commissionIndividualData.getString("transactionDate"));
                        Date dateDue = oldFormat.parse(commissionIndividualData.getString("dueDate"));

                        // Cek Point Emas
                        if(Double.parseDouble(commissionIndividualData.getString("statusPaid")) >= 6){
                            totalSudahTersedia += Double.parseDouble(commissionIndividualData.getString("pointGold"));
                            statusColor = "GREEN";
                        } else {
                            totalBelumTersedia += Double.parseDouble(commissionIndividualData.getString("pointGold"));
                            statusColor = "YELLOW";
                        }

                        // Mengeset Status Kontrak
                        if (commissionIndividualData.getString("statusContract").equals("TERMINASI")) {
                            statusColor = "RED";
                        }

                        // Mengeset Different Date
                        if (commissionIndividualData.getString("statusContract").equals("TENGGANG")) {
                            statusWaktu = commissionIndividualData.getString("differenceDate");
                        }

                        // Mengeset format tgl
                        SimpleDateFormat newFormatDate = new SimpleDateFormat("dd MMMM yyyy");

                        // Mengeset ke dalam variable array
                        commissionIndividualGoldList.add(
                                new CommissionIndividualGold(
                                        commissionIndividualData.getString("contractCode"),
                                        commissionIndividualData.getString("customerName"),
                                        formatter.format(Double.parseDouble(commissionIndividualData.getString("pointGold"))),
                                        newFormatDate.format(dateTransaction),
                                        formatter.format(Double.parseDouble(commissionIndividualData.getString("statusPaid"))) + " dari 36",
                                        newFormatDate.format(dateDue),
                                        statusWaktu,
                                        statusColor
                                )
                        );
                    }
                    // Set only in the non-empty branch, after every row has been summed.
                    txtPointEmasSudahTersedia.setText(formatter.format(totalSudahTersedia));
                    txtPointEmasBelumTersedia.setText(formatter.format(totalBelumTersedia));
                }

                // A new adapter is built on each fetch and replaces any previous one.
                CommissionIndividualGoldAdapter commissionIndividualGoldAdapter = new CommissionIndividualGoldAdapter(getContext(), commissionIndividualGoldList);

                recyclerView.setAdapter(commissionIndividualGoldAdapter);

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Reached after either catch as well, because both only log and fall through.
            customProgressDialog.removeSimpleProgressDialog();
        }
    }

}
