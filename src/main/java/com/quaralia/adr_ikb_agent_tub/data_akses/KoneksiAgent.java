/*
 * Posts an agent code as the agentcode field to a caller-given URL and returns the reply.
 */
package com.quaralia.adr_ikb_agent_tub.data_akses;

import com.quaralia.adr_ikb_agent_tub.busines.Koneksi;

public class KoneksiAgent extends Koneksi {
    public String callTampilProfile(String alamat, String agentCode) {
        return callPost(alamat, "agentcode", agentCode);
    }
}
