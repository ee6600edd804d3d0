/*
 * Runs the supplier's sales jobs end to end under Robolectric against the in-process server State.
 * It covers placing an order through the buyer, item and review screens, and editing and
 * cancelling the seeded pending order 42. It also covers the delivery-date summary and its shared
 * link, opening orders from a row or a push, the read-only view with its share text, and the
 * searched and polled sales list. Screens are driven through the dashboard's menu actions and
 * rows, each following screen is taken with next(), and results are checked afterwards on the
 * server's objects. Jobs that send an order finish when the app starts the dashboard again, which
 * restarted() waits for.
 */
package com.dalvoza.android;

import static com.dalvoza.android.LedgerJobsTest.COMPLETED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.SearchView;
import android.view.View;
import com.afollestad.materialdialogs.DialogAction;
import com.dalvoza.android.screen.DashboardActivity;
import com.dalvoza.android.screen.LoadNotificationActivity;
import com.dalvoza.android.screen.reconcile.ReconcileFragment;
import com.dalvoza.android.screen.reconcile.ReconcileOrderActivity;
import com.dalvoza.android.screen.reconcile.ReconcileOrderDetailsActivity;
import com.dalvoza.android.screen.sales.EditSalesOrderActivity;
import com.dalvoza.android.screen.sales.OrderSummaryActivity;
import com.dalvoza.android.screen.sales.PlaceSalesOrderActivity;
import com.dalvoza.android.screen.sales.ReviewEditSalesOrderActivity;
import com.dalvoza.android.screen.sales.ReviewSalesOrderActivity;
import com.dalvoza.android.screen.sales.SalesFragment;
import com.dalvoza.android.screen.sales.SalesOrderDetailsActivity;
import com.dalvoza.android.screen.sales.SelectBuyerActivity;
import com.dalvoza.server.State;
import java.time.Duration;
import org.junit.Test;

/** Placing, opening, editing, cancelling, summing up, sharing and listing sales orders (signed in as the supplier). */
public class SalesJobsTest extends AppTest {

    /**
     * Ids of the seeded records the tests rely on: the pending order, two buyer contacts and three
     * items.
     */
    static final int PENDING = 42, SPICE_GARDEN = 23, HOTEL_BLUE = 24, TOMATO = 31, ONION = 32, POTATO = 34;
    /**
     * Today's start comes from the server's clock, so delivery dates match the days the server
     * computes.
     */
    final long today = State.day(State.now());

    Activity salesTab() throws Exception {
        return startSignedIn(SUPPLIER, SUPPLIER_PASSWORD);
    }

    /** The pending order 42 (Tomato 4, Onion 2 for Spice Garden), opened from its row on the Sales tab. */
    ReconcileOrderActivity openPending() throws Exception {
        Activity dashboard = salesTab();
        // The pending order is reached through the ReconcileFragment on the dashboard, by its
        // buyer's name.
        row(ReceivingJobsTest.fragment(dashboard, ReconcileFragment.class).getView().findViewById(R.id.listItems), "Spice Garden").performClick();
        return next(ReconcileOrderActivity.class);
    }

    static double quantity(State.Order order, int itemId) {
        // Sums every line of the item, so an item split over several lines counts in full, and an
        // absent item gives 0.
        return order.lines.stream().filter(l -> l.itemId == itemId).mapToDouble(l -> l.quantity).sum();
    }

    void restarted() throws InterruptedException {
        // Waits up to ten seconds for the next started activity and requires it to be the
        // dashboard, the screen the app returns to after placing, editing or cancelling.
        assertEquals(DashboardActivity.class.getName(), Host.nextStarted(10_000).getComponent().getClassName());
    }

