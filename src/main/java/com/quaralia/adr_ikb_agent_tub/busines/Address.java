/*
 * Sends customer address reads and updates to the server. Each method appends an endpoint name to
 * the base URL, logs the result and returns the string from an inherited call method.
 */
package com.quaralia.adr_ikb_agent_tub.busines;

import com.quaralia.adr_ikb_agent_tub.data_akses.KoneksiAddress;
import com.quaralia.adr_ikb_agent_tub.helper.UrlHelper;

public class Address extends KoneksiAddress {
    UrlHelper urlHelper = new UrlHelper();
    /**
     * Field initializers run in declaration order, so urlHelper must stay above this line.
     */
    String URL = urlHelper.getUrl()+"mst_customer/";
    String url = "";
    String response="";

    public String tampilAddress(String clientId){
        try{
            url = URL + "getcustomerbyusername";

            System.out.println("URL Tampil Biodata: " + url);
            response = callTampilAddress(url,clientId);
        }catch(Exception e){
            e.printStackTrace();
        }
        // If the call throws, response keeps the value from the previous call, or "" on a new
        // object.
        return response;
    }

    public String updateAddress(String clientId, String field1, String field2, String field3, String field4, String field5, String field6){
        try{
            url = URL + "updateaddress";


            System.out.println("URL Tampil Biodata: " + url);
            response = callUpdateAddress(url,clientId, field1, field2, field3, field4, field5, field6);
        }catch(Exception e){
            e.printStackTrace();
        }
        return response;
    }
}
