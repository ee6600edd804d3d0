/*
 * Drives the invoice screens end to end against seeded server state. Each test builds orders or
 * invoices in `state`, signs in as the supplier or the restaurant, and walks the screens by
 * clicking rows, menu items and buttons. It then checks what the screens show and what the save
 * left in `state`. Extra orders come from completed(), which builds a delivery through
 * ReceivingJobsTest and marks it completed. Invoices come from LedgerJobsTest.invoice(), which
 * numbers each one 7. Saving a new or changed invoice ends on a fresh dashboard, which restarted()
 * checks before onlyInvoice() reads the result.
 */
package com.dalvoza.android;

import static com.dalvoza.android.LedgerJobsTest.COMPLETED;
import static com.dalvoza.android.LedgerJobsTest.FRESH_FARMS;
import static com.dalvoza.android.LedgerJobsTest.SPICE_GARDEN;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import com.afollestad.materialdialogs.DialogAction;
import com.dalvoza.android.screen.DashboardActivity;
import com.dalvoza.android.screen.accounts.AccountInvoiceDetailsActivity;
import com.dalvoza.android.screen.accounts.AccountPurchaseFragment;
import com.dalvoza.android.screen.accounts.AccountSalesDetailsActivity;
import com.dalvoza.android.screen.accounts.AccountSalesFragment;
import com.dalvoza.android.screen.accounts.CreateAccountInvoiceActivity;
import com.dalvoza.android.screen.accounts.CreateInvoiceOrdersActivity;
import com.dalvoza.android.screen.invoice.CreateInvoiceActivity;
import com.dalvoza.android.screen.invoice.InvoicesFragment;
import com.dalvoza.android.screen.invoice.InvoicesParamsActivity;
import com.dalvoza.android.screen.payments.PurchaseCostDateReportActivity;
import com.dalvoza.android.screen.sales.ReconcileOrderHistoryActivity;
import com.dalvoza.android.screen.sales.SalesOrderHistoryActivity;
import com.dalvoza.android.util.StringUtility;
import com.dalvoza.server.State;
import java.util.Collections;
import org.junit.Test;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** Order history by invoice, creating, viewing, e-mailing and changing invoices, the invoice register. */
public class InvoiceJobsTest extends AppTest {

    /**
     * Day value of the current time as State.day gives it; completed() deliveries and the
     * register's date range are set relative to it, at 86400 a day.
     */
    final long today = State.day(State.now());

    /** A completed order of Fresh Farms to Spice Garden (one line), not yet invoiced. */
    State.Order completed(long delivery, int itemId, double quantity, double rate) {
        // The status is set after purchase() builds the order so that it shows among the orders an
        // invoice can take; the invoiceId is left as purchase() gives it, and the tests read 0
        // there as not invoiced.
        State.Order o = ReceivingJobsTest.purchase(state, ReceivingJobsTest.FRESH_FARMS, delivery, itemId, quantity, rate);
        o.status = "completed";
        return o;
    }

    /**
     * Signs in, finds the contact's row in the list of the given Ledgers tab and clicks it,
     * returning the ledger screen that click opens; AccountSalesFragment gives the supplier's
     * sales side and AccountPurchaseFragment the restaurant's purchase side.
     */
    AccountSalesDetailsActivity ledger(String mobile, String password, Class<? extends android.support.v4.app.Fragment> tab, String contact) throws Exception {
        Activity dashboard = startSignedIn(mobile, password);
        row(LedgerJobsTest.ledgerTab(dashboard, tab).getView().findViewById(R.id.listItems), contact).performClick();
        return next(AccountSalesDetailsActivity.class);
    }

    State.Invoice onlyInvoice() {
        // Fails unless exactly one invoice exists, so a save that created none, or two, is caught
        // before any field is checked.
        assertEquals(1, state.invoices.size());
        return state.invoices.values().iterator().next();
    }

    void restarted() throws InterruptedException {
        // Saving an invoice is expected to start the dashboard anew; this waits for the next
        // started activity (10_000 is passed as Host.nextStarted's limit) and fails if it is any
        // other screen.
        assertEquals(DashboardActivity.class.getName(), Host.nextStarted(10_000).getComponent().getClassName());
    }

