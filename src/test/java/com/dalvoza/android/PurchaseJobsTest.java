/*
 * Drives the restaurant's purchase orders from the dashboard's lists through the place, review,
 * edit, cancel, history and suggestion screens, and checks the server State. Orders are built on a
 * place or edit screen, reviewed (supplier, delivery date, quantities) and confirmed. The test
 * then finds the stored order with placed() or by its id and reads each item's quantity with
 * line(). Screens that take order JSON are started through Host.open with the JSON the server
 * produces, and get() fetches server data with the app's session headers.
 */
package com.dalvoza.android;

import static com.dalvoza.android.ReceivingJobsTest.FRESH_FARMS;
import static com.dalvoza.android.ReceivingJobsTest.PENDING;
import static com.dalvoza.android.ReceivingJobsTest.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import com.afollestad.materialdialogs.DialogAction;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.screen.DashboardActivity;
import com.dalvoza.android.screen.receiving.PhotoReceivingFragment;
import com.dalvoza.android.screen.receiving.ReceiveOrderActivity;
import com.dalvoza.android.screen.receiving.ReceiveOrderDetailsActivity;
import com.dalvoza.android.screen.receiving.ReceivingFragment;
import com.dalvoza.android.screen.resturant_orders.EditPurchaseOrderActivity;
import com.dalvoza.android.screen.resturant_orders.PlacePurchaseOrderActivity;
import com.dalvoza.android.screen.resturant_orders.PlaceSuggestedOrderActivity;
import com.dalvoza.android.screen.resturant_orders.PurchaseFragment;
import com.dalvoza.android.screen.resturant_orders.PurchaseOrderDetailsActivity;
import com.dalvoza.android.screen.resturant_orders.PurchaseOrderHistoryActivity;
import com.dalvoza.android.screen.resturant_orders.ReviewEditPurchaseOrderActivity;
import com.dalvoza.android.screen.resturant_orders.ReviewPurchaseOrderActivity;
import com.dalvoza.android.screen.resturant_orders.ReviewSuggestedOrderActivity;
import com.dalvoza.android.screen.resturant_orders.SelectSupplierActivity;
import com.dalvoza.server.State;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** Placing, editing and cancelling purchase orders, history, details, suggested orders, the other lists. */
public class PurchaseJobsTest extends AppTest {

    /**
     * Item ids matched against itemId in the server's order lines and carts.
     */
    static final int TOMATO = 31, ONION = 32, SPINACH = 33, POTATO = 34;

    /** The list header (e.g. "Place Order") a list shows above its rows. */
    static View header(View list) {
        // The sticky-headers list wraps a plain ListView whose position 0 is the header; getView
        // with a null convertView builds a fresh header view, and clicking it runs the listener
        // the adapter sets.
        ListView wrapped = ((StickyListHeadersListView) list).getWrappedList();
        return wrapped.getAdapter().getView(0, null, wrapped);
    }

    /** The caller's orders with the supplier that are not the seed's, newest last. */
    private State.Order placed() {
        // Returns the last pending order with an id above 42 in the map's iteration order, or null
        // if there is none; tests call it right after placing.
        State.Order last = null;
        for (State.Order o : state.orders.values()) {
            if (o.id > 42 && "pending".equals(o.status)) last = o;
        }
        return last;
    }

    private static double line(State.Order o, int itemId) {
        // An absent item reads as 0.0, the same as a line with a zero quantity.
        return o.lines.stream().filter(l -> l.itemId == itemId).findFirst().map(l -> l.quantity).orElse(0.0);
    }

