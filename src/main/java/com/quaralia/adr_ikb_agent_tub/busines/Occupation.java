/*
 * Reads occupation data from the occupation service. One method sends a username and the other
 * sends no argument; each logs the URL and returns the string of an inherited call.
 */
package com.quaralia.adr_ikb_agent_tub.busines;

import com.quaralia.adr_ikb_agent_tub.data_akses.KoneksiOccupation;
import com.quaralia.adr_ikb_agent_tub.helper.UrlHelper;

public class Occupation extends KoneksiOccupation {
    UrlHelper urlHelper = new UrlHelper();
    String URL = urlHelper.getUrl()+"mst_occupation/";
    String url = "";
    String response="";

    public String tampilOccupation(String username){
        try{
            url = URL + "getoccupationbyusername";


            System.out.println("URL Tampil Biodata: " + url);
            response = callTampilOccupation(url,username);
        }catch(Exception e){
            e.printStackTrace();
        }
        // An exception leaves response at its earlier value, which is "" at first.
        return response;
    }

    public String getAllOccupation(){
        try{
            url = URL + "getalloccupation";

            System.out.println("URL Tampil Biodata: " + url);
            // No argument is sent, so the endpoint URL alone defines the request.
            response = callAllOccupation(url);
        }catch(Exception e){
            e.printStackTrace();
        }
        return response;
    }
}
