/*
 * Posts an email as the email field to a caller-given URL and returns the reply.
 */
package com.quaralia.adr_ikb_agent_tub.data_akses;

import com.quaralia.adr_ikb_agent_tub.busines.Koneksi;

public class KoneksiLogin extends Koneksi {
    public String callFPEmail(String alamat, String email) {
        return callPost(alamat, "email", email);
    }
}
