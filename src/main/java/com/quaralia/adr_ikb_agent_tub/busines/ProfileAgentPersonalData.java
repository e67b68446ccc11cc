/*
 * Fetches an agent's personal-data profile by posting the given ID as the agentcode field to
 * mst_agent_service/get_profile_agent_data_pribadi through the inherited KoneksiAgent call.
 */
package com.quaralia.adr_ikb_agent_tub.busines;

import com.quaralia.adr_ikb_agent_tub.data_akses.KoneksiAgent;
import com.quaralia.adr_ikb_agent_tub.helper.UrlHelper;

public class ProfileAgentPersonalData extends KoneksiAgent {
    UrlHelper urlHelper = new UrlHelper();
    String URL = urlHelper.getUrl()+"mst_agent_service/";
    String url = "";
    String response="";

    public String tampilProfile(String clientID){
        try{
            url = URL + "get_profile_agent_data_pribadi";

            System.out.println("URL Tampil Agent: " + url);
            response = callTampilProfile(url,clientID);
        }catch(Exception e){
            e.printStackTrace();
        }
        // If the call throws, the previous reply in the field is returned, or an empty string if
        // none has succeeded.
        return response;
    }
}
