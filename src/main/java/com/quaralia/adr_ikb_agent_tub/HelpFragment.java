/*
 * Shows the same help content as HelpActivity, but as a fragment that HomeActivity places in its
 * container. The data is loaded synchronously in onCreateView. It parses Setup.tampilSetup() as a
 * JSON array, copies the first object's fields into the help strings, writes phone and email into
 * their views and registers itself as click listener. onClick then opens link rows in a browser
 * and customer-care rows in WhatsApp.
 */
package com.quaralia.adr_ikb_agent_tub;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaralia.adr_ikb_agent_tub.busines.Setup;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HelpFragment extends Fragment implements View.OnClickListener {

    Setup classSetup = new Setup();
    TextView txtHelpFAQURL, txtHelpTermConditionURL, txtHelpUserManualURL, txtHelpContractHandOverURL, txtHelpCustomerCare1, txtHelpCustomerCare2, txtHelpPHoneNo, txtHelpEmail;
    String helpFAQURL, helpTermConditionURL, helpUserManualURL, helpContracthandOverURL, helpCustomerCare1, helpCustomerCare2, helpPHoneNo, helpEmail;
    View v = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_help, container, false);

        txtHelpFAQURL = (TextView) v.findViewById(R.id.txthelpfaqurl);
        txtHelpTermConditionURL = (TextView) v.findViewById(R.id.txthelptermconditionurl);
        txtHelpUserManualURL = (TextView) v.findViewById(R.id.txthelpusermanualurl);
        txtHelpContractHandOverURL = (TextView) v.findViewById(R.id.txthelpcontracthandoverurl);
        txtHelpCustomerCare1 = (TextView) v.findViewById(R.id.txthelpcustomercare1);
        txtHelpCustomerCare2 = (TextView) v.findViewById(R.id.txthelpcustomercare2);
        txtHelpPHoneNo = (TextView) v.findViewById(R.id.txthelpphoneno);
        txtHelpEmail = (TextView) v.findViewById(R.id.txthelpemail);
        // These two rows get listeners before parsing, so they respond even without data. With
        // empty data they open WhatsApp with an empty number. If parsing fails before the fields
        // are set, the link ends in "phone=null".
        txtHelpCustomerCare1.setOnClickListener(this);
        txtHelpCustomerCare2.setOnClickListener(this);

        try {
            // Runs on the main thread during view creation, so the time tampilSetup() takes is
            // spent before the view is returned.
            JSONArray myJSON = new JSONArray(classSetup.tampilSetup());
            // True for "[]" or a leading JSON null. All strings become empty, the four link rows
            // get no listener, and the phone and email views keep their layout text.
            if (myJSON.isNull(0)) {

                helpFAQURL = "";
                helpTermConditionURL = "";
                helpUserManualURL = "";
                helpContracthandOverURL = "";
                helpCustomerCare1 = "";
                helpCustomerCare2 = "";
                helpPHoneNo = "";
                helpEmail = "";

            } else {
                // A missing key makes getString throw; fields read before it keep their values and
                // the link listeners below are skipped.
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
                txtHelpEmail.setText(helpEmail);
                txtHelpPHoneNo.setText(helpPHoneNo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returned even when parsing fails, so the fragment always shows whatever text the layout
        // defines.
        return v;
    }

    @Override
    public void onClick(View v) {
        // Here v is the clicked view, which shadows the field v that holds the inflated layout.
        // Ids not listed do nothing.
        switch (v.getId()) {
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

    private void OpenWhatsapp(String nomorTelepon){
        String url = "https://api.whatsapp.com/send?phone="+ nomorTelepon;
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    /**
     * Uses the fragment's startActivity, so the fragment must be attached to an activity. A URI
     * that no app handles throws ActivityNotFoundException.
     */
    private void OpenBrowser(String url){
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }
}
