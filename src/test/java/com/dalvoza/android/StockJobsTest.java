/*
 * Drives the daily closing and stock screens against the fake server's State. It covers a hand
 * count, photos queued and then uploaded by the background services, photo review and deletion,
 * the closing e-mail, POS sales, and the supplier's stock, transactions and counts. Closings are
 * looked up by business id and day through check. heldPhotos seeds a server closing before the app
 * starts. Several tests set manual to false on business 1 first, so the dashboard shows the photo
 * closing tab.
 */
package com.dalvoza.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import com.afollestad.materialdialogs.DialogAction;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.DBRecordDTO;
import com.dalvoza.android.screen.DashboardActivity;
import com.dalvoza.android.screen.PosSalesFragment;
import com.dalvoza.android.screen.inventory.InventoryFragment;
import com.dalvoza.android.screen.inventory.PhotoInventoryActivity;
import com.dalvoza.android.screen.inventory.PhotoInventoryDetailsActivity;
import com.dalvoza.android.screen.inventory.PhotoInventoryFragment;
import com.dalvoza.android.screen.inventory.UpdateInventoryActivity;
import com.dalvoza.android.screen.supplier_inventory.SupplierInventoryFragment;
import com.dalvoza.android.screen.supplier_inventory.SupplierInventoryTransactionsActivity;
import com.dalvoza.android.screen.supplier_inventory.UpdateSupplierInventoryActivity;
import com.dalvoza.android.util.StringUtility;
import com.dalvoza.android.util.background.BackgroundCompleteService;
import com.dalvoza.android.util.background.BackgroundService;
import com.dalvoza.server.State;
import org.junit.Test;
import org.robolectric.Robolectric;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * The daily closing count by hand and by photos (with their background upload),
 * the closing e-mail, the POS sales list, the supplier's stock, its transactions and counts.
 */
public class StockJobsTest extends SettingsJobs {

    /**
     * TODAY is State.day of now; TODAY_SHOWN is how the lists print that day, which tapRow
     * searches for.
     */
    private static final long TODAY = State.day(State.now());
    private static final String TODAY_SHOWN = StringUtility.getDateString(TODAY);

    /**
     * Checks are keyed "business:day", for example "1:" + TODAY for the restaurant's closing
     * today.
     */
    private State.StockCheck check(int business, long day) {
        return state.stockChecks.get(business + ":" + day);
    }

    /** The restaurant's closing of a day as the server holds it after one photo was uploaded (and, when counted, the count made from it). */
    private void heldPhotos(long day, boolean counted) {
        // Builds business 1's closing with one uploaded page whose URL lies under the fake
        // server's /files path; counted sets completed.
        State.StockCheck check = new State.StockCheck();
        check.id = state.nextId();
        check.businessId = 1;
        check.date = day;
        check.completed = counted;
        check.docStatus = "uploaded";
        State.Doc doc = new State.Doc();
        doc.id = state.nextId();
        doc.url = server.baseUrl() + "/files/closing/1-page.jpeg";
        check.docs.add(doc);
        state.stockChecks.put("1:" + day, check);
    }

    /** The POS sales field in the count's header row. */
    private static TextView posSales(UpdateInventoryActivity update) {
        StickyListHeadersListView list = update.findViewById(R.id.listItems);
        // Position 0 of the wrapped list is the header row that holds the POS sales field.
        return list.getWrappedList().getAdapter().getView(0, null, list.getWrappedList()).findViewById(R.id.etDetail);
    }

    @Test
    public void closingIsCountedByHandThenSaved() throws Exception {
        InventoryFragment closing = tab(RESTAURANT, RESTAURANT_PASSWORD, InventoryFragment.class);
        // The badge shows 1 open closing before the count and 0 after it is saved.
        assertEquals(1, state.closingBadge.applyAsInt(state.businesses.get(1)));
        tapRow(view(closing, R.id.listItems), TODAY_SHOWN);
        UpdateInventoryActivity update = next(UpdateInventoryActivity.class);
        tapRow(update.findViewById(R.id.listItems), "Tomato");
        input("12.5", true);
        // Each entry syncs on its own; the test expects the tomato count under item 31.
        waitFor("the count synced", () -> check(1, TODAY) != null && check(1, TODAY).quantities.get(31) == 12.5);
        // The list then shows the new count with its unit.
        row(update.findViewById(R.id.listItems), "12.5 kg");
        posSales(update).setText("4500");
        click(update, R.id.btnRight);
        // Saving asks for confirmation, and the dashboard returns after it.
        press(dialog(), DialogAction.POSITIVE);
        next(DashboardActivity.class);

        State.StockCheck saved = check(1, TODAY);
        assertTrue(saved.completed);
        assertEquals(4500.0, saved.posSales, 0);
        assertEquals(0, state.closingBadge.applyAsInt(state.businesses.get(1)));
    }

