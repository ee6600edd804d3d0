/*
 * These tests check that the restaurant's purchase, receiving and challan screens refuse bad input
 * with an error dialog, and that the server's in-memory state is unchanged afterwards. Each test
 * signs in as the restaurant and opens a screen with a supplier or order serialized from that
 * state. It then drives the screen through the shared helpers and reads the dialog back with
 * error(). The seed ids CITY_DAIRY and PENDING are imported from ReceivingJobsTest, so both
 * classes rely on the same seeded orders and contacts.
 */
package com.dalvoza.android;

import static com.dalvoza.android.ReceivingJobsTest.CITY_DAIRY;
import static com.dalvoza.android.ReceivingJobsTest.PENDING;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalvoza.android.screen.receiving.PhotoReceivingActivity;
import com.dalvoza.android.screen.receiving.ReceiveOrderActivity;
import com.dalvoza.android.screen.resturant_orders.EditPurchaseOrderActivity;
import com.dalvoza.android.screen.resturant_orders.PlacePurchaseOrderActivity;
import com.dalvoza.android.screen.resturant_orders.PlaceSuggestedOrderActivity;
import com.dalvoza.server.State;
import org.junit.Test;

/** The checks the purchase screens and the server make on what the user enters. */
public class PurchaseRulesTest extends AppTest {

    /**
     * Gives the order's JSON text, the form the screens read from their "order" extra; it passes
     * the same second argument 1 that the other test classes pass to orderJson.
     */
    private String order(int id) {
        return state.orderJson(state.orders.get(id), 1).toString();
    }

    /** Shows the error dialog on top, closes it, and returns its text. */
    private static String error() throws InterruptedException {
        // The text has to be read before the positive button is pressed, because pressing it
        // closes the dialog; returning the whole text lets each test compare the exact message.
        MaterialDialog shown = dialog();
        String text = text(shown);
        press(shown, DialogAction.POSITIVE);
        return text;
    }

    /**
     * Three different order screens are each asked to go on with nothing to order, and each must
     * refuse with its own message.
     */
    @Test
    public void orderScreensRefuseAnOrderWithoutItems() throws Exception {
        signIn(RESTAURANT, RESTAURANT_PASSWORD);
        PlacePurchaseOrderActivity place = (PlacePurchaseOrderActivity) Host.open(new Intent(app(), PlacePurchaseOrderActivity.class)
                .putExtra("supplier", state.contactJson(state.contacts.get(CITY_DAIRY)).toString()));
        // The supplier's two items load after the screen opens, so the test waits for them;
        // tapping earlier would test an empty list instead of a list with nothing chosen.
        waitFor("the items", () -> rows(place.findViewById(R.id.listItems)).size() == 2);
        click(place, R.id.btnRight);
        assertEquals("Add Items", error());

        // The edit screen shows 5 rows for the pending order, while its server record holds 2
        // lines (checked at the end).
        EditPurchaseOrderActivity edit = (EditPurchaseOrderActivity) Host.open(new Intent(app(), EditPurchaseOrderActivity.class).putExtra("order", order(PENDING)));
        View items = edit.findViewById(R.id.listItems);
        waitFor("the items", () -> rows(items).size() == 5);
        // Sets the first row to quantity 0 and types the non-number "none" into the second, so
        // neither row counts as an item to order.
        row(items, 0).performClick();
        input("0", true);
        row(items, 1).performClick();
        input("none", true);
        click(edit, R.id.btnRight);
        assertEquals("Add some items to place order", error());

        PlaceSuggestedOrderActivity suggested = (PlaceSuggestedOrderActivity) Host.open(new Intent(app(), PlaceSuggestedOrderActivity.class).putExtra("order", order(PENDING)));
        waitFor("the items", () -> rows(suggested.findViewById(R.id.listItems)).size() == 5);
        // Pressed without selecting any suggested row.
        click(suggested, R.id.btnRight);
        assertEquals("Select Items to Place Order", error());
        // The order still has its 2 lines, so none of the three refusals wrote anything to the
        // server.
        assertEquals(2, state.orders.get(PENDING).lines.size());
    }

