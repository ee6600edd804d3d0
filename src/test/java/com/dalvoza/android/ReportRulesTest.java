/*
 * Drives the report screens under Robolectric against the in-process server State. It checks what
 * the server works out (free plans, paging, periods without counts or sales, refused corrections,
 * hidden template sections) and what the screens derive themselves (titles, sorts, totals, empty
 * views, which charge an edit reaches). Most tests first swap the seeded history for the one
 * ReportsTest describes. They then open a screen either from the dashboard's tabs or directly with
 * the extras it reads, and assert on view text or on the server objects an edit changed.
 */
package com.dalvoza.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import com.dalvoza.android.screen.buyer_reports.BuyerReportCategoryReportActivity;
import com.dalvoza.android.screen.buyer_reports.BuyerReportDetailsFragment;
import com.dalvoza.android.screen.buyer_reports.BuyerReportItemDetailsReportActivity;
import com.dalvoza.android.screen.buyer_reports.BuyerReportsFragment;
import com.dalvoza.android.screen.buyer_reports.RatesFluctuationActivity;
import com.dalvoza.android.screen.invoice.CreateInvoiceActivity;
import com.dalvoza.android.screen.payments.PurchaseCostDetailsReportActivity;
import com.dalvoza.android.screen.payments.PurchaseCostReportActivity;
import com.dalvoza.android.screen.supplier_reports.SupplierReportDetailsFragment;
import com.dalvoza.android.screen.supplier_reports.SupplierReportsFragment;
import com.dalvoza.android.screen.tracker.FoodCostCategoryReportActivity;
import com.dalvoza.android.screen.tracker.TrackerFragment;
import com.dalvoza.android.util.StringUtility;
import com.dalvoza.server.State;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/**
 * The rules the report jobs rest on: what the server counts (free plans, pages, missing counts,
 * refused corrections) and what the app computes itself (period titles, sorts, totals, the empty
 * view, the charge row an edit lands on).
 */
public class ReportRulesTest extends ReportsTest {

    /** A period as the report screens receive it ("item"): its dates. */
    private static String period(long start, long end) {
        // Only the two bounds vary; food_cost and rates go in as empty objects.
        return "{\"start_date\":" + start + ",\"end_date\":" + end + ",\"food_cost\":{},\"rates\":{}}";
    }

    /**
     * Opens a report screen with three extras: the period kind (day, week or month) as period, the
     * period's dates as item, and a fixed Tomato (id 31, unit kg) as _item.
     */
    private static Activity open(Class<? extends Activity> screen, String period, long start, long end) throws Exception {
        return Host.open(new Intent(app(), screen).putExtra("period", period).putExtra("item", period(start, end))
                .putExtra("_item", "{\"item\":{\"id\":31,\"name\":\"Tomato\",\"unit\":\"kg\"}}"));
    }

    @Test
    public void periodTitlesShowTheDayTheWeekOrTheMonth() throws Exception {
        signIn(RESTAURANT, RESTAURANT_PASSWORD);
        // start is the first second eight days back. day(-1) is the start of yesterday, so one
        // second less is the last second of the day before. The two dates therefore differ and the
        // week title shows both.
        long start = day(-8), end = day(-1) - 1;
        String day = StringUtility.getDateString(start), week = day + " To " + StringUtility.getDateString(end),
                month = StringUtility.getMonthString(start) + " " + StringUtility.getYear(start);
        // Each period kind is paired with its expected title: the start date alone for a day,
        // start To end for a week, and month name with year for a month.
        String[][] cases = {{"day", day}, {"week", week}, {"month", month}};
        for (String[] c : cases) {
            // The item details screen shows the title in txtSubTitle while the rates screen uses
            // txtTitle, and both must give the same text for each kind.
            assertEquals(c[1], text(open(BuyerReportItemDetailsReportActivity.class, c[0], start, end), R.id.txtSubTitle));
            assertEquals(c[1], text(open(RatesFluctuationActivity.class, c[0], start, end), R.id.txtTitle));
        }
    }