    @Test
    public void placeOrderWithAutoFillCartReviewAndConfirmation() throws Exception {
        Activity dashboard = startSignedIn(RESTAURANT, RESTAURANT_PASSWORD);
        // The header of the receiving tab's list starts a new order.
        View list = fragment(dashboard, ReceivingFragment.class).getView().findViewById(R.id.listItems);
        header(list).performClick();
        SelectSupplierActivity suppliers = next(SelectSupplierActivity.class);
        row(suppliers.findViewById(R.id.listItems), "Fresh Farms").performClick();
        PlacePurchaseOrderActivity place = next(PlacePurchaseOrderActivity.class);
        View items = place.findViewById(R.id.listItems);
        // The supplier's items load from the server, so the test polls until five rows are shown.
        waitFor("the items", () -> rows(items).size() == 5);
        header(items).performClick();
        // The header asks for a number of days; 7 makes the app fill quantities from past orders.
        input("7", true);
        // 14 kg of tomato and 7 kg of onion in the last 30 days, for 7 days.
        waitFor("the auto-filled quantities", () -> text(row(items, 1), R.id.txtDetailLabel).equals("3.27 kg"));
        assertEquals("1.64 kg", text(row(items, 0), R.id.txtDetailLabel));
        row(items, 3).performClick();
        input("5", true);
        // Quantities go to the server-side cart for business 1 and this supplier; the test waits
        // for potato's 5 to arrive there.
        waitFor("the cart", () -> Double.valueOf(5).equals(state.cart(1, FRESH_FARMS).get(POTATO)));
        click(place, R.id.btnRight);

        ReviewPurchaseOrderActivity review = next(ReviewPurchaseOrderActivity.class);
        View lines = review.findViewById(R.id.listItems);
        // Three items have quantities: the two auto-filled ones and potato.
        assertEquals("Place Order ( 3 Items)", text(review, R.id.btnRight));
        // Review row 2 is tomato, raised here from 3.27 to 4, as the stored order later shows.
        row(lines, 2).performClick();
        input("4", true);
        // rl1 opens the supplier choice and rl2 the delivery date, which is set to today.
        review.findViewById(R.id.rl1).performClick();
        pick(dialog(), "Fresh Farms");
        review.findViewById(R.id.rl2).performClick();
        pickDate(State.day(State.now()));
        click(review, R.id.btnRight);
        press(dialog(), DialogAction.POSITIVE);
        // Order #1002 with Fresh Farms is pending for today: the server asks first.
        com.afollestad.materialdialogs.MaterialDialog ask = dialog();
        assertTrue(text(ask).contains("#1002"));
        press(ask, DialogAction.POSITIVE);
        Activity after = next(DashboardActivity.class);

        // The stored order keeps the reviewed quantities with onion unchanged, today's date and
        // seller business 2, and the cart is emptied once the order is placed.
        State.Order order = placed();
        assertEquals(State.day(State.now()), order.deliveryDate);
        assertEquals(4, line(order, TOMATO), 0);
        assertEquals(5, line(order, POTATO), 0);
        assertEquals(1.64, line(order, ONION), 0);
        assertEquals(2, order.sellerBusinessId);
        assertTrue(state.cart(1, FRESH_FARMS).isEmpty());
        View pending = fragment(after, ReceivingFragment.class).getView().findViewById(R.id.listItems);
        // Today's list now holds both the new order and #1002.
        waitFor("both orders of today", () -> rows(pending).size() == 2);
    }

    @Test
    public void cartWhileTheItemsCannotLoadAsksForItems() throws Exception {
        Activity dashboard = startSignedIn(RESTAURANT, RESTAURANT_PASSWORD);
        header(fragment(dashboard, ReceivingFragment.class).getView().findViewById(R.id.listItems)).performClick();
        SelectSupplierActivity suppliers = next(SelectSupplierActivity.class);
        // Stopping the server after the supplier list has loaded leaves the place screen unable to
        // fetch its items.
        server.stop();
        row(suppliers.findViewById(R.id.listItems), "Fresh Farms").performClick();
        PlacePurchaseOrderActivity place = next(PlacePurchaseOrderActivity.class);
        waitFor("the offline view", () -> place.findViewById(R.id.viewNoInternet).getVisibility() == View.VISIBLE);
        click(place, R.id.btnRight);
        // With nothing loaded the cart is empty, so continuing asks for items.
        assertEquals("Add Items", text(dialog()));
    }

