/*
 * Builds a multipart/form-data body for a Volley request from the parts a subclass returns in
 * getByteData, and passes the raw NetworkResponse to a listener. getBodyContentType and getBody
 * use the same boundary, which is fixed per instance, so the header and the body match. Volley
 * calls getBody when sending; parseNetworkResponse attaches cache data and deliverResponse hands
 * the result to the listener given to the constructor.
 */
package com.dalvoza.android.util;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

/**
 * A Volley request whose body is multipart/form-data: one part per entry of getByteData(), each
 * with its field name, file name and content type. The raw response is delivered to the listener.
 */
public class VolleyMultipartRequest extends Request<NetworkResponse> {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Set once per request and used in both the Content-Type header and every delimiter of the
     * body.
     */
    private final String boundary = "dalvoza-" + System.currentTimeMillis();
    private final Response.Listener<NetworkResponse> mListener;

    public VolleyMultipartRequest(int method, String url, Response.Listener<NetworkResponse> listener,
                                  Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.mListener = listener;
    }

    /**
     * The files to send, by form field name. None by default.
     */
    protected Map<String, DataPart> getByteData() {
        // Subclasses override this. Returning null gives a body that holds only the closing
        // delimiter.
        return null;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try {
            Map<String, DataPart> data = getByteData();
            if (data != null) {
                for (Map.Entry<String, DataPart> entry : data.entrySet()) {
                    DataPart part = entry.getValue();
                    // For an entry "image" with DataPart("a.jpg", bytes, "image/jpeg"), this
                    // writes "--" plus the boundary, then name="image"; filename="a.jpg", then
                    // "Content-Type: image/jpeg" and a blank line, followed by the bytes and a
                    // CRLF.
                    write(body, "--" + boundary + "\r\n"
                            + "Content-Disposition: form-data; name=\"" + entry.getKey()
                            + "\"; filename=\"" + part.getFileName() + "\"\r\n"
                            + "Content-Type: " + part.getType() + "\r\n\r\n");
                    body.write(part.getContent());
                    write(body, "\r\n");
                }
            }
            // The closing delimiter ends with "--" and is written even when there are no parts.
            write(body, "--" + boundary + "--\r\n");
        } catch (IOException e) {
            // Writing to an in-memory stream still declares IOException, and getBody cannot throw
            // it, so it is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        return body.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) throws IOException {
        out.write(text.getBytes(UTF_8));
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // parseCacheHeaders builds the cache entry from the response headers; the response itself
        // is passed on unchanged.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        mListener.onResponse(response);
    }

    /**
     * One file part: its file name, bytes and content type (e.g. "image/jpeg").
     */
    public static class DataPart {

        private final String fileName;
        private final byte[] content;
        private final String type;

        public DataPart(String fileName, byte[] content, String type) {
            this.fileName = fileName;
            // Keeps the caller's array as it is, so changing it before getBody runs changes what
            // is sent.
            this.content = content;
            this.type = type;
        }

        public String getFileName() {
            return fileName;
        }

        public byte[] getContent() {
            return content;
        }

        public String getType() {
            return type;
        }
    }
}
