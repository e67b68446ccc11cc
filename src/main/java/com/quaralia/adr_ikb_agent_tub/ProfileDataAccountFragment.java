/*
 * Shows the agent's phone, email and "ktpno" value fetched from the server, with a back button to
 * ProfileFragment. onCreateView loads the agent code from the local DatabaseHelper table into
 * username and then starts DataAccountAsync, which calls ProfileAgentDataAccount.tampilProfile on
 * a worker thread and writes the first JSON element into three text views. A progress dialog is
 * shown in onPreExecute and removed at the end of onPostExecute.
 */
package com.quaralia.adr_ikb_agent_tub;

import android.app.Activity;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quaralia.adr_ikb_agent_tub.busines.ProfileAgentDataAccount;
import com.quaralia.adr_ikb_agent_tub.helper.DatabaseHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileDataAccountFragment extends Fragment implements View.OnClickListener {

    private DatabaseHelper MyDB;
    private CustomTextView txtKTP, txtPhone, txtEmail;
    private LinearLayout btnBackToLogin;
    private Activity mActivity;
    private CustomProgressDialog customProgressDialog;
    private ProfileAgentDataAccount profileAgentDataAccount = new ProfileAgentDataAccount();
    /**
     * Agent code from the "Code" column; left empty if the table is empty or unreadable, and then
     * still sent to tampilProfile.
     */
    private String username = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_profile_data_account, container, false);
        txtPhone = (CustomTextView)v.findViewById(R.id.txtNoHandphone);
        txtEmail = (CustomTextView)v.findViewById(R.id.txtEmail);
        txtKTP = (CustomTextView)v.findViewById(R.id.txtKtp);
        btnBackToLogin = (LinearLayout) v.findViewById(R.id.btnbacktologin);

        btnBackToLogin.setOnClickListener(this);

        try {
            MyDB = new DatabaseHelper(getActivity().getApplicationContext());
            Cursor cursor = MyDB.LihatData();
            // Each row overwrites username, so only the last row's code is used.
            if (cursor.moveToFirst()) {
                do {
                    this.username = cursor.getString(cursor.getColumnIndex("Code"));
                } while (cursor.moveToNext());
            }
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Must follow the cursor read, since doInBackground uses username.
        new DataAccountAsync().execute();

        return v;
    }

    private class DataAccountAsync extends AsyncTask<Void, Void, JSONArray> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mActivity = getActivity();
            customProgressDialog.showSimpleProgressDialog(mActivity, "", "Please Wait ....", false);
        }

        @Override
        protected JSONArray doInBackground(Void... voids) {
            JSONArray ListDataAccount = null;
            try {
                // A reply that is not a JSON array is caught below and the method returns null.
                ListDataAccount = new JSONArray(profileAgentDataAccount.tampilProfile(username));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return ListDataAccount;
        }


        @Override
        protected void onPostExecute(JSONArray jsonArray) {
            super.onPostExecute(jsonArray);

            JSONObject objectCode;
            try {
                // A null array, an empty array or a JSON null first element all land here, and the
                // text views keep their layout text.
                if (jsonArray == null || jsonArray.isNull(0)) {
                    username = "";
                } else {
                    objectCode = jsonArray.getJSONObject(0);
                    txtPhone.setText(objectCode.getString("Phone1"));
                    txtEmail.setText(objectCode.getString("Email"));
                    // Keys are case-sensitive as written; if one is absent the catch skips the
                    // rest, so fields set earlier in this block stay filled.
                    txtKTP.setText(objectCode.getString("ktpno"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Reached after both branches and after a JSONException, dismissing the dialog opened
            // in onPreExecute.
            customProgressDialog.removeSimpleProgressDialog();

        }

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.btnbacktologin){
            View(new ProfileFragment());
        }
    }

    /**
     * Swaps the container's content for the given fragment without adding the transaction to the
     * back stack.
     */
    private void View(Fragment fragment){
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container,fragment)
                .commit();
    }
}