    /** The photos queued on the screen are uploaded by the background services, then completed. */
    @Test
    public void closingPhotosAreQueuedThenUploadedInTheBackground() throws Exception {
        // With manual false, the dashboard offers PhotoInventoryFragment instead of
        // InventoryFragment.
        state.businesses.get(1).manual = false;
        PhotoInventoryFragment closing = tab(RESTAURANT, RESTAURANT_PASSWORD, PhotoInventoryFragment.class);
        tapRow(view(closing, R.id.listItems), TODAY_SHOWN);
        PhotoInventoryActivity photos = next(PhotoInventoryActivity.class);
        Strings strings = new Strings(photos);
        // The first camera choice comes before permissions are granted, so the test grants them
        // and picks the camera again.
        pick(dialog(), strings.camera());
        Host.grantPermissions(photos);
        click(photos, R.id.btnLeft);
        pick(dialog(), strings.camera());
        // answer delivers the picked file as the activity result.
        answer(photos, new Intent().setData(Uri.fromFile(photo("shelf.jpeg"))));
        click(photos, R.id.btnLeft);
        pick(dialog(), strings.gallery());
        answer(photos, new Intent().setData(Uri.fromFile(photo("store.jpeg"))));
        assertEquals(2, ((GridView) photos.findViewById(R.id.grid)).getAdapter().getCount());
        click(photos, R.id.btnRight);
        press(dialog(), DialogAction.POSITIVE);
        DashboardActivity dashboard = next(DashboardActivity.class);
        // Both photos wait in the local database until the services run.
        assertEquals(2, DBRecordDTO.getInventoryImagesCount(TODAY));

        // The services are run by hand, in order: first the upload, then completion once both docs
        // are on the server.
        Robolectric.buildService(BackgroundService.class).create().startCommand(0, 1);
        waitFor("both photos on the server", () -> check(1, TODAY) != null && check(1, TODAY).docs.size() == 2);
        Robolectric.buildService(BackgroundCompleteService.class).create().startCommand(0, 1);
        waitFor("the upload completed", () -> "uploaded".equals(check(1, TODAY).docStatus));
        // Completion clears the local queue and the badge.
        assertEquals(0, DBRecordDTO.getInventoryImagesCount(TODAY));
        assertEquals(0, state.closingBadge.applyAsInt(state.businesses.get(1)));
        for (android.support.v4.app.Fragment f : dashboard.getSupportFragmentManager().getFragments()) {
            // The photo tab's row for today must show the uploaded label.
            if (f instanceof PhotoInventoryFragment) row(view(f, R.id.listItems), strings.closing_uploaded());
        }
    }

    @Test
    public void countedPhotoClosingShowsItsPhotosReadOnly() throws Exception {
        state.businesses.get(1).manual = false;
        // TODAY is the start of a day, so stepping back 43200 lands inside the previous day, which
        // State.day maps to that day.
        long yesterday = State.day(TODAY - 43200L);
        // Being counted, the closing opens UpdateInventoryActivity rather than the photo screen.
        heldPhotos(yesterday, true);
        PhotoInventoryFragment closing = tab(RESTAURANT, RESTAURANT_PASSWORD, PhotoInventoryFragment.class);
        tapRow(view(closing, R.id.listItems), StringUtility.getDateString(yesterday));
        UpdateInventoryActivity update = next(UpdateInventoryActivity.class);
        shadowOf(update).clickMenuItem(R.id.action1);
        PhotoInventoryDetailsActivity details = next(PhotoInventoryDetailsActivity.class);
        // The grid shows the single page that heldPhotos stored.
        assertEquals(1, ((GridView) details.findViewById(R.id.grid)).getAdapter().getCount());
    }