    @Test
    public void orderHistoryIsGroupedByInvoiceAndOneOrderIsReconciled() throws Exception {
        // COMPLETED goes on invoice #7, so the history has one invoiced order and one unbilled
        // order, the ₹ 170.0 one looked up below.
        LedgerJobsTest.invoice(state, FRESH_FARMS, SPICE_GARDEN, COMPLETED);
        AccountSalesDetailsActivity ledger = ledger(SUPPLIER, SUPPLIER_PASSWORD, AccountSalesFragment.class, "Spice Garden");
        shadowOf(ledger).clickMenuItem(R.id.action5);
        SalesOrderHistoryActivity history = next(SalesOrderHistoryActivity.class);
        StickyListHeadersListView list = history.findViewById(R.id.listItems);
        row(list, "₹ 170.0");
        // Two rows in all: the ₹ 170.0 order under header 0 (UNBILLED ORDERS) and the invoiced
        // order under header 1 (Invoice #7).
        assertEquals(2, rows(list).size());
        assertEquals("UNBILLED ORDERS\n1 ORDERS\n", shown(list.getAdapter().getHeaderView(0, null, list)));
        assertEquals("Invoice #7\n1 ORDERS\n", shown(list.getAdapter().getHeaderView(1, null, list)));

        row(list, "₹ 170.0").performClick();
        ReconcileOrderHistoryActivity order = next(ReconcileOrderHistoryActivity.class);
        View lines = order.findViewById(R.id.listItems);
        // Tomato's quantity is changed to 5 through the input dialog; Onion stays at 2, and with
        // both lines the subtotal becomes ₹ 200.0.
        row(lines, "Tomato").findViewById(R.id.txtQuantity).performClick();
        input("5", true);
        assertEquals("5.0 kg", text(row(lines, "Tomato"), R.id.txtQuantity));
        assertEquals("2.0 kg", text(row(lines, "Onion"), R.id.txtQuantity));
        assertEquals("₹ 200.0", text(order, R.id.txtSubTotal));
        // The right button only asks for confirmation; the screen saves and finishes after the
        // positive answer, which waitFor polls for.
        click(order, R.id.btnRight);
        press(dialog(), DialogAction.POSITIVE);
        waitFor("the order to be reconciled", order::isFinishing);
        State.Order saved = state.orders.get(ReceivingJobsTest.PENDING);
        assertEquals("completed", saved.status);
        assertEquals(5, saved.lines.get(0).quantity, 0);
        assertEquals(2, saved.lines.get(1).quantity, 0);
    }

    @Test
    public void salesInvoiceHoldsExactlyTheOrdersPicked() throws Exception {
        // One bunch line of item 33 delivered today, 3 at 10, so its order shows as ₹ 30.0 beside
        // the seeded ₹ 425.0 order.
        State.Order spinach = completed(today, 33, 3, 10);
        AccountSalesDetailsActivity ledger = ledger(SUPPLIER, SUPPLIER_PASSWORD, AccountSalesFragment.class, "Spice Garden");
        shadowOf(ledger).clickMenuItem(R.id.action2);
        CreateInvoiceOrdersActivity pick = next(CreateInvoiceOrdersActivity.class);
        View orders = pick.findViewById(R.id.listItems);
        row(orders, "₹ 425.0");
        // Only the ₹ 30.0 order's tick image is clicked; the ₹ 425.0 row is looked up but left
        // unpicked, which the last assertion checks through its invoiceId of 0.
        row(orders, "₹ 30.0").findViewById(R.id.img).performClick();
        click(pick, R.id.btnRight);
        CreateAccountInvoiceActivity preview = next(CreateAccountInvoiceActivity.class);
        View spinachRow = row(preview.findViewById(R.id.listItems), "Spinach");
        assertTrue(shown(spinachRow).contains("3.0 bunch"));
        assertEquals("₹ 30.0", text(preview, R.id.txtTotalValue));
        // Worked total: 3 × 10 = 30 before discount; a discount of 5 shows as ₹ 5.0 and leaves ₹
        // 25.0.
        preview.setDiscount(5);
        assertEquals("₹ 5.0", text(preview, R.id.txtDiscountTotal));
        assertEquals("₹ 25.0", text(preview, R.id.txtTotalValue));
        // Clicking the item row opens that item's delivery report, whose row must carry today's
        // date as StringUtility formats it; the preview stays open beneath, so its button is
        // clicked next.
        spinachRow.performClick();
        PurchaseCostDateReportActivity deliveries = next(PurchaseCostDateReportActivity.class);
        assertTrue(shown(row(deliveries.findViewById(R.id.listItems), "3.0 bunch")).contains(StringUtility.getDateString(today)));
        click(preview, R.id.btnRight);
        press(dialog(), DialogAction.POSITIVE);
        restarted();
        State.Invoice invoice = onlyInvoice();
        // The invoice holds just the picked order and is typed sales on this side, and the link
        // runs both ways through spinach.invoiceId.
        assertEquals(Collections.singletonList(spinach.id), invoice.orderIds);
        assertEquals("sales", invoice.type);
        assertEquals(invoice.id, spinach.invoiceId);
        assertEquals(0, state.orders.get(COMPLETED).invoiceId);
    }

