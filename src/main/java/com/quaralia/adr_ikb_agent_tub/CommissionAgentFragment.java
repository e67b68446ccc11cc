/*
 * Shows a commission summary for the agent code stored in the local database: three POINT totals
 * and two "Rp. " amounts. onCreateView binds five text views, reads the code and starts
 * CommissionAgentAsync. That task fetches a JSON array through CommissionAgent.tampilData in the
 * background, then formats the first object into the views on the UI thread. The back button
 * replaces this fragment with CommissionFragment in fragment_container.
 */
package com.quaralia.adr_ikb_agent_tub;

import android.app.Activity;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quaralia.adr_ikb_agent_tub.busines.CommissionAgent;
import com.quaralia.adr_ikb_agent_tub.helper.DatabaseHelper;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommissionAgentFragment extends Fragment implements View.OnClickListener{

    private LinearLayout btnBackToLogin;
    private CommissionAgent commissionAgent = new CommissionAgent();
    private DatabaseHelper MyDB;
    private CustomTextView
            txtPointEmasSudahDiambil,
            txtPointEmasSudahTersedia,
            txtPointEmasBelumTersedia,
            txtKomisiTunaiTersedia,
            txtKomisiTunaiSudahDibayar;
    private String agentCode = "";
    private Activity mActivity;
    private CustomProgressDialog customProgressDialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_commission_agent, container, false);
        btnBackToLogin = (LinearLayout) view.findViewById(R.id.btnbacktologin);
        txtPointEmasSudahDiambil = (CustomTextView) view.findViewById(R.id.txtTotalPointEmasYangSudahDiambil);
        txtPointEmasSudahTersedia = (CustomTextView) view.findViewById(R.id.txtTotalPointEmasTersedia);
        txtPointEmasBelumTersedia = (CustomTextView) view.findViewById(R.id.txtTotalPointEmasBelumTersedia);
        txtKomisiTunaiTersedia = (CustomTextView) view.findViewById(R.id.txtTotalKomisiTunai);
        txtKomisiTunaiSudahDibayar = (CustomTextView) view.findViewById(R.id.txtTotalKomisiTunaiYangSudahDibayar);

        btnBackToLogin.setOnClickListener(this);
        try{
            MyDB = new DatabaseHelper(getActivity().getApplicationContext());
            Cursor res = MyDB.LihatData();
            // Reads every row and keeps the last Code. With no rows, agentCode stays empty and
            // that empty code is still sent to the server.
            if (res.moveToFirst()){
                do{
                    agentCode = res.getString(res.getColumnIndex("Code"));
                }while (res.moveToNext());
            }
            res.close();
        } catch (Exception e){
            e.printStackTrace();
        }
        // Started only after agentCode is read, because doInBackground passes it to tampilData.
        new CommissionAgentAsync().execute();
        return view;
    }

    @Override
    public void onClick(View v) {
        // Only btnbacktologin is registered with this listener, so any other id falls through the
        // switch and does nothing.
        Fragment f = null;
        switch (v.getId()){
            case R.id.btnbacktologin:
                f = new CommissionFragment();
                View(f);
                break;
        }
    }
    /**
     * Replaces whatever sits in fragment_container without adding to the back stack, so Back does
     * not return here. getActivity() must be non-null, so this only works while the fragment is
     * attached.
     */
    private void View(Fragment f){
        FragmentManager fm = getActivity().getSupportFragmentManager();
        fm.beginTransaction().replace(R.id.fragment_container,f).commit();
    }
    private class CommissionAgentAsync extends AsyncTask<Void,Void,JSONArray> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mActivity = getActivity();
            // The dialog spans the fetch. onPostExecute removes it after both catch blocks,
            // whether or not the values were shown.
            customProgressDialog.showSimpleProgressDialog(mActivity, "", "Please Wait ....", false);
        }

        @Override
        protected JSONArray doInBackground(Void... voids) {
            // Left null if the response is not a JSON array. onPostExecute then throws inside its
            // try, and the views keep their layout text.
            JSONArray getdata = null;
            try {
                getdata = new JSONArray(commissionAgent.tampilData(agentCode));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return getdata;
        }

        @Override
        protected void onPostExecute(JSONArray jsonArray) {
            super.onPostExecute(jsonArray);
            try {
                // isNull(0) covers an empty array and a null first entry. In both cases only
                // agentCode is cleared, and the five views are not touched.
                if (jsonArray.isNull(0)){
                    agentCode = "";
                } else {
                    // Formats with grouping and no decimals, using the device locale's separator.
                    // For example, "1234567.6" formats as 1,234,568 in an English locale, because
                    // the default rounding is half-even.
                    DecimalFormat df = new DecimalFormat("#,###,###");
                    // Only the first object is read; any later entries are ignored.
                    JSONObject jo = jsonArray.getJSONObject(0);
                    // Each value arrives as a string and goes through Double.parseDouble. A
                    // non-numeric value throws, so the views after it keep their previous text.
                    txtPointEmasSudahDiambil.setText(df.format(Double.parseDouble(jo.getString("pointEmasYangSudahDiambil"))) + " POINT");
                    txtPointEmasSudahTersedia.setText(df.format(Double.parseDouble(jo.getString("totalPointEmasYangTersedia"))) + " POINT");
                    txtPointEmasBelumTersedia.setText(df.format(Double.parseDouble(jo.getString("totalPointEmasBelumTersedia"))) + " POINT");
                    txtKomisiTunaiTersedia.setText("Rp. " + df.format(Double.parseDouble(jo.getString("totalKomisiTunai"))));
                    txtKomisiTunaiSudahDibayar.setText("Rp. " + df.format(Double.parseDouble(jo.getString("totalKomisiTunaiSudahDiambil"))));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e){
                e.printStackTrace();
            }


            customProgressDialog.removeSimpleProgressDialog();

        }
    }
}
