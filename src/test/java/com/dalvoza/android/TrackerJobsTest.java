/*
 * Checks the restaurant's food-cost tracker and its week and month notifications against the
 * loaded history. The tracker and notification fragments are hosted on the signed-in dashboard,
 * while the notification drill-down screens are opened straight from intents. The private thisWeek
 * turns the first item of the week list into JSON with Gson, and that JSON is the item extra those
 * screens start with. It does not load the history itself, so each caller runs history() before
 * it. Corrections are checked again in the stored order line.
 */
package com.dalvoza.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import com.dalvoza.android.screen.DashboardActivity;
import com.dalvoza.android.screen.buyer_reports.BuyerReportCategoryReportActivity;
import com.dalvoza.android.screen.notifications.MonthsNotificationFragment;
import com.dalvoza.android.screen.notifications.NotificationsCategoryReportActivity;
import com.dalvoza.android.screen.notifications.NotificationsFragment;
import com.dalvoza.android.screen.notifications.NotificationsItemDetailsActivity;
import com.dalvoza.android.screen.notifications.NotificationsItemsReportActivity;
import com.dalvoza.android.screen.notifications.NotificationsSavingActivity;
import com.dalvoza.android.screen.notifications.WeeksNotificationFragment;
import com.dalvoza.android.screen.tracker.FoodCostCategoryReportActivity;
import com.dalvoza.android.screen.tracker.FoodCostDetailsActivity;
import com.dalvoza.android.screen.tracker.FoodCostItemDetailsReportActivity;
import com.dalvoza.android.screen.tracker.FoodCostReportSettingsActivity;
import com.dalvoza.android.screen.tracker.TrackerFragment;
import com.google.gson.Gson;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/**
 * The food-cost tracker and the week and month notifications, screens nothing in the app
 * opens (README): their fragments are shown on the dashboard, the notification drill-down screens
 * are started with the extras they read.
 */
public class TrackerJobsTest extends ReportsTest {

    @Test
    public void trackerFiltersByWeekAndCategoryAndDrillsToPurchases() throws Exception {
        history();
        ActivityController<DashboardActivity> dashboard = dashboard(RESTAURANT, RESTAURANT_PASSWORD);
        TrackerFragment tracker = host(dashboard.get(), new TrackerFragment());
        // Consumption of 1266 on sales of 3000 gives 1266 / 3000 = 42.2 %, the food cost checked
        // next.
        View today = row(list(tracker), "Consumption : \u20B9 1266");
        assertEquals("Sales : \u20B9 3000", text(today, R.id.txtSales));
        assertEquals("42.2 %", text(today, R.id.txtFoodCost));

        // The settings screen is reached from the dashboard's options menu, not from the tracker's
        // own view.
        shadowOf(dashboard.get()).clickMenuItem(R.id.action_settings);
        FoodCostReportSettingsActivity settings = next(FoodCostReportSettingsActivity.class);
        ((Spinner) settings.findViewById(R.id.spinner)).setSelection(1);
        ((CheckBox) row(list(settings), "Milk Products").findViewById(R.id.chk)).setChecked(false);
        click(settings, R.id.btnRight);
        // The dashboard is paused and resumed before the list is read again, so the hosted tracker
        // goes through a resume after the settings are saved.
        dashboard.pause().resume();
        // With sales still at 3000, a consumption of 366 gives 366 / 3000 = 12.2 %.
        View week = row(list(tracker), "Consumption : \u20B9 366");
        assertEquals("12.2 %", text(week, R.id.txtFoodCost));

        week.performClick();
        FoodCostCategoryReportActivity categories = next(FoodCostCategoryReportActivity.class);
        row(list(categories), "Root Vegetables").performClick();
        // The title is read from the category screen after its row was clicked, and it still shows
        // the week's total share.
        assertEquals("Total : 12.2 %", text(categories, R.id.txtTitle));
        FoodCostDetailsActivity items = next(FoodCostDetailsActivity.class);
        View tomato = row(list(items), "Tomato");
        assertEquals("Used : 8.0 kg", text(tomato, R.id.txtUsed));
        // 8.0 kg used at the 32 per kilo of the purchase line below gives 8 × 32 = 256.
        assertEquals("Consumption : \u20B9 256", text(tomato, R.id.txtConsumption));

        tomato.performClick();
        FoodCostItemDetailsReportActivity purchases = next(FoodCostItemDetailsReportActivity.class);
        assertEquals("10.0 kg", text(row(list(purchases), "\u20B9 32.0 / kg"), R.id.txtFoodCost));
    }

