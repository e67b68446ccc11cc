/*
 * Calls the item service. Each method builds an endpoint URL, logs it and returns the string of an
 * inherited call method.
 */
package com.quaralia.adr_ikb_agent_tub.busines;

import com.quaralia.adr_ikb_agent_tub.data_akses.KoneksiItem;
import com.quaralia.adr_ikb_agent_tub.helper.UrlHelper;

public class Item extends KoneksiItem {
    UrlHelper urlHelper = new UrlHelper();
    String URL = urlHelper.getUrl()+"mst_item/";
    String url = "";
    String response="";

    /**
     * Takes no arguments, so the request depends on the URL alone.
     */
    public String tampilItem(){
        try{
            url = URL + "getitemprice";


            System.out.println("URL Tampil Biodata: " + url);
            response = callTampilItem(url);
        }catch(Exception e){
            e.printStackTrace();
        }
        return response;
    }

    public String updateItem(String field0, String field1, String field2, String field3, String field4, String field5, String field6){
        try{
            url = URL + "updateaddress";


            System.out.println("URL Tampil Biodata: " + url);
            // The seven fields are passed by position, and callUpdateItem fixes what each one
            // means, not the parameter names here. All are Strings, so a swap still compiles.
            response = callUpdateItem(url,
                    field0,
                    field1,
                    field2,
                    field3,
                    field4,
                    field5,
                    field6
            );
        }catch(Exception e){
            e.printStackTrace();
        }
        return response;
    }
}
