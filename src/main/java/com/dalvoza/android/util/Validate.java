package com.dalvoza.android.util;

import android.util.Patterns;

/**
 * Input checks.
 */
public class Validate {

    /**
     * True for a non-null text that is an e-mail address as a whole, e.g. "a.b@example.com".
     */
    public static boolean isValidEmail(CharSequence email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
