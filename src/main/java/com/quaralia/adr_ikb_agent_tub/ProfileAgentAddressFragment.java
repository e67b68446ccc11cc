/*
 * Shows the logged-in agent's address. onCreateView reads the agent code from the local store that
 * was filled at login, then starts AgentAddressAsync. That task shows a progress dialog, fetches
 * the profile with ProfileAgentAddress off the UI thread, and fills the six address text views
 * from the first JSON object in the reply. The back control swaps in ProfileAgentFragment.
 */
package com.quaralia.adr_ikb_agent_tub;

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
import android.widget.LinearLayout;

import com.quaralia.adr_ikb_agent_tub.busines.ProfileAgentAddress;
import com.quaralia.adr_ikb_agent_tub.helper.DatabaseHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileAgentAddressFragment extends Fragment implements View.OnClickListener {
    private ProfileAgentAddress profileAgentAddress = new ProfileAgentAddress();
    private CustomProgressDialog customProgressDialog;
    private Activity mActivity;
    private DatabaseHelper MyDB;

    /**
     * Despite its name, this holds the Code column from the local store; it is the key passed to
     * tampilProfile.
     */
    private String username = "";

    View v = null;
    private LinearLayout btnBackToLogin;
    private CustomTextView txtAddress,txtProvinceName,txtCityName,txtDistrictName,txtVillageName,txtZipCode;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_profile_agent_address, container, false);
        txtAddress = v.findViewById(R.id.txtprofileaddress);
        txtProvinceName = v.findViewById(R.id.txtprofileprovince);
        txtCityName = v.findViewById(R.id.txtprofilekabupaten);
        txtDistrictName = v.findViewById(R.id.txtprofilekecamatan);
        txtVillageName = v.findViewById(R.id.txtprofilekelurahan);
        txtZipCode = v.findViewById(R.id.txtprofilepostalzip);
        btnBackToLogin = v.findViewById(R.id.btnbacktologin);
        btnBackToLogin.setOnClickListener(this);

        try{
            // Bisa Karena diawal waktu login di simpan di database
            MyDB = new DatabaseHelper(getActivity().getApplicationContext());
            Cursor res = MyDB.LihatData();

            // Every row is visited and each one overwrites username, so with several rows the Code
            // of the last row is used.
            if(res.moveToFirst()){
                do{
                    username = res.getString(res.getColumnIndex("Code"));
                }while (res.moveToNext());
            }

            res.close();
        }catch(Exception e){
            e.printStackTrace();
        }

        // Started on every onCreateView, so coming back to this fragment fetches the address
        // again.
        new AgentAddressAsync().execute();

        return v;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnbacktologin:
                View(new ProfileAgentFragment());
                break;
        }
    }

    /**
     * Same replace-without-back-stack navigation as the other profile fragments, so Back does not
     * reopen this screen.
     */
    private void View(Fragment fragment) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fragment_container, fragment).commit();
    }

    private class AgentAddressAsync extends AsyncTask<Void, Void, JSONArray> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            mActivity = getActivity();

            customProgressDialog.showSimpleProgressDialog(mActivity, "", "Please Wait ....", false);
        }

        @Override
        protected JSONArray doInBackground(Void... params) {
            JSONArray result = null;

            try{
                // Reply text that is not a valid JSON array leaves result null, which
                // onPostExecute handles.
                result = new JSONArray(profileAgentAddress.tampilProfile(username));
            }catch (JSONException e){
                e.printStackTrace();
            }

            return  result;
        }

        @Override
        protected void onPostExecute(JSONArray result) {
            super.onPostExecute(result);

            JSONObject json_data = null;

            try{
                // A null result, an empty array or a null first element clears username and leaves
                // the text views with whatever the layout set.
                if( result == null || result.isNull(0) ){
                    username = "";
                }else {
                    json_data = result.getJSONObject(0);

                    // getString throws when a key is missing, so the views after that key keep
                    // their layout text; the catch lets the dialog removal below still run.
                    txtAddress.setText(json_data.getString("address"));
                    txtProvinceName.setText(json_data.getString("provinceName"));
                    txtCityName.setText(json_data.getString("cityName"));
                    txtDistrictName.setText(json_data.getString("districtName"));
                    txtVillageName.setText(json_data.getString("villageName"));
                    txtZipCode.setText(json_data.getString("zipCode"));
                }

            }catch (JSONException e){
                e.printStackTrace();
            }

            customProgressDialog.removeSimpleProgressDialog();
        }
    }
}
