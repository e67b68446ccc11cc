/*
 * Reads and updates a customer's bank account through the server. Each method builds an endpoint
 * URL from the public base URL, logs it and returns the string from an inherited call method.
 */
package com.quaralia.adr_ikb_agent_tub.busines;

import com.quaralia.adr_ikb_agent_tub.data_akses.KoneksiBankAccount;
import com.quaralia.adr_ikb_agent_tub.helper.UrlHelper;

public class BankAccount extends KoneksiBankAccount {
    UrlHelper urlHelper = new UrlHelper();
    /**
     * This field is public, so callers can read or change the base before a call. It is computed
     * once, when the object is built.
     */
    public String URL = urlHelper.getUrl()+"mst_customer/";
    String url = "";
    String response="";

    public String tampilBankAccount(String clientId){
        try{
            url = URL + "getcustomerbyusername";

            System.out.println("URL Tampil Biodata: " + url);
            response = callTampilBankAccount(url,clientId);
        }catch(Exception e){
            e.printStackTrace();
        }
        // Both methods share response, so after an exception the previous result is returned, or
        // "" at first.
        return response;
    }
    public String updateBankAccount(String clientId, String b_bankname, String b_accountnumber,
                               String b_accountname, String b_branch){
        try{
            url = URL + "updatebankaccount";

            System.out.println("URL Tampil Biodata: " + url);
            response = callUpdateBankAccount(url,clientId, b_bankname, b_accountnumber, b_accountname, b_branch);
        }catch(Exception e){
            e.printStackTrace();
        }
        return response;
    }
}