    @Test
    public void weekAndMonthNotificationsOpenTheBuyerReport() throws Exception {
        history();
        ActivityController<DashboardActivity> dashboard = dashboard(RESTAURANT, RESTAURANT_PASSWORD);
        NotificationsFragment notifications = host(dashboard.get(), new NotificationsFragment());
        View month = row(list(page(notifications.getChildFragmentManager(), MonthsNotificationFragment.class, null)), "Food Cost");
        View week = row(list(page(notifications.getChildFragmentManager(), WeeksNotificationFragment.class, null)), "Food Cost");
        // This is the tracker's 1266 again, written with a thousands separator.
        assertEquals("Cogs : \u20B9 1,266", text(week, R.id.txtPurchaseDetailLabel));
        assertEquals("Food Cost", text(month, R.id.txtPurchaseLabel));

        tap(week, R.id.rlPurchases);
        BuyerReportCategoryReportActivity categories = next(BuyerReportCategoryReportActivity.class);
        // 42 % is 1266 / 3000 rounded to a whole percent.
        assertEquals("Food Cost : 42 %", text(categories, R.id.txtTitle));
    }

    /** This week's notification as the week list holds it, for the screens started with it. */
    private String thisWeek() throws Exception {
        ActivityController<DashboardActivity> dashboard = dashboard(RESTAURANT, RESTAURANT_PASSWORD);
        NotificationsFragment notifications = host(dashboard.get(), new NotificationsFragment());
        View list = list(page(notifications.getChildFragmentManager(), WeeksNotificationFragment.class, null));
        // Looking the row up first makes sure the adapter holds the week's item before item 0 is
        // read.
        row(list, "Food Cost");
        // The week list is a sticky-header list, so its adapter is reached through that type, and
        // item 0 is taken as this week.
        return new Gson().toJson(((se.emilsjolander.stickylistheaders.StickyListHeadersListView) list).getAdapter().getItem(0));
    }

    @Test
    public void notificationCategoriesLeadToDeliveriesWhoseRateCanBeCorrected() throws Exception {
        history();
        // The screen is started with this week's JSON and type week instead of being reached by a
        // tap.
        Intent start = new Intent(app(), NotificationsCategoryReportActivity.class).putExtra("item", thisWeek()).putExtra("type", "week");
        NotificationsCategoryReportActivity categories = (NotificationsCategoryReportActivity) Host.open(start);
        View roots = row(list(categories), "Root Vegetables");
        assertEquals("\u20B9 366", text(roots, R.id.txtFoodCost));
        assertEquals("14% Less as compare to previous week", text(roots, R.id.txtConsumption));

        roots.performClick();
        NotificationsItemsReportActivity items = next(NotificationsItemsReportActivity.class);
        row(list(items), "Tomato").performClick();
        NotificationsItemDetailsActivity deliveries = next(NotificationsItemDetailsActivity.class);
        View delivery = row(list(deliveries), "\u20B9 32.0 / kg");
        assertEquals("Fresh Farms", text(delivery, R.id.txtLabel));

        // Tapping the rate opens an input that takes 30; the row at ₹ 30.0 / kg shows the change
        // on screen before the stored rate for day(0) and tomato is checked.
        tap(delivery, R.id.txtDetailLabel);
        input("30", true);
        row(list(deliveries), "\u20B9 30.0 / kg");
        assertEquals(30, line(day(0), TOMATO).rate, 0);
    }

    @Test
    public void savingsListShowsTheRatesOfTheWeek() throws Exception {
        history();
        Intent start = new Intent(app(), NotificationsSavingActivity.class).putExtra("item", thisWeek())
                .putExtra("type", "week").putExtra("selectionType", "saving");
        NotificationsSavingActivity savings = (NotificationsSavingActivity) Host.open(start);
        View onion = row(list(savings), "Onion");
        assertEquals("Rate : \u20B9 22.0 / kg", text(onion, R.id.txtUsed));
        // Onion's rate fell from 25 to 22 per kilo, which is what puts it on the savings list.
        assertEquals("Previous Rate : \u20B9 25.0 / kg", text(onion, R.id.txtRate));
        android.widget.ListView list = (android.widget.ListView) list(savings);
        // A ListView with footers counts them in its adapter, so they are subtracted to leave one
        // data row; header rows, if any, would still be counted.
        assertEquals("only the saving, no losses", 1, list.getAdapter().getCount() - list.getFooterViewsCount());
    }
}
