/*
 * Callback contract: receives a JSONObject on error or on success.
 */
package com.dalvoza.android.util;

import org.json.JSONObject;

public interface VolleyResponseListener
{
    void onError( JSONObject response );
    void onResponse( JSONObject response );
}