    @Test
    public void uploadedClosingPhotoIsDeletedFromTheServer() throws Exception {
        state.businesses.get(1).manual = false;
        // Uncounted, today's closing opens the photo screen with the held page.
        heldPhotos(TODAY, false);
        PhotoInventoryFragment closing = tab(RESTAURANT, RESTAURANT_PASSWORD, PhotoInventoryFragment.class);
        tapRow(view(closing, R.id.listItems), TODAY_SHOWN);
        PhotoInventoryActivity photos = next(PhotoInventoryActivity.class);
        GridView grid = photos.findViewById(R.id.grid);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.imgDelete).performClick();
        press(dialog(), DialogAction.POSITIVE);
        // Deletion is asynchronous, so the test waits for the grid to empty before checking the
        // server.
        waitFor("the page gone", () -> grid.getAdapter().getCount() == 0);
        assertTrue(check(1, TODAY).docs.isEmpty());
    }

    @Test
    public void closingSheetIsEmailedAndAnInvalidAddressRefused() throws Exception {
        state.businesses.get(1).manual = false;
        PhotoInventoryFragment closing = tab(RESTAURANT, RESTAURANT_PASSWORD, PhotoInventoryFragment.class);
        // The photo tab's first menu action asks for an address.
        shadowOf(closing.getActivity()).clickMenuItem(R.id.action1);
        input("owner@spice", true);
        assertEquals("Please enter a valid e-mail address", text(dialog()));
        // The error dialog is dismissed before trying again.
        dialog().dismiss();
        shadowOf(closing.getActivity()).clickMenuItem(R.id.action1);
        input("owner@spice.example", true);
        assertEquals("The closing sheet has been sent to owner@spice.example", text(dialog()));
        // Only the valid address produced a mail, and it lists the items.
        assertEquals(1, state.mails.size());
        assertTrue(state.mails.get(0).text.contains("Tomato"));
    }

    /** PosSalesFragment: nothing in the app shows it; the host puts it on the dashboard. */
    @Test
    public void posSalesOfADayAreSaved() throws Exception {
        // The cast relies on a saved session resuming into the dashboard.
        DashboardActivity dashboard = (DashboardActivity) startSignedIn(RESTAURANT, RESTAURANT_PASSWORD);
        PosSalesFragment pos = new PosSalesFragment();
        // commitNow creates the fragment's view at once, so view() and tapRow can find the list.
        dashboard.getSupportFragmentManager().beginTransaction().add(android.R.id.content, pos).commitNow();
        tapRow(view(pos, R.id.listItems), TODAY_SHOWN);
        input("5200", true);
        // The sales save asynchronously, so the test waits for posSales on today's check.
        waitFor("the sales saved", () -> check(1, TODAY) != null && check(1, TODAY).posSales != null);
        assertEquals(5200.0, check(1, TODAY).posSales, 0);
        row(view(pos, R.id.listItems), "5200");
    }

    @Test
    public void supplierStockAndAnItemsTransactionsAreShown() throws Exception {
        SupplierInventoryFragment stock = tab(SUPPLIER, SUPPLIER_PASSWORD, SupplierInventoryFragment.class);
        // Counted 60 ten days ago, 10 sold to Spice Garden a week ago.
        View tomato = row(view(stock, R.id.listItems), "Tomato");
        // 50.0 Kg is the 60 counted less the 10 sold.
        assertTrue(shown(tomato).contains("50.0 Kg"));
        assertTrue(shown(tomato).contains("1,500"));
        tapRow(view(stock, R.id.listItems), "Tomato");
        SupplierInventoryTransactionsActivity transactions = next(SupplierInventoryTransactionsActivity.class);
        View sale = row(transactions.findViewById(R.id.listItems), "Spice Garden");
        assertTrue(shown(sale).contains("- 10.0 kg @ 30.0"));
        // listed searches every row, since the counted 60.0 kg shows in a different row from the
        // sale.
        assertTrue(listed(transactions.findViewById(R.id.listItems)).contains("60.0 kg"));
    }

    @Test
    public void supplierCountsTheStockOfADay() throws Exception {
        SupplierInventoryFragment stock = tab(SUPPLIER, SUPPLIER_PASSWORD, SupplierInventoryFragment.class);
        // Waits until the stock list shows Onion before opening the count menu.
        row(view(stock, R.id.listItems), "Onion");
        shadowOf(stock.getActivity()).clickMenuItem(R.id.action1);
        pickDate(TODAY);
        UpdateInventoryActivity update = next(UpdateInventoryActivity.class);
        // The count screen first shows the previous quantity, then the new one is entered.
        row(update.findViewById(R.id.listItems), "35.0 kg");
        tapRow(update.findViewById(R.id.listItems), "Onion");
        input("30", true);
        click(update, R.id.btnRight);
        press(dialog(), DialogAction.POSITIVE);
        next(DashboardActivity.class);
        assertTrue(check(2, TODAY).completed);
        // The supplier's count is saved under business 2 and item 32.
        assertEquals(30.0, check(2, TODAY).quantities.get(32), 0);
    }

    /** UpdateSupplierInventoryActivity: nothing in the app opens it; the host starts it with the check in "order". */
    @Test
    public void supplierCountScreenSavesTheCheckItIsGiven() throws Exception {
        signIn(SUPPLIER, SUPPLIER_PASSWORD);
        // The screen's only input is this JSON: today's date and one Spinach item, id 33, with
        // quantity 0.
        String order = "{\"date\":" + TODAY + ",\"items\":[{\"id\":33,\"name\":\"Spinach\",\"unit\":\"bunch\",\"quantity\":0,\"tag\":0,"
                + "\"category\":{\"id\":1,\"name\":\"Leafy Vegetables\"}}]}";
        UpdateSupplierInventoryActivity update = (UpdateSupplierInventoryActivity) Host.open(
                new Intent(app(), UpdateSupplierInventoryActivity.class).putExtra("order", order));
        tapRow(update.findViewById(R.id.listItems), "Spinach");
        input("18", true);
        click(update, R.id.btnRight);
        press(dialog(), DialogAction.POSITIVE);
        next(DashboardActivity.class);
        assertTrue(check(2, TODAY).completed);
        // The count lands under the item id that the JSON gave.
        assertEquals(18.0, check(2, TODAY).quantities.get(33), 0);
    }
}
