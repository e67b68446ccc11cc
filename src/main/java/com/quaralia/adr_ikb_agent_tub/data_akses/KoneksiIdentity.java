/*
 * Wraps callPost for identity data at a caller-given URL, returning the server's reply string.
 */
package com.quaralia.adr_ikb_agent_tub.data_akses;

import com.quaralia.adr_ikb_agent_tub.busines.Koneksi;

public class KoneksiIdentity extends Koneksi {
    /**
     * Posts the same seven fields as callUpdateIdentity, so only the URL passed in tells a read
     * from an update.
     */
    public String callTampilIdentity(String alamat, String username, String lastname, String email, String mobilephone, String officephone, String homephone) {
        return callPost(alamat, "username", username, "lastname", lastname, "email", email, "mobilephone", mobilephone, "officephone", officephone, "homephone", homephone);
    }

    public String callUpdateIdentity(String alamat, String username, String lastname, String email, String mobilephone, String officephone, String homephone) {
        return callPost(alamat, "username", username, "lastname", lastname, "email", email, "mobilephone", mobilephone, "officephone", officephone, "homephone", homephone);
    }
}
