/*
 * Requests the get_data_daftar_agent endpoint for one client ID, logs the URL and returns the
 * string from the inherited callTampilProfile.
 */
package com.quaralia.adr_ikb_agent_tub.busines;

import com.quaralia.adr_ikb_agent_tub.data_akses.KoneksiAgent;
import com.quaralia.adr_ikb_agent_tub.helper.UrlHelper;

public class ListAgent extends KoneksiAgent {
    UrlHelper urlHelper = new UrlHelper();
    String URL = urlHelper.getUrl()+"mst_agent_list_service/";
    String url = "";
    String response="";

    public String tampilProfile(String clienid){
        try{
            // URL Tampil Agent
            url = URL + "get_data_daftar_agent";

            System.out.println("URL Tampil Agent: " + url);
            // clienid is passed unchanged. An exception leaves response as it was before, which is
            // "" on a new object.
            response = callTampilProfile(url,clienid);
        }catch(Exception e){
            e.printStackTrace();
        }
        return response;
    }
}
