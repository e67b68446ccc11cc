/*
 * Reads and updates customer profile data under the customer base path. Each method builds an
 * endpoint URL, logs it and returns the string of an inherited call.
 */
package com.quaralia.adr_ikb_agent_tub.busines;

import com.quaralia.adr_ikb_agent_tub.data_akses.KoneksiProfile;
import com.quaralia.adr_ikb_agent_tub.helper.UrlHelper;

public class Profile extends KoneksiProfile {
    UrlHelper urlHelper = new UrlHelper();
    String URL = urlHelper.getUrl()+"mst_customer/";
    String url = "";
    String response="";

    public String tampilProfile(String field0){
        try{
            url = URL + "getcustomerbyusername";


            System.out.println("URL Tampil Biodata: " + url);
            response = callTampilProfile(url,field0);
        }catch(Exception e){
            e.printStackTrace();
        }
        // On an exception, response keeps its previous value, which it shares with updateProfile.
        return response;
    }

    public String updateProfile(String field0, String field1, String field2, String field3, String field4, String field5){
        try{
            url = URL + "updateindentity";


            System.out.println("URL Tampil Biodata: " + url);
            // The six fields are forwarded by position. All are Strings, so swapped arguments
            // still compile.
            response = callUpdateProfile(url,
                    field0,
                    field1,
                    field2,
                    field3,
                    field4,
                    field5);
        }catch(Exception e){
            e.printStackTrace();
        }
        return response;
    }
}