    @Test
    public void editPendingOrderThenCancelIt() throws Exception {
        Activity dashboard = startSignedIn(RESTAURANT, RESTAURANT_PASSWORD);
        View list = fragment(dashboard, ReceivingFragment.class).getView().findViewById(R.id.listItems);
        // The pending order's row opens the receive screen, whose first menu item starts the edit.
        row(list, "Fresh Farms").performClick();
        ReceiveOrderActivity receive = next(ReceiveOrderActivity.class);
        shadowOf(receive).clickMenuItem(R.id.action1);
        EditPurchaseOrderActivity edit = next(EditPurchaseOrderActivity.class);
        View items = edit.findViewById(R.id.listItems);
        waitFor("the items", () -> rows(items).size() == 5);
        // Row 1 shows the pending order's 4.0 kg of tomato.
        assertEquals("4.0 kg", text(row(items, 1), R.id.txtDetailLabel));
        row(items, 0).performClick();
        // Zeroing row 0 drops that item, so the saved order keeps only tomato and spinach.
        input("0", true);
        row(items, "Spinach").performClick();
        input("3", true);
        click(edit, R.id.btnRight);

        ReviewEditPurchaseOrderActivity review = next(ReviewEditPurchaseOrderActivity.class);
        View lines = review.findViewById(R.id.listItems);
        // Sorted: Spinach, Tomato; the order's own list has Tomato first.
        row(lines, 1).performClick();
        input("6", true);
        review.findViewById(R.id.rl2).performClick();
        // Adding 86400 seconds to the start of today moves the delivery to tomorrow.
        long tomorrow = State.day(State.now()) + 86400;
        pickDate(tomorrow);
        click(review, R.id.btnRight);
        press(dialog(), DialogAction.POSITIVE);
        next(DashboardActivity.class);
        State.Order order = state.orders.get(PENDING);
        // The edit changes the lines and date of the existing order stored under PENDING.
        assertEquals(2, order.lines.size());
        assertEquals(6, line(order, TOMATO), 0);
        assertEquals(3, line(order, SPINACH), 0);
        assertEquals(tomorrow, order.deliveryDate);

        // A fresh sign-in rebuilds the dashboard so the receiving list shows the edited order
        // before it is cancelled.
        Activity again = startSignedIn(RESTAURANT, RESTAURANT_PASSWORD);
        row(fragment(again, ReceivingFragment.class).getView().findViewById(R.id.listItems), "Fresh Farms").performClick();
        shadowOf(next(ReceiveOrderActivity.class)).clickMenuItem(R.id.action1);
        EditPurchaseOrderActivity cancel = next(EditPurchaseOrderActivity.class);
        // On the edit screen the first menu item cancels the order once the dialog is confirmed.
        shadowOf(cancel).clickMenuItem(R.id.action1);
        press(dialog(), DialogAction.POSITIVE);
        Activity after = next(DashboardActivity.class);
        assertEquals("cancelled", order.status);
        View tab = fragment(after, ReceivingFragment.class).getView();
        View pending = tab.findViewById(R.id.listItems);
        // After the cancel the tab shows its empty view and has no rows.
        waitFor("the empty list", () -> tab.findViewById(R.id.viewNoHistory).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(pending).size());
    }


    @Test
    public void theOtherPurchaseListsOnTheDashboard() throws Exception {
        // The flag is changed before sign-in so the dashboard loads with it.
        state.businesses.get(1).manual = false;
        Activity dashboard = startSignedIn(RESTAURANT, RESTAURANT_PASSWORD);
        PurchaseFragment all = host(dashboard, new PurchaseFragment());
        View list = all.getView().findViewById(R.id.listItems);
        waitFor("every order", () -> rows(list).size() == 2);
        // Row 0 is order #1002, and row 1 names its supplier.
        assertEquals("#1002", text(row(list, 0), R.id.txtLabel));
        assertEquals("Fresh Farms", text(row(list, 1), R.id.txtDetailLabel));
        header(list).performClick();
        next(SelectSupplierActivity.class);

        PhotoReceivingFragment photo = host(dashboard, new PhotoReceivingFragment());
        View pending = photo.getView().findViewById(R.id.listItems);
        waitFor("the pending order", () -> rows(pending).size() == 1);
        assertEquals("Receive", text(row(pending, 0), R.id.txtPending));
    }

    @Test
    public void historySearchOpensTheFoundOrder() throws Exception {
        Activity dashboard = startSignedIn(RESTAURANT, RESTAURANT_PASSWORD);
        PhotoReceivingFragment photo = host(dashboard, new PhotoReceivingFragment());
        // The history action is sent straight to the fragment's menu handler as a Robolectric menu
        // item with id action1.
        photo.onOptionsItemSelected(new RoboMenuItem(R.id.action1));
        PurchaseOrderHistoryActivity history = next(PurchaseOrderHistoryActivity.class);
        View list = history.findViewById(R.id.listItems);
        waitFor("the history", () -> rows(list).size() == 2);
        settle();
        ((com.miguelcatalan.materialsearchview.MaterialSearchView) history.findViewById(R.id.searchView)).setQuery("1001", false);
        // Searching for 1001 narrows the two orders to one, whose row shows 425.0 among its texts.
        waitFor("the found order", () -> rows(list).size() == 1);
        View found = row(list, 0);
        assertEquals("#1001", text(found, R.id.txtLabel));
        assertTrue(shown(found).contains("425.0"));
        // A found past order opens its receive details.
        found.performClick();
        next(ReceiveOrderDetailsActivity.class);
    }

