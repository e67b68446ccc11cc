/*
 * Posts username, plan code and cutoff period to a caller-given URL to add a contract and returns
 * the reply.
 */
package com.quaralia.adr_ikb_agent_tub.data_akses;

import com.quaralia.adr_ikb_agent_tub.busines.Koneksi;

public class KoneksiContract extends Koneksi {
    public String callAddContract(String alamat, String username, String plancode, String cutoffperiod) {
        return callPost(alamat, "username", username, "plancode", plancode, "cutoffperiod", cutoffperiod);
    }
}