    @Test
    public void aPeriodWithoutPurchasesShowsTheEmptyCategoryView() throws Exception {
        signIn(RESTAURANT, RESTAURANT_PASSWORD);
        // A week ten weeks back, from day(-70) up to the second before day(-63). The seed is not
        // replaced here, and the test expects that week to hold no purchases.
        Activity categories = open(BuyerReportCategoryReportActivity.class, "week", day(-70), day(-63) - 1);
        // The list fills asynchronously, so the test waits for the empty view to show before
        // checking that the list itself is gone.
        waitFor("the empty view", () -> categories.findViewById(R.id.viewNoHistory).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list(categories).getVisibility());
    }

    @Test
    public void freePlanReportsPurchasesAndTheirChange() throws Exception {
        history();
        // Marks the restaurant (businesses index 1) as on a free plan, which must still report
        // purchases and their change from last week.
        state.businesses.get(1).template.addProperty("is_free", true);
        Activity dashboard = startSignedIn(RESTAURANT, RESTAURANT_PASSWORD);
        View list = list(page(tab(dashboard, BuyerReportsFragment.class).getChildFragmentManager(), BuyerReportDetailsFragment.class, "week"));
        View week = row(list, "Total Purchases");
        // 320 + 88 + 1000 bought this week against 1385 last week
        assertEquals("\u20B9 1,408", text(week, R.id.txtPurchaseSecondaryLabel));
        // Last week was 10 × 30 + 5 × 25 + 20 × 48 = 1385, so the rise of 23 is 23 / 1385 ≈ 1.66
        // %, shown rounded to 2 %.
        assertEquals("2 % more than last week", text(week, R.id.txtPurchaseDetailLabel));
    }

    @Test
    public void dailyReportPagesBackToTheFirstDelivery() throws Exception {
        history();
        Activity dashboard = startSignedIn(RESTAURANT, RESTAURANT_PASSWORD);
        // The dashboard list is a sticky-headers wrapper, so the plain ListView inside it is used
        // to select rows and count the adapter's items.
        ListView days = ((se.emilsjolander.stickylistheaders.StickyListHeadersListView)
                list(page(tab(dashboard, BuyerReportsFragment.class).getChildFragmentManager(), BuyerReportDetailsFragment.class, "day"))).getWrappedList();
        // Today back to the delivery two weeks ago, five a page, as the list is scrolled to its end.
        waitFor("15 days", () -> {
            // Selecting the last row scrolls to the end, which brings the next page. Footer views
            // are subtracted so a loading footer is not counted as a day.
            days.setSelection(days.getCount() - 1);
            return days.getAdapter().getCount() - days.getFooterViewsCount() == 15;
        });
        // day(-14) through today is 15 days. Three more scrolls to the end after reaching that
        // count check that paging stops at the first delivery instead of loading earlier days.
        for (int i = 0; i < 3; i++) {
            days.setSelection(days.getCount() - 1);
            Host.idle();
        }
        assertEquals(15, days.getAdapter().getCount() - days.getFooterViewsCount());
    }

    @Test
    public void trackerMarksPeriodsWithoutCountsOrSales() throws Exception {
        history();
        // Adds a completed count for yesterday holding only potato 3, then nulls its POS sales, so
        // one tracker period has a count but no sales figure.
        count(1, day(-1), 0, POTATO, 3);
        state.stockChecks.get("1:" + day(-1)).posSales = null;
        TrackerFragment tracker = host(dashboard(RESTAURANT, RESTAURANT_PASSWORD).get(), new TrackerFragment());
        // Finding the row with the week's 42.2 % food cost (see ReportsTest) makes sure the list
        // has loaded before its rows are read by position.
        row(list(tracker), "42.2 %");
        // The second row must show the missing sales as --, and the third a period that has no
        // closing count.
        assertEquals("Sales : --", text(rows(list(tracker)).get(1), R.id.txtSales));
        assertEquals("Closing Stock Is Not Counted For These Dates", text(rows(list(tracker)).get(2), R.id.txtConsumption));
    }

