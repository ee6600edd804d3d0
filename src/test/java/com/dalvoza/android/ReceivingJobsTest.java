/*
 * These tests cover the restaurant's orders that await receipt, and define helpers that the other
 * test classes import. The helpers are the seed ids, purchase() to add an order to the server
 * state, fragment() to find a dashboard fragment, and push() to deliver a notification and open
 * its screen. Most tests change state before signing in, so the app loads the changed data from
 * the server. They then drive the screens and check state.orders directly. Receipt is tested by
 * hand-edited lines, by challan photos shown from the server, and by photos uploaded through the
 * two background services.
 */
package com.dalvoza.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.SearchView;
import android.view.View;
import com.afollestad.materialdialogs.DialogAction;
import com.dalvoza.android.screen.DashboardActivity;
import com.dalvoza.android.screen.receiving.ImageDetailsActivity;
import com.dalvoza.android.screen.receiving.PhotoOrderDetailsActivity;
import com.dalvoza.android.screen.receiving.PhotoReceivingActivity;
import com.dalvoza.android.screen.receiving.PhotoReceivingDetailsActivity;
import com.dalvoza.android.screen.receiving.ReceiveOrderActivity;
import com.dalvoza.android.screen.receiving.ReceiveOrderDetailsActivity;
import com.dalvoza.android.screen.receiving.ReceivingFragment;
import com.dalvoza.android.util.StringUtility;
import com.dalvoza.server.State;
import org.junit.Test;

/** The restaurant's orders awaiting receipt, receiving by hand or by challan photos, a push. */
public class ReceivingJobsTest extends AppTest {

    /**
     * Ids of the seed's supplier contacts, its pending and received orders, and two items; other
     * test classes import these same values.
     */
    static final int FRESH_FARMS = 21, CITY_DAIRY = 22, PENDING = 42, RECEIVED = 41, TOMATO = 31, ONION = 32;

    /** A pending order of the seed's restaurant with one of its suppliers, as the server holds one. */
    static State.Order purchase(State state, int supplierContact, long delivery, int itemId, double quantity, double rate) {
        State.Order o = new State.Order();
        o.id = state.nextId();
        // The order number is the id plus 2000, so an order given id 50 shows number "2050".
        o.number = String.valueOf(o.id + 2000);
        o.buyerBusinessId = 1;
        // Only Fresh Farms gets buyer contact 23 and seller business 2; any other supplier leaves
        // both at 0, and callers such as ReconcileJobsTest.sale overwrite them.
        o.buyerContactId = supplierContact == FRESH_FARMS ? 23 : 0;
        o.sellerBusinessId = supplierContact == FRESH_FARMS ? 2 : 0;
        o.sellerContactId = supplierContact;
        o.deliveryDate = delivery;
        o.updatedAt = State.now();
        State.Line l = new State.Line();
        l.id = state.nextId();
        l.itemId = itemId;
        // Ordered and received quantity both start at the given amount, as in an order that has
        // not yet been received.
        l.ordered = l.quantity = quantity;
        l.rate = rate;
        o.lines.add(l);
        // Stored under its own id, so the app sees the order the next time it loads from the
        // server.
        state.orders.put(o.id, o);
        return o;
    }

