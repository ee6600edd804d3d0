/*
 * Drives the login screens end to end and checks the results in the server's recorded State and in
 * AppConfig. The tests type into views, follow the next activity started, and then assert on what
 * the server stored (users, OTPs, texts, secrets) or what the app saved locally. The number typed
 * on the start screen picks the route: a user with a password, an invited user, or an unknown
 * number. The last two tests cover a start with no reachable server and a saved session the server
 * has dropped.
 */
package com.dalvoza.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.screen.DashboardActivity;
import com.dalvoza.android.screen.login.BusinessNatureActivity;
import com.dalvoza.android.screen.login.ConfirmOTPActivity;
import com.dalvoza.android.screen.login.CountryCodeActivity;
import com.dalvoza.android.screen.login.LoginActivity;
import com.dalvoza.android.screen.login.LoginPasswordActivity;
import com.dalvoza.android.screen.login.NewPasswordActivity;
import com.dalvoza.android.screen.login.NewPasswordOTPActivity;
import com.dalvoza.android.screen.login.ResetPasswordActivity;
import com.dalvoza.android.screen.login.ResetPasswordOTPActivity;
import com.dalvoza.android.screen.more.ProfileActivity;
import com.dalvoza.server.State;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import java.time.Duration;
import org.junit.Test;

/** The login screen's routes, password sign-in, OTP resend, the two password flows; the start's error paths. */
public class LoginJobsTest extends AppTest {

    /**
     * A number the tests expect to take the OTP sign-up route, unlike the seeded RESTAURANT and
     * INVITED numbers; once entered, state.userByMobile returns its record with the OTP and
     * country code.
     */
    private static final String NEW_MOBILE = "9222222222";

    @Test
    public void pickedCountryCodeIsSentWithTheNumber() throws Exception {
        Activity login = Host.start();
        // The prefix on the number field starts at +91, and the later steps show it is what the
        // server stores as the country code.
        assertEquals("+91", text(login, R.id.txtPhoneNumber));
        click(login, R.id.txtPhoneNumber);
        CountryCodeActivity picker = next(CountryCodeActivity.class);
        ListView list = picker.findViewById(R.id.listItems);
        // The India row is looked up first to check the unfiltered list before the query narrows
        // it.
        row(list, "India");
        MaterialSearchView search = picker.findViewById(R.id.searchView);
        search.showSearch();
        search.setQuery("kingdom", false);
        // The list is filtered asynchronously, so the test polls until one row is left; "kingdom"
        // matches a single country.
        waitFor("the search", () -> list.getAdapter().getCount() == 1);
        row(list, "United Kingdom").performClick();
        // Picking a row finishes the picker at once, and the login screen shows the picked code
        // only after it resumes.
        assertTrue(picker.isFinishing());
        Host.resume(login);
        assertEquals("+44", text(login, R.id.txtPhoneNumber));

        type(login, R.id.etPhoneNumber, NEW_MOBILE);
        click(login, R.id.btnSignIn);
        next(ConfirmOTPActivity.class);
        // The server stores the picked code rather than the +91 default, and it texts the OTP to
        // the code followed by the number.
        assertEquals("+44", state.userByMobile(NEW_MOBILE).countryCode);
        assertTrue(state.sms.last("+44" + NEW_MOBILE).contains(state.userByMobile(NEW_MOBILE).otp));
    }

    @Test
    public void mobileNumberRoutesToSignInSignUpOrFirstPassword() throws Exception {
        Activity login = Host.start();
        click(login, R.id.btnSignIn);
        // With an empty field no screen starts within the wait, so nothing is sent.
        assertNull("an empty number is not sent", Host.nextStarted(300));

        type(login, R.id.etPhoneNumber, RESTAURANT);
        // The editor's done action submits the number the same way the button does.
        done(login, R.id.etPhoneNumber);
        next(LoginPasswordActivity.class);
        type(login, R.id.etPhoneNumber, INVITED);
        click(login, R.id.btnSignIn);
        next(NewPasswordOTPActivity.class);
        type(login, R.id.etPhoneNumber, NEW_MOBILE);
        click(login, R.id.btnSignIn);
        ConfirmOTPActivity otpScreen = next(ConfirmOTPActivity.class);
        assertTrue(text(otpScreen, R.id.txtLoginMessageHint).contains(NEW_MOBILE));
        // OTPs are issued for the invited and the new number but not for RESTAURANT, whose route
        // asks for its password.
        assertTrue(otp(INVITED) != null && otp(NEW_MOBILE) != null && otp(RESTAURANT) == null);
    }

    @Test
    public void signInWithPassword() throws Exception {
        enterMobile(RESTAURANT);
        LoginPasswordActivity screen = next(LoginPasswordActivity.class);
        type(screen, R.id.etPhoneNumber, RESTAURANT_PASSWORD);
        click(screen, R.id.btnSignIn);
        DashboardActivity dashboard = next(DashboardActivity.class);
        assertEquals("Spice Garden", text(dashboard, R.id.txtTitle));
        assertTrue(AppConfig.isLogin(app()));
        // The tests read RESTAURANT's server record as user 11.
        State.User user = state.users.get(11);
        // The secret the app saved must be one the server issued to this user, and the app's push
        // key must have been registered with the server during sign-in.
        assertTrue(user.secrets.contains(AppConfig.getAuthorizationDTO(app()).getSecret()));
        assertNotNull(user.pushKey);
        assertEquals(AppConfig.getGcm(app()), user.pushKey);
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        enterMobile(RESTAURANT);
        LoginPasswordActivity screen = next(LoginPasswordActivity.class);
        type(screen, R.id.etPhoneNumber, "not-my-password");
        click(screen, R.id.btnSignIn);
        assertEquals("Invalid mobile number or password", text(dialog()));
        // A refused password stores no session locally and issues no secret on the server.
        assertFalse(AppConfig.isLogin(app()));
        assertTrue(state.users.get(11).secrets.isEmpty());
    }

