/*
 * Shows the signed-in agent's bank account details on a screen whose back button returns to
 * ProfileFragment. onCreateView reads the agent code from the local DatabaseHelper table into
 * username, then starts ProfileBankAsync, which fetches JSON through ProfileAgentBankAccount off
 * the main thread and fills four text views from the first array element. When that element
 * exists, a second task, DownLoadImageTask, loads a JPEG named after the same code into the image
 * view. username is shared state that must be set before ProfileBankAsync runs, because it is read
 * both for the request and for the image URL.
 */
package com.quaralia.adr_ikb_agent_tub;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quaralia.adr_ikb_agent_tub.busines.ProfileAgentBankAccount;
import com.quaralia.adr_ikb_agent_tub.helper.DatabaseHelper;
import com.quaralia.adr_ikb_agent_tub.helper.UrlHelper;

import java.io.InputStream;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileBankAccountFragment extends Fragment implements View.OnClickListener {

    private DatabaseHelper MyDB;
    View v = null;
    private ImageView imgbankaccount;
    private Activity mActivity;
    private CustomTextView txtBankName, txtBankAccountNo, txtBankAccountName, txtBankAccountBranchName;
    private LinearLayout btnBackToLogin;
    private CustomProgressDialog customProgressDialog;
    /**
     * Business object whose tampilProfile result is parsed as a JSON array, created once per
     * fragment instance.
     */
    private ProfileAgentBankAccount profileAgentBankAccount = new ProfileAgentBankAccount();
    /**
     * Agent code from the "Code" column; it stays empty when the table has no rows or the read
     * fails, and is then still sent to the server.
     */
    private String username = "";
    private UrlHelper urlHelper = new UrlHelper();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        v=inflater.inflate(R.layout.fragment_profile_bank_account, container, false);
        txtBankName = (CustomTextView)v.findViewById(R.id.txtBankName);
        txtBankAccountNo = (CustomTextView)v.findViewById(R.id.txtBankAccountNo);
        txtBankAccountName = (CustomTextView)v.findViewById(R.id.txtBankAccountName);
        txtBankAccountBranchName = (CustomTextView)v.findViewById(R.id.txtBankAccountBranchName);
        btnBackToLogin = (LinearLayout) v.findViewById(R.id.btnbacktologin);
        imgbankaccount = (ImageView) v.findViewById(R.id.txtBankAccountFoto);
        btnBackToLogin.setOnClickListener(this);

        try {
            MyDB = new DatabaseHelper(getActivity().getApplicationContext());
            // Every row is visited but each overwrites username, so the last row's "Code" wins,
            // and an empty cursor leaves it at "".
            Cursor cursor = MyDB.LihatData();
            if (cursor.moveToFirst()) {
                do {
                    this.username = cursor.getString(cursor.getColumnIndex("Code"));
                } while (cursor.moveToNext());
            }
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Started only after username is set, because the task reads that field in doInBackground.
        new ProfileBankAsync().execute();

        return v;
    }

    private class ProfileBankAsync extends AsyncTask<Void, Void, JSONArray> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mActivity = getActivity();
            customProgressDialog.showSimpleProgressDialog(mActivity, "", "Please Wait ....", false);
        }

        @Override
        protected JSONArray doInBackground(Void... voids) {
            JSONArray ListBankAccount = null;
            try {
                // A reply that is not a JSON array throws JSONException and yields null, which
                // onPostExecute treats like an empty result.
                ListBankAccount = new JSONArray(profileAgentBankAccount.tampilProfile(username));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return ListBankAccount;
        }

        @Override
        protected void onPostExecute(JSONArray jsonArray) {
            super.onPostExecute(jsonArray);

            String url;
            JSONObject objectCode;
            try {
                // org.json's isNull is also true for an index past the end, so an empty array
                // takes this branch and the text views keep their layout values.
                if (jsonArray == null || jsonArray.isNull(0)) {
                    username = "";
                } else {
                    // The image path is keyed by the agent code, e.g. code A01 gives getUrlAsset()
                    // + "bank/A01.jpg".
                    url = urlHelper.getUrlAsset() + "bank/" + username + ".jpg";
                    objectCode = jsonArray.getJSONObject(0);
                    txtBankName.setText(objectCode.getString("bankName"));
                    txtBankAccountNo.setText(objectCode.getString("bankAccountNo"));
                    txtBankAccountName.setText(objectCode.getString("bankAccountName"));
                    txtBankAccountBranchName.setText(objectCode.getString("bankAccountBranchName"));
                    // Reached only after all four fields parsed; a missing key jumps to the catch,
                    // leaving earlier fields set and no image requested.
                    new DownLoadImageTask(imgbankaccount).execute(url);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Placed outside the try so the dialog is dismissed on both success and a
            // JSONException.
            customProgressDialog.removeSimpleProgressDialog();
        }

    }

    private class DownLoadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView imageView;

        public DownLoadImageTask(ImageView imageView){
            this.imageView = imageView;
        }

        /**
         * Any failure opening or decoding the stream is printed and the method returns null.
         */
        protected Bitmap doInBackground(String...urls){
            String urlOfImage = urls[0];
            Bitmap logo = null;
            try{
                InputStream is = new URL(urlOfImage).openStream();
                logo = BitmapFactory.decodeStream(is);
                is.close();
            }catch(Exception e){ // Catch the download exception
                e.printStackTrace();
            }
            return logo;
        }

        protected void onPostExecute(Bitmap result){
            // A null result clears whatever image the view showed.
            imageView.setImageBitmap(result);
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
     * Replaces the container's content with the given fragment; the transaction is not added to
     * the back stack.
     */
    private void View(Fragment fragment){
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container,fragment)
                .commit();
    }
}
