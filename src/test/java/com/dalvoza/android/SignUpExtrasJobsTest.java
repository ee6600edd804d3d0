/*
 * Tests two sign-up extras: an incoming SMS filling in the OTP, and the supplier category pickers
 * saving or handing back a choice. sms builds raw PDUs that the SMS_RECEIVED broadcast carries to
 * the app. The category tests open their screens through Host, pick rows with tapRow, and then
 * check both the fake server state and what AppConfig holds locally.
 */
package com.dalvoza.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.android.internal.telephony.GsmAlphabet;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.screen.DashboardActivity;
import com.dalvoza.android.screen.login.NewPasswordActivity;
import com.dalvoza.android.screen.login.NewPasswordOTPActivity;
import com.dalvoza.android.screen.login.SelectSupplierCategoriesActivity;
import com.dalvoza.android.screen.more.CategoriesActivity;
import java.io.ByteArrayOutputStream;
import org.junit.Test;

/** The OTP read from an SMS, the supplier categories pickers of sign-up. */
public class SignUpExtrasJobsTest extends SettingsJobs {

    /** An SMS-DELIVER PDU from an alphanumeric sender, as the phone's radio hands it over (GSM 7-bit). */
    private static byte[] sms(String from, String text) throws Exception {
        // Builds the PDU byte by byte in the order the GSM SMS-DELIVER layout sets; the result
        // goes into the broadcast's "pdus" extra.
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00);
        pdu.write(0x04);
        byte[] sender = GsmAlphabet.stringToGsm7BitPacked(from);
        // The sender length counts semi-octets of 7-bit text, rounded up; for "VM-ADS" that is (6
        // * 7 + 3) / 4 = 45 / 4 = 11.
        pdu.write((from.length() * 7 + 3) / 4);
        pdu.write(0xD0);
        // stringToGsm7BitPacked puts a septet count first, so the sender skips that byte.
        pdu.write(sender, 1, sender.length - 1);
        pdu.write(new byte[]{0x00, 0x00, 0x52, 0x50, 0x10, 0x21, 0x43, 0x65, 0x00});
        // Here the leading septet count is kept; it serves as the user-data length.
        pdu.write(GsmAlphabet.stringToGsm7BitPacked(text));
        return pdu.toByteArray();
    }

    @Test
    public void otpSmsFromTheSenderFillsTheOtpScreen() throws Exception {
        enterMobile(INVITED);
        NewPasswordOTPActivity screen = next(NewPasswordOTPActivity.class);
        // The body is the last SMS the fake server sent to the number with its +91 prefix, so it
        // carries the real OTP.
        String text = state.sms.last("+91" + INVITED);
        // An unrelated sender's PDU comes first, so the field may only fill from the SENDER_ID
        // message.
        app().sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{sms("VM-ADS", "Sale today"), sms("VM-" + AppConfig.SENDER_ID, text)}));
        // The receiver fills the field asynchronously, so the test waits until it is non-empty
        // before comparing.
        waitFor("the OTP", () -> !text(screen, R.id.etOtp).isEmpty());
        // The field must hold just the OTP, not the whole SMS body.
        assertEquals(otp(INVITED), text(screen, R.id.etOtp));
        click(screen, R.id.btnSignIn);
        next(NewPasswordActivity.class);
    }

    @Test
    public void supplierSignUpCategoriesAreSavedThenTheDashboardOpens() throws Exception {
        signIn(SUPPLIER, SUPPLIER_PASSWORD);
        // As Login opens it after a supplier's sign-up.
        AppConfig.isLogin = true;
        // Host.open starts the screen directly, with the login flag set above.
        CategoriesActivity categories = (CategoriesActivity) Host.open(new Intent(app(), CategoriesActivity.class));
        tapRow(categories.findViewById(R.id.listItems), "Cheese");
        click(categories, R.id.btnRight);
        next(DashboardActivity.class);
        // The choice must reach both the server's business 2 and the unit saved in AppConfig.
        assertTrue(state.businesses.get(2).subCategories.contains(categoryId("Cheese")));
        assertTrue(AppConfig.getUnitDTO(app()).getSub_categories().stream().anyMatch(c -> c.getName().equals("Cheese")));
    }

    /** SelectSupplierCategoriesActivity: nothing in the app opens it; the host starts it. */
    @Test
    public void selectSupplierCategoriesHandsBackTheChoice() throws Exception {
        signIn(SUPPLIER, SUPPLIER_PASSWORD);
        SelectSupplierCategoriesActivity select = (SelectSupplierCategoriesActivity) Host.open(
                new Intent(app(), SelectSupplierCategoriesActivity.class));
        // Two taps select two categories; the hand-back is then checked for both, with the first
        // tapped at index 0.
        tapRow(select.findViewById(R.id.listItems), "Oils");
        tapRow(select.findViewById(R.id.listItems), "Rice");
        click(select, R.id.btnRight);
        assertTrue(select.isFinishing());
        assertTrue(AppConfig.categorySelected);
        assertEquals(2, AppConfig.categories.size());
        assertEquals("Oils", AppConfig.categories.get(0).getName());
    }

    /**
     * findFirst().get() throws if no category has the name; with duplicate names, the first in the
     * map's iteration order wins.
     */
    private int categoryId(String name) {
        return state.categories.values().stream().filter(c -> c.name.equals(name)).findFirst().get().id;
    }
}
