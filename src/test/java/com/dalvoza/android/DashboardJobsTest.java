/*
 * Checks the signed-in dashboard of both sides. It covers the bottom bar's tab titles and badges,
 * and the business list opened from the title, with its switch, add-outlet and logout entries. It
 * also covers the screens shown instead of the dashboard for an inactive or lead business, and the
 * customer-care call. Tests shape the server state before signing in, for instance by adding a
 * second outlet or marking business 1 inactive, and read it again afterwards. tabs and bar read
 * the bottom bar, businessList opens the list dialog, and placedCall grants the pending CALL_PHONE
 * prompt and returns the call intent.
 */
package com.dalvoza.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.screen.DashboardActivity;
import com.dalvoza.android.screen.login.AddOutletActivity;
import com.dalvoza.android.screen.login.LoginActivity;
import com.dalvoza.android.screen.login.UserInactiveActivity;
import com.dalvoza.android.screen.login.UserInactiveLeadActivity;
import com.dalvoza.android.screen.more.MoreFragment;
import com.dalvoza.server.Seed;
import com.dalvoza.server.State;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

/** The dashboard's tabs and badges, the business list, the blocked screens and the call to customer care. */
public class DashboardJobsTest extends AppTest {

    /** The tabs as the bottom bar shows them: "title badge|title|...". */
    private static String tabs(Activity dashboard) {
        ViewGroup bar = bar(dashboard);
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < bar.getChildCount(); i++) {
            // The badge text is empty when a tab has no count, so nothing is appended for that
            // tab; for example, titles Purchases and Ledgers with badges 1 and none give
            // "Purchases 1|Ledgers".
            CharSequence badge = ((TextView) bar.getChildAt(i).findViewById(R.id.bottom_navigation_notification)).getText();
            all.append(i == 0 ? "" : "|").append(text(bar.getChildAt(i), R.id.bottom_navigation_item_title))
                    .append(badge.length() > 0 ? " " + badge : "");
        }
        return all.toString();
    }

    /** The bottom bar's row of tabs (each tab's view is a bottom_navigation_container). */
    private static ViewGroup bar(Activity dashboard) {
        // findViewById returns the first tab's container, and its parent is the row that holds
        // every tab.
        return (ViewGroup) dashboard.findViewById(R.id.bottom_navigation_container).getParent();
    }

    /** Gives the restaurant's admin a second restaurant, as the server keeps it. */
    private State.Business secondOutlet() {
        State.Business b = new State.Business();
        b.id = state.nextId();
        b.name = "Spice Kitchen";
        // The outlet gets every entry of the restaurant template from Seed, copied one by one into
        // its own template.
        Seed.template("restaurant").entrySet().forEach(e -> b.template.add(e.getKey(), e.getValue()));
        state.businesses.put(b.id, b);
        // Adding the id to user 11's businessIds is what links the outlet to the restaurant's
        // admin.
        state.users.get(11).businessIds.add(b.id);
        return b;
    }

    /** Opens the business list from the dashboard's title. */
    private static MaterialDialog businessList(Activity dashboard) throws InterruptedException {
        click(dashboard, R.id.txtTitle);
        return dialog();
    }

    /** The call the app placed: ACTION_CALL, once the CALL_PHONE prompt is answered. */
    private static Intent placedCall(Activity activity) {
        // With CALL_PHONE denied beforehand, the app asks for it; granting that request here lets
        // it go on to start the call, which is then read off the shadow.
        Host.grantPermissions(activity);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void restaurantTabsAndBadges() throws Exception {
        Activity dashboard = startSignedIn(RESTAURANT, RESTAURANT_PASSWORD);
        // At sign-in, the restaurant's Purchases and Closing tabs each show a count of 1.
        waitFor("the badges", () -> tabs(dashboard).equals("Purchases 1|Closing 1|Ledgers|Reports|Settings"));

        State.Order order = new State.Order();
        order.id = state.nextId();
        order.number = "1003";
        order.buyerBusinessId = 1;
        order.sellerBusinessId = 2;
        order.sellerContactId = 21;
        order.buyerContactId = 23;
        order.deliveryDate = State.day(State.now());
        // The insertion holds state's monitor, so it does not interleave with other code that
        // synchronizes on state.
        synchronized (state) {
            state.orders.put(order.id, order);
        }
        // The test switches to the third tab (index 2) to make the counts refresh; the new order,
        // due today from business 2 to business 1, raises Purchases from 1 to 2.
        bar(dashboard).getChildAt(2).performClick();
        waitFor("the new count", () -> tabs(dashboard).startsWith("Purchases 2|"));
        // Both the remembered fragment type and the pager's current page follow the tapped index
        // 2.
        assertEquals(2, AppConfig.lastFragmentType);
        assertEquals(2, ((android.support.v4.view.ViewPager) dashboard.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void supplierTabsAndBadges() throws Exception {
        Activity dashboard = startSignedIn(SUPPLIER, SUPPLIER_PASSWORD);
        assertEquals("Fresh Farms", text(dashboard, R.id.txtTitle));
        waitFor("the badges", () -> tabs(dashboard).equals("Sales 1|Purchases|Ledgers|Inventory|Settings"));
    }

    @Test
    public void switchBusinessFromTheList() throws Exception {
        State.Business kitchen = secondOutlet();
        // A settings_tab label on the new business renames its last tab, which is checked as More
        // after the switch.
        state.labels.put(kitchen.id, Collections.singletonMap("settings_tab", "More"));
        Activity dashboard = startSignedIn(RESTAURANT, RESTAURANT_PASSWORD);
        MaterialDialog list = businessList(dashboard);
        // Both of the admin's businesses are listed, followed by the two actions.
        assertEquals(Arrays.asList("Spice Garden", "Spice Kitchen", "Add Outlet", "Logout"), list.getItems());
        pick(list, "Spice Kitchen");

        Activity switched = next(DashboardActivity.class);
        assertEquals("Spice Kitchen", text(switched, R.id.txtTitle));
        assertTrue(tabs(switched).endsWith("|More"));
        // The switch is recorded both on the server, as defaultBusiness, and in the app's stored
        // unit.
        assertEquals(kitchen.id, state.users.get(11).defaultBusiness);
        assertEquals(kitchen.id, (int) AppConfig.getUnitDTO(app()).getId());
    }

    @Test
    public void addOutletFromTheList() throws Exception {
        Activity dashboard = startSignedIn(RESTAURANT, RESTAURANT_PASSWORD);
        pick(businessList(dashboard), "Add Outlet");
        AddOutletActivity screen = next(AddOutletActivity.class);
        click(screen, R.id.btnSignIn);
        // With no name typed, the submit is refused with a dialog.
        assertEquals("Please enter a name", text(dialog()));
        type(screen, R.id.etName, "Spice Express");
        done(screen, R.id.etName);

        assertEquals("Spice Express", text(next(DashboardActivity.class), R.id.txtTitle));
        State.User user = state.users.get(11);
        State.Business outlet = state.businesses.get(user.defaultBusiness);
        assertEquals("Spice Express", outlet.name);
        assertEquals("restaurant", outlet.type);
        // 2 means the seeded restaurant plus the new outlet, which has also become the user's
        // default business.
        assertEquals(2, user.businessIds.size());
    }

    @Test
    public void logOutFromTheList() throws Exception {
        Activity dashboard = startSignedIn(RESTAURANT, RESTAURANT_PASSWORD);
        pick(businessList(dashboard), "Logout");
        next(LoginActivity.class);
        assertFalse(AppConfig.isLogin(app()));
    }

    @Test
    public void inactiveAccountCallsCustomerCare() throws Exception {
        // With business 1 inactive, sign-in lands on UserInactiveActivity instead of the
        // dashboard.
        state.businesses.get(1).active = false;
        Activity screen = startSignedIn(RESTAURANT, RESTAURANT_PASSWORD);
        assertEquals(UserInactiveActivity.class, screen.getClass());
        assertEquals("Please call us to activate your account.", text(screen, R.id.txtLoginMessage));

        // Denying CALL_PHONE first makes the app prompt for it, so the call only happens once
        // placedCall grants the prompt.
        shadowOf(screen.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        click(screen, R.id.btnCall);
        Intent call = placedCall(screen);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + AppConfig.CUSTOMER_CARE, call.getDataString());
    }

    @Test
    public void leadAccountSwitchesToAnotherBusiness() throws Exception {
        State.Business kitchen = secondOutlet();
        // The lead flag on business 1 sends sign-in to UserInactiveLeadActivity, and the second
        // outlet gives the switch list something to pick.
        state.businesses.get(1).lead = true;
        Activity screen = startSignedIn(RESTAURANT, RESTAURANT_PASSWORD);
        assertEquals(UserInactiveLeadActivity.class, screen.getClass());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.imgNoData).getVisibility());

        click(screen, R.id.btnSwitch);
        pick(dialog(), "Spice Kitchen");
        assertEquals("Spice Kitchen", text(next(DashboardActivity.class), R.id.txtTitle));
        assertEquals(kitchen.id, state.users.get(11).defaultBusiness);
    }

    @Test
    public void dashboardCallsCustomerCare() throws Exception {
        DashboardActivity dashboard = (DashboardActivity) startSignedIn(RESTAURANT, RESTAURANT_PASSWORD);
        // Index 4 is the last tab, whose page holds the MoreFragment list.
        bar(dashboard).getChildAt(4).performClick();
        // Running the looper lets the tab's fragment be created before the fragments are searched.
        Host.idle();
        ListView list = null;
        // The list is taken from whichever added fragment is the MoreFragment; it stays null if
        // there is none.
        for (Fragment f : dashboard.getSupportFragmentManager().getFragments()) {
            if (f instanceof MoreFragment) list = f.getView().findViewById(R.id.listItems);
        }
        List<View> rows = rows(list);
        int help = 0;
        while (!shown(rows.get(help)).contains("Help")) help++;

        shadowOf(dashboard.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        // The row's index is passed both as its position and as its id.
        list.performItemClick(rows.get(help), help, help);
        Intent call = placedCall(dashboard);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + AppConfig.CUSTOMER_CARE, call.getDataString());
    }
}
