/*
 * Shows the agent's gold-point and cash-commission totals and leads to the gold and cash detail
 * screens. onCreateView binds five text views and three clickable views, reads the agent code and
 * level from the local database, then starts a background fetch of the profile. The fetch's first
 * JSON object fills the five totals on the main thread, and a progress dialog covers the wait.
 * Each click swaps a different fragment into the activity's fragment_container.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.quaralia.adr_ikb_agent_tub.busines.CommisionIndividual;
import com.quaralia.adr_ikb_agent_tub.helper.DatabaseHelper;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommissionIndividualFragment extends Fragment implements View.OnClickListener {
    private Activity mActivity;
    private CustomProgressDialog customProgressDialog;
    private CommisionIndividual commisionIndividual = new CommisionIndividual();
    private DatabaseHelper MyDB;
    /**
     * Set from the local database before the fetch starts and passed to tampilProfile; both stay
     * empty if reading fails or no row exists.
     */
    private String username = "";
    private String statusLevelAgent = "";
    private CustomTextView txtPointEmasYangTersedia;
    private CustomTextView txtPointEmasYangSudahDiKlaim;
    private CustomTextView txtPointEmasYangBelumTersedia;
    private CustomTextView txtTotalKomisiTunai;
    private CustomTextView txtKomisiTunaiSudahDibayar;

    Button btnCommissionIndividualGold;
    Button btnCommissionIndividualCash;
    private LinearLayout btnBackToLogin;


    @SuppressLint("CutPasteId")
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_commission_individual, container, false);

        txtPointEmasYangTersedia = (CustomTextView) view.findViewById(R.id.txtPointEmasYangTersedia);
        txtPointEmasYangSudahDiKlaim = (CustomTextView) view.findViewById(R.id.txtPointEmasYangSudahDiKlaim);
        txtPointEmasYangBelumTersedia = (CustomTextView) view.findViewById(R.id.txtPointEmasYangBelumTersedia);
        txtTotalKomisiTunai = (CustomTextView) view.findViewById(R.id.txtTotalKomisiTunai);
        txtKomisiTunaiSudahDibayar = (CustomTextView) view.findViewById(R.id.txtKomisiTunaiSudahDibayar);

        btnCommissionIndividualGold = (Button) view.findViewById(R.id.btncommissionindividualgold);
        btnCommissionIndividualCash = (Button) view.findViewById(R.id.btncommissionindividualcash);

        btnBackToLogin = (LinearLayout) view.findViewById(R.id.btnbacktologin);

        btnCommissionIndividualGold.setOnClickListener(this);
        btnCommissionIndividualCash.setOnClickListener(this);
        btnBackToLogin.setOnClickListener(this);
        //Cek Login
        try {
            MyDB = new DatabaseHelper(getActivity().getApplicationContext());
            Cursor check_bio = MyDB.LihatData();
            // Each row overwrites both values, so the last row read is the one sent with the
            // fetch.
            if (check_bio.moveToFirst()) {
                do {
                    username = check_bio.getString(check_bio.getColumnIndex("Code"));
                    statusLevelAgent = check_bio.getString(check_bio.getColumnIndex("AgentLevel"));
                } while (check_bio.moveToNext());

            }
            check_bio.close();
        } catch (Exception e) {
            // Only logs; the fetch still starts with empty or partial login values.
            e.printStackTrace();
        }

        // Must run after the login read above, because the task reads username and
        // statusLevelAgent in the background.
        new CommissionIndividualAsync().execute();
        return view;
    }

    private class CommissionIndividualAsync extends AsyncTask<Void, Void, JSONArray> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mActivity = getActivity();
            // Shown before the background work and removed at the end of onPostExecute, so the two
            // must stay paired.
            customProgressDialog.showSimpleProgressDialog(mActivity, "", "Please Wait ....", false);
        }

        @Override
        protected JSONArray doInBackground(Void... voids) {
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(commisionIndividual.tampilProfile(username, statusLevelAgent));
                // an empty first entry means there is no profile to show
                if (jsonArray.isNull(0)){
                    jsonArray = null;
                }
            } catch (JSONException e) {
                // A parse failure also returns null, so onPostExecute cannot tell it apart from an
                // empty profile.
                e.printStackTrace();
            }

            return jsonArray;
        }

        @Override
        protected void onPostExecute(JSONArray jsonArray) {
            super.onPostExecute(jsonArray);
            try {
                // When null, the five text views keep whatever text the layout gives them.
                if (jsonArray != null) {
                    // Grouped whole numbers, so 12345.0 shows as "12,345 POINT" or "Rp. 12,345".
                    DecimalFormat formatter = new DecimalFormat("#,###,###");

                    // getting the data from the json array
                    JSONObject obj = jsonArray.getJSONObject(0);

                    // Each field arrives as a string and is turned into a number only so it can be
                    // grouped for display.
                    txtPointEmasYangTersedia.setText(formatter.format(Double.parseDouble(obj.getString("totalPointEmasYangTersedia"))) + " POINT");
                    txtPointEmasYangSudahDiKlaim.setText(formatter.format(Double.parseDouble(obj.getString("totalPointEmasYangSudahDiClaim"))) + " POINT");
                    txtPointEmasYangBelumTersedia.setText(formatter.format(Double.parseDouble(obj.getString("totalPointEmasYangBelumTersedia"))) + " POINT");
                    txtTotalKomisiTunai.setText("Rp. " + formatter.format(Double.parseDouble(obj.getString("totalKomisiTunai"))));
                    txtKomisiTunaiSudahDibayar.setText("Rp. " + formatter.format(Double.parseDouble(obj.getString("totalKomisiTunaiSudahDibayar"))));


                }
            } catch (JSONException e) {
                // A missing key stops at that field, so the text views before it are already set
                // and the ones after it are not.
                e.printStackTrace();
            }

            // Outside the try, so the dialog is removed even when a field was missing.
            customProgressDialog.removeSimpleProgressDialog();
        }
    }

    /**
     * Replaces the current fragment in fragment_container without a back-stack entry.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragment).commit();
    }

    @Override
    public void onClick(View view) {
        // Gold and cash open their detail screens, and the back view returns to
        // CommissionFragment.
        switch (view.getId()) {
            case R.id.btncommissionindividualgold:
                replaceFragment(new CommissionIndividualGoldFragment());
                break;
            case R.id.btncommissionindividualcash:
                replaceFragment(new CommissionIndividualCashFragment());
                break;

            case R.id.btnbacktologin:
                replaceFragment(new CommissionFragment());
                break;
        }
    }
}
