/*
 * Sends a user's identity fields to the user service. Both methods target the same add endpoint,
 * differ only in which inherited call method they use, and return its string.
 */
package com.quaralia.adr_ikb_agent_tub.busines;

import com.quaralia.adr_ikb_agent_tub.data_akses.KoneksiIdentity;
import com.quaralia.adr_ikb_agent_tub.helper.UrlHelper;

public class Identity extends KoneksiIdentity {
    UrlHelper urlHelper = new UrlHelper();
    String URL = urlHelper.getUrl()+"scr_user/";
    String url = "";
    String response="";

    public String tampilIdentity(String username,String lastname, String email,
                                         String mobilePhoneNumber, String officePhone, String homePhone){
        try{
            // This is the same endpoint that updateIdentity uses below.
            url = URL + "add";

            System.out.println("URL Tampil Biodata: " + url);
            // The six arguments are forwarded in declaration order. All of them are Strings, so a
            // swapped pair still compiles and callers must keep the order themselves.
            response = callTampilIdentity(url,username,lastname,email,mobilePhoneNumber,
                    officePhone,homePhone);
        }catch(Exception e){
            e.printStackTrace();
        }
        return response;
    }

    public String updateIdentity(String username, String lastname, String email,
                                         String mobilePhoneNumber, String officePhone, String homePhone){
        try{
            url = URL + "add";

            System.out.println("URL Tampil Biodata: " + url);
            response = callUpdateIdentity(url,username,lastname,email,mobilePhoneNumber,
                    officePhone,homePhone);
        }catch(Exception e){
            e.printStackTrace();
        }
        return response;
    }
}
