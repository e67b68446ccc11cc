/*
 * Wraps callPost for bank-account data at a caller-given URL. One call sends a username alone; the
 * other sends the username with bank name, account number, account name and branch.
 */
package com.quaralia.adr_ikb_agent_tub.data_akses;

import com.quaralia.adr_ikb_agent_tub.busines.Koneksi;

public class KoneksiBankAccount extends Koneksi {
    public String callTampilBankAccount(String alamat, String username) {
        return callPost(alamat, "username", username);
    }

    public String callUpdateBankAccount(String alamat, String username, String bankname, String accountnumber, String accountname, String branch) {
        return callPost(alamat, "username", username, "bankname", bankname, "accountnumber", accountnumber, "accountname", accountname, "branch", branch);
    }
}