    /** The fragment of a type the dashboard holds, and the list of its view. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(Activity dashboard, Class<T> type) {
        // Returns the first fragment of the type in the dashboard's support fragment manager; if
        // there is none, it throws an AssertionError naming the type, which fails the test.
        for (Fragment f : ((FragmentActivity) dashboard).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no " + type.getSimpleName() + " on the dashboard");
    }

    @Test
    public void ordersAwaitingReceiptAreGroupedByDayAndFilteredBySupplier() throws Exception {
        // Start of today's day plus 86400, one day later in the same units that State.day and
        // State.now use.
        long tomorrow = State.day(State.now()) + 86400;
        // Adds a second pending order (item 35, 10 at 50) with City Dairy, delivered a day after
        // the seed's pending order.
        purchase(state, CITY_DAIRY, tomorrow, 35, 10, 50);
        Activity dashboard = startSignedIn(RESTAURANT, RESTAURANT_PASSWORD);
        View list = fragment(dashboard, ReceivingFragment.class).getView().findViewById(R.id.listItems);
        // Two rows: the seed's Fresh Farms order and the one added above.
        waitFor("the pending orders", () -> rows(list).size() == 2);
        assertEquals("Fresh Farms", text(row(list, 0), R.id.txtDetailLabel));
        assertEquals("City Dairy", text(row(list, 1), R.id.txtDetailLabel));
        // Position 1 is the City Dairy row, so this header is the one for tomorrow's group.
        View header = ((se.emilsjolander.stickylistheaders.StickyListHeadersListView) list).getAdapter().getHeaderView(1, null, null);
        assertEquals(StringUtility.getDateString(tomorrow).toUpperCase(), text(header, R.id.txtLabel));
        // Each day's header counts only that day's orders, here 1.
        assertEquals("1 ORDERS", text(header, R.id.txtDetailLabel));

        SearchView search = (SearchView) shadowOf(dashboard).getOptionsMenu().findItem(R.id.action_search).getActionView();
        // The query "dairy" matches only the City Dairy supplier, so one row is left.
        search.setQuery("dairy", false);
        waitFor("the filter", () -> rows(list).size() == 1);
        assertEquals("City Dairy", text(row(list, 0), R.id.txtDetailLabel));
    }

    @Test
    public void receivingByHandWritesEachEditToItsOwnLine() throws Exception {
        Activity dashboard = startSignedIn(RESTAURANT, RESTAURANT_PASSWORD);
        View list = fragment(dashboard, ReceivingFragment.class).getView().findViewById(R.id.listItems);
        waitFor("the pending order", () -> rows(list).size() == 1);
        row(list, 0).performClick();
        ReceiveOrderActivity receive = next(ReceiveOrderActivity.class);
        View lines = receive.findViewById(R.id.listItems);
        // Sorted by name: Onion (2 kg at 25), then Tomato (4 kg at 30), the reverse of the order's lines.
        assertEquals("Onion", text(row(lines, 0), R.id.txtLabel));
        // Row 1 is Tomato; its quantity is set to 3.5 and its rate to 32.
        row(lines, 1).findViewById(R.id.txtQuantity).performClick();
        input("3.5", true);
        row(lines, 1).findViewById(R.id.txtDetailLabel).performClick();
        input("32", true);
        assertEquals("3.5 kg", text(row(lines, 1), R.id.txtQuantity));
        assertEquals("2.0 kg", text(row(lines, 0), R.id.txtQuantity));
        // Subtotal 3.5 × 32 = 112 for Tomato plus 2 × 25 = 50 for Onion gives 162. The rupee sign
        // is swapped for "Rs" before comparing.
        assertEquals("Rs 162.0", text(receive, R.id.txtSubTotal).replace("₹", "Rs"));
        click(receive, R.id.btnRight);
        // Accepts the confirmation of receipt, after which the app returns to the dashboard.
        press(dialog(), DialogAction.POSITIVE);
        next(DashboardActivity.class);

        State.Order order = state.orders.get(PENDING);
        assertEquals("completed", order.status);
        assertEquals(3.5, order.lines.get(0).quantity, 0);
        assertEquals(32, order.lines.get(0).rate, 0);
        assertEquals(2, order.lines.get(1).quantity, 0);
        assertEquals(25, order.lines.get(1).rate, 0);
        assertTrue(order.receivingDate > 0);
    }

    /** The push service hands PushReceiver a push; the notification it posts is tapped: the screen that opens. */
    static Activity push(String type, int orderId, int businessId, int userId) throws Exception {
        // Builds the push extras that PushReceiver reads, calls its onReceive directly, and checks
        // that the posted notification shows the message. It then opens the notification's content
        // intent in the test host and returns the screen that comes up.
        android.content.Intent push = new android.content.Intent();
        push.putExtra("type", type);
        push.putExtra("order_id", orderId);
        push.putExtra("business_id", businessId);
        push.putExtra("user_id", userId);
        push.putExtra("message", "Order update");
        new com.dalvoza.android.util.push.PushReceiver().onReceive(app(), push);
        android.app.NotificationManager notifications = (android.app.NotificationManager) app().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // The notification is fetched by id 1.
        android.app.Notification shown = shadowOf(notifications).getNotification(1);
        assertEquals("Order update", shown.extras.getString(android.app.Notification.EXTRA_TEXT));
        return Host.open(shadowOf(shown.contentIntent).getSavedIntent());
    }

