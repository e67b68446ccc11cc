/*
 * Thin wrappers over Koneksi.callPost for address data. One posts only the username; the other
 * posts the username plus address, province, city, district, village and zip code.
 */
package com.quaralia.adr_ikb_agent_tub.data_akses;

import com.quaralia.adr_ikb_agent_tub.busines.Koneksi;

public class KoneksiAddress extends Koneksi {
    public String callTampilAddress(String alamat, String username) {
        return callPost(alamat, "username", username);
    }

    public String callUpdateAddress(String alamat, String username, String address, String province, String city, String district, String village, String zipcode) {
        return callPost(alamat, "username", username, "address", address, "province", province, "city", city, "district", district, "village", village, "zipcode", zipcode);
    }
}
