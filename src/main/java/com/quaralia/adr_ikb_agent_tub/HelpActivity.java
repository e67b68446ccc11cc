/*
 * Shows help links and contact details on a full screen, loaded from the setup data that
 * Setup.tampilSetup() returns. onCreate binds the views and starts GetHelp. GetHelp shows a
 * progress dialog, parses the setup JSON array and copies the first object's fields into the help
 * strings. It then fills the phone and email text and attaches itself as the click listener. Link
 * rows open their URLs in a browser, customer-care rows open a WhatsApp chat, and the back row
 * opens MainActivity.
 */
package com.quaralia.adr_ikb_agent_tub;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaralia.adr_ikb_agent_tub.busines.Setup;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HelpActivity extends AppCompatActivity implements View.OnClickListener {

    Setup classSetup = new Setup();
    TextView txtHelpFAQURL, txtHelpTermConditionURL, txtHelpUserManualURL, txtHelpContractHandOverURL, txtHelpCustomerCare1, txtHelpCustomerCare2, txtHelpPHoneNo, txtHelpEmail;
    /**
     * Filled by GetHelp.onPostExecute and read by its onClick when a row is tapped; until then
     * they are null.
     */
    String helpFAQURL, helpTermConditionURL, helpUserManualURL, helpContracthandOverURL, helpCustomerCare1, helpCustomerCare2, helpPHoneNo, helpEmail;
    LinearLayout btnBackToLogin;
    View v = null;
    private CustomProgressDialog mCustomProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_help);

        btnBackToLogin = (LinearLayout) findViewById(R.id.btnbacktologin);
        txtHelpFAQURL = (TextView) findViewById(R.id.txthelpfaqurl);
        txtHelpTermConditionURL = (TextView) findViewById(R.id.txthelptermconditionurl);
        txtHelpUserManualURL = (TextView) findViewById(R.id.txthelpusermanualurl);
        txtHelpContractHandOverURL = (TextView) findViewById(R.id.txthelpcontracthandoverurl);
        txtHelpCustomerCare1 = (TextView) findViewById(R.id.txthelpcustomercare1);
        txtHelpCustomerCare2 = (TextView) findViewById(R.id.txthelpcustomercare2);
        txtHelpPHoneNo = (TextView) findViewById(R.id.txthelpphoneno);
        txtHelpEmail = (TextView) findViewById(R.id.txthelpemail);

        // The views must be bound before this call, because onPostExecute writes into them and
        // attaches listeners.
        new GetHelp().execute();
    }

    /**
     * Acts as both the loader and the click listener for every row, so onClick reads the strings
     * this task filled in onPostExecute.
     */
    private class GetHelp extends AsyncTask<Void, Void, JSONArray> implements View.OnClickListener {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mCustomProgressDialog.showSimpleProgressDialog(HelpActivity.this, "", "Please Wait ...", false);
        }

        @Override
        protected JSONArray doInBackground(Void... voids) {
            // Stays null if tampilSetup() does not parse as a JSON array; the exception is only
            // printed.
            JSONArray myJSON = null;
            try {
                myJSON = new JSONArray(classSetup.tampilSetup());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return myJSON;
        }

        @Override
        protected void onPostExecute(JSONArray myJSON) {
            super.onPostExecute(myJSON);
            // The back row is wired before parsing, so it still works when the setup data is empty
            // or malformed.
            btnBackToLogin.setOnClickListener(this);
            try {
                // The array is parsed again here on the UI thread, so the argument from
                // doInBackground is replaced before it is read.
                myJSON = new JSONArray(classSetup.tampilSetup());

                // isNull(0) is true for an empty array and for a leading JSON null. For "[]" all
                // strings become empty and the link and contact rows get no listener, so tapping
                // them does nothing.
                if(myJSON.isNull(0)){

                    helpFAQURL = "";
                    helpTermConditionURL = "";
                    helpUserManualURL = "";
                    helpContracthandOverURL = "";
                    helpCustomerCare1 = "";
                    helpCustomerCare2 = "";
                    helpPHoneNo = "";
                    helpEmail = "";

                } else {
                    // If a key is missing, getString throws; the catch leaves the later fields
                    // unset and no row listeners attached.
                    JSONObject mySel = myJSON.getJSONObject(0);

                    helpFAQURL = mySel.getString("HelpFAQURL");
                    helpTermConditionURL = mySel.getString("HelpTermConditionURL");
                    helpUserManualURL = mySel.getString("HelpUserManualURL");
                    helpContracthandOverURL = mySel.getString("HelpContracthandOverURL");
                    helpCustomerCare1 = mySel.getString("HelpCustomerCare1");
                    helpCustomerCare2 = mySel.getString("HelpCustomerCare2");
                    helpPHoneNo = mySel.getString("HelpPhoneNo");
                    helpEmail = mySel.getString("HelpEmail");

                    txtHelpFAQURL.setOnClickListener(this);
                    txtHelpTermConditionURL.setOnClickListener(this);
                    txtHelpUserManualURL.setOnClickListener(this);
                    txtHelpContractHandOverURL.setOnClickListener(this);
                    txtHelpCustomerCare1.setOnClickListener(this);
                    txtHelpCustomerCare2.setOnClickListener(this);
                    txtHelpEmail.setText(helpEmail);
                    txtHelpPHoneNo.setText(helpPHoneNo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Reached after success and after a JSONException, so the dialog opened in
            // onPreExecute is closed on both paths.
            mCustomProgressDialog.removeSimpleProgressDialog();
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnbacktologin:
                    Intent register = new Intent(HelpActivity.this, MainActivity.class);
                    startActivity(register);
                    break;
                case R.id.txthelpfaqurl:
                    OpenBrowser(helpFAQURL);
                    break;
                case R.id.txthelptermconditionurl:
                    OpenBrowser(helpTermConditionURL);
                    break;
                case R.id.txthelpusermanualurl:
                    OpenBrowser(helpUserManualURL);
                    break;
                case R.id.txthelpcontracthandoverurl:
                    OpenBrowser(helpContracthandOverURL);
                    break;
                case R.id.txthelpcustomercare1:
                    OpenWhatsapp(helpCustomerCare1);
                    break;
                case R.id.txthelpcustomercare2:
                    OpenWhatsapp(helpCustomerCare2);
                    break;
            }
        }
    }

    private void OpenWhatsapp(String nomorTelepon){
        // The number is concatenated without encoding; an empty number gives a link ending in
        // "phone=".
        String url = "https://api.whatsapp.com/send?phone="+ nomorTelepon;
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    private void OpenBrowser(String url){
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    /**
     * No view registers the activity itself, so every click on this screen goes to the GetHelp
     * instance.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Empty and without a super call, so the back key is ignored and the back row is the only way
     * out.
     */
    @Override
    public void onBackPressed() {

    }
}
