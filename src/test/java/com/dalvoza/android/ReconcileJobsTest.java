/*
 * These tests cover the supplier's pending sales: the filtered list, a day's summary, reconciling
 * lines by hand, and reconciled orders with their challan pages. sale() builds on
 * ReceivingJobsTest.purchase and then resets the buyer and seller to a contact that has no
 * business id. challan() stores a page on the test server as an upload would. Several tests put
 * pages both on the server and in the local queue, then check what the screens show and that the
 * background services empty the queue.
 */
package com.dalvoza.android;

import static com.dalvoza.android.ReceivingJobsTest.PENDING;
import static com.dalvoza.android.ReceivingJobsTest.RECEIVED;
import static com.dalvoza.android.ReceivingJobsTest.fragment;
import static com.dalvoza.android.ReceivingJobsTest.push;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.GridView;
import com.afollestad.materialdialogs.DialogAction;
import com.dalvoza.android.pojo.DBRecordDTO;
import com.dalvoza.android.screen.DashboardActivity;
import com.dalvoza.android.screen.receiving.ImageDetailsActivity;
import com.dalvoza.android.screen.reconcile.PhotoReconcileActivity;
import com.dalvoza.android.screen.reconcile.PhotoReconcileDetailsActivity;
import com.dalvoza.android.screen.reconcile.PhotoReconcileFragment;
import com.dalvoza.android.screen.reconcile.PhotoReconcileOrderDetailsActivity;
import com.dalvoza.android.screen.reconcile.ReconcileFragment;
import com.dalvoza.android.screen.reconcile.ReconcileOrderActivity;
import com.dalvoza.android.screen.reconcile.ReconcileOrderDetailsActivity;
import com.dalvoza.android.screen.sales.OrderSummaryActivity;
import com.dalvoza.android.util.background.BackgroundCompleteService;
import com.dalvoza.android.util.background.BackgroundService;
import com.dalvoza.server.State;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

/** The supplier's pending sales, reconciling by hand or by challan photos, a reconciled order. */
public class ReconcileJobsTest extends AppTest {

    /**
     * Contact id of Hotel Blue, a buyer given no business id.
     */
    static final int HOTEL_BLUE = 24;

    /** A pending sale of the seed's supplier to Hotel Blue (not on the app). */
    private State.Order sale(long delivery) {
        // Passing supplier 0 leaves the buyer contact and seller business at 0 inside purchase;
        // the following lines then set both sides for a sale (item 33, 6 at 10).
        State.Order o = ReceivingJobsTest.purchase(state, 0, delivery, 33, 6, 10);
        o.buyerBusinessId = 0;
        o.buyerContactId = HOTEL_BLUE;
        o.sellerBusinessId = 2;
        o.sellerContactId = 21;
        return o;
    }

    @Test
    public void pendingSalesFilteredByBuyerAndTheDaysSummary() throws Exception {
        long today = State.day(State.now());
        sale(today + 86400);
        Activity dashboard = startSignedIn(SUPPLIER, SUPPLIER_PASSWORD);
        ReconcileFragment sales = fragment(dashboard, ReconcileFragment.class);
        View list = sales.getView().findViewById(R.id.listItems);
        // Two rows: the seed's Spice Garden sale and the one just added.
        waitFor("the pending sales", () -> rows(list).size() == 2);
        assertEquals("Spice Garden", text(row(list, 0), R.id.txtDetailLabel));
        SearchView search = (SearchView) shadowOf(dashboard).getOptionsMenu().findItem(R.id.action_search).getActionView();
        // The query "hotel" leaves only the Hotel Blue sale.
        search.setQuery("hotel", false);
        waitFor("the filter", () -> rows(list).size() == 1);
        assertEquals("Hotel Blue", text(row(list, 0), R.id.txtDetailLabel));

        // Selects the fragment's second menu action directly, then picks today's date in the date
        // picker that follows.
        sales.onOptionsItemSelected(new RoboMenuItem(R.id.action2));
        pickDate(today);
        OrderSummaryActivity summary = next(OrderSummaryActivity.class);
        // The summary screen is given today's date through its "date" extra.
        assertEquals(today, summary.getIntent().getLongExtra("date", 0));
        // Looks up a Tomato row in the day's summary list.
        row(summary.findViewById(R.id.listItems), "Tomato");
    }

    @Test
    public void reconcileWritesEachEditToItsOwnLineForBothSides() throws Exception {
        Activity dashboard = startSignedIn(SUPPLIER, SUPPLIER_PASSWORD);
        View list = fragment(dashboard, ReconcileFragment.class).getView().findViewById(R.id.listItems);
        row(list, "Spice Garden").performClick();
        ReconcileOrderActivity reconcile = next(ReconcileOrderActivity.class);
        View lines = reconcile.findViewById(R.id.listItems);
        // Lines are sorted by name here too, so row 0 is Onion and row 1 is Tomato.
        assertEquals("Onion", text(row(lines, 0), R.id.txtLabel));
        row(lines, 1).findViewById(R.id.txtQuantity).performClick();
        input("3", true);
        row(lines, 1).findViewById(R.id.txtDetailLabel).performClick();
        input("28", true);
        // Subtotal 3 × 28 = 84 for Tomato plus 2 × 25 = 50 for Onion gives 134.
        assertEquals("₹ 134.0", text(reconcile, R.id.txtSubTotal));
        click(reconcile, R.id.btnRight);
        press(dialog(), DialogAction.POSITIVE);
        next(DashboardActivity.class);

        State.Order order = state.orders.get(PENDING);
        assertEquals("completed", order.status);
        assertEquals(3, order.lines.get(0).quantity, 0);
        assertEquals(28, order.lines.get(0).rate, 0);
        assertEquals(2, order.lines.get(1).quantity, 0);
        // The order's JSON also reports it as completed.
        assertEquals("completed", state.orderJson(order, 1).get("status").getAsString());
    }