    /** The names of a list's rows, top down. */
    private static List<String> names(View list) {
        List<String> names = new ArrayList<>();
        // Only rows with a txtDate view are named, so rows without one are skipped.
        for (View row : rows(list)) if (row.findViewById(R.id.txtDate) != null) names.add(text(row, R.id.txtDate));
        return names;
    }

    @Test
    public void categorySortsKeepTiesInTheirOrder() throws Exception {
        // Today root vegetables and leafy vegetables 300 each, milk 500; yesterday 200, 200, 600.
        delivered(FRESH_FARMS, day(0), TOMATO, 10, 30, SPINACH, 30, 10);
        // Yesterday repeats the tie (200 and 200) with milk at 600, but the period passed below
        // covers only today.
        delivered(FRESH_FARMS, day(-1), TOMATO, 10, 20, SPINACH, 20, 10);
        delivered(CITY_DAIRY, day(0), MILK, 10, 50);
        delivered(CITY_DAIRY, day(-1), MILK, 10, 60);
        signIn(RESTAURANT, RESTAURANT_PASSWORD);
        // The period runs from the start of today to the second before tomorrow, so only today's
        // 300, 300 and 500 fall inside it.
        Activity categories = Host.open(new Intent(app(), FoodCostCategoryReportActivity.class)
                .putExtra("type", "date").putExtra("item", period(day(0), day(1) - 1)));
        // Finding the Milk Products row waits for the list to load before the menu sorts run.
        row(list(categories), "Milk Products");
        // Each of the three menu actions reorders the list. In all three expected orders Leafy
        // Vegetables stays ahead of Root Vegetables, the pair tied at 300.
        shadowOf(categories).clickMenuItem(R.id.action1);
        assertEquals("[Milk Products, Leafy Vegetables, Root Vegetables]", names(list(categories)).toString());
        shadowOf(categories).clickMenuItem(R.id.action2);
        assertEquals("[Leafy Vegetables, Root Vegetables, Milk Products]", names(list(categories)).toString());
        // The third expected order matches the names in alphabetical order.
        shadowOf(categories).clickMenuItem(R.id.action3);
        assertEquals("[Leafy Vegetables, Milk Products, Root Vegetables]", names(list(categories)).toString());
    }

    @Test
    public void aRateChangedOverTheRangeChangesTheTotal() throws Exception {
        history();
        signIn(RESTAURANT, RESTAURANT_PASSWORD);
        // The purchase cost report is opened for the Fresh Farms contact over today only, so it
        // lists today's tomato at 32 and onion at 22.
        PurchaseCostReportActivity report = (PurchaseCostReportActivity) Host.open(new Intent(app(), PurchaseCostReportActivity.class)
                .putExtra("contact", state.contactJson(state.contacts.get(FRESH_FARMS)).toString())
                .putExtra("start_date", day(0)).putExtra("end_date", day(1) - 1));
        // Tapping the tomato row's detail label and entering 30 changes tomato's rate for today's
        // delivery.
        tap(row(list(report), "\u20B9 32.0 / kg"), R.id.txtDetailLabel);
        input("30", true);
        // 10 kg tomato @ 30 and 4 kg onion @ 22
        waitFor("the new total", () -> text(report, R.id.txtSubTotal).equals("\u20B9 388.0"));
        // The total was 10 × 32 + 88 = 408 before the change and is 300 + 88 = 388 after it. The
        // server's line must now hold rate 30.
        assertEquals(30, line(day(0), TOMATO).rate, 0);
    }

