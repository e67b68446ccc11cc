package com.quaralia.adr_ikb_agent_tub.helper;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;

public class ConnectionCheck {
    // Cek apakah server dapat dihubungi dalam batas waktu (detik); url kosong berarti server aplikasi
    public boolean isConnectedToServer(String url, int timeout){
        try (Socket socket = new Socket()) {
            URL alamat = new URL(url.equals("") ? new UrlHelper().getUrl() : url);
            int port = alamat.getPort() == -1 ? alamat.getDefaultPort() : alamat.getPort();
            socket.connect(new InetSocketAddress(alamat.getHost(), port), timeout * 1000);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
