/*
 * Covers the payment supplier list and the purchase cost report, started with the extras the app
 * would pass, plus the screens that correct a delivery's quantity or its charge. Each test first
 * calls history(), then opens a screen, drives it, and checks the server's orders and lines or the
 * intents and mail produced. Days count from day(0) for today, and a range of day(0) to day(1) - 1
 * covers today alone.
 */
package com.dalvoza.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import com.dalvoza.android.screen.DashboardActivity;
import com.dalvoza.android.screen.PayUMoneyActivity;
import com.dalvoza.android.screen.invoice.CreateInvoiceActivity;
import com.dalvoza.android.screen.payments.PaymentSelectSupplierFragment;
import com.dalvoza.android.screen.payments.PurchaseCostDateReportActivity;
import com.dalvoza.android.screen.payments.PurchaseCostDetailsReportActivity;
import com.dalvoza.android.screen.payments.PurchaseCostParamsActivity;
import com.dalvoza.android.screen.payments.PurchaseCostReportActivity;
import com.dalvoza.server.State;
import java.util.List;
import org.junit.Test;

/**
 * The supplier list for payments (shown on the dashboard, as nothing in the app adds it),
 * the purchase cost report (started as the host would, README) with its deliveries, payment and
 * e-mail, and the extra charges per delivery.
 */
public class PaymentReportJobsTest extends ReportsTest {

    @Test
    public void pickingASupplierSharesItsPurchaseLedger() throws Exception {
        history();
        DashboardActivity dashboard = dashboard(RESTAURANT, RESTAURANT_PASSWORD).get();
        PaymentSelectSupplierFragment suppliers = host(dashboard, new PaymentSelectSupplierFragment());
        // The other supplier's row is only looked up, checking that the list holds more than the
        // one picked.
        row(list(suppliers), "City Dairy");
        row(list(suppliers), "Fresh Farms").performClick();
        PurchaseCostParamsActivity params = next(PurchaseCostParamsActivity.class);
        row(list(params), "This Week").performClick();

        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the first non-null one is kept
        // in a one-slot array that the polling lambda can write to.
        waitFor("the share chooser", () -> (started[0] = shadowOf((android.app.Application) app()).getNextStartedActivity()) != null);
        Intent chooser = started[0];
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The ledger travels as the text of the chooser's wrapped intent and names the picked
        // supplier.
        String ledger = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(ledger, ledger.contains("Fresh Farms"));
    }

    /** The purchase cost report of Fresh Farms for today, started as the host would. */
    private PurchaseCostReportActivity todayFromFreshFarms() throws Exception {
        signIn(RESTAURANT, RESTAURANT_PASSWORD);
        // The contact goes as JSON; end_date is one less than tomorrow's start, so tomorrow's
        // deliveries stay outside the range.
        Intent start = new Intent(app(), PurchaseCostReportActivity.class)
                .putExtra("contact", state.contactJson(state.contacts.get(FRESH_FARMS)).toString())
                .putExtra("start_date", day(0)).putExtra("end_date", day(1) - 1);
        return (PurchaseCostReportActivity) Host.open(start);
    }

    @Test
    public void purchaseCostReportIsPaidOnlineAndEmailed() throws Exception {
        history();
        // The charge is set on the server's orders before the report opens, so the report loads
        // it.
        state.orders.values().stream().filter(o -> o.deliveryDate == day(0) && o.sellerContactId == FRESH_FARMS)
                .forEach(o -> o.deliveryCharge = 20);
        PurchaseCostReportActivity report = todayFromFreshFarms();
        assertEquals("10.0 kg", text(row(list(report), "\u20B9 32.0 / kg"), R.id.txtQuantity));
        assertEquals("\u20B9 428.0", text(report, R.id.txtSubTotal));

        click(report, R.id.btnRight);
        Intent payment = Host.nextStarted(10_000);
        assertEquals(PayUMoneyActivity.class.getName(), payment.getComponent().getClassName());
        // The pay button passes the same 428.0 to the payment screen inside the JSON of its item
        // extra.
        assertTrue(payment.getStringExtra("item"), payment.getStringExtra("item").contains("\"amount\":428.0"));

        shadowOf(report).clickMenuItem(R.id.action1);
        // The entered address is confirmed in a dialog, and the newest stored mail holds the
        // tomato line and ends with the total.
        input("ravi@spice.example", true);
        assertEquals("The report is sent to ravi@spice.example", text(dialog()));
        State.Mail mail = state.mails.get(state.mails.size() - 1);
        assertEquals("ravi@spice.example", mail.to);
        assertTrue(mail.text, mail.text.contains("Tomato: 10.0 kg @ 32.0") && mail.text.endsWith("Total: 428.0"));
    }

    @Test
    public void correctingADeliveryFromThePurchaseCostReport() throws Exception {
        history();
        row(list(todayFromFreshFarms()), "Tomato").performClick();
        PurchaseCostDateReportActivity deliveries = next(PurchaseCostDateReportActivity.class);
        // Tapping the quantity opens an input; 9.5 replaces 10.0 both on screen and in the
        // server's line for today's tomato.
        tap(row(list(deliveries), "10.0 kg"), R.id.txtQuantity);
        input("9.5", true);
        row(list(deliveries), "9.5 kg");
        assertEquals(9.5, line(day(0), TOMATO).quantity, 0);
    }

    /** The supplier's invoice screen for Spice Garden today, as its parameters screen opens it. */
    private List<View> invoiceFooter() throws Exception {
        signIn(SUPPLIER, SUPPLIER_PASSWORD);
        Intent start = new Intent(app(), CreateInvoiceActivity.class)
                .putExtra("contact", state.contactJson(state.contacts.get(SPICE_GARDEN)).toString())
                .putExtra("start_date", day(0)).putExtra("end_date", day(1) - 1);
        CreateInvoiceActivity invoice = (CreateInvoiceActivity) Host.open(start);
        // The Tomato row is looked up before the rows are collected; the last row is the footer
        // holding the delivery total.
        row(list(invoice), "Tomato");
        return rows(list(invoice));
    }

    @Test
    public void correctingADeliveryChargeChangesTheOrder() throws Exception {
        history();
        State.Order order = orderOf(line(day(0), TOMATO));
        // Setting 50 on the order that holds today's tomato line gives the charges screen a 50.0
        // row to edit.
        order.deliveryCharge = 50;
        List<View> rows = invoiceFooter();
        rows.get(rows.size() - 1).findViewById(R.id.rlDeliveryTotal).performClick();
        PurchaseCostDetailsReportActivity charges = next(PurchaseCostDetailsReportActivity.class);
        row(list(charges), "\u20B9 50.0").performClick();
        input("60", true);
        row(list(charges), "\u20B9 60.0");
        // The new charge of 60 is written back to that same order object in the server state.
        assertEquals(60, order.deliveryCharge, 0);
    }

    private State.Order orderOf(State.Line line) {
        // Finds the order whose lines contain the given line; get() throws when none does, failing
        // the test.
        return state.orders.values().stream().filter(o -> o.lines.contains(line)).findFirst().get();
    }
}
