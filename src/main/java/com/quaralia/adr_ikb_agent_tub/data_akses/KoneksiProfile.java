/*
 * Wraps callPost for user profiles. Reading posts only the username, while updating posts
 * username, last name, email, and mobile, office and home phone numbers.
 */
package com.quaralia.adr_ikb_agent_tub.data_akses;

import com.quaralia.adr_ikb_agent_tub.busines.Koneksi;

public class KoneksiProfile extends Koneksi {
    public String callTampilProfile(String alamat, String username) {
        return callPost(alamat, "username", username);
    }

    public String callUpdateProfile(String alamat, String username, String lastname, String email, String mobilephone, String officephone, String homephone) {
        return callPost(alamat, "username", username, "lastname", lastname, "email", email, "mobilephone", mobilephone, "officephone", officephone, "homephone", homephone);
    }
}
