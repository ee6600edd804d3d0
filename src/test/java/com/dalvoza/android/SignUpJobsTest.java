/*
 * Drives sign-up of a fresh number through the OTP, business-type, outlet-name, user-name and
 * password screens, then checks what the fake server and AppConfig hold. confirmNewNumber is the
 * common start. The restaurant path submits with the keyboard's done action, and the supplier path
 * clicks the buttons. The refusal test goes back and forth on the same screens and ends by
 * checking that nothing was saved.
 */
package com.dalvoza.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.screen.DashboardActivity;
import com.dalvoza.android.screen.login.BusinessNatureActivity;
import com.dalvoza.android.screen.login.ConfirmOTPActivity;
import com.dalvoza.android.screen.login.CreatePasswordActivity;
import com.dalvoza.android.screen.login.OutletNameActivity;
import com.dalvoza.android.screen.login.UserNameActivity;
import com.dalvoza.android.screen.more.CategoriesActivity;
import com.dalvoza.android.screen.more.ProfileActivity;
import com.dalvoza.server.State;
import org.junit.Test;

/** Sign-up of a new number through every screen, for a restaurant and a supplier, and its refusals. */
public class SignUpJobsTest extends AppTest {

    /**
     * Entering this number leads to ConfirmOTPActivity, the sign-up path, rather than an existing
     * account's screens.
     */
    private static final String MOBILE = "9333333333";

    /** From the login screen to the business-type screen, through the OTP the server sent. */
    private BusinessNatureActivity confirmNewNumber() throws Exception {
        enterMobile(MOBILE);
        ConfirmOTPActivity screen = next(ConfirmOTPActivity.class);
        // otp(MOBILE) reads the code the fake server generated for this number.
        type(screen, R.id.etOtp, otp(MOBILE));
        click(screen, R.id.btnSignIn);
        return next(BusinessNatureActivity.class);
    }

    @Test
    public void restaurantSignsUpIntoDashboardAndProfile() throws Exception {
        // The restaurant path submits each screen with the keyboard's done action, through done();
        // the supplier test clicks the buttons instead.
        click(confirmNewNumber(), R.id.btnResturant);
        OutletNameActivity outlet = next(OutletNameActivity.class);
        type(outlet, R.id.etName, "Curry House");
        done(outlet, R.id.etName);
        UserNameActivity name = next(UserNameActivity.class);
        // The hint text is part of the check, so a label change fails this test.
        assertEquals("First Name", ((TextView) name.findViewById(R.id.etFirstName)).getHint().toString());
        type(name, R.id.etFirstName, "Neha");
        type(name, R.id.etLastName, "Verma");
        done(name, R.id.etLastName);
        CreatePasswordActivity password = next(CreatePasswordActivity.class);
        type(password, R.id.etPassword, "neha-123");
        type(password, R.id.etConfirmPassword, "neha-123");
        done(password, R.id.etConfirmPassword);

        // The dashboard's title is the outlet name just typed.
        assertEquals("Curry House", text(next(DashboardActivity.class), R.id.txtTitle));
        // next then expects the dashboard to start ProfileActivity.
        next(ProfileActivity.class);
        // The user's default business is the one that sign-up created.
        State.User user = state.userByMobile(MOBILE);
        State.Business business = state.businesses.get(user.defaultBusiness);
        assertEquals("Curry House", business.name);
        assertEquals("restaurant", business.type);
        assertEquals("Neha Verma", user.name());
        assertEquals("neha-123", user.password);
        // The login flag persisted by AppConfig shows the session was saved.
        assertTrue(AppConfig.isLogin(app()));
    }

    @Test
    public void supplierSignsUpIntoCategories() throws Exception {
        click(confirmNewNumber(), R.id.btnSupplier);
        OutletNameActivity outlet = next(OutletNameActivity.class);
        type(outlet, R.id.etName, "Green Basket");
        click(outlet, R.id.btnSignIn);
        UserNameActivity name = next(UserNameActivity.class);
        type(name, R.id.etFirstName, "Raj");
        type(name, R.id.etLastName, "Mehta");
        click(name, R.id.btnSignIn);
        CreatePasswordActivity password = next(CreatePasswordActivity.class);
        type(password, R.id.etPassword, "raj-123");
        type(password, R.id.etConfirmPassword, "raj-123");
        click(password, R.id.btnSignIn);

        // A supplier lands on CategoriesActivity instead of the dashboard.
        next(CategoriesActivity.class);
        State.User user = state.userByMobile(MOBILE);
        State.Business business = state.businesses.get(user.defaultBusiness);
        assertEquals("Green Basket", business.name);
        // The server records the supplier kind both as the business type and as the is_supplier
        // flag.
        assertTrue(business.isSupplier() && business.flag("is_supplier"));
        // The template saved locally must also mark the supplier.
        assertTrue(AppConfig.getTemplateDTO(app()).is_supplier());
    }

    @Test
    public void wrongOtpTakenNameAndMismatchedPasswordsAreRefused() throws Exception {
        enterMobile(MOBILE);
        ConfirmOTPActivity otpScreen = next(ConfirmOTPActivity.class);
        // Picks a code sure to differ from the real one: "1111" if the real OTP is "0000",
        // otherwise "0000".
        type(otpScreen, R.id.etOtp, "0000".equals(otp(MOBILE)) ? "1111" : "0000");
        click(otpScreen, R.id.btnSignIn);
        // The refusal keeps the user on the same screen, so the correct code is typed into it
        // next.
        assertEquals("Invalid OTP", text(dialog()));
        type(otpScreen, R.id.etOtp, otp(MOBILE));
        click(otpScreen, R.id.btnSignIn);
        click(next(BusinessNatureActivity.class), R.id.btnResturant);

        OutletNameActivity outlet = next(OutletNameActivity.class);
        // This outlet name is refused as taken, but the dialog only shows once the user-name
        // screen submits.
        type(outlet, R.id.etName, "spice garden");
        click(outlet, R.id.btnSignIn);
        UserNameActivity name = next(UserNameActivity.class);
        type(name, R.id.etFirstName, "Neha");
        type(name, R.id.etLastName, "Verma");
        click(name, R.id.btnSignIn);
        assertEquals("This name is already taken", text(dialog()));
        // Going back returns to the outlet screen, which is still open, so the outlet reference is
        // reused.
        click(name, R.id.imgBack);

        type(outlet, R.id.etName, "Curry House");
        click(outlet, R.id.btnSignIn);
        // A new UserNameActivity instance starts, so name is reassigned.
        name = next(UserNameActivity.class);
        type(name, R.id.etFirstName, "Neha");
        type(name, R.id.etLastName, "Verma");
        click(name, R.id.btnSignIn);
        CreatePasswordActivity password = next(CreatePasswordActivity.class);
        type(password, R.id.etPassword, "neha-123");
        // Differs from the password by its last digit.
        type(password, R.id.etConfirmPassword, "neha-124");
        click(password, R.id.btnSignIn);
        assertEquals("Password not matched", text(dialog()));

        // No further screen starts within 500 ms of the mismatch.
        assertNull(Host.nextStarted(500));
        State.User user = state.userByMobile(MOBILE);
        // After all the refusals the server holds no password and no business for the number.
        assertNull(user.password);
        assertTrue(user.businessIds.isEmpty());
    }
}
