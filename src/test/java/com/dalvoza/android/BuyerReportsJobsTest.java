/*
 * Checks the restaurant's weekly report row and the screens reached from it, against a purchase
 * history that each test first builds with history(). Each test signs in through firstRow, which
 * opens the Reports tab, turns to the week page and returns its Food Cost row. Tapping that row's
 * purchase area leads into the category, item and purchase drill-down, and tapping its loss area
 * leads to the rate-fluctuation pages. The last test edits a purchase rate in the drill-down and
 * checks that the stored order line follows.
 */
package com.dalvoza.android;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import com.dalvoza.android.screen.buyer_reports.BuyerReportCategoryReportActivity;
import com.dalvoza.android.screen.buyer_reports.BuyerReportDetailsFragment;
import com.dalvoza.android.screen.buyer_reports.BuyerReportItemDetailsReportActivity;
import com.dalvoza.android.screen.buyer_reports.BuyerReportItemsActivity;
import com.dalvoza.android.screen.buyer_reports.BuyerReportsFragment;
import com.dalvoza.android.screen.buyer_reports.RatesFluctuationActivity;
import com.dalvoza.android.screen.buyer_reports.RatesFluctuationFragment;
import org.junit.Test;

/** The restaurant's Reports tab, its drill-down, rate changes and corrections. */
public class BuyerReportsJobsTest extends ReportsTest {

    /** The first row of the restaurant's report page of a period, once loaded. */
    private View firstRow(String period) throws Exception {
        // Signs in afresh on every call, so each test calls firstRow once, as its entry point.
        Activity dashboard = startSignedIn(RESTAURANT, RESTAURANT_PASSWORD);
        // The report pages live in the Reports tab's child fragment manager, so the week page is
        // looked up there and not in the activity's manager.
        View list = list(page(tab(dashboard, BuyerReportsFragment.class).getChildFragmentManager(), BuyerReportDetailsFragment.class, period));
        return row(list, "Food Cost");
    }

    @Test
    public void weeklySummaryShowsFoodCostAndRateChanges() throws Exception {
        history();
        View week = firstRow("week");
        // 42 % agrees with the Cogs and Sales shown below: 1,266 / 3,000 = 42.2 %, shown rounded.
        assertEquals("42 %", text(week, R.id.txtPurchaseSecondaryLabel));
        assertEquals("Cogs : \u20B9 1,266", text(week, R.id.txtPurchaseDetailLabel));
        assertEquals("Sales : \u20B9 3,000", text(week, R.id.txtPurchaseDetailLabel1));
        // The 48 is a net figure: losses of 40 on Milk and 20 on Tomato, less the 12 saved on
        // Onion, as the rate-fluctuation test shows; those three items make the 3 Items.
        assertEquals("Total \u20B9 48 losses", text(week, R.id.txtLostDetailLabel));
        assertEquals("3 Items", text(week, R.id.txtLostSecondaryLabel));
    }

    @Test
    public void drillDownGoesFromCategoriesToItemsToPurchases() throws Exception {
        history();
        // rlPurchases leads into the drill-down, while rlLost, in the rate-fluctuation test, leads
        // to the rate changes.
        tap(firstRow("week"), R.id.rlPurchases);
        BuyerReportCategoryReportActivity categories = next(BuyerReportCategoryReportActivity.class);
        assertEquals("Food Cost : 42 %", text(categories, R.id.txtTitle));
        View milk = row(list(categories), "Milk Products");
        assertEquals("Consumption : \u20B9 900 | Ideal : \u20B9 960", text(milk, R.id.txtConsumption));
        assertEquals("30 %", text(milk, R.id.txtFoodCost));

        row(list(categories), "Root Vegetables").performClick();
        BuyerReportItemsActivity items = next(BuyerReportItemsActivity.class);
        assertEquals("Total : 12.2 %", text(items, R.id.txtTitle));
        View tomato = row(list(items), "Tomato");
        assertEquals("Consumption : 8 kg | Average : 9 kg", text(tomato, R.id.txtConsumption));
        assertEquals("Rate : 32 / kg | Average : 30 / kg", text(tomato, R.id.txtUsed));
        assertEquals("Consumption : 5 kg", text(row(list(items), "Onion"), R.id.txtConsumption));

        tomato.performClick();
        BuyerReportItemDetailsReportActivity details = next(BuyerReportItemDetailsReportActivity.class);
        // The purchase row is found by its rate text, which the correction test below changes from
        // 32 to 31.
        View purchase = row(list(details), "\u20B9 32.0 / kg");
        assertEquals("10.0 kg", text(purchase, R.id.txtFoodCost));
        assertEquals("3.0 kg", text(details.header, R.id.txtQuantity1));
        assertEquals("5.0 kg", text(details.header, R.id.txtQuantity2));
    }

    @Test
    public void rateFluctuationsAreSplitIntoSavingsAndLosses() throws Exception {
        history();
        tap(firstRow("week"), R.id.rlLost);
        RatesFluctuationActivity rates = next(RatesFluctuationActivity.class);
        // Savings and losses are two pages of the same fragment class in the activity's own
        // fragment manager, told apart by the page name.
        View savings = list(page(rates.getSupportFragmentManager(), RatesFluctuationFragment.class, "saving"));
        View onion = row(savings, "Onion");
        assertEquals("Current Rate : 22 / kg", text(onion, R.id.txtConsumption));
        assertEquals("Last Rate : \u20B9 25 / kg", text(onion, R.id.txtUsed));
        assertEquals("\u20B9 12", text(onion, R.id.txtFoodCost));
        View losses = list(page(rates.getSupportFragmentManager(), RatesFluctuationFragment.class, "loss"));
        assertEquals("\u20B9 40", text(row(losses, "Milk"), R.id.txtFoodCost));
        assertEquals("\u20B9 20", text(row(losses, "Tomato"), R.id.txtFoodCost));
        // Only Milk and Tomato are losses; Onion, whose rate fell from 25 to 22, is not among
        // them.
        assertEquals(2, rows(losses).size());
    }

    @Test
    public void correctingAPurchasedRateChangesTheOrderAndTheReport() throws Exception {
        history();
        tap(firstRow("week"), R.id.rlPurchases);
        BuyerReportCategoryReportActivity categories = next(BuyerReportCategoryReportActivity.class);
        row(list(categories), "Root Vegetables").performClick();
        BuyerReportItemsActivity items = next(BuyerReportItemsActivity.class);
        row(list(items), "Tomato").performClick();
        BuyerReportItemDetailsReportActivity details = next(BuyerReportItemDetailsReportActivity.class);

        // Tapping the rate text opens the number input, through which the new rate of 31 is given.
        tap(row(list(details), "\u20B9 32.0 / kg"), R.id.txtConsumption);
        input("31", true);
        // Looking up the relabelled row checks that the list shows the corrected rate before the
        // stored order is read.
        row(list(details), "\u20B9 31.0 / kg");
        // The stored Tomato line of day(0)'s order must now carry 31 instead of 32.
        assertEquals(31, line(day(0), TOMATO).rate, 0);
    }
}
