/*
 * Runs a PayU payment inside a WebView. onCreate parses the PayUHashDTO passed as JSON in the item
 * extra. It copies the key, transaction id, amount, customer details, success and failure URLs and
 * the precomputed hash into a map. webViewClientPost then loads an auto-submitting HTML form that
 * posts them to the DTO's action URL. The WebViewClient watches finished pages for the success
 * return and opens a fresh dashboard task five seconds later, while back always asks for
 * confirmation before finishing.
 */
package com.dalvoza.android.screen;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dalvoza.android.R;
import com.dalvoza.android.pojo.PayUHashDTO;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class PayUMoneyActivity extends AppCompatActivity {

    WebView webView;
    Context activity;
    private String mId = "YOUR_MERCHANT_KEY";

    private String salt = "YOUR_MERCHANT_SALT";
    private String mServiceProvider = "payu_paisa";

    private PayUHashDTO payUHashDTO;
    private String mHash;


    /**
     * Created while the activity is constructed on the main thread, so runnables posted through it
     * run on the UI thread.
     */
    Handler mHandler = new Handler();

    @JavascriptInterface
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // requestFeature has to happen before any content view is set, or the window throws; here
        // it even precedes super.onCreate.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_for_payumoney);

        webView = findViewById(R.id.payumoney_webview);
        activity = getApplicationContext();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        // The toolbar shows no title, only a back arrow, and the arrow goes through onBackPressed
        // and its confirmation dialog rather than finishing directly.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        Bundle bundle = getIntent().getExtras();

        Gson gson = new Gson();
        // The hash arrives already computed in the DTO. A missing item extra makes fromJson return
        // null, and the getHash call below then throws.
        payUHashDTO = gson.fromJson(bundle.getString("item"), PayUHashDTO.class);
        mHash = payUHashDTO.getHash();

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Toast.makeText(activity, "Oh no! " + error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The second test skips any page whose URL contains the self-submitting form's own
                // markup, so only a real return page with success=1 schedules the redirect.
                if (url.contains("handle_payment?success=1")) {
                    if (!url.contains("<form id='form1'")) {
                        Handler handler = new Handler();
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                Intent dashboard = new Intent(PayUMoneyActivity.this, DashboardActivity.class);
                                dashboard.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(dashboard);
                            }
                        };
                        // 5000 ms later the dashboard opens as a new, cleared task, which removes
                        // this activity along with the rest of its task.
                        handler.postDelayed(runnable, 5000);
                    }
                }
            }
        });
        webView.setVisibility(View.VISIBLE);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDomStorageEnabled(true);
        // History and cache are cleared before the first load, so an earlier payment page is not
        // served from cache.
        webView.clearHistory();
        webView.clearCache(true);
        // JavaScript must be enabled for the form's onload handler to submit it.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setLoadWithOverviewMode(false);

        Map<String, String> params = new HashMap<String, String>();
        params.put("key", payUHashDTO.getKey());
        params.put("txnid", payUHashDTO.getTxnid());
        params.put("amount", String.valueOf(payUHashDTO.getAmount()));
        params.put("productinfo", payUHashDTO.getProductinfo());
        params.put("firstname", payUHashDTO.getFirstname());
        params.put("email", payUHashDTO.getEmail());
        params.put("phone", payUHashDTO.getPhone());
        params.put("surl", payUHashDTO.getSurl());
        params.put("furl", payUHashDTO.getFurl());
        params.put("hash", mHash);

        // The DTO's action URL becomes the form target, and each map entry becomes one hidden
        // input.
        webViewClientPost(webView, payUHashDTO.getAction(), params.entrySet());

    }

    // Builds a self-submitting HTML form that posts the given fields to the url
    public void webViewClientPost(WebView webView, String url, Collection<Map.Entry<String, String>> postData) {
        StringBuilder sb = new StringBuilder();
        sb.append("<html><head></head>");
        sb.append("<body onload='form1.submit()'>");
        // The action URL and every key and value pass through htmlEncode, so quotes or angle
        // brackets in them cannot break out of the single-quoted attributes.
        sb.append(String.format("<form id='form1' action='%s' method='%s'>", TextUtils.htmlEncode(String.valueOf(url)), "post"));
        // String.valueOf turns a null key or value into the text null, so a missing DTO field is
        // posted as that literal word.
        for (Map.Entry<String, String> item : postData) {
            sb.append(String.format("<input name='%s' type='hidden' value='%s' />",
                    TextUtils.htmlEncode(String.valueOf(item.getKey())),
                    TextUtils.htmlEncode(String.valueOf(item.getValue()))));
        }
        sb.append("</form></body></html>");
        Log.d("TAG", "webViewClientPost called: " + sb.toString());
        // Once this page loads, its onload handler submits form1, so the WebView's next page is
        // the gateway's response to the POST.
        webView.loadData(sb.toString(), "text/html", "utf-8");

    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; it always goes through the confirmation dialog.
        onPressingBack();
    }

    private void onPressingBack() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                PayUMoneyActivity.this);

        alertDialog.setTitle("Warning");
        alertDialog.setMessage("Do you cancel this transaction?");

        alertDialog.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Yes ends the activity and leaves the payment page mid-flow; No only
                        // dismisses the dialog.
                        finish();

                    }
                });

        alertDialog.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialog.show();

    }

    public class PayUJavaScriptInterface {

        Context mContext;

        PayUJavaScriptInterface(Context c) {
            mContext = c;
        }

        public void success(final long id, final String paymentId) {

            mHandler.post(new Runnable() {

                public void run() {
                    mHandler = null;

                    Toast.makeText(PayUMoneyActivity.this, "Payment Successfully.", Toast.LENGTH_SHORT).show();

                }
            });

        }
    }

}
