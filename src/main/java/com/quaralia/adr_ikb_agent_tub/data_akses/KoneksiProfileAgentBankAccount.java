/*
 * Adds nothing to KoneksiAgent and inherits callTampilProfile plus the Koneksi members.
 */
package com.quaralia.adr_ikb_agent_tub.data_akses;

public class KoneksiProfileAgentBankAccount extends KoneksiAgent {
}