    /** A challan page of an order, stored on the server as an upload leaves it. */
    private void challan(State.Order order) throws Exception {
        State.Doc doc = new State.Doc();
        doc.id = state.nextId();
        // The path is built from the order id and the document id, so each page of an order gets
        // its own key in state.files.
        String path = "/files/challans/" + order.id + "-" + doc.id + ".jpeg";
        doc.url = server.baseUrl() + path;
        state.files.put(path, java.nio.file.Files.readAllBytes(photo("page.jpeg").toPath()));
        order.challanDocs.add(doc);
    }

    @Test
    public void reconciledOrderWithItsServerAndQueuedPhotos() throws Exception {
        // Business 2's manual flag is turned off before signing in.
        state.businesses.get(2).manual = false;
        State.Order order = state.orders.get(RECEIVED);
        order.deliveryCharge = 15;
        challan(order);
        signIn(SUPPLIER, SUPPLIER_PASSWORD);
        // Queues one reconcile photo locally before the push, so the photo grid shows it next to
        // the server page.
        DBRecordDTO.saveReconcile(RECEIVED, 2, photo("queued.jpeg").getAbsolutePath());
        push("sales", RECEIVED, 2, 12);
        ReconcileOrderDetailsActivity details = next(ReconcileOrderDetailsActivity.class);
        assertEquals("₹ 425.0", text(details, R.id.txtSubTotal));
        // Total 440 = subtotal 425 + delivery 15.
        assertEquals("₹ 440.0", text(details, R.id.txtTotalValue));
        shadowOf(details).clickMenuItem(R.id.action2);
        PhotoReconcileOrderDetailsActivity photos = next(PhotoReconcileOrderDetailsActivity.class);
        GridView grid = photos.findViewById(R.id.grid);
        // The grid holds 2 photos: the server page and the queued photo.
        assertEquals(2, grid.getAdapter().getCount());
        row(grid, 1).findViewById(R.id.img).performClick();
        ImageDetailsActivity full = next(ImageDetailsActivity.class);
        assertEquals(1, ((android.support.v4.view.ViewPager) full.findViewById(R.id.container)).getCurrentItem());
    }

    @Test
    public void photoReconcileWithTheCameraIsUploadedInTheBackground() throws Exception {
        Activity dashboard = startSignedIn(SUPPLIER, SUPPLIER_PASSWORD);
        // The fragment is added by hand to the dashboard's content view; commitNow runs the
        // transaction at once, so its view exists on the next line.
        PhotoReconcileFragment pending = new PhotoReconcileFragment();
        ((FragmentActivity) dashboard).getSupportFragmentManager().beginTransaction().add(android.R.id.content, pending).commitNow();
        row(pending.getView().findViewById(R.id.listItems), "Spice Garden").performClick();
        PhotoReconcileDetailsActivity details = next(PhotoReconcileDetailsActivity.class);
        assertEquals(2, rows(details.findViewById(R.id.listItems)).size());
        click(details, R.id.btnRight);
        PhotoReconcileActivity photos = next(PhotoReconcileActivity.class);
        // Grants external storage writing before the camera is chosen.
        shadowOf((android.app.Application) app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pick(dialog(), "Camera");
        answer(photos, new Intent().setData(Uri.fromFile(photo("shot.jpeg"))));
        assertEquals(1, ((GridView) photos.findViewById(R.id.grid)).getAdapter().getCount());
        click(photos, R.id.btnRight);
        press(dialog(), DialogAction.POSITIVE);
        next(DashboardActivity.class);
        // The photo is only queued locally until the background services run.
        assertEquals(1, DBRecordDTO.getReconcileImagesCount(PENDING));

        Robolectric.buildService(BackgroundService.class).create().startCommand(0, 1);
        Robolectric.buildService(BackgroundCompleteService.class).create().startCommand(0, 1);
        State.Order order = state.orders.get(PENDING);
        waitFor("the upload and its completion", () -> "uploaded".equals(order.challanStatus));
        assertEquals(1, order.challanDocs.size());
        // Removing the test server's base URL from the page's URL gives the key it is stored under
        // in state.files.
        assertTrue(state.files.containsKey(order.challanDocs.get(0).url.substring(server.baseUrl().length())));
        // A successful upload removes the photo from the reconcile queue.
        assertEquals(0, DBRecordDTO.getReconcileImagesCount(PENDING));
    }
}
