/*
 * Requests the get_total_komisi_penjualan_agent endpoint with one argument, logs the URL and
 * returns the string produced by the inherited callCommission.
 */
package com.quaralia.adr_ikb_agent_tub.busines;

import com.quaralia.adr_ikb_agent_tub.data_akses.KoneksiCommissionAgent;
import com.quaralia.adr_ikb_agent_tub.helper.UrlHelper;

public class CommissionAgent extends KoneksiCommissionAgent {
    UrlHelper urlHelper = new UrlHelper();
    String URL = urlHelper.getUrl()+"mst_agent_commision_service/";
    String url = "";
    String response="";

    public String tampilData(String field1){
        try{
            // URL Tampil Agent
            url = URL + "get_total_komisi_penjualan_agent";

            System.out.println("URL Tampil Agent: " + url);
            // field1 is forwarded as is. After an exception the method returns whatever response
            // held before, which is "" at first.
            response = callCommission(url,field1);
        }catch(Exception e){
            e.printStackTrace();
        }
        return response;
    }
}