    @Test
    public void salesOrderIsPlacedForABuyerAfterReview() throws Exception {
        // Hotel Blue bought Tomato before, so Tomato heads its list, ahead of the other items by name.
        State.Order earlier = ReceivingJobsTest.purchase(state, ReceivingJobsTest.FRESH_FARMS, today - 86400L, TOMATO, 1, 30);
        // The purchase becomes a completed sale to the Hotel Blue contact, giving that buyer an
        // earlier order of Tomato.
        earlier.buyerBusinessId = 0;
        earlier.buyerContactId = HOTEL_BLUE;
        earlier.status = "completed";
        Activity dashboard = salesTab();
        // The first menu action starts a new order with the buyer picker.
        shadowOf(dashboard).clickMenuItem(R.id.action1);
        SelectBuyerActivity buyers = next(SelectBuyerActivity.class);
        row(buyers.findViewById(R.id.listItems), "Hotel Blue").performClick();
        PlaceSalesOrderActivity place = next(PlaceSalesOrderActivity.class);
        View items = place.findViewById(R.id.listItems);
        row(items, "Tomato").performClick();
        input("3", true);
        row(items, "Potato").performClick();
        input("2", true);
        // Both lines must reach the server's cart for business 2 and Hotel Blue before the review
        // screen is opened.
        waitFor("the cart on the server", () -> state.cart(2, HOTEL_BLUE).size() == 2);
        click(place, R.id.btnRight);

        ReviewSalesOrderActivity review = next(ReviewSalesOrderActivity.class);
        View lines = review.findViewById(R.id.listItems);
        row(lines, "Tomato").performClick();
        // Changing Tomato from 3 to 4 on review must show in its line, while Potato keeps 2.
        input("4", true);
        assertEquals("4.0 kg", text(row(lines, "Tomato"), R.id.txtDetailLabel));
        assertEquals("2.0 kg", text(row(lines, "Potato"), R.id.txtDetailLabel));
        review.findViewById(R.id.rl1).performClick();
        pick(dialog(), "Spice Garden");
        review.findViewById(R.id.rl2).performClick();
        pickDate(today);
        click(review, R.id.btnRight);
        press(dialog(), DialogAction.POSITIVE);
        // The first confirmation sends the order, and the second dialog, from the server, warns of
        // a pending order for the day and is confirmed too.
        assertTrue("the server asks: an order for the day is pending", text(dialog()).contains("still pending"));
        press(dialog(), DialogAction.POSITIVE);
        restarted();
        // The filter on id > 100 relies on new orders getting ids above 100, so seeded pending
        // orders such as 42 are not matched.
        State.Order placed = state.ordersOf(state.businesses.get(2)).stream().filter(o -> o.id > 100 && "pending".equals(o.status)).findFirst().get();
        // The placed order carries the buyer chosen on review, not the one picked first, and the
        // quantities set on review.
        assertEquals(SPICE_GARDEN, placed.buyerContactId);
        assertEquals(today, placed.deliveryDate);
        assertEquals(4, quantity(placed, TOMATO), 0);
        assertEquals(2, quantity(placed, POTATO), 0);
    }

    @Test
    public void placingWithNoQuantityIsRefused() throws Exception {
        Activity dashboard = salesTab();
        shadowOf(dashboard).clickMenuItem(R.id.action1);
        SelectBuyerActivity buyers = next(SelectBuyerActivity.class);
        row(buyers.findViewById(R.id.listItems), "Hotel Blue").performClick();
        PlaceSalesOrderActivity place = next(PlaceSalesOrderActivity.class);
        // Waiting for the Tomato row makes sure the items have loaded, so the refusal comes from
        // the empty quantities and not from an empty list.
        row(place.findViewById(R.id.listItems), "Tomato");
        click(place, R.id.btnRight);
        assertEquals("Add some items to place order", text(dialog()));
    }

