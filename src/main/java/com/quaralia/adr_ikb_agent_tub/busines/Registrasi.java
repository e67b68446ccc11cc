/*
 * Checks an email address by posting it as the email field to scr_user/cekemail and returns the
 * server's raw reply as a string.
 */
package com.quaralia.adr_ikb_agent_tub.busines;

import com.quaralia.adr_ikb_agent_tub.helper.UrlHelper;

public class Registrasi extends Koneksi {
    UrlHelper urlHelper = new UrlHelper();
    String URL = urlHelper.getUrl()+"scr_user/";
    String url = "";
    String response="";

    public String cekemail(String email){
        try{
            url = URL + "cekemail";

            System.out.println("URL Cek Email: " + url);
            response = callPost(url,"email",email);
        }catch(Exception e){
            e.printStackTrace();
        }
        // Exceptions are only printed, and the field keeps its previous value.
        return response;
    }
}
