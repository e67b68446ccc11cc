/*
 * Performs HTTP requests and returns each response body as a String. call sends a GET.
 * callPostLogin and callRegistrasi put named fields into a JSONObject, form-encode it with
 * getPostDataString and POST it. callPost does the same for any name/value pairs after a
 * reachability check. The private openers return a stream only on HTTP 200 and null otherwise, and
 * the public methods turn a null stream or a caught failure into "" instead of throwing. No
 * instance state is kept, so the methods need no call order.
 */
package com.quaralia.adr_ikb_agent_tub.busines;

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

public class Koneksi {
    /**
     * Reads the body in chunks of up to 2000 chars. For example, a 4500-char body arrives as 2000,
     * 2000 and 500 and is joined in order. Returns "" if opening fails, the status is not 200 or
     * reading fails.
     */
    public String call(String url) {
        InputStream is = null;
        String result = "";
        try {
            is = OpenHttpConnection(url);

        } catch (IOException e) {
           e.printStackTrace();
           return result;
        }
        // The opener yields null for any status other than 200, such as 404, and that case is
        // reported as "" just like a failure.
        if (is == null) {
            return result;
        }

        //convert response to string
        InputStreamReader isr = new InputStreamReader(is);
        int reader;

        char[] buffer = new char[2000];
        try
        {
            // read returns -1 at end of stream, which ends the loop. The count limits how much of
            // the buffer is copied, so chars past it are never appended.
            while((reader = isr.read(buffer)) > 0){
                result+=String.copyValueOf(buffer, 0, reader);
                buffer = new char[2000];
            }
            is.close();

        }
        catch (IOException e)
        {
            e.printStackTrace();
            return "";
        }

        return result;
    }