    @Test
    public void placingWhileTheItemsCannotLoadStaysOnTheScreen() throws Exception {
        Activity dashboard = salesTab();
        shadowOf(dashboard).clickMenuItem(R.id.action1);
        SelectBuyerActivity buyers = next(SelectBuyerActivity.class);
        // The server is stopped before the buyer is picked, so the item list cannot load and the
        // screen shows its offline view.
        server.stop();
        row(buyers.findViewById(R.id.listItems), "Hotel Blue").performClick();
        PlaceSalesOrderActivity place = next(PlaceSalesOrderActivity.class);
        waitFor("the offline view", () -> place.findViewById(R.id.viewNoInternet).getVisibility() == View.VISIBLE);
        click(place, R.id.btnRight);
        // A timeout of zero checks that pressing the right button started no further screen.
        assertEquals(null, Host.nextStarted(0));
    }

    @Test
    public void orderSummaryForADeliveryDateIsListedAndItsLinkShared() throws Exception {
        // Added to the 4 kg of Tomato the summary expects from another order, this 1.5 kg gives
        // packets 1.5 and 4.0 and a total of 5.5 kg.
        ReceivingJobsTest.purchase(state, ReceivingJobsTest.FRESH_FARMS, today, TOMATO, 1.5, 30);
        Activity dashboard = salesTab();
        // The second menu action asks for a date, and picking today opens the summary for that
        // delivery date.
        shadowOf(dashboard).clickMenuItem(R.id.action2);
        pickDate(today);
        OrderSummaryActivity summary = next(OrderSummaryActivity.class);
        View list = summary.findViewById(R.id.listItems);
        assertTrue(shown(row(list, "Tomato")).contains("Packets : 1.5 , 4.0 \n5.5 kg"));
        assertTrue(shown(row(list, "Onion")).contains("2.0 kg"));
        shadowOf(summary).clickMenuItem(R.id.action_share);
        // The shared text is the challan PDF link built from business 2 and today's start in
        // seconds.
        assertEquals("http://api.orderdesk.example/api/businesses/2/orders/delivery_date/" + today + "/challan.pdf",
                LedgerJobsTest.shared().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void salesOrderOpensFromItsRowOrAPush() throws Exception {
        ReconcileOrderActivity pending = openPending();
        assertEquals("Spice Garden", text(pending, R.id.txtTitle));
        // A push of type sales with an order id and business 2 goes through
        // LoadNotificationActivity, which must open the completed order's details with the order
        // passed as JSON.
        Intent push = new Intent(app(), LoadNotificationActivity.class)
                .putExtra("type", "sales").putExtra("order_id", COMPLETED).putExtra("business_id", 2);
        Host.open(push);
        ReconcileOrderDetailsActivity completed = next(ReconcileOrderDetailsActivity.class);
        assertTrue(completed.getIntent().getStringExtra("order").contains("\"order_id\":\"1001\""));
    }

    @Test
    public void placedSalesOrderIsEditedForAnotherBuyer() throws Exception {
        ReconcileOrderActivity pending = openPending();
        // The first menu action on the pending order opens the editor, which starts with the
        // order's 4 kg Tomato.
        shadowOf(pending).clickMenuItem(R.id.action1);
        EditSalesOrderActivity edit = next(EditSalesOrderActivity.class);
        View items = edit.findViewById(R.id.listItems);
        assertEquals("4.0 kg", text(row(items, "Tomato"), R.id.txtDetailLabel));
        row(items, "Potato").performClick();
        input("3", true);
        click(edit, R.id.btnRight);

        ReviewEditSalesOrderActivity review = next(ReviewEditSalesOrderActivity.class);
        View lines = review.findViewById(R.id.listItems);
        row(lines, "Tomato").performClick();
        input("6", true);
        assertEquals("6.0 kg", text(row(lines, "Tomato"), R.id.txtDetailLabel));
        assertEquals("3.0 kg", text(row(lines, "Potato"), R.id.txtDetailLabel));
        review.findViewById(R.id.rl1).performClick();
        pick(dialog(), "Hotel Blue");
        // After confirming, the server order has the new buyer and Tomato 6 and Potato 3 from the
        // two screens. Onion stays at 2 kg because it was never touched.
        click(review, R.id.btnRight);
        press(dialog(), DialogAction.POSITIVE);
        restarted();
        State.Order order = state.orders.get(PENDING);
        assertEquals(HOTEL_BLUE, order.buyerContactId);
        assertEquals(6, quantity(order, TOMATO), 0);
        assertEquals(3, quantity(order, POTATO), 0);
        assertEquals(2, quantity(order, ONION), 0);
    }

    @Test
    public void placedSalesOrderIsCancelled() throws Exception {
        ReconcileOrderActivity pending = openPending();
        shadowOf(pending).clickMenuItem(R.id.action1);
        EditSalesOrderActivity edit = next(EditSalesOrderActivity.class);
        // On the editor the first menu action cancels, and confirming it sets the order's status
        // to cancelled on the server.
        shadowOf(edit).clickMenuItem(R.id.action1);
        press(dialog(), DialogAction.POSITIVE);
        restarted();
        assertEquals("cancelled", state.orders.get(PENDING).status);
    }

    @Test
    public void salesOrderIsShownReadOnlyAndShared() throws Exception {
        signIn(SUPPLIER, SUPPLIER_PASSWORD);
        // The details screen is opened directly with the order JSON the server builds for business
        // 2.
        Intent intent = new Intent(app(), SalesOrderDetailsActivity.class)
                .putExtra("order", state.orderJson(state.orders.get(PENDING), 2).toString());
        SalesOrderDetailsActivity details = (SalesOrderDetailsActivity) Host.open(intent);
        View list = details.findViewById(R.id.listItems);
        assertTrue(shown(list).contains("Spice Garden"));
        assertTrue(shown(row(list, "Tomato")).contains("4.0 kg"));
        shadowOf(details).clickMenuItem(R.id.action_share);
        String text = LedgerJobsTest.shared().getStringExtra(Intent.EXTRA_TEXT);
        // The share text starts with the order number and buyer, then lists each line and a total
        // in Rs.
        assertTrue(text, text.startsWith("Order #1002 - Spice Garden\n"));
        assertTrue(text, text.contains("Tomato: 4.0 kg\nOnion: 2.0 kg\nTotal: Rs 170.0"));
    }

    @Test
    public void salesListIsSearchedAndPolledForNewOrders() throws Exception {
        FragmentActivity dashboard = (FragmentActivity) salesTab();
        SalesFragment sales = new SalesFragment();
        // commitNow attaches the fragment at once, so its view exists for the next line.
        dashboard.getSupportFragmentManager().beginTransaction().add(android.R.id.content, sales).commitNow();
        View list = sales.getView().findViewById(R.id.listItems);
        row(list, "#1001");
        assertTrue(shown(row(list, "#1002")).contains("Spice Garden"));

        // A new order for tomorrow, stamped one second in the future, is the one the poll should
        // bring in.
        State.Order added = ReceivingJobsTest.purchase(state, ReceivingJobsTest.FRESH_FARMS, today + 86400L, POTATO, 5, 20);
        added.createdAt = State.now() + 1;
        // Advancing the main looper by 15 seconds lets the list's polling run, so the new order's
        // row appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        row(list, "#" + added.number);
        added.createdAt = State.now() - 60; // polled once; later polls (which ignore the search) no longer bring it

        android.view.Menu menu = shadowOf(dashboard).getOptionsMenu();
        SearchView search = null;
        // The SearchView is taken from the action view of the menu item with id action_search.
        for (int i = 0; i < menu.size(); i++) {
            if (search == null && menu.getItem(i).getItemId() == R.id.action_search) search = (SearchView) menu.getItem(i).getActionView();
        }
        // The list settles before the query and again after it, so the single-row count is read
        // only once filtering has finished.
        settle();
        search.setQuery("1001", false);
        row(list, "#1001");
        settle();
        assertEquals(1, rows(list).size());

        // Closing the search leaves the menu as it was, with no second search item.
        int items = menu.size();
        // Clearing and closing the search must leave the menu with as many items as before.
        search.setQuery("", false);
        search.setIconified(true);
        Host.idle();
        assertEquals(items, shadowOf(dashboard).getOptionsMenu().size());
    }
}