    @Test
    public void pushOpensThePendingOrderToReceive() throws Exception {
        signIn(RESTAURANT, RESTAURANT_PASSWORD);
        // A "purchase" push for the pending order, business 1 and user 11, opens the receive
        // screen for it.
        push("purchase", PENDING, 1, 11);
        ReceiveOrderActivity receive = next(ReceiveOrderActivity.class);
        assertEquals("Fresh Farms", text(receive, R.id.txtTitle));
        assertEquals(2, rows(receive.findViewById(R.id.listItems)).size());
    }

    @Test
    public void receivedOrderShowsTaxesAndTotalAndCanBeCorrected() throws Exception {
        // The received order's charges are set before signing in, so the details screen loads them
        // from the server.
        State.Order received = state.orders.get(RECEIVED);
        received.deliveryCharge = 20;
        received.cgst = 9;
        received.sgst = 9;
        received.discount = 5;
        signIn(RESTAURANT, RESTAURANT_PASSWORD);
        push("purchase", RECEIVED, 1, 11);
        ReceiveOrderDetailsActivity details = next(ReceiveOrderDetailsActivity.class);
        assertEquals("₹ 425.0", text(details, R.id.txtSubTotal));
        assertEquals("₹ 9.0", text(details, R.id.txtCgstValue));
        assertEquals("₹ 20.0", text(details, R.id.txtDeliveryTotal));
        // Total 458 = subtotal 425 + CGST 9 + SGST 9 + delivery 20 − discount 5.
        assertEquals("₹ 458.0", text(details, R.id.txtTotalValue));
        assertEquals(StringUtility.getDateString(received.receivingDate), text(details, R.id.txtDetailLabel));

        // The first menu action reopens the received order for editing.
        shadowOf(details).clickMenuItem(R.id.action1);
        ReceiveOrderActivity edit = next(ReceiveOrderActivity.class);
        row(edit.findViewById(R.id.listItems), 0).findViewById(R.id.txtQuantity).performClick();
        input("4", true);
        click(edit, R.id.btnRight);
        press(dialog(), DialogAction.POSITIVE);
        next(DashboardActivity.class);
        assertEquals(4, received.lines.get(1).quantity, 0);
        assertEquals("completed", received.status);
    }

