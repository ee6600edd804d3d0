/*
 * Exercises the More tab's rows and the screens they open, signed in as the restaurant user, and
 * checks each action against the server's recorded State, the latest toast, or the intents
 * started. openMore signs in and keeps the More fragment in a field so a test can tap its rows.
 * Screens that no row opens are started through Host.open after signIn. Web pages are checked by
 * fetching the URL the web view was given and reading the server's answer directly.
 */
package com.dalvoza.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;
import com.afollestad.materialdialogs.DialogAction;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.screen.login.LoginActivity;
import com.dalvoza.android.screen.more.EditPasswordActivity;
import com.dalvoza.android.screen.more.FindNewSupplierActivity;
import com.dalvoza.android.screen.more.FindNewSupplierHistoryActivity;
import com.dalvoza.android.screen.more.HelpActivity;
import com.dalvoza.android.screen.more.LegalActivity;
import com.dalvoza.android.screen.more.MoreFragment;
import com.dalvoza.android.screen.more.PrivacyPolicyActivity;
import com.dalvoza.android.screen.more.TermsAndConditionsActivity;
import com.mikepenz.aboutlibraries.ui.LibsActivity;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Find a new supplier, change the password, log out, share the app, about, help. */
public class MoreJobsTest extends SettingsJobs {

    /**
     * Set by openMore; every test that taps a More row calls it first.
     */
    private MoreFragment more;

    private void openMore() throws Exception {
        more = tab(RESTAURANT, RESTAURANT_PASSWORD, MoreFragment.class);
    }

    @Test
    public void requestForNewSuppliersIsPostedThenListed() throws Exception {
        openMore();
        // Two categories are selected here, and the server holds two supplier requests once the
        // screen has posted them.
        tapRow(view(more, R.id.listItems), "Find New Supplier");
        FindNewSupplierActivity find = next(FindNewSupplierActivity.class);
        tapRow(find.findViewById(R.id.listItems), "Rice");
        tapRow(find.findViewById(R.id.listItems), "Oils");
        click(find, R.id.btnRight);
        waitFor("the screen to close", find::isFinishing);
        // The toast and the stored requests are checked only after the screen is finishing.
        assertEquals("Your request is posted, we will find suppliers for you", ShadowToast.getTextOfLatestToast());
        assertEquals(2, state.supplierRequests.size());

        tapRow(view(more, R.id.listItems), "Find New Supplier");
        // A second finder screen's options menu opens the history, which lists the posted request
        // with its Pending status.
        shadowOf(next(FindNewSupplierActivity.class)).clickMenuItem(R.id.action1);
        FindNewSupplierHistoryActivity history = next(FindNewSupplierHistoryActivity.class);
        row(history.findViewById(R.id.listItems), "Rice");
        assertTrue(listed(history.findViewById(R.id.listItems)).contains("Pending"));
    }

    @Test
    public void passwordIsChanged() throws Exception {
        openMore();
        tapRow(view(more, R.id.listItems), "Change Password");
        EditPasswordActivity password = next(EditPasswordActivity.class);
        // The listener may be called from the request queue's worker threads while the test thread
        // reads, hence a thread-safe list; it records every request URL from this point on.
        java.util.List<String> urls = new java.util.concurrent.CopyOnWriteArrayList<>();
        com.dalvoza.android.global.AppController.getInstance().getRequestQueue().addRequestEventListener((request, event) -> urls.add(request.getUrl()));
        type(password, R.id.etOldPassword, RESTAURANT_PASSWORD);
        type(password, R.id.etPassword, "newsecret");
        type(password, R.id.etConfirmPassword, "newsecret");
        click(password, R.id.btnSignIn);
        waitFor("the screen to close", password::isFinishing);
        assertEquals("newsecret", state.users.get(11).password);
        // The passwords travel over TLS (the setting only moves the host).
        assertTrue(urls.stream().anyMatch(u -> u.startsWith("https://") && u.endsWith("/change_password")));
    }