    // Returns null when the server does not answer with HTTP 200
    private InputStream OpenHttpConnection(String urlString)
            throws IOException
    {
        InputStream in = null;
        int response = -1;

        URL url = new URL(urlString);
        URLConnection conn = url.openConnection();

        // A non-HTTP scheme such as file: fails here with an IOException, which the public callers
        // turn into "".
        if (!(conn instanceof HttpURLConnection))
            throw new IOException("Not An Http Connection");

        try{
            HttpURLConnection httpConn = (HttpURLConnection) conn;
            httpConn.setAllowUserInteraction(false);
            httpConn.setInstanceFollowRedirects(true);
            httpConn.setRequestMethod("GET");
            httpConn.connect();
            // getResponseCode sends the request if it has not been sent yet and blocks until the
            // status line arrives.
            response = httpConn.getResponseCode();
            if (response == HttpURLConnection.HTTP_OK) {
                in = httpConn.getInputStream();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Any failure, such as a timeout or an unknown host, is rethrown as one IOException.
            // The cause then shows only in the printed stack trace.
            throw new IOException("Error connecting2");
        }

        return in;
    }

    // Post Login
    public String callPostLogin(String url,String field0,String field1) {
        // Follows the same flow as call, but the body comes from a login POST. A result of ""
        // means a failure or a non-200 status.
        InputStream is = null;
        String result = "";
        try {
            is = OpenHttpConnectionPostLogin(url,field0,field1);

        } catch (IOException e) {
            e.printStackTrace();
            return result;
        }
        if (is == null) {
            return result;
        }

        //convert response to string
        InputStreamReader isr = new InputStreamReader(is);
        int reader;

        char[] buffer = new char[2000];
        try
        {
            while((reader = isr.read(buffer)) > 0){
                result+=String.copyValueOf(buffer, 0, reader);
                buffer = new char[2000];
            }
            is.close();

        }
        catch (IOException e)
        {
            e.printStackTrace();
            return "";
        }

        return result;
    }

    /**
     * Posts username = field0 and password = field1 as a form-encoded UTF-8 body. Returns the
     * response stream only on HTTP 200.
     */
    private InputStream OpenHttpConnectionPostLogin(String urlString,String field0,String field1)
            throws IOException
    {
        InputStream in = null;
        int response = -1;

        URL url = new URL(urlString);
        URLConnection conn = url.openConnection();

        if (!(conn instanceof HttpURLConnection))
            throw new IOException("Not An Http Connection");

        try{
            JSONObject data = new JSONObject();
            data.put("username",field0);
            data.put("password",field1);
            HttpURLConnection httpConn = (HttpURLConnection) conn;
            httpConn.setAllowUserInteraction(false);
            httpConn.setInstanceFollowRedirects(true);
            httpConn.setRequestMethod("POST");
            // setDoOutput must come before getOutputStream, which opens the connection. After
            // that, the connect call below adds nothing.
            httpConn.setDoOutput(true);
            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(data));
            writer.flush();
            writer.close();
            os.close();
            httpConn.connect();
            response = httpConn.getResponseCode();
            if (response == HttpURLConnection.HTTP_OK) {
                in = httpConn.getInputStream();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new IOException("Error connecting2");
        }

        return in;
    }



    // Post Register
    public String callRegistrasi(String url,String field0,String field1,String field2,String field3,
                                 String field4, String field5) {
        // Returns the registration response body, or "" when the opener fails or the server
        // answers with any status but 200.
        InputStream is = null;
        String result = "";
        try {
            is = OpenHttpConnectionRegistrasi(url,field0,field1,field2,field3,field4,field5);

        } catch (IOException e) {
            e.printStackTrace();
            return result;
        }
        if (is == null) {
            return result;
        }

        //convert response to string
        InputStreamReader isr = new InputStreamReader(is);
        int reader;

        char[] buffer = new char[2000];
        try
        {
            while((reader = isr.read(buffer)) > 0){
                result+=String.copyValueOf(buffer, 0, reader);
                buffer = new char[2000];
            }
            is.close();

        }
        catch (IOException e)
        {
            e.printStackTrace();
            return "";
        }

        return result;
    }

    /**
     * Maps the six arguments to firstname, lastname, username, mobilephone, password and agencode
     * in that order, then posts them the same way as the login opener.
     */
    private InputStream OpenHttpConnectionRegistrasi(String urlString,String field0,String field1,
                                                    String field2,String field3,String field4,
                                                    String field5)
            throws IOException
    {
        InputStream in = null;
        int response = -1;

        URL url = new URL(urlString);
        URLConnection conn = url.openConnection();

        if (!(conn instanceof HttpURLConnection))
            throw new IOException("Not An Http Connection");

        try{
            JSONObject data = new JSONObject();
            data.put("firstname",field0);
            data.put("lastname",field1);
            data.put("username",field2);
            data.put("mobilephone",field3);
            data.put("password",field4);
            data.put("agencode",field5);
            HttpURLConnection httpConn = (HttpURLConnection) conn;
            httpConn.setAllowUserInteraction(false);
            httpConn.setInstanceFollowRedirects(true);
            httpConn.setRequestMethod("POST");
            httpConn.setDoOutput(true);
            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(data));
            writer.flush();
            writer.close();
            os.close();
            httpConn.connect();
            response = httpConn.getResponseCode();
            if (response == HttpURLConnection.HTTP_OK) {
                in = httpConn.getInputStream();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new IOException("Error connecting2");
        }

        return in;
    }

    // Post field (nama, nilai, nama, nilai, ...) dan baca seluruh jawaban:
    // "[]" bila server tidak terhubung, "" bila server tidak menjawab 200
    public String callPost(String url, String... fields) {
        // ConnectionCheck receives the full request URL and 10. If it reports false, no request is
        // made.
        if (!new ConnectionCheck().isConnectedToServer(url, 10)) {
            return "[]";
        }
        String result = "";
        try {
            JSONObject data = new JSONObject();
            // fields alternate name then value, so callPost(u, "username", "u1", "password", "x")
            // yields two keys. An odd count makes fields[i + 1] throw, and the catch turns that
            // into "". A repeated name keeps only its last value.
            for (int i = 0; i < fields.length; i += 2) {
                data.put(fields[i], fields[i + 1]);
            }
            // The cast needs an http or https URL. Any other scheme fails the cast and the method
            // returns "".
            HttpURLConnection httpConn = (HttpURLConnection) new URL(url).openConnection();
            httpConn.setRequestMethod("POST");
            httpConn.setDoOutput(true);
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(httpConn.getOutputStream(), "UTF-8"));
            writer.write(getPostDataString(data));
            writer.close();
            // Any status but 200 returns "" before the body is read, so error bodies are dropped.
            if (httpConn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "";
            }
            InputStreamReader isr = new InputStreamReader(httpConn.getInputStream(), "UTF-8");
            char[] buffer = new char[2000];
            int reader;
            // Unlike call, this loop reuses the buffer. Copying only reader chars keeps leftovers
            // from earlier reads out of the result.
            while ((reader = isr.read(buffer)) > 0) {
                result += String.copyValueOf(buffer, 0, reader);
            }
            isr.close();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return result;
    }

    /**
     * Form-encodes each key and value with URLEncoder in UTF-8 and joins the pairs with & in the
     * JSONObject's key order. For example, {"username": "a b"} becomes username=a+b, and an empty
     * object gives "".
     */
    public String getPostDataString(JSONObject params) throws Exception {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        Iterator<String> itr = params.keys();
        while(itr.hasNext()){
            String key= itr.next();
            Object value = params.get(key);
            if (first)
                first = false;
            else
                result.append("&");
            result.append(URLEncoder.encode(key, "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(value.toString(), "UTF-8"));
        }
        return result.toString();
    }

}
