/*
 * Fetches city data from the server under the city base path. Each method appends an endpoint
 * name, logs it and returns the string an inherited call method produces for the given client ID.
 */
package com.quaralia.adr_ikb_agent_tub.busines;

import com.quaralia.adr_ikb_agent_tub.data_akses.KoneksiCity;
import com.quaralia.adr_ikb_agent_tub.helper.UrlHelper;

public class City extends KoneksiCity {
    UrlHelper urlHelper = new UrlHelper();
    public String URL = urlHelper.getUrl()+"mst_city/";
    String url = "";
    String response="";

    public String tampilCity(String clientID){
        try{
            url = URL + "getcustomerbyusername";

            System.out.println("URL Tampil Biodata: " + url);
            response = callTampilCity(url,clientID);
        }catch(Exception e){
            e.printStackTrace();
        }
        return response;
    }

    public String getAllCityByProvince(String clientID){
        try{
            url = URL + "getallcitybyprovince";

            System.out.println("URL Tampil Biodata: " + url);
            // An exception leaves response as it was after the last call ("" at first), and that
            // value is returned.
            response = callAllCityByProvince(url,clientID);
        }catch(Exception e){
            e.printStackTrace();
        }
        return response;
    }
}