    @Test
    public void orderDetailsResendAndCancel() throws Exception {
        signIn(RESTAURANT, RESTAURANT_PASSWORD);
        Intent start = new Intent(app(), PurchaseOrderDetailsActivity.class)
                .putExtra("order", state.orderJson(state.orders.get(PENDING), 1).toString());
        PurchaseOrderDetailsActivity details = (PurchaseOrderDetailsActivity) Host.open(start);
        assertEquals("#1002", text(details, R.id.txtLabel));
        shadowOf(details).clickMenuItem(R.id.action1);
        com.afollestad.materialdialogs.MaterialDialog sent = dialog();
        assertEquals("Order #1002 is sent again to Fresh Farms", text(sent));
        // The resent text goes to the supplier's number and lists tomato at 4.0 kg.
        assertTrue(state.sms.last("+919000000002").contains("Tomato 4.0 kg"));
        press(sent, DialogAction.POSITIVE);
        // The third menu item cancels after confirmation and returns to the dashboard.
        shadowOf(details).clickMenuItem(R.id.action3);
        press(dialog(), DialogAction.POSITIVE);
        next(DashboardActivity.class);
        assertEquals("cancelled", state.orders.get(PENDING).status);
    }

    /** A GET to the server as the signed-in app sends it (its session headers), answered JSON. */
    private JsonObject get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        // Each session header the app stores is copied onto the request; an error status makes
        // getInputStream throw, failing the test.
        for (Map.Entry<String, String> h : AppConfig.getHeader(app()).entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
        return new JsonParser().parse(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Test
    public void suggestedOrderIsEditedAndPlaced() throws Exception {
        signIn(RESTAURANT, RESTAURANT_PASSWORD);
        // The first suggestion from the server is passed to the review screen as JSON, with first
        // set.
        JsonObject suggestion = get("/api/users/11/businesses/1/orders/suggested").getAsJsonArray("data").get(0).getAsJsonObject();
        ReviewSuggestedOrderActivity review = (ReviewSuggestedOrderActivity) Host.open(new Intent(app(), ReviewSuggestedOrderActivity.class)
                .putExtra("order", suggestion.toString()).putExtra("first", true));
        // The average of the last orders: tomato (10 + 4) / 2, onion (5 + 2) / 2.
        assertEquals("7.0 kg", text(row(review.findViewById(R.id.listItems), 1), R.id.txtDetailLabel));
        // The first menu item opens the suggestion's editable item list.
        shadowOf(review).clickMenuItem(R.id.action1);
        PlaceSuggestedOrderActivity edit = next(PlaceSuggestedOrderActivity.class);
        View items = edit.findViewById(R.id.listItems);
        waitFor("the items", () -> rows(items).size() == 5);
        row(items, "Potato").performClick();
        input("2", true);
        click(edit, R.id.btnRight);
        // Continuing opens a new review screen, where the supplier is chosen before placing.
        ReviewSuggestedOrderActivity again = next(ReviewSuggestedOrderActivity.class);
        again.findViewById(R.id.rl1).performClick();
        pick(dialog(), "Fresh Farms");
        click(again, R.id.btnRight);
        press(dialog(), DialogAction.POSITIVE);
        next(DashboardActivity.class);
        State.Order order = placed();
        // The placed order keeps the suggested averages of 7 and 3.5 plus the added 2 kg of
        // potato.
        assertEquals(7, line(order, TOMATO), 0);
        assertEquals(3.5, line(order, ONION), 0);
        assertEquals(2, line(order, POTATO), 0);
        // Placing the suggestion uses it up, so the server then suggests nothing.
        assertEquals(0, get("/api/users/11/businesses/1/orders/suggested").getAsJsonArray("data").size());
    }
}