    @Test
    public void newInvoiceWithNoOrderPickedIsRefused() throws Exception {
        AccountSalesDetailsActivity ledger = ledger(SUPPLIER, SUPPLIER_PASSWORD, AccountSalesFragment.class, "Spice Garden");
        shadowOf(ledger).clickMenuItem(R.id.action2);
        CreateInvoiceOrdersActivity pick = next(CreateInvoiceOrdersActivity.class);
        row(pick.findViewById(R.id.listItems), "₹ 425.0");
        click(pick, R.id.btnRight);
        // With nothing ticked, the right button only shows the Select Orders dialog, and no
        // invoice is created.
        assertEquals("Select Orders", text(dialog()));
        assertTrue(state.invoices.isEmpty());
    }

    @Test
    public void purchaseInvoiceSkippingTheNumberIsStillRecorded() throws Exception {
        // On the restaurant side, the same flow from the Fresh Farms purchase ledger records a
        // purchase invoice, and its menu item must be visible there.
        AccountSalesDetailsActivity ledger = ledger(RESTAURANT, RESTAURANT_PASSWORD, AccountPurchaseFragment.class, "Fresh Farms");
        assertTrue(((android.support.v7.widget.Toolbar) ledger.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action2).isVisible());
        shadowOf(ledger).clickMenuItem(R.id.action2);
        CreateInvoiceOrdersActivity pick = next(CreateInvoiceOrdersActivity.class);
        row(pick.findViewById(R.id.listItems), "₹ 425.0").findViewById(R.id.img).performClick();
        click(pick, R.id.btnRight);
        CreateAccountInvoiceActivity preview = next(CreateAccountInvoiceActivity.class);
        row(preview.findViewById(R.id.listItems), "Tomato");
        click(preview, R.id.btnRight);
        // The invoice-number prompt is answered with an empty string and false, and the invoice is
        // still saved, under business 1, which the assertion expects for the signed-in restaurant.
        input("", false);
        restarted();
        State.Invoice invoice = onlyInvoice();
        assertEquals("purchase", invoice.type);
        assertEquals(Collections.singletonList(COMPLETED), invoice.orderIds);
        assertEquals(1, invoice.businessId);
    }

    @Test
    public void invoiceFromTheLedgerIsShownAndEmailed() throws Exception {
        State.Invoice invoice = LedgerJobsTest.invoice(state, FRESH_FARMS, SPICE_GARDEN, COMPLETED);
        AccountSalesDetailsActivity ledger = ledger(SUPPLIER, SUPPLIER_PASSWORD, AccountSalesFragment.class, "Spice Garden");
        // The seeded invoice appears in the ledger as Invoice #7, and its details list Tomato at
        // 10.0 kg with a ₹ 425.0 total.
        row(ledger.findViewById(R.id.listItems), "Invoice #7").performClick();
        AccountInvoiceDetailsActivity details = next(AccountInvoiceDetailsActivity.class);
        assertTrue(shown(row(details.findViewById(R.id.listItems), "Tomato")).contains("10.0 kg"));
        assertEquals("₹ 425.0", text(details, R.id.txtTotalValue));
        // The right button prompts for an address; a valid one sends the mail, which lands last in
        // state.mails with the invoice number and business name in the subject and the total at
        // the end of the text.
        click(details, R.id.btnRight);
        input("accounts@spicegarden.example", true);
        assertEquals("The invoice has been sent to accounts@spicegarden.example", text(dialog()));
        State.Mail mail = state.mails.get(state.mails.size() - 1);
        assertEquals("accounts@spicegarden.example", mail.to);
        assertTrue(mail.text, mail.subject.equals("Invoice #7 from Fresh Farms") && mail.text.endsWith("Total: Rs 425.0"));

        // A malformed address is refused with a message and nothing else changes: the order stays
        // linked to the invoice.
        click(details, R.id.btnRight);
        input("not an address", true);
        assertEquals("Please enter a valid e-mail address", text(dialog()));
        assertEquals(invoice.id, state.orders.get(COMPLETED).invoiceId);
    }

