/*
 * Requests the get_total_komisi_emas_penjualan_pribadi endpoint for a client and a cutoff period.
 * It logs the URL and returns the string from the inherited callCommissionIndividualGold.
 */
package com.quaralia.adr_ikb_agent_tub.busines;

import com.quaralia.adr_ikb_agent_tub.data_akses.KoneksiCommissionIndividualGold;
import com.quaralia.adr_ikb_agent_tub.helper.UrlHelper;

public class CommissionIndividualGoldBusines extends KoneksiCommissionIndividualGold {
    UrlHelper urlHelper = new UrlHelper();
    String URL = urlHelper.getUrl()+"mst_agent_commision_service/";
    String url = "";
    String response="";

    public String tampilData(String clientId, String cutoffperiod){
        try{
            // URL Tampil Agent
            url = URL + "get_total_komisi_emas_penjualan_pribadi";

            System.out.println("URL Tampil Agent: " + url);
            response = callCommissionIndividualGold(url,clientId,cutoffperiod);
        }catch(Exception e){
            e.printStackTrace();
        }
        // Exceptions are printed, not rethrown. The caller then gets the earlier value of
        // response, which starts as "".
        return response;
    }
}
