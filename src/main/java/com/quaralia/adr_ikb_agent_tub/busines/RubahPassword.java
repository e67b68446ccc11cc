/*
 * Sends a password change to scr_user/changepassword as four form fields: username, old password,
 * new password and confirmation. Returns the raw server reply.
 */
package com.quaralia.adr_ikb_agent_tub.busines;

import com.quaralia.adr_ikb_agent_tub.helper.UrlHelper;

public class RubahPassword extends Koneksi {
    UrlHelper urlHelper = new UrlHelper();
    String URL = urlHelper.getUrl()+"scr_user/";
    String url = "";
    String response="";

    public String updatePassword(String username, String oldPassword, String newPassword, String confirmPassword){
        try{
            url = URL + "changepassword";

            System.out.println("URL Rubah Password: " + url);
            response = callPost(url,"username",username,"oldpassword",oldPassword,"newpassword",newPassword,"confirmpassword",confirmPassword);
        }catch(Exception e){
            e.printStackTrace();
        }
        // If the post throws, the previous reply is returned, or an empty string if there was
        // none.
        return response;
    }
}
