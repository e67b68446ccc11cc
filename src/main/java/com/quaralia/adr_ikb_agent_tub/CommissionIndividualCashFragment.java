/*
 * Lists the logged-in agent's cash commission per contract and shows two totals above the list.
 * onCreateView wires the views and the back button, reads the agent code and level from the local
 * database, then starts the background task. The task fetches a JSON array with those two values
 * off the main thread. onPostExecute turns each entry into a CommissionCash row with formatted
 * dates, counts and a colour status, sums the two totals, and hands the rows to a
 * CommissionCashAdapter. The back button puts CommissionIndividualFragment into the activity's
 * fragment_container.
 */
package com.quaralia.adr_ikb_agent_tub;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quaralia.adr_ikb_agent_tub.busines.CommissionIndividualCash;
import com.quaralia.adr_ikb_agent_tub.helper.DatabaseHelper;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommissionIndividualCashFragment extends Fragment implements View.OnClickListener {
    RecyclerView recyclerView;
    private Activity mActivity;
    private CustomProgressDialog customProgressDialog;
    private CommissionIndividualCash commissionIndividualCash = new CommissionIndividualCash();
    private DatabaseHelper MyDB;
    /**
     * Filled from the local database in onCreateView and sent with the fetch; both stay empty if
     * there is no row or the read fails.
     */
    private String username = "";
    private String statusLevelAgent = "";

    private CustomTextView txtTotalKomisiTunai;
    private CustomTextView txtTotalKomisiTunaiYangSudahDibayar;

    private LinearLayout btnBackToLogin;

    /**
     * Rebuilt from scratch on every result and handed to a new adapter, so old rows are never
     * merged with new ones.
     */
    List<CommissionCash> commissionCashList;

    @SuppressLint("CutPasteId")
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_commission_individual_cash, container, false);


        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_commission_individual_cash);
        // Changes to the adapter's contents will not resize the RecyclerView itself, so it can
        // skip some layout passes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        txtTotalKomisiTunai = (CustomTextView) view.findViewById(R.id.txtTotalKomisiTunai);
        txtTotalKomisiTunaiYangSudahDibayar = (CustomTextView) view.findViewById(R.id.txtTotalKomisiTunaiYangSudahDibayar);

        btnBackToLogin = (LinearLayout) view.findViewById(R.id.btnbacktologin);
        btnBackToLogin.setOnClickListener(this);

        //Cek Login
        try {
            MyDB = new DatabaseHelper(getActivity().getApplicationContext());
            // Every row is visited and each one overwrites the two fields, so with several rows
            // the last one wins.
            Cursor check_bio = MyDB.LihatData();
            if (check_bio.moveToFirst()) {
                do {
                    username = check_bio.getString(check_bio.getColumnIndex("Code"));
                    statusLevelAgent = check_bio.getString(check_bio.getColumnIndex("AgentLevel"));
                } while (check_bio.moveToNext());

            }
            check_bio.close();
        } catch (Exception e) {
            // A failed read only logs, and the task below still runs with whatever values were
            // set, possibly empty.
            e.printStackTrace();
        }

        // Started after the login read so that doInBackground sees the filled username and level.
        new CommissionIndividualCashAsync().execute();

        return view;
    }

    private class CommissionIndividualCashAsync extends AsyncTask<Void, Void, JSONArray> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread, so the activity is captured here for the progress dialog
            // before any background work.
            mActivity = getActivity();
            customProgressDialog.showSimpleProgressDialog(mActivity, "", "Please Wait ....", false);
        }

        @Override
        protected JSONArray doInBackground(Void... voids) {
            JSONArray jsonArray = null;
            try {
                // tampilData returns text that is parsed as an array; a JSONException leaves the
                // result null, and onPostExecute gets null.
                jsonArray = new JSONArray(commissionIndividualCash.tampilData(username, statusLevelAgent));
                Log.e("Result Array :", jsonArray.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonArray;
        }

        @Override
        protected void onPostExecute(JSONArray jsonArray) {
            super.onPostExecute(jsonArray);

            try {
                // isNull(0) is true for an empty array as well as for a null first entry, and both
                // give an empty list.
                if (jsonArray.isNull(0)) {
                    username = "";
                    commissionCashList = new ArrayList<>();
                } else {
                    commissionCashList = new ArrayList<>();

                    String hrgPerInstalment = "";
                    // These totals add up over every entry, but they are written to the screen
                    // only in this non-empty branch.
                    Double commissionCashAmount = 0.0;
                    Double paidAmount = 0.0;
                    String outStandingDays = "";


                    // Grouped whole numbers with no decimals, so 1500000.0 prints as "1,500,000".
                    DecimalFormat formatter = new DecimalFormat("#,###,###");


                    for (int i = 0; i < jsonArray.length(); i++) {

                        //getting the data from the json array
                        JSONObject obj = jsonArray.getJSONObject(i);


                        // Responses carry the long pattern, which is re-printed either as month
                        // and year or as day, month and year.
                        SimpleDateFormat sdfParse = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                        SimpleDateFormat sdfParseDate = new SimpleDateFormat("MMMM yyyy");
                        SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy");

                        String contractDate = "", commissionDate = "";
                        Date dateTransaction = sdfParse.parse(obj.getString("transactionDate"));
                        Date dateDue = sdfParse.parse(obj.getString("dueDate"));
                        // statusPaid is read as the count of paid instalments; 7 shows as "7 dari
                        // 36" and picks the colour below.
                        Double lastInstallment = Double.parseDouble(obj.getString("statusPaid"));

                        // A "-" placeholder is passed through as it is, because parsing it as a
                        // date would throw.
                        if (!obj.getString("dueDateCommission").equals("-"))
                            commissionDate = sdfParseDate.format(sdfParse.parse(obj.getString("dueDateCommission")));
                        else {
                            commissionDate = "-";
                        }


                        String colorStatus = "";
                        String countInstalment = formatter.format(lastInstallment) + " dari 36";
                        // All three branches add commissionAmount times four, so 25000 adds
                        // 100000; only the colour differs: 6 or more is GREEN, anything lower is
                        // YELLOW.
                        if(lastInstallment >= 6) {
                            commissionCashAmount += Double.parseDouble(obj.getString("commissionAmount"))*4;
                            colorStatus = "GREEN";
                        } else if(lastInstallment >= 3 && lastInstallment < 6) {
                            commissionCashAmount += Double.parseDouble(obj.getString("commissionAmount"))*4;
                            colorStatus = "YELLOW";
                        } else {
                            commissionCashAmount += Double.parseDouble(obj.getString("commissionAmount"))*4;
                            colorStatus = "YELLOW";
                        }

                        // Paid amounts are summed as sent, with no scaling.
                        paidAmount += Double.parseDouble(obj.getString("paidAmount"));

                        // TERMINASI overrides any colour with RED and has no outstanding days.
                        // TENGGANG shows differenceDate. Any other status shows "-", which later
                        // becomes "- Hari".
                        if (obj.getString("statusContract").equals("TERMINASI")) {
                            colorStatus = "RED";
                            outStandingDays = "-";

                        } else {
                            if (obj.getString("statusContract").equals("TENGGANG")) {
                                outStandingDays = obj.getString("differenceDate");
                            } else outStandingDays = "-";
                        }

                        // A "-" placeholder is kept. Otherwise a value such as 350000 becomes "Rp.
                        // 350,000".
                        if (!obj.getString("installmentAmount").equals("-")) {
                            hrgPerInstalment = "Rp. " + formatter.format(Double.parseDouble(obj.getString("installmentAmount")));
                        } else hrgPerInstalment = "-";

                        contractDate = sdf.format(dateTransaction);
                        // commissionNo becomes "n dari 4" and pointGold becomes a grouped count
                        // followed by " Keping".
                        commissionCashList.add(new CommissionCash(obj.getString("contractCode"),
                                countInstalment, obj.getString("commissionNo")+" dari 4", commissionDate, hrgPerInstalment, colorStatus,
                                obj.getString("customerName"),
                                formatter.format(Double.parseDouble(obj.getString("pointGold")))+" Keping",
                                contractDate, sdf.format(dateDue),outStandingDays+" Hari"));
                    }

                    txtTotalKomisiTunai.setText("Rp." + formatter.format(commissionCashAmount) + "");
                    txtTotalKomisiTunaiYangSudahDibayar.setText("Rp." + formatter.format(paidAmount) + "");
                }
                // The adapter is set in both branches, so an empty response replaces any earlier
                // rows with an empty list.
                CommissionCashAdapter adapter = new CommissionCashAdapter(getContext(), commissionCashList);
                recyclerView.setAdapter(adapter);

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Placed outside the try so the progress dialog is removed whether parsing succeeded
            // or not.
            customProgressDialog.removeSimpleProgressDialog();
        }
    }

    /**
     * Replaces whatever is in fragment_container and commits without adding to the back stack.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragment).commit();
    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled; clicks with any other id do nothing.
        switch (view.getId()) {
            case R.id.btnbacktologin:
                replaceFragment(new CommissionIndividualFragment());
                break;
        }
    }
}
