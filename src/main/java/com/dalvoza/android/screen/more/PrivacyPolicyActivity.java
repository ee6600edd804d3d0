/*
 * Inflates the shared web-page layout, gives the toolbar a back arrow and its own title text, and
 * loads a page into the web view. title and page are package-private hooks read once in onCreate,
 * so a subclass overrides just those two to show another page. The address goes through
 * AppController.rewrite before it is loaded.
 */
package com.dalvoza.android.screen.more;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoza.android.R;
import com.dalvoza.android.global.AppController;
import com.dalvoza.android.global.NetworkConstants;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.util.MyWebViewClient;

import de.mivotor.fontinator.FontTextView;

/**
 * Shows the server's privacy policy page (NetworkConstants.PRIVACY_POLICY) in a web view. The
 * progress bar stays until the page has loaded. TermsAndConditionsActivity is the same screen with
 * its own title and page.
 */
public class PrivacyPolicyActivity extends AppCompatActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progress)
    ProgressBar progress;
    /**
     * strings is package-private so a subclass's title can use it; it is created with the activity
     * before onCreate runs.
     */
    Strings strings = new Strings(this);

    String title() {
        return strings.privacy_policy();
    }

    String page() {
        return NetworkConstants.PRIVACY_POLICY;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // The action bar's own title is hidden because the toolbar's txtTitle view shows the text
        // instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        FontTextView txtTitle = ButterKnife.findById(toolbar, R.id.txtTitle);
        txtTitle.setText(title());

        // The anonymous client calls super first so MyWebViewClient's handling still runs; hiding
        // the progress bar again on a later finished page does no harm.
        webView.setWebViewClient(new MyWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progress.setVisibility(View.GONE);
            }
        });
        webView.loadUrl(AppController.rewrite(page()));
    }
}
