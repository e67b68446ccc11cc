/*
 * Sends the client, plan code and cutoff period to the add endpoint under sal_contract through the
 * inherited callAddContract, and returns its string.
 */
package com.quaralia.adr_ikb_agent_tub.busines;

import com.quaralia.adr_ikb_agent_tub.data_akses.KoneksiContract;
import com.quaralia.adr_ikb_agent_tub.helper.UrlHelper;

public class Contract extends KoneksiContract {
    UrlHelper urlHelper = new UrlHelper();
    String URL = urlHelper.getUrl()+"sal_contract/";
    String url = "";
    String response="";

    public String addContract(String clientId, String plancode, String cutofperiod){
        try{
            url = URL + "add";

            System.out.println("URL Tampil Biodata: " + url);
            response = callAddContract(url,clientId,plancode,cutofperiod);
        }catch(Exception e){
            e.printStackTrace();
        }
        // After an exception, response still holds its earlier value, which is "" for a new
        // object.
        return response;
    }
}
