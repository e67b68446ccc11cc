/*
 * Fetches district data under the district base path. Each method appends an endpoint name, logs
 * it and returns the string an inherited call method yields for the given client ID.
 */
package com.quaralia.adr_ikb_agent_tub.busines;

import com.quaralia.adr_ikb_agent_tub.data_akses.KoneksiDistrict;
import com.quaralia.adr_ikb_agent_tub.helper.UrlHelper;

public class District extends KoneksiDistrict {
    UrlHelper urlHelper = new UrlHelper();
    String URL = urlHelper.getUrl()+"mst_district/";
    String url = "";
    String response="";

    public String tampilDistrict(String clientID){
        try{
            url = URL + "getcustomerbyusername";

            System.out.println("URL Tampil Biodata: " + url);
            response = callTampilDistrict(url,clientID);
        }catch(Exception e){
            e.printStackTrace();
        }
        return response;
    }

    public String getAllDistrictByCity(String clientID){
        try{
            url = URL + "getalldistrictbycity";

            System.out.println("URL Tampil Biodata: " + url);
            // clientID is forwarded unchanged. Both methods share response, so an exception
            // returns the last stored value.
            response = callAllDistrictByCity(url,clientID);
        }catch(Exception e){
            e.printStackTrace();
        }
        return response;
    }
}
