/*
 * Shows the logged-in agent's personal data. onCreateView reads the agent code from the local
 * store that was filled at login and starts PersonalDataAsync. That task shows a progress dialog,
 * fetches the profile through ProfileAgentPersonalData off the UI thread, then fills the name,
 * gender, birth date and job views from the first JSON object in the reply, reformatting the birth
 * date for display. The back control returns to ProfileAgentFragment.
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

import com.quaralia.adr_ikb_agent_tub.busines.ProfileAgentPersonalData;
import com.quaralia.adr_ikb_agent_tub.helper.DatabaseHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileAgentPersonalDataFragment extends Fragment implements View.OnClickListener {
    private ProfileAgentPersonalData profileAgentPersonalData = new ProfileAgentPersonalData();
    private CustomProgressDialog customProgressDialog;
    private Activity mActivity;
    private DatabaseHelper MyDB;

    /**
     * Holds the Code column from the local store, not a username; it is the key sent to
     * tampilProfile.
     */
    private String username = "";

    View v;
    private LinearLayout btnBackToLogin;
    private CustomTextView txtFirstName,txtLastName,txtGender,txtBirthDate,txtJob;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_profile_agent_personal_data,container, false);
        txtFirstName = v.findViewById(R.id.txtfirstname);
        txtLastName = v.findViewById(R.id.txtlastname);
        txtGender = v.findViewById(R.id.txtgender);
        txtBirthDate = v.findViewById(R.id.txtbirthdate);
        txtJob = v.findViewById(R.id.txtjobselected);
        btnBackToLogin = v.findViewById(R.id.btnbacktologin);
        btnBackToLogin.setOnClickListener(this);

        try{
            // Bisa Karena diawal waktu login di simpan di database
            MyDB = new DatabaseHelper(getActivity().getApplicationContext());
            Cursor res = MyDB.LihatData();

            // Each stored row overwrites username, so the last row's Code is used when there are
            // several.
            if(res.moveToFirst()){
                do{
                    username = res.getString(res.getColumnIndex("Code"));
                }while (res.moveToNext());
            }

            res.close();
        }catch(Exception e){
            e.printStackTrace();
        }

        new PersonalDataAsync().execute();

        return v;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnbacktologin:
                View(new ProfileAgentFragment());
                break;
        }
    }

    private void View(Fragment fragment) {
        FragmentManager fm	= getActivity().getSupportFragmentManager();
        FragmentTransaction ft =fm.beginTransaction();
        ft.replace(R.id.fragment_container,fragment).commit();
    }

    private class PersonalDataAsync extends AsyncTask<Void, Void, JSONArray> {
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
                // Reply text that is not a valid JSON array leaves result null.
                result = new JSONArray(profileAgentPersonalData.tampilProfile(username));
            }catch (JSONException e){
                e.printStackTrace();
            }

            return  result;
        }

        @Override
        protected void onPostExecute(JSONArray result) {
            super.onPostExecute(result);

            JSONObject json_data = null;
            Date birthDate;
            SimpleDateFormat dtFrmt;

            try{
                // With a null result this call throws NullPointerException, which the general
                // Exception catch absorbs, so the views stay unfilled and the dialog is still
                // removed; an empty array or null first element takes the branch that clears
                // username.
                if( result.isNull(0) ){
                    username = "";
                }else {
                    json_data = result.getJSONObject(0);
                    txtFirstName.setText(json_data.getString("firstName"));
                    txtLastName.setText(json_data.getString("lastName"));
                    txtGender.setText(json_data.getString("gender"));

                    // The stored value is parsed with a 12-hour pattern and shown as day, full
                    // month name and year in the default locale, e.g. "1990-05-17 00:00:00"
                    // becomes "17 May 1990" in an English locale.
                    dtFrmt = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                    // A ParseException here is caught by the general handler, so the birth date
                    // and job views keep their layout text while the name and gender already set
                    // remain.
                    birthDate = dtFrmt.parse(json_data.getString("birthDate"));
                    dtFrmt = new SimpleDateFormat("dd MMMM yyyy");
                    txtBirthDate.setText(dtFrmt.format(birthDate));

                    txtJob.setText(json_data.getString("job"));
                }

            }catch (JSONException e){
                e.printStackTrace();
            }catch (Exception e){
                e.printStackTrace();
            }

            // Runs after either catch, so the dialog is removed whether or not filling the views
            // succeeded.
            customProgressDialog.removeSimpleProgressDialog();
        }
    }
}
