/*
 * Fetches city data from a server with an HTTP POST and returns the raw response body as a string.
 * Each public call method first runs ConnectionCheck.isConnectedToServer on the address. It then
 * uses a private opener that form-encodes one parameter with getPostDataString, sends it, and
 * returns the response stream only when the status is 200. The caller reads that stream into a
 * string. callTampilCity posts "username" and callAllCityByProvince posts "province" to whatever
 * address it is given. Nothing is kept between calls, and each call builds its own connection.
 */
package com.quaralia.adr_ikb_agent_tub.data_akses;

import com.quaralia.adr_ikb_agent_tub.helper.ConnectionCheck;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONObject;

public class KoneksiCity {

    /**
     * There are three kinds of result. The method returns "[]" when the reachability check fails,
     * and "" when opening, the status check or reading fails. Otherwise it returns the full
     * response text.
     */
    public String callTampilCity(String alamat, String username){
        ConnectionCheck connectionCheck = new ConnectionCheck();
        String strDataJSON;
        strDataJSON = "[]";
        // The check is called with the address and 10. If it returns false, no request is sent and
        // the initial "[]" is returned unchanged.
        if(connectionCheck.isConnectedToServer(alamat, 10)){
            // membungkus data
            InputStream dataBungkus = null;

            try {
                // A malformed address makes new URL throw MalformedURLException before the
                // opener's own try block. That is an IOException, so it is caught here too and
                // gives "".
                dataBungkus = OpenHttpConnectionTampilCity(alamat, username);
            } catch(IOException e1){
                e1.printStackTrace();
                return "";
            }

            // server answered with a non-OK status
            if (dataBungkus == null){
                return "";
            }

            // No charset is passed, so the reply is decoded with the platform default charset,
            // while the request body is written as UTF-8.
            InputStreamReader streamDataUnBungkus = new InputStreamReader(dataBungkus);
            // This clears the "[]" so the result holds only what the server sent; an OK reply with
            // an empty body therefore returns "".
            strDataJSON = "";
            char[] inputBuffer = new char[2000];

            try{
                int charRead;
                // read returns -1 at the end of the stream, which ends the loop. copyValueOf takes
                // only the first charRead chars, so a 4500-char body is added as 2000 + 2000 + 500
                // with no leftover chars from an earlier pass.
                while ((charRead = streamDataUnBungkus.read(inputBuffer)) > 0){
                    String readString = String.copyValueOf(inputBuffer, 0, charRead);
                    strDataJSON += readString;
                    inputBuffer = new char[2000];
                }

                dataBungkus.close();
            }catch(IOException e){
                e.printStackTrace();
                return "";
            }
        }

        return strDataJSON;
    }

    /**
     * Returns the response stream for status 200 and null for any other status. The caller owns
     * the returned stream and closes it after reading.
     */
    private InputStream OpenHttpConnectionTampilCity(String sAlamat,String sUsername) throws IOException{
        InputStream in = null;
        URLConnection urlConn = new URL(sAlamat).openConnection();
        // openConnection gives a non-HTTP connection for schemes such as file:, and the cast below
        // would then fail. Such addresses are turned away here with an IOException.
        if (!(urlConn instanceof HttpURLConnection)){
            throw new IOException("Not An Http Connection");
        }

        try{
            JSONObject sCekKeluar = new JSONObject();
            sCekKeluar.put("username", sUsername);

            HttpURLConnection httpConn = (HttpURLConnection)urlConn;
            httpConn.setAllowUserInteraction(false);
            httpConn.setInstanceFollowRedirects(true);
            httpConn.setRequestMethod("POST");
            // doOutput must be true before getOutputStream is called, or opening the request body
            // fails. Together with POST, this sends the parameters in the body.
            httpConn.setDoOutput(true);

            // Getting the output stream already opens the connection, so the later connect() is
            // ignored by HttpURLConnection. The body is fully written and closed before
            // getResponseCode reads the reply.
            OutputStream os = urlConn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(sCekKeluar));

            writer.flush();
            writer.close();
            os.close();

            httpConn.connect();

            int iResponseCode = httpConn.getResponseCode();

            // Only exactly 200 counts. A 201, 204 or 404 leaves in as null, which the caller turns
            // into "".
            if (iResponseCode == HttpURLConnection.HTTP_OK){
                in = httpConn.getInputStream();
            }
        }catch(Exception e){
            // Any failure in the block, such as an I/O error while writing the body, is printed
            // and rethrown as a plain IOException with a fixed message.
            e.printStackTrace();
            throw new IOException("Error connecting2");
        }