    /**
     * Auto-fill asks for a number of days and fills the list from past orders with the supplier in
     * that span.
     */
    @Test
    public void autoFillNeedsDaysAndPastOrders() throws Exception {
        signIn(RESTAURANT, RESTAURANT_PASSWORD);
        PlacePurchaseOrderActivity place = (PlacePurchaseOrderActivity) Host.open(new Intent(app(), PlacePurchaseOrderActivity.class)
                .putExtra("supplier", state.contactJson(state.contacts.get(CITY_DAIRY)).toString()));
        View items = place.findViewById(R.id.listItems);
        waitFor("the items", () -> rows(items).size() == 2);
        // Tapping the list's header row asks for the number of days.
        PurchaseJobsTest.header(items).performClick();
        input("5", true);
        assertEquals("There are no orders with City Dairy in the last 30 days to auto-fill from", error());
        // After a refused auto-fill, days is back at -1 and the header still reads "Auto Fill", so
        // nothing was applied.
        assertEquals(-1, place.days);
        assertEquals("Auto Fill", text(PurchaseJobsTest.header(items), R.id.txtLabel));

        PurchaseJobsTest.header(items).performClick();
        input("0", true);
        // Zero days is refused before any past orders are looked up.
        assertEquals("Please enter at least one day", error());
        PurchaseJobsTest.header(items).performClick();
        // For the non-number "a week", no error dialog is read here; the test waits instead for
        // the list to stay at its 2 rows with days still -1.
        input("a week", true);
        waitFor("the items without auto-fill", () -> rows(items).size() == 2 && place.days == -1);
        assertEquals("0.0 litre", text(row(items, 0), R.id.txtDetailLabel));
    }

    /**
     * A negative quantity passes the confirm dialog, but the save is then refused, and the
     * server's order is unchanged.
     */
    @Test
    public void negativeQuantityIsRefusedAndTheOrderStaysPending() throws Exception {
        signIn(RESTAURANT, RESTAURANT_PASSWORD);
        ReceiveOrderActivity receive = (ReceiveOrderActivity) Host.open(new Intent(app(), ReceiveOrderActivity.class).putExtra("order", order(PENDING)));
        row(receive.findViewById(R.id.listItems), 0).findViewById(R.id.txtQuantity).performClick();
        input("-1", true);
        click(receive, R.id.btnRight);
        // The first dialog is the confirmation of receipt; the error only follows after it is
        // accepted.
        press(dialog(), DialogAction.POSITIVE);
        assertEquals("Quantity and rate can't be negative", error());
        assertEquals("pending", state.orders.get(PENDING).status);
        assertEquals(2, state.orders.get(PENDING).lines.get(1).quantity, 0);
    }

    /**
     * Saving a challan needs at least one page, and deleting a page that is already on the server
     * removes both its record and its stored file.
     */
    @Test
    public void challanNeedsAPageAndAServerPhotoIsDeleted() throws Exception {
        signIn(RESTAURANT, RESTAURANT_PASSWORD);
        PhotoReceivingActivity empty = (PhotoReceivingActivity) Host.open(new Intent(app(), PhotoReceivingActivity.class).putExtra("order", order(PENDING)));
        // With no pages the Camera/Gallery choice opens at once; the user closes it.
        dialog().dismiss();
        click(empty, R.id.btnRight);
        assertEquals("Add Page", error());

        // Builds a page as the server holds one: a document with a fresh id, a URL on the test
        // server, and a one-byte file under the same path. The delete can then be checked on both
        // the record and the file.
        State.Order order = state.orders.get(PENDING);
        State.Doc doc = new State.Doc();
        doc.id = state.nextId();
        doc.url = server.baseUrl() + "/files/challans/42-" + doc.id + ".jpeg";
        state.files.put("/files/challans/42-" + doc.id + ".jpeg", new byte[]{1});
        order.challanDocs.add(doc);
        // The screen is opened again, because its order JSON must be built after the page is added
        // for the page to appear.
        PhotoReceivingActivity photos = (PhotoReceivingActivity) Host.open(new Intent(app(), PhotoReceivingActivity.class).putExtra("order", order(PENDING)));
        GridView grid = photos.findViewById(R.id.grid);
        row(grid, 0).findViewById(R.id.imgDelete).performClick();
        // Confirms the delete that the icon asks about.
        press(dialog(), DialogAction.POSITIVE);
        waitFor("the photo to go", () -> grid.getAdapter().getCount() == 0);
        assertEquals(0, order.challanDocs.size());
        // The file under the page's path is gone from the server, not just the page from the
        // order.
        assertFalse(state.files.containsKey("/files/challans/42-" + doc.id + ".jpeg"));
    }
}