    @Test
    public void challanPhotosOpenOneFullScreen() throws Exception {
        // Business 1's manual flag is turned off before signing in, as each photo test here does.
        state.businesses.get(1).manual = false;
        State.Order received = state.orders.get(RECEIVED);
        // Stores two challan pages with the same image bytes, each under its own path on the test
        // server.
        for (int i = 0; i < 2; i++) {
            State.Doc doc = new State.Doc();
            doc.id = state.nextId();
            doc.url = server.baseUrl() + "/files/challans/41-" + doc.id + ".jpeg";
            state.files.put("/files/challans/41-" + doc.id + ".jpeg", java.nio.file.Files.readAllBytes(photo("challan.jpeg").toPath()));
            received.challanDocs.add(doc);
        }
        signIn(RESTAURANT, RESTAURANT_PASSWORD);
        push("purchase", RECEIVED, 1, 11);
        ReceiveOrderDetailsActivity details = next(ReceiveOrderDetailsActivity.class);
        // The second menu action opens the order's challan photos.
        shadowOf(details).clickMenuItem(R.id.action2);
        PhotoReceivingDetailsActivity photos = next(PhotoReceivingDetailsActivity.class);
        android.widget.GridView grid = photos.findViewById(R.id.grid);
        assertEquals(2, grid.getAdapter().getCount());
        row(grid, 1).findViewById(R.id.img).performClick();
        ImageDetailsActivity full = next(ImageDetailsActivity.class);
        android.support.v4.view.ViewPager pager = full.findViewById(R.id.container);
        assertEquals(2, pager.getAdapter().getCount());
        // Tapping the second photo opens the full-screen pager on both pages, with index 1 shown.
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void challanPhotoFromTheGalleryIsUploadedInTheBackground() throws Exception {
        state.businesses.get(1).manual = false;
        Activity dashboard = startSignedIn(RESTAURANT, RESTAURANT_PASSWORD);
        View list = fragment(dashboard, ReceivingFragment.class).getView().findViewById(R.id.listItems);
        // Before any photo is sent, the pending Fresh Farms row reads "Upload".
        assertEquals("Upload", text(row(list, "Fresh Farms"), R.id.txtId));
        row(list, "Fresh Farms").performClick();
        PhotoOrderDetailsActivity details = next(PhotoOrderDetailsActivity.class);
        click(details, R.id.btnRight);
        PhotoReceivingActivity photos = next(PhotoReceivingActivity.class);
        pick(dialog(), "Gallery");
        // Returns the chosen gallery file to the photo screen as its activity result.
        answer(photos, new android.content.Intent().setData(android.net.Uri.fromFile(photo("page1.jpeg"))));
        android.widget.GridView grid = photos.findViewById(R.id.grid);
        assertEquals(1, grid.getAdapter().getCount());
        click(photos, R.id.btnRight);
        press(dialog(), DialogAction.POSITIVE);
        Activity after = next(DashboardActivity.class);
        View pending = fragment(after, ReceivingFragment.class).getView().findViewById(R.id.listItems);
        // Once it is confirmed, the upload is only queued: the dashboard row reads "Uploading"
        // while the server order has no page yet.
        assertEquals("Uploading", text(row(pending, "Fresh Farms"), R.id.txtId));

        // Each background service is created and started once, the uploader first, then the
        // service that completes the order's challan.
        org.robolectric.Robolectric.buildService(com.dalvoza.android.util.background.BackgroundService.class).create().startCommand(0, 1);
        org.robolectric.Robolectric.buildService(com.dalvoza.android.util.background.BackgroundCompleteService.class).create().startCommand(0, 1);
        State.Order order = state.orders.get(PENDING);
        waitFor("the upload and its completion", () -> "uploaded".equals(order.challanStatus));
        assertEquals(1, order.challanDocs.size());
        waitFor("the row to show the upload", () -> text(row(pending, 0), R.id.txtId).equals("Uploaded"));
        // The stored page is fetched back from the test server over HTTP, to check its content
        // type and that its body is not empty.
        java.net.HttpURLConnection served = (java.net.HttpURLConnection) new java.net.URL(order.challanDocs.get(0).url).openConnection();
        assertEquals("image/jpeg", served.getContentType());
        assertTrue(served.getInputStream().readAllBytes().length > 0);

        // A challan the server refuses (its order was cancelled) leaves the queue, its photo kept, and the next goes on.
        State.Order cancelled = purchase(state, CITY_DAIRY, State.now(), TOMATO, 1, 10);
        cancelled.status = "cancelled";
        State.Order later = purchase(state, FRESH_FARMS, State.now(), ONION, 1, 10);
        java.io.File refused = photo("page2.jpeg");
        // Queues the cancelled order's page and its completion first, then a page for the later
        // order, straight into the local queue.
        com.dalvoza.android.pojo.DBRecordDTO.saveOrder(cancelled.id, 1, refused.getAbsolutePath());
        com.dalvoza.android.pojo.DBCompleteRecordDTO.saveOrder(cancelled.id, 1);
        com.dalvoza.android.pojo.DBRecordDTO.saveOrder(later.id, 1, photo("page3.jpeg").getAbsolutePath());
        // The refused entry must leave the queue, or the later one would never be reached.
        waitFor("the refused challan to leave the queue", () -> com.dalvoza.android.pojo.DBRecordDTO.getOrderImagesCount(cancelled.id) == 0);
        waitFor("the challan queued after it", () -> "uploaded".equals(later.challanStatus));
        // The refused photo file is still on disk after its queue entry is gone.
        assertTrue(refused.exists());
    }
}
