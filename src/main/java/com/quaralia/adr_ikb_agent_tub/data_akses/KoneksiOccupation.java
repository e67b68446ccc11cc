/*
 * Wraps callPost for occupations. One call sends a username; the other sends no fields.
 */
package com.quaralia.adr_ikb_agent_tub.data_akses;

import com.quaralia.adr_ikb_agent_tub.busines.Koneksi;

public class KoneksiOccupation extends Koneksi {
    public String callTampilOccupation(String alamat, String username) {
        return callPost(alamat, "username", username);
    }

    public String callAllOccupation(String alamat) {
        return callPost(alamat);
    }
}