        return in;
    }

    /**
     * Follows the same steps and gives the same three kinds of result as callTampilCity, but posts
     * a province value instead of a username.
     */
    public String callAllCityByProvince(String alamat, String province){
        ConnectionCheck connectionCheck = new ConnectionCheck();
        String strDataJSON;
        strDataJSON = "[]";
        if(connectionCheck.isConnectedToServer(alamat, 10)){
            // membungkus data
            InputStream dataBungkus = null;

            try {
                dataBungkus = OpenHttpConnectionAllCityByProvince(alamat, province);
            } catch(IOException e1){
                e1.printStackTrace();
                return "";
            }

            // server answered with a non-OK status
            if (dataBungkus == null){
                return "";
            }

            InputStreamReader streamDataUnBungkus = new InputStreamReader(dataBungkus);
            strDataJSON = "";
            char[] inputBuffer = new char[2000];

            try{
                int charRead;
                while ((charRead = streamDataUnBungkus.read(inputBuffer)) > 0){
                    String readString = String.copyValueOf(inputBuffer, 0, charRead);
                    strDataJSON += readString;
                    inputBuffer = new char[2000];
                }

                dataBungkus.close();
            }catch(IOException e){
                e.printStackTrace();
                return "";
            }
        }

        return strDataJSON;
    }

    /**
     * Same as the other opener, except the body carries a single "province" field.
     */
    private InputStream OpenHttpConnectionAllCityByProvince(String sAlamat,String sProvince) throws IOException{
        InputStream in = null;
        URLConnection urlConn = new URL(sAlamat).openConnection();
        if (!(urlConn instanceof HttpURLConnection)){
            throw new IOException("Not An Http Connection");
        }

        try{
            JSONObject sCekKeluar = new JSONObject();
            sCekKeluar.put("province", sProvince);

            HttpURLConnection httpConn = (HttpURLConnection)urlConn;
            httpConn.setAllowUserInteraction(false);
            httpConn.setInstanceFollowRedirects(true);
            httpConn.setRequestMethod("POST");
            httpConn.setDoOutput(true);

            OutputStream os = urlConn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(sCekKeluar));

            writer.flush();
            writer.close();
            os.close();

            httpConn.connect();

            int iResponseCode = httpConn.getResponseCode();

            if (iResponseCode == HttpURLConnection.HTTP_OK){
                in = httpConn.getInputStream();
            }
        }catch(Exception e){
            e.printStackTrace();
            throw new IOException("Error connecting2");
        }

        return in;
    }

    /**
     * Builds an application/x-www-form-urlencoded body. Each key and value is URL-encoded as UTF-8
     * and the pairs are joined with "&". For example, {"province":"Jawa Barat"} gives
     * "province=Jawa+Barat". An empty object gives "".
     */
    public String getPostDataString(JSONObject jParam) throws
            Exception {
        StringBuilder builder = new StringBuilder();
        Iterator<String> iter = jParam.keys();
        boolean first = true;
        while (iter.hasNext()) {
            String key = iter.next();
            Object value = jParam.get(key);
            // The first flag puts "&" only between pairs, never before the first pair or after the
            // last.
            if (first)
                first= false;
            else
                builder.append("&");
            // Values are turned into text with toString before encoding, so non-string values are
            // sent in their JSON text form.
            builder.append(URLEncoder.encode(key, "UTF-8"))
                    .append("=")
                    .append(URLEncoder.encode(value.toString(),
                            "UTF-8"));
        }
        return builder.toString();
    }

}
