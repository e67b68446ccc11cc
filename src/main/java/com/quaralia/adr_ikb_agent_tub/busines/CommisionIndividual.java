/*
 * Requests the get_total_komisi_penjualan_pribadi endpoint for a client and a cutoff period. It
 * logs the URL and returns the string an inherited call method yields.
 */
package com.quaralia.adr_ikb_agent_tub.busines;

import com.quaralia.adr_ikb_agent_tub.data_akses.KoneksiCommisionIndividual;
import com.quaralia.adr_ikb_agent_tub.helper.UrlHelper;

public class CommisionIndividual extends KoneksiCommisionIndividual {
    UrlHelper urlHelper = new UrlHelper();
    String URL = urlHelper.getUrl()+"mst_agent_commision_service/";
    String url = "";
    String response="";

    public String tampilProfile(String clientId, String cutoffperiod){
        try{
            // URL Tampil Agent
            url = URL + "get_total_komisi_penjualan_pribadi";

            System.out.println("URL Tampil Agent: " + url);
            // clientId and cutoffperiod are passed through unchanged. An exception leaves response
            // at its earlier value.
            response = callTampilProfile(url,clientId, cutoffperiod);
        }catch(Exception e){
            e.printStackTrace();
        }
        return response;
    }
}