    @Test
    public void invoiceOrdersAreChanged() throws Exception {
        State.Invoice invoice = LedgerJobsTest.invoice(state, FRESH_FARMS, SPICE_GARDEN, COMPLETED);
        State.Order spinach = completed(today, 33, 3, 10);
        AccountSalesDetailsActivity ledger = ledger(SUPPLIER, SUPPLIER_PASSWORD, AccountSalesFragment.class, "Spice Garden");
        row(ledger.findViewById(R.id.listItems), "Invoice #7").performClick();
        AccountInvoiceDetailsActivity details = next(AccountInvoiceDetailsActivity.class);
        // The edit menu reopens the order picker, where clicking a tick toggles it, so the two
        // clicks below add the ₹ 30.0 order and drop the ₹ 425.0 one.
        shadowOf(details).clickMenuItem(R.id.action1);
        CreateInvoiceOrdersActivity edit = next(CreateInvoiceOrdersActivity.class);
        View orders = edit.findViewById(R.id.listItems);
        row(orders, "₹ 30.0").findViewById(R.id.img).performClick();
        row(orders, "₹ 425.0").findViewById(R.id.img).performClick();
        click(edit, R.id.btnRight);
        restarted();
        // The assertions read the invoice object built above, so the save is expected to change
        // that same object in state: its order list replaced by spinach alone, spinach linked, and
        // COMPLETED unlinked to 0.
        assertEquals(Collections.singletonList(spinach.id), invoice.orderIds);
        assertEquals(invoice.id, spinach.invoiceId);
        assertEquals(0, state.orders.get(COMPLETED).invoiceId);
    }

    /** The invoice register, which nothing in the app adds: hosted by the dashboard its code casts to, as the README says. */
    static InvoicesFragment register(Activity dashboard) {
        // commitNow runs the add at once, so the fragment's view already exists when the caller
        // reads getView() on the result; the dashboard must be a FragmentActivity, or the cast
        // fails.
        InvoicesFragment register = new InvoicesFragment();
        ((FragmentActivity) dashboard).getSupportFragmentManager().beginTransaction().add(android.R.id.content, register).commitNow();
        return register;
    }

    @Test
    public void invoiceRegisterCreatesAnInvoiceForADateRangeAndEmailsIt() throws Exception {
        // Two completed orders: spinach (3 × 10 = ₹ 30.0) two days before today and item 34 (2 at
        // 20) today; the range picked below, three days back to one day back, holds only spinach.
        State.Order spinach = completed(today - 2 * 86400L, 33, 3, 10);
        completed(today, 34, 2, 20);
        StickyListHeadersListView list = register(startSignedIn(SUPPLIER, SUPPLIER_PASSWORD)).getView().findViewById(R.id.listItems);
        // The first row behind the sticky headers opens the parameters screen; it is clicked
        // through the wrapped list's adapter.
        list.getWrappedList().getAdapter().getView(0, null, list).performClick();
        InvoicesParamsActivity params = next(InvoicesParamsActivity.class);
        click(params, R.id.rlSupplier);
        pick(dialog(), "Spice Garden");
        click(params, R.id.rl1);
        pickDate(today - 3 * 86400L);
        click(params, R.id.rl2);
        pickDate(today - 86400L);
        click(params, R.id.btnRight);
        CreateInvoiceActivity preview = next(CreateInvoiceActivity.class);
        row(preview.findViewById(R.id.listItems), "Spinach");
        assertEquals("₹ 30.0", text(preview, R.id.txtTotalValue));
        preview.setDiscount(5);
        assertEquals("₹ 5.0", text(preview, R.id.txtDiscountTotal));
        assertEquals("₹ 25.0", text(preview, R.id.txtTotalValue));
        click(preview, R.id.btnRight);
        press(dialog(), DialogAction.POSITIVE);
        // The dashboard started after saving is opened and kept, because the register is added
        // again to this new dashboard to find the saved invoice.
        Activity dashboard = Host.open(Host.nextStarted(10_000));
        State.Invoice invoice = onlyInvoice();
        assertEquals(Collections.singletonList(spinach.id), invoice.orderIds);

        // The saved invoice is listed by its contact and opens in the same CreateInvoiceActivity,
        // whose right button now asks for an address and mails the invoice.
        row(register(dashboard).getView().findViewById(R.id.listItems), "Spice Garden").performClick();
        CreateInvoiceActivity existing = next(CreateInvoiceActivity.class);
        row(existing.findViewById(R.id.listItems), "Spinach");
        click(existing, R.id.btnRight);
        input("owner@freshfarms.example", true);
        assertEquals("The invoice has been sent to owner@freshfarms.example", text(dialog()));
        assertEquals("owner@freshfarms.example", state.mails.get(state.mails.size() - 1).to);
    }
}
