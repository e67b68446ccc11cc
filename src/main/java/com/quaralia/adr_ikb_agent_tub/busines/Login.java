/*
 * Calls the user service's cekuser and sendemailforgotpassword endpoints. Each method builds the
 * URL, logs it and returns the string from an inherited call method.
 */
package com.quaralia.adr_ikb_agent_tub.busines;

import com.quaralia.adr_ikb_agent_tub.data_akses.KoneksiLogin;
import com.quaralia.adr_ikb_agent_tub.helper.UrlHelper;

public class Login extends KoneksiLogin {
    UrlHelper urlHelper = new UrlHelper();
    String URL = urlHelper.getUrl()+"scr_user/";
    String url = "";
    String response="";

    // Cek User
    public String login(String field0,String field1){
        try{
            // URL Login
            url = URL + "cekuser";

            System.out.println("URL Tampil Biodata: " + url);
            // Only the URL is logged, never field0 or field1.
            response = callPostLogin(url,field0,field1);
        }catch(Exception e){
            e.printStackTrace();
        }
        return response;
    }

    // Send Email Lupa Password
    public String fpemail(String field0){
        try{
            // URL Lupa Password
            url = URL + "sendemailforgotpassword";

            System.out.println("URL Tampil Biodata: " + url);
            // response is shared with login, so on an exception the last stored value is returned.
            response = callFPEmail(url,field0);
        }catch(Exception e){
            e.printStackTrace();
        }
        return response;
    }
}