    @Test
    public void passwordDoneKeySubmitsAndMismatchOrWrongOldIsRefused() throws Exception {
        signIn(RESTAURANT, RESTAURANT_PASSWORD);
        EditPasswordActivity password = (EditPasswordActivity) Host.open(new Intent(app(), EditPasswordActivity.class));
        type(password, R.id.etOldPassword, RESTAURANT_PASSWORD);
        type(password, R.id.etPassword, "newsecret");
        type(password, R.id.etConfirmPassword, "other");
        done(password, R.id.etConfirmPassword);
        // The mismatch error is the app's own localized string, while the wrong old password is
        // refused with a different message.
        assertEquals(new Strings(password).error_password_not_matched(), text(dialog()));
        // The first dialog is dismissed before the second attempt.
        dialog().dismiss();
        type(password, R.id.etOldPassword, "wrong");
        type(password, R.id.etConfirmPassword, "newsecret");
        done(password, R.id.etConfirmPassword);
        assertEquals("Old password is incorrect", text(dialog()));
        // Neither refusal changes the stored password or closes the screen.
        assertEquals(RESTAURANT_PASSWORD, state.users.get(11).password);
        assertFalse(password.isFinishing());
    }

    @Test
    public void logoutRowIsRedAndLogsOutAfterConfirming() throws Exception {
        openMore();
        TextView logout = row(view(more, R.id.listItems), "Logout").findViewById(R.id.txtLabel);
        // The Logout label is drawn in the red color resource.
        assertEquals(more.getResources().getColor(R.color.red), logout.getCurrentTextColor());
        tapRow(view(more, R.id.listItems), "Logout");
        // Logging out waits for the confirm dialog's positive button; the app then returns to
        // login with its session cleared.
        press(dialog(), DialogAction.POSITIVE);
        next(LoginActivity.class);
        assertFalse(AppConfig.isLogin(app()));
    }

    @Test
    public void shareOffersTheAppThroughAChooser() throws Exception {
        openMore();
        tapRow(view(more, R.id.listItems), "Share App");
        // Share starts a chooser rather than a target directly; the wrapped intent carries the
        // localized share message as plain text.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals(new Strings(app()).share_message(), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aboutShowsTermsPrivacyAndLicences() throws Exception {
        openMore();
        tapRow(view(more, R.id.listItems), "About");
        LegalActivity legal = next(LegalActivity.class);
        // The legal screen stays open, so its three buttons are clicked in turn and each opens its
        // own screen.
        click(legal, R.id.btnTnc);
        TermsAndConditionsActivity terms = next(TermsAndConditionsActivity.class);
        assertTrue(loadedPage(terms).contains("Terms and Conditions"));
        click(legal, R.id.btnPrivacyPolicy);
        PrivacyPolicyActivity privacy = next(PrivacyPolicyActivity.class);
        assertTrue(loadedPage(privacy).contains("Privacy Policy"));
        click(legal, R.id.btnLicenses);
        next(LibsActivity.class);
    }

    /** What the server answers for the URL the screen's web view loads. */
    private static String loadedPage(android.app.Activity screen) throws Exception {
        // Robolectric's web view does not fetch pages, so the last URL it was given is opened here
        // and read whole as UTF-8; a failed fetch throws and fails the test.
        String url = shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl();
        return new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** HelpActivity: nothing in the app opens it; the host starts it. */
    @Test
    public void helpSendsTheIssue() throws Exception {
        signIn(RESTAURANT, RESTAURANT_PASSWORD);
        HelpActivity help = (HelpActivity) Host.open(new Intent(app(), HelpActivity.class));
        click(help, R.id.btnRight);
        // An issue sent with an empty text is not stored.
        assertTrue(state.issues.isEmpty());
        type(help, R.id.etText, "Orders do not sync");
        click(help, R.id.btnRight);
        waitFor("the screen to close", help::isFinishing);
        assertEquals("Orders do not sync", state.issues.get(0).query);
        // The issue is filed under user 11, the signed-in restaurant user, and the screen closes
        // with a thank-you toast.
        assertEquals(11, state.issues.get(0).userId);
        assertEquals("Thank you, our team will get back to you soon", ShadowToast.getTextOfLatestToast());
    }
}
