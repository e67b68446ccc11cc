/*
 * Requests sales data from sal_contract/get_data_penjualan by posting the agent code, level and
 * sort number. Returns the raw reply, or the previous one on failure.
 */
package com.quaralia.adr_ikb_agent_tub.busines;

import com.quaralia.adr_ikb_agent_tub.helper.UrlHelper;

public class Sales extends Koneksi {
    UrlHelper urlHelper = new UrlHelper();
    String URL = urlHelper.getUrl()+"sal_contract/";
    String url = "";
    String response="";

    public String tampilProfile(String agentCode, String agentLevel, String sortNo){
        try{
            url = URL + "get_data_penjualan";

            System.out.println("URL Tampil Penjualan: " + url);
            // The agent level goes out under the field name status.
            response = callPost(url,"agentcode",agentCode,"status",agentLevel,"sortno",sortNo);
        }catch(Exception e){
            e.printStackTrace();
        }
        return response;
    }
}
