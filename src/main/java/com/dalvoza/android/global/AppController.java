package com.dalvoza.android.global;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.orm.SugarApp;

/**
 * The Application: starts Sugar ORM (through SugarApp) and owns the one Volley request queue.
 * When the JVM system property dalvoza.server is given (e.g. http://127.0.0.1:8080), every request
 * URL gets that scheme, host and port, keeping its path and query; otherwise URLs are left alone.
 * The web view screens load their pages through the same rewrite.
 */
public class AppController extends SugarApp {

    public static final String TAG = AppController.class.getSimpleName();

    private static AppController mInstance;

    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext(), new HurlStack(new HurlStack.UrlRewriter() {
                @Override
                public String rewriteUrl(String originalUrl) {
                    return rewrite(originalUrl);
                }
            }));
        }
        return mRequestQueue;
    }

    /** The url as the dalvoza.server setting points it. */
    public static String rewrite(String url) {
        return rewrite(url, System.getProperty("dalvoza.server"));
    }

    /**
     * The url with its scheme, host and port replaced by the server base url, or the url itself
     * when no server is given.
     */
    static String rewrite(String url, String server) {
        if (TextUtils.isEmpty(server)) {
            return url;
        }
        int hostStart = url.indexOf("://") + 3;
        int pathStart = hostStart;
        while (pathStart < url.length() && "/?#".indexOf(url.charAt(pathStart)) < 0) {
            pathStart++;
        }
        String base = server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
        return base + url.substring(pathStart);
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);
        getRequestQueue().add(req);
    }
}
