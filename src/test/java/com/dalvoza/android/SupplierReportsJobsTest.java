/*
 * Walks the supplier's Reports screens end to end through the inherited helpers. Each test loads
 * the supplier history into the shared server state, signs in, and goes from the week's summary
 * row down through the drill-down activities, checking the labels each one shows. The private
 * helpers thisWeek and tomatoSoldToSpiceGarden hold the common opening steps and sign in again on
 * each call. Corrections are checked both on screen and in the stored order line.
 */
package com.dalvoza.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import com.dalvoza.android.screen.accounts.ExpensesDetailsActivity;
import com.dalvoza.android.screen.more.MoreFragment;
import com.dalvoza.android.screen.supplier_reports.SupplierReportBusinessItemsActivity;
import com.dalvoza.android.screen.supplier_reports.SupplierReportBusinessWiseActivity;
import com.dalvoza.android.screen.supplier_reports.SupplierReportDetailsFragment;
import com.dalvoza.android.screen.supplier_reports.SupplierReportExpensesActivity;
import com.dalvoza.android.screen.supplier_reports.SupplierReportItemDetailsActivity;
import com.dalvoza.android.screen.supplier_reports.SupplierReportItemDetailsReportActivity;
import com.dalvoza.android.screen.supplier_reports.SupplierReportItemWiseProfitActivity;
import com.dalvoza.android.screen.supplier_reports.SupplierReportItemWiseProfitDetailsFragment;
import com.dalvoza.android.screen.supplier_reports.SupplierReportsActivity;
import com.dalvoza.android.screen.supplier_reports.SupplierReportsFragment;
import java.util.List;
import org.junit.Test;

/** The supplier's Reports tab: summaries, contact-wise drill-down, corrections, expenses, item-wise profit. */
public class SupplierReportsJobsTest extends ReportsTest {

    /** This week's row of the supplier's Reports tab (shown when the template has no closing stock). */
    private View thisWeek() throws Exception {
        supplierHistory();
        // Removing closing from business 2's template is what makes Reports a dashboard tab; the
        // settings test below keeps it and reaches Reports through the More list instead.
        state.businesses.get(2).template.remove("closing");
        // Sign-in comes after the history and the template edit, so the app starts against the
        // edited state.
        Activity dashboard = startSignedIn(SUPPLIER, SUPPLIER_PASSWORD);
        View list = list(page(tab(dashboard, SupplierReportsFragment.class).getChildFragmentManager(),
                SupplierReportDetailsFragment.class, "week"));
        // Every figure the callers check sits in this one row, found by its Total Sales text.
        return row(list, "Total Sales");
    }

    @Test
    public void weeklySummaryShowsPurchasesSalesLossAndExpenses() throws Exception {
        View week = thisWeek();
        assertEquals("\u20B9 750", text(week, R.id.txtPurchaseSecondaryLabel));
        assertEquals("56 % more than last week", text(week, R.id.txtPurchaseDetailLabel));
        assertEquals("\u20B9 608", text(week, R.id.txtSalesSecondaryLabel));
        assertEquals("43 % more than last week", text(week, R.id.txtSalesDetailLabel));
        assertEquals("Total Loss", text(week, R.id.txtSavedLabel));
        // The loss agrees with purchases and expenses less sales: 750 + 650 − 608 = 792.
        assertEquals("\u20B9 792", text(week, R.id.txtSavedSecondaryLabel));
        assertEquals("\u20B9 650", text(week, R.id.txtExpenseSecondaryLabel));
    }

    @Test
    public void withClosingStockTheReportsOpenFromSettings() throws Exception {
        supplierHistory();
        Activity dashboard = startSignedIn(SUPPLIER, SUPPLIER_PASSWORD);
        ListView settings = (ListView) list(tab(dashboard, MoreFragment.class));
        List<View> rows = rows(settings);
        int reports = 0;
        while (!shown(rows.get(reports)).contains("Reports")) reports++;
        settings.performItemClick(rows.get(reports), reports, reports);
        SupplierReportsActivity screen = next(SupplierReportsActivity.class);
        View week = row(list(page(screen.getSupportFragmentManager(), SupplierReportDetailsFragment.class, "week")), "Total Sales");
        assertEquals("\u20B9 608", text(week, R.id.txtSalesSecondaryLabel));
    }

