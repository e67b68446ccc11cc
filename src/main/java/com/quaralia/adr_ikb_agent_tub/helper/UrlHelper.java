package com.quaralia.adr_ikb_agent_tub.helper;

public class UrlHelper {
    // Alamat server API diambil dari setting (system property "urlserver"), bawaan: server di mesin ini
    public String getUrl(){
        return System.getProperty("urlserver", "http://localhost:8080/");
    }

    // Alamat gambar (asset) di server
    public String getUrlAsset(){
        return getUrl() + "asset/";
    }
}
