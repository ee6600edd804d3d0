package com.dalvoza.android.screen.more;

import com.dalvoza.android.global.NetworkConstants;

/**
 * Shows the server's terms and conditions page (NetworkConstants.TNC) in a web view: the screen of
 * PrivacyPolicyActivity with its own title and page, bound by TermsAndConditionsActivity_ViewBinding.
 */
public class TermsAndConditionsActivity extends PrivacyPolicyActivity {

    @Override
    String title() {
        return strings.terms_and_conditions();
    }

    @Override
    String page() {
        return NetworkConstants.TNC;
    }
}