    /** From this week's client-wise sales to Spice Garden's tomato lines. */
    private SupplierReportItemDetailsActivity tomatoSoldToSpiceGarden() throws Exception {
        thisWeek().findViewById(R.id.rlSales).performClick();
        SupplierReportBusinessWiseActivity clients = next(SupplierReportBusinessWiseActivity.class);
        assertEquals("Client Wise Sales", text(clients, R.id.txtTitle));
        View spiceGarden = row(list(clients), "Spice Garden");
        assertEquals("\u20B9 408", text(spiceGarden, R.id.txtDetailLabel));
        assertEquals("4 % less than last week", text(spiceGarden, R.id.txtLabel1));
        // The two clients add up to the week's sales: 408 + 200 = 608.
        assertEquals("\u20B9 200", text(row(list(clients), "Hotel Blue"), R.id.txtDetailLabel));

        spiceGarden.performClick();
        SupplierReportBusinessItemsActivity items = next(SupplierReportBusinessItemsActivity.class);
        View onion = row(list(items), "Onion");
        assertEquals("4 kg", text(onion, R.id.txtFoodCost));
        // 4 kg at 1 kg less than last week implies 5 kg of onion last week.
        assertEquals("1 kg less than last week", text(onion, R.id.txtConsumption));
        row(list(items), "Tomato").performClick();
        return next(SupplierReportItemDetailsActivity.class);
    }

    @Test
    public void clientWiseSalesDrillDownToTheOrderLines() throws Exception {
        SupplierReportItemDetailsActivity lines = tomatoSoldToSpiceGarden();
        assertEquals("Spice Garden", text(lines, R.id.txtSubTitle));
        // This is the same sale the profit screen reports as 10 kg @ ₹ 32 / kg.
        assertEquals("10.0 kg", text(row(list(lines), "\u20B9 32.0 / kg"), R.id.txtFoodCost));
    }

    @Test
    public void correctingASoldQuantityChangesTheOrder() throws Exception {
        SupplierReportItemDetailsActivity lines = tomatoSoldToSpiceGarden();
        // Tapping the quantity opens an input that takes 9; finding the 9.0 kg row shows the
        // screen took it before the stored line is read.
        tap(row(list(lines), "10.0 kg"), R.id.txtFoodCost);
        input("9", true);
        row(list(lines), "9.0 kg");
        // The zero delta demands exactly 9 in the stored line for day(0) and tomato.
        assertEquals(9, line(day(0), TOMATO).quantity, 0);
    }

    @Test
    public void expensesAreGroupedByTitle() throws Exception {
        thisWeek().findViewById(R.id.rlExpenses).performClick();
        SupplierReportExpensesActivity expenses = next(SupplierReportExpensesActivity.class);
        // 100 % more means the salaries doubled; Transport's 150 at 50 % more implies 100 last
        // week.
        assertEquals("100 % more than last week", text(row(list(expenses), "Salaries"), R.id.txtLabel1));
        View transport = row(list(expenses), "Transport");
        assertEquals("\u20B9 150", text(transport, R.id.txtDetailLabel));
        assertEquals("50 % more than last week", text(transport, R.id.txtLabel1));

        transport.performClick();
        ExpensesDetailsActivity details = next(ExpensesDetailsActivity.class);
        // The details screen gets the expense group as JSON in the item extra and the week's
        // bounds as start_date and end_date; day(0) must fall within them, and a missing end_date
        // reads as 0 and fails the check.
        assertTrue(details.getIntent().getStringExtra("item").contains("\"title\":\"Transport\""));
        assertTrue(details.getIntent().getLongExtra("start_date", 0) <= day(0) && day(0) <= details.getIntent().getLongExtra("end_date", 0));
    }

    @Test
    public void itemWiseProfitDrillsToPurchaseLines() throws Exception {
        thisWeek().findViewById(R.id.rlSaved).performClick();
        SupplierReportItemWiseProfitActivity profits = next(SupplierReportItemWiseProfitActivity.class);
        View tomato = row(list(profits), "Tomato");
        // The ₹ 70 agrees with the lines below: 10 kg sold at 32 is 320, the same 10 kg bought at
        // 25 is 250, and 320 − 250 = 70.
        assertEquals("\u20B9 70", text(tomato, R.id.txtFoodCost));
        assertEquals("Purchase : 30 kg @ \u20B9 25 / kg", text(tomato, R.id.txtConsumption));
        assertEquals("Sales : 10 kg @ \u20B9 32 / kg", text(tomato, R.id.txtSales));
        assertEquals("\u20B9 200", text(row(list(profits), "Potato"), R.id.txtFoodCost));

        tomato.performClick();
        SupplierReportItemDetailsReportActivity report = next(SupplierReportItemDetailsReportActivity.class);
        View bought = list(page(report.getSupportFragmentManager(), SupplierReportItemWiseProfitDetailsFragment.class, "purchase"));
        // The purchase line at 25 per kilo carries the 30 kg that the profit row summarised.
        assertEquals("30.0 kg", text(row(bought, "\u20B9 25.0 / kg"), R.id.txtFoodCost));
    }
}
