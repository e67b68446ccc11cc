/*
 * Loads setup data by posting a request with no fields to mst_setup/getsetup. Returns the raw
 * reply, or the previous reply if the call throws.
 */
package com.quaralia.adr_ikb_agent_tub.busines;

import com.quaralia.adr_ikb_agent_tub.helper.UrlHelper;

public class Setup extends Koneksi {
    UrlHelper urlHelper = new UrlHelper();
    String URL = urlHelper.getUrl()+"mst_setup/";
    String url = "";
    String response="";

    public String tampilSetup(){
        try{
            url = URL + "getsetup";

            System.out.println("URL Tampil Setup: " + url);
            response = callPost(url);
        }catch(Exception e){
            e.printStackTrace();
        }
        return response;
    }
}
