/*
 * Wraps callPost for items. Listing posts no fields, while updating posts code, name, unit,
 * weight, sell price, buy price and status, all as strings.
 */
package com.quaralia.adr_ikb_agent_tub.data_akses;

import com.quaralia.adr_ikb_agent_tub.busines.Koneksi;

public class KoneksiItem extends Koneksi {
    public String callTampilItem(String alamat) {
        return callPost(alamat);
    }

    public String callUpdateItem(String alamat, String code, String name, String unit, String weight, String sellprice, String buyprice, String status) {
        return callPost(alamat, "code", code, "name", name, "unit", unit, "weight", weight, "sellprice", sellprice, "buyprice", buyprice, "status", status);
    }
}