    @Test
    public void otpIsResentAfterTheWait() throws Exception {
        enterMobile(NEW_MOBILE);
        ConfirmOTPActivity screen = next(ConfirmOTPActivity.class);
        click(screen, R.id.btnResend);
        Host.idle();
        // The first OTP was sent when the number was entered; a click during the wait adds none,
        // so the count stays at 1.
        assertEquals("no resend while the wait runs", 1, state.sms.sent.size());

        // Advancing the main looper's clock by 30 seconds ends the wait without real sleeping,
        // after which the label reads Resend OTP.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("Resend OTP", text(screen, R.id.btnResend));
        click(screen, R.id.btnResend);
        waitFor("a second OTP", () -> state.sms.sent.size() == 2);
        // After a resend the countdown starts over, so the label returns to its Wait for prefix.
        waitFor("the wait to restart", () -> text(screen, R.id.btnResend).startsWith("Wait for"));

        // otp() reads the code the server holds now, which it accepts; a new number then goes on
        // to the business nature screen.
        type(screen, R.id.etOtp, otp(NEW_MOBILE));
        click(screen, R.id.btnSignIn);
        next(BusinessNatureActivity.class);
    }

    @Test
    public void forgottenPasswordIsResetByOtp() throws Exception {
        enterMobile(RESTAURANT);
        // On the password screen the resend button starts the forgotten-password route.
        click(next(LoginPasswordActivity.class), R.id.btnResend);
        ResetPasswordOTPActivity otpScreen = next(ResetPasswordOTPActivity.class);
        type(otpScreen, R.id.etOtp, otp(RESTAURANT));
        click(otpScreen, R.id.btnSignIn);
        ResetPasswordActivity reset = next(ResetPasswordActivity.class);
        type(reset, R.id.etPassword, "fresh-1");
        type(reset, R.id.etConfirmPassword, "fresh-1");
        done(reset, R.id.etConfirmPassword);
        assertEquals("Spice Garden", text(next(DashboardActivity.class), R.id.txtTitle));
        assertEquals("fresh-1", state.users.get(11).password);
        assertTrue(AppConfig.isLogin(app()));
    }

    @Test
    public void invitedUserSetsFirstPasswordThenSeesProfile() throws Exception {
        enterMobile(INVITED);
        NewPasswordOTPActivity otpScreen = next(NewPasswordOTPActivity.class);
        type(otpScreen, R.id.etOtp, otp(INVITED));
        click(otpScreen, R.id.btnSignIn);
        NewPasswordActivity screen = next(NewPasswordActivity.class);
        type(screen, R.id.etPassword, "amit-12");
        type(screen, R.id.etConfirmPassword, "amit-12");
        done(screen, R.id.etConfirmPassword);
        next(DashboardActivity.class);
        // For an invited user the dashboard is followed by the profile screen; user 13 is
        // INVITED's record here.
        next(ProfileActivity.class);
        assertEquals("amit-12", state.users.get(13).password);
    }

    @Test
    public void abandonedFirstPasswordLeavesNoProfileForTheNextSignIn() throws Exception {
        Activity login = enterMobile(INVITED);
        // Going back from the OTP screen abandons the first-password route before any password is
        // set.
        click(next(NewPasswordOTPActivity.class), R.id.imgBack);
        type(login, R.id.etPhoneNumber, RESTAURANT);
        click(login, R.id.btnSignIn);
        LoginPasswordActivity screen = next(LoginPasswordActivity.class);
        type(screen, R.id.etPhoneNumber, RESTAURANT_PASSWORD);
        click(screen, R.id.btnSignIn);
        next(DashboardActivity.class);
        // The profile screen belongs only to a finished first-password route, so a later password
        // sign-in must not open it.
        assertNull("no profile screen", Host.nextStarted(1000));
    }

    @Test
    public void unreachableServerOffersRetry() throws Exception {
        int closed;
        // Binding port 0 gets a free port from the OS; closing the socket at once leaves nothing
        // listening there, so requests to it fail to connect.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        System.setProperty("dalvoza.server", "http://127.0.0.1:" + closed);
        Host.start();
        MaterialDialog offline = dialog();
        assertEquals("No Internet Connection", text(offline));
        // The address must be restored before pressing retry, or the retry would fail again
        // instead of reaching the login screen.
        System.setProperty("dalvoza.server", server.baseUrl());
        press(offline, DialogAction.POSITIVE);
        next(LoginActivity.class);
    }

    @Test
    public void savedSessionTheServerNoLongerKnowsLogsOut() throws Exception {
        signIn(RESTAURANT, RESTAURANT_PASSWORD);
        // Clearing the server's secrets for the user revokes the saved session without touching
        // the app's local copy.
        state.users.get(11).secrets.clear();
        // On restart the refused session sends the app to the login screen and wipes its saved
        // login state and user.
        assertEquals(LoginActivity.class, Host.start().getClass());
        assertFalse(AppConfig.isLogin(app()));
        assertNull(AppConfig.getUserDTO(app()));
    }
}
