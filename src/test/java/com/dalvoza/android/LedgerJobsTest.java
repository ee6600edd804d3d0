/*
 * Exercises the ledger screens against seeded server state. Tests put invoices and transactions
 * straight into `state` with invoice() and entry(), sign in, and open a contact's ledger from one
 * of the Ledgers tab lists. They then check balances, rows and the records the forms save. The
 * balance the tests check is opening balance plus payments and discounts less invoices: negative
 * reads as Receivables (or Payables from the restaurant), positive as Advance. A form that saves
 * finishes its screen, so tests wait on isFinishing and call Host.resume on the ledger before
 * reading the new balance.
 */
package com.dalvoza.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import com.afollestad.materialdialogs.DialogAction;
import com.dalvoza.android.screen.PayUMoneyActivity;
import com.dalvoza.android.screen.accounts.AccountPurchaseFragment;
import com.dalvoza.android.screen.accounts.AccountSalesDetailsActivity;
import com.dalvoza.android.screen.accounts.AccountSalesFragment;
import com.dalvoza.android.screen.accounts.AccountsFragment;
import com.dalvoza.android.screen.accounts.AddBuyerPaymentActivity;
import com.dalvoza.android.screen.accounts.AddPaymentActivity;
import com.dalvoza.android.screen.accounts.AddPaymentFragment;
import com.dalvoza.android.screen.accounts.OnlinePaymentFragment;
import com.dalvoza.android.screen.accounts.OpeningBalanceActivity;
import com.dalvoza.android.screen.payments.PurchaseCostParamsActivity;
import com.dalvoza.server.State;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Ledgers per contact, payments, discounts, the opening balance, a statement, paying a supplier online. */
public class LedgerJobsTest extends AppTest {

    /**
     * invoice() takes FRESH_FARMS as the business, SPICE_GARDEN as the contact and COMPLETED as an
     * order id looked up in state.orders, so they must name records in the seeded state;
     * ReceivingJobsTest.FRESH_FARMS is a separate constant, passed where Fresh Farms is the
     * contact.
     */
    static final int FRESH_FARMS = 2, SPICE_GARDEN = 23, COMPLETED = 41;
    /**
     * Day value of the current time; saved dates are compared with it, and picked dates are
     * offsets from it at 86400 a day.
     */
    final long today = State.day(State.now());

    /** A child fragment of the dashboard's Ledgers tab. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T ledgerTab(Activity dashboard, Class<T> type) {
        // Searches the child fragments of the dashboard's AccountsFragment rather than the
        // activity's own, and returns the first one of the asked type.
        for (Fragment f : ReceivingJobsTest.fragment(dashboard, AccountsFragment.class).getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no " + type.getSimpleName() + " in the Ledgers tab");
    }

    /** Signs in, opens the Ledgers tab and the ledger of a contact in one of its lists. */
    AccountSalesDetailsActivity ledger(String mobile, String password, Class<? extends Fragment> tab, String contact) throws Exception {
        Activity dashboard = startSignedIn(mobile, password);
        row(ledgerTab(dashboard, tab).getView().findViewById(R.id.listItems), contact).performClick();
        return next(AccountSalesDetailsActivity.class);
    }

    /** An invoice the business issued (or recorded) on some of its orders with a contact, as the server holds one. */
    static State.Invoice invoice(State state, int businessId, int contactId, int... orderIds) {
        State.Invoice i = new State.Invoice();
        i.id = state.nextId();
        i.businessId = businessId;
        i.contactId = contactId;
        // Every invoice made here is numbered 7, which is why screens and shared text are searched
        // for Invoice #7.
        i.number = "7";
        for (int id : orderIds) {
            i.orderIds.add(id);
            // Each order is linked back through invoiceId so it stops counting as unbilled; an id
            // missing from state.orders throws a NullPointerException here.
            state.orders.get(id).invoiceId = i.id;
        }
        state.invoices.put(i.id, i);
        return i;
    }

