/*
 * Reads and changes an agent's commission choice through the agent commission service. Both
 * methods build an endpoint URL, log it and return the string of an inherited call.
 */
package com.quaralia.adr_ikb_agent_tub.busines;

import com.quaralia.adr_ikb_agent_tub.data_akses.KoneksiCommissionChoice;
import com.quaralia.adr_ikb_agent_tub.helper.UrlHelper;

public class CommissionChoiceBusines extends KoneksiCommissionChoice {
    UrlHelper urlHelper = new UrlHelper();
    String URL = urlHelper.getUrl()+"mst_agent_commision_service/";
    String url = "";
    String response="";

    public String tampilData(String clientId, String cutoffperiod){
        try{
            // URL Tampil Agent
            url = URL + "get_pemilihan_komisi_agent";

            System.out.println("URL Tampil Agent: " + url);
            // Passes the client and cutoff period to the inherited callCommission. The response
            // field is shared with the update method.
            response = callCommission(url,clientId,cutoffperiod);
        }catch(Exception e){
            e.printStackTrace();
        }
        return response;
    }

    public String updateCommissionTypeContract(String clientId,String commisiontype){
        try{
            // URL Tampil Agent
            url = URL + "update_commission_type_contract";

            System.out.println("URL Tampil Agent: " + url);
            // Three String arguments select the inherited three-parameter
            // updateCommissionTypeContract, not this two-parameter method, so this call does not
            // recurse.
            response = updateCommissionTypeContract(url,clientId,commisiontype);
        }catch(Exception e){
            e.printStackTrace();
        }
        return response;
    }
}