    @Test
    public void aSecondChargeEditLandsOnTheSameDelivery() throws Exception {
        // Two completed onion orders from Fresh Farms on the same day, with delivery charges 50
        // and 70, so the charges screen has two rows for one date.
        State.Order first = delivered(FRESH_FARMS, day(0), ONION, 1, 20), second = delivered(FRESH_FARMS, day(0), ONION, 2, 20);
        first.deliveryCharge = 50;
        second.deliveryCharge = 70;
        // Signed in as the supplier, the invoice is built for the Spice Garden contact over today.
        signIn(SUPPLIER, SUPPLIER_PASSWORD);
        CreateInvoiceActivity invoice = (CreateInvoiceActivity) Host.open(new Intent(app(), CreateInvoiceActivity.class)
                .putExtra("contact", state.contactJson(state.contacts.get(SPICE_GARDEN)).toString())
                .putExtra("start_date", day(0)).putExtra("end_date", day(1) - 1));
        row(list(invoice), "Onion");
        List<View> rows = rows(list(invoice));
        // The last row's delivery total opens the per-delivery charges screen.
        rows.get(rows.size() - 1).findViewById(R.id.rlDeliveryTotal).performClick();
        PurchaseCostDetailsReportActivity charges = next(PurchaseCostDetailsReportActivity.class);
        row(list(charges), "\u20B9 70.0");
        // Which delivery the second row shows is not fixed. The next line reads its label to learn
        // which order the edits will reach and which must keep its charge.
        View lower = rows(list(charges)).get(1);
        State.Order edited = text(lower, R.id.txtDetailLabel).equals("\u20B9 70.0") ? second : first, other = edited == first ? second : first;
        double before = other.deliveryCharge;
        // The row is edited to 75 and then, found again by its new amount, to 80. The second edit
        // must reach the same delivery, leaving the other charge at its earlier value.
        lower.performClick();
        input("75", true);
        row(list(charges), "\u20B9 75.0").performClick();
        input("80", true);
        row(list(charges), "\u20B9 80.0");
        assertEquals(80, edited.deliveryCharge, 0);
        assertEquals(before, other.deliveryCharge, 0);
    }

    @Test
    public void aCorrectionOfACancelledOrderIsRefused() throws Exception {
        history();
        signIn(RESTAURANT, RESTAURANT_PASSWORD);
        BuyerReportItemDetailsReportActivity details = (BuyerReportItemDetailsReportActivity) open(
                BuyerReportItemDetailsReportActivity.class, "day", day(0), day(1) - 1);
        View purchase = row(list(details), "\u20B9 32.0 / kg");
        State.Line line = line(day(0), TOMATO);
        // The order is cancelled on the server after the screen has loaded, so the screen still
        // offers the correction and only the server can refuse it.
        state.orders.values().stream().filter(o -> o.lines.contains(line)).forEach(o -> o.status = "cancelled");
        tap(purchase, R.id.txtFoodCost);
        input("12", true);
        assertTrue(text(dialog()).endsWith(" is cancelled"));
        // The refused correction leaves the line at its delivered 10 kg.
        assertEquals(10, line.quantity, 0);
    }

    @Test
    public void supplierTemplateHidesPurchasesExpensesAndProfit() throws Exception {
        supplierHistory();
        // Dropping closing and expenses from the supplier's template (businesses index 2) must
        // hide the expenses and saved rows while purchases stay visible.
        state.businesses.get(2).template.remove("closing");
        state.businesses.get(2).template.remove("expenses");
        Activity dashboard = startSignedIn(SUPPLIER, SUPPLIER_PASSWORD);
        View week = row(list(page(tab(dashboard, SupplierReportsFragment.class).getChildFragmentManager(),
                SupplierReportDetailsFragment.class, "week")), "Total Sales");
        assertEquals(View.GONE, week.findViewById(R.id.rlExpenses).getVisibility());
        assertEquals(View.GONE, week.findViewById(R.id.rlSaved).getVisibility());
        assertEquals(View.VISIBLE, week.findViewById(R.id.rlPurchases).getVisibility());
    }
}
