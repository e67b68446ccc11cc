/*
 * Wraps callPost for district data. One call sends a username, the other a city name, each to a
 * caller-given URL.
 */
package com.quaralia.adr_ikb_agent_tub.data_akses;

import com.quaralia.adr_ikb_agent_tub.busines.Koneksi;

public class KoneksiDistrict extends Koneksi {
    public String callTampilDistrict(String alamat, String username) {
        return callPost(alamat, "username", username);
    }

    public String callAllDistrictByCity(String alamat, String city) {
        return callPost(alamat, "city", city);
    }
}