    /**
     * A ledger transaction dated today: opening makes it the contact's opening balance with type
     * opening, otherwise it is a payment, and discount flags it as a discount; the balance test
     * shows a positive amount counting toward advance and a negative opening amount as money owed.
     */
    static State.Transaction entry(State state, int businessId, int contactId, double amount, boolean discount, boolean opening) {
        State.Transaction t = new State.Transaction();
        t.id = state.nextId();
        t.businessId = businessId;
        t.contactId = contactId;
        t.type = opening ? "opening" : "payment";
        t.amount = amount;
        t.discount = discount;
        t.opening = opening;
        t.date = State.day(State.now());
        state.transactions.put(t.id, t);
        return t;
    }

    /** Waits for the share chooser the app opens, and returns the intent it offers. */
    static Intent shared() throws InterruptedException {
        // A one-element array, because the lambda can read only effectively final locals yet must
        // hand back the intent it polled; getNextStartedActivity consumes each started intent, so
        // the chooser is taken once.
        Intent[] chooser = new Intent[1];
        waitFor("the share chooser", () -> (chooser[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // The share intent must come wrapped in a chooser; the wrapped intent under EXTRA_INTENT
        // carries the text.
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        return chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
    }

    List<State.Transaction> entries(int businessId) {
        // All transactions of one business in the map's iteration order; tests that read get(0)
        // expect only one.
        return state.transactions.values().stream().filter(t -> t.businessId == businessId).collect(Collectors.toList());
    }

    @Test
    public void ledgersShowEachContactsBalanceUnbilledOrdersAndTransactions() throws Exception {
        // Receivables of 325 is 425 invoiced less the 100 payment; the completed spinach order (3
        // × 10) is the single unbilled order at ₹ 30.0.
        invoice(state, FRESH_FARMS, SPICE_GARDEN, COMPLETED);
        entry(state, FRESH_FARMS, SPICE_GARDEN, 100, false, false);
        ReceivingJobsTest.purchase(state, ReceivingJobsTest.FRESH_FARMS, today, 33, 3, 10).status = "completed";
        Activity dashboard = startSignedIn(SUPPLIER, SUPPLIER_PASSWORD);
        View accounts = ledgerTab(dashboard, AccountSalesFragment.class).getView().findViewById(R.id.listItems);
        View spice = row(accounts, "Spice Garden");
        assertTrue(shown(spice), shown(spice).contains("Receivables : ₹ 325.0\n1 Unbilled Orders: ₹ 30.0"));
        // Hotel Blue has no invoice, transaction or completed order here, so both figures are
        // zero.
        assertTrue(shown(row(accounts, "Hotel Blue")).contains("Receivables : ₹ 0.0\n0 Unbilled Orders: ₹ 0.0"));

        spice.performClick();
        AccountSalesDetailsActivity details = next(AccountSalesDetailsActivity.class);
        assertEquals("Receivables : ₹ 325.0", text(details, R.id.txtSubTitle));
        View transactions = details.findViewById(R.id.listItems);
        assertTrue(shown(row(transactions, "Invoice #7")).contains("₹ 425.0"));
        assertTrue(shown(row(transactions, "Payment")).contains("₹ 100.0"));
        // The third row of the ledger is labelled Opening Balance, after the invoice and payment
        // rows.
        assertEquals("Opening Balance", text(rows(transactions).get(2), R.id.txtDetailLabel));
    }

    @Test
    public void paymentFromBuyerIsRecordedEditedAndDeleted() throws Exception {
        AccountSalesDetailsActivity ledger = ledger(SUPPLIER, SUPPLIER_PASSWORD, AccountSalesFragment.class, "Spice Garden");
        shadowOf(ledger).clickMenuItem(R.id.action1);
        AddPaymentActivity add = next(AddPaymentActivity.class);
        click(add, R.id.rlDate);
        pickDate(today);
        click(add, R.id.rlAmount);
        input("500", true);
        // radio2 saves the mode as Cheque; the date must be picked as well, or the form does not
        // save, as the last test shows.
        click(add, R.id.radio2);
        type(add, R.id.etDesc, "Cheque 1234");
        click(add, R.id.btnRight);
        waitFor("the payment to be saved", add::isFinishing);
        State.Transaction payment = entries(FRESH_FARMS).get(0);
        assertEquals(SPICE_GARDEN, payment.contactId);
        assertEquals(500, payment.amount, 0);
        assertEquals(today, payment.date);
        assertEquals("Cheque", payment.mode);
        assertEquals("Cheque 1234", payment.desc);

        // Host.resume brings the ledger back to the front so it reloads; with no invoice, the 500
        // payment leaves an advance of 500.
        Host.resume(ledger);
        waitFor("the new balance", () -> text(ledger, R.id.txtSubTitle).equals("Advance : ₹ 500.0"));
        row(ledger.findViewById(R.id.listItems), "Payment").performClick();
        AddPaymentActivity edit = next(AddPaymentActivity.class);
        assertEquals("₹ 500.0", text(edit, R.id.txtAmount));
        click(edit, R.id.rlAmount);
        input("450", true);
        click(edit, R.id.btnRight);
        waitFor("the edit to be saved", edit::isFinishing);
        // The edit changes the stored payment object in place and keeps its mode; the row is then
        // found by its new amount.
        assertEquals(450, payment.amount, 0);
        assertEquals("Cheque", payment.mode);

        Host.resume(ledger);
        row(ledger.findViewById(R.id.listItems), "₹ 450.0").performClick();
        AddPaymentActivity delete = next(AddPaymentActivity.class);
        // On a saved payment, the action1 menu item deletes it, after the positive answer.
        shadowOf(delete).clickMenuItem(R.id.action1);
        press(dialog(), DialogAction.POSITIVE);
        waitFor("the payment to be deleted", delete::isFinishing);
        assertTrue(entries(FRESH_FARMS).isEmpty());
    }

    @Test
    public void discountIsRecordedWithoutAModeAndShownAsDiscount() throws Exception {
        invoice(state, FRESH_FARMS, SPICE_GARDEN, COMPLETED);
        AccountSalesDetailsActivity ledger = ledger(SUPPLIER, SUPPLIER_PASSWORD, AccountSalesFragment.class, "Spice Garden");
        shadowOf(ledger).clickMenuItem(R.id.action3);
        AddPaymentActivity add = next(AddPaymentActivity.class);
        // A discount has no mode, so the radio group is hidden and the saved transaction carries
        // only the discount flag.
        assertEquals(View.GONE, add.findViewById(R.id.radioGroup).getVisibility());
        click(add, R.id.rlDate);
        pickDate(today);
        click(add, R.id.rlAmount);
        input("25", true);
        click(add, R.id.btnRight);
        waitFor("the discount to be saved", add::isFinishing);
        State.Transaction discount = entries(FRESH_FARMS).get(0);
        assertTrue(discount.discount);
        assertEquals(25, discount.amount, 0);

        Host.resume(ledger);
        // 425 invoiced less the 25 discount leaves 400 receivable.
        waitFor("the new balance", () -> text(ledger, R.id.txtSubTitle).equals("Receivables : ₹ 400.0"));
        row(ledger.findViewById(R.id.listItems), "Discount").performClick();
        AddPaymentActivity edit = next(AddPaymentActivity.class);
        shadowOf(edit).clickMenuItem(R.id.action1);
        press(dialog(), DialogAction.POSITIVE);
        waitFor("the discount to be deleted", edit::isFinishing);
        assertTrue(entries(FRESH_FARMS).isEmpty());
    }

    @Test
    public void openingBalanceIsSetFromItsLedgerRowAsDues() throws Exception {
        AccountSalesDetailsActivity ledger = ledger(SUPPLIER, SUPPLIER_PASSWORD, AccountSalesFragment.class, "Hotel Blue");
        row(ledger.findViewById(R.id.listItems), "Opening Balance").performClick();
        OpeningBalanceActivity opening = next(OpeningBalanceActivity.class);
        click(opening, R.id.rlDate);
        pickDate(today - 30 * 86400L);
        click(opening, R.id.rlAmount);
        input("200", true);
        // radio2 records the opening balance as dues, stored as -200, which reads as 200
        // receivable.
        click(opening, R.id.radio2);
        click(opening, R.id.btnRight);
        waitFor("the opening balance to be saved", opening::isFinishing);
        State.Transaction saved = entries(FRESH_FARMS).get(0);
        assertTrue(saved.opening);
        assertEquals(-200, saved.amount, 0);

        Host.resume(ledger);
        waitFor("the new balance", () -> text(ledger, R.id.txtSubTitle).equals("Receivables : ₹ 200.0"));
        row(ledger.findViewById(R.id.listItems), "Opening Balance").performClick();
        OpeningBalanceActivity again = next(OpeningBalanceActivity.class);
        assertTrue(((android.widget.RadioButton) again.findViewById(R.id.radio2)).isChecked());
        // Switching to radio1 turns the same record to +200 rather than adding a second one.
        click(again, R.id.radio1);
        click(again, R.id.btnRight);
        waitFor("the change to be saved", again::isFinishing);
        assertEquals("one opening balance a contact", 1, entries(FRESH_FARMS).size());
        assertEquals(200, saved.amount, 0);
    }

    @Test
    public void statementForADateRangeIsShared() throws Exception {
        // createdAt today puts the invoice inside the seven-day range picked below.
        invoice(state, FRESH_FARMS, SPICE_GARDEN, COMPLETED).createdAt = today;
        AccountSalesDetailsActivity ledger = ledger(SUPPLIER, SUPPLIER_PASSWORD, AccountSalesFragment.class, "Spice Garden");
        shadowOf(ledger).clickMenuItem(R.id.action4);
        PurchaseCostParamsActivity params = next(PurchaseCostParamsActivity.class);
        click(params, R.id.rl1);
        pickDate(today - 7 * 86400L);
        click(params, R.id.rl2);
        pickDate(today);
        click(params, R.id.btnRight);
        // The shared text uses Rs where screens use ₹; with no payments, receivables equal the 425
        // invoice.
        String text = shared().getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Statement of Spice Garden with Fresh Farms"));
        assertTrue(text, text.contains("Invoice #7  Rs 425.0"));
        assertTrue(text, text.endsWith("Receivables: Rs 425.0"));
    }

    @Test
    public void supplierIsPaidOnlineOnThePaymentPageOrByARecordedPayment() throws Exception {
        invoice(state, FRESH_FARMS, SPICE_GARDEN, COMPLETED);
        AccountSalesDetailsActivity ledger = ledger(RESTAURANT, RESTAURANT_PASSWORD, AccountPurchaseFragment.class, "Fresh Farms");
        // From the restaurant's side, the same invoice reads as 425 payable.
        assertEquals("Payables : ₹ 425.0", text(ledger, R.id.txtSubTitle));
        shadowOf(ledger).clickMenuItem(R.id.action1);
        AddBuyerPaymentActivity pay = next(AddBuyerPaymentActivity.class);

        // The payment screen holds two fragments: an online one that builds a payment form, and
        // one that records a payment directly.
        View online = ReceivingJobsTest.fragment(pay, OnlinePaymentFragment.class).getView();
        online.findViewById(R.id.rlAmount).performClick();
        input("125", true);
        online.findViewById(R.id.btnRight).performClick();
        PayUMoneyActivity page = next(PayUMoneyActivity.class);
        // The online page loads a generated HTML form into the WebView, posting to the test
        // server's base URL with the amount and the product info as hidden fields.
        String form = shadowOf((android.webkit.WebView) page.findViewById(R.id.payumoney_webview)).getLastLoadData().data;
        assertTrue(form, form.contains("action='" + server.baseUrl() + "/payu/_payment'"));
        assertTrue(form, form.contains("<input name='amount' type='hidden' value='125.0' />"));
        assertTrue(form, form.contains("<input name='productinfo' type='hidden' value='Payment to Fresh Farms' />"));
        // Going online records nothing: business 1, the restaurant's, still has no transaction.
        assertTrue(entries(1).isEmpty());

        View record = ReceivingJobsTest.fragment(pay, AddPaymentFragment.class).getView();
        record.findViewById(R.id.rlDate).performClick();
        pickDate(today);
        record.findViewById(R.id.rlAmount).performClick();
        input("300", true);
        // radio3 is the NEFT / IMPS mode.
        record.findViewById(R.id.radio3).performClick();
        record.findViewById(R.id.btnRight).performClick();
        waitFor("the payment to be saved", pay::isFinishing);
        State.Transaction payment = entries(1).get(0);
        assertEquals(ReceivingJobsTest.FRESH_FARMS, payment.contactId);
        assertEquals("NEFT / IMPS", payment.mode);
        Host.resume(ledger);
        // 425 less the recorded 300 leaves 125 payable; the 125 entered online is not counted.
        waitFor("the new balance", () -> text(ledger, R.id.txtSubTitle).equals("Payables : ₹ 125.0"));
    }

    @Test
    public void balanceIsOpeningPlusPaymentsAndDiscountsLessInvoices() throws Exception {
        // Worked balance for Spice Garden: opening -50 + payment 300 + discount 25 - invoice 425 =
        // -150, shown as Receivables : ₹ 150.0.
        invoice(state, FRESH_FARMS, SPICE_GARDEN, COMPLETED);
        entry(state, FRESH_FARMS, SPICE_GARDEN, 300, false, false);
        entry(state, FRESH_FARMS, SPICE_GARDEN, 25, true, false);
        entry(state, FRESH_FARMS, SPICE_GARDEN, -50, false, true);
        // This payment is for contact 24, so it stays out of Spice Garden's sum and gives Hotel
        // Blue an Advance of 80.
        entry(state, FRESH_FARMS, 24, 80, false, false);
        Activity dashboard = startSignedIn(SUPPLIER, SUPPLIER_PASSWORD);
        View accounts = ledgerTab(dashboard, AccountSalesFragment.class).getView().findViewById(R.id.listItems);
        assertTrue(shown(row(accounts, "Spice Garden")).contains("Receivables : ₹ 150.0"));
        assertTrue(shown(row(accounts, "Hotel Blue")).contains("Advance : ₹ 80.0"));
    }

    @Test
    public void formsWithoutTheirRequiredFieldsSendNothing() throws Exception {
        AccountSalesDetailsActivity ledger = ledger(SUPPLIER, SUPPLIER_PASSWORD, AccountSalesFragment.class, "Spice Garden");
        shadowOf(ledger).clickMenuItem(R.id.action1);
        AddPaymentActivity payment = next(AddPaymentActivity.class);
        click(payment, R.id.rlAmount);
        input("500", true);
        // The payment form has no date, and the opening form below has no direction; neither may
        // finish.
        click(payment, R.id.btnRight);
        // The ledger row is clicked while the payment screen stays open, so both forms are checked
        // together.
        row(ledger.findViewById(R.id.listItems), "Opening Balance").performClick();
        OpeningBalanceActivity opening = next(OpeningBalanceActivity.class);
        click(opening, R.id.rlDate);
        pickDate(today);
        click(opening, R.id.btnRight);
        // Lets the hosted app idle before the checks, so an unfinished screen means the save was
        // refused rather than still pending.
        Host.idle();
        assertFalse("no date: no payment", payment.isFinishing());
        assertFalse("no direction: no opening balance", opening.isFinishing());
        assertTrue(entries(FRESH_FARMS).isEmpty());
    }
}
