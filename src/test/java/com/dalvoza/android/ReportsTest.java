package com.dalvoza.android;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.screen.DashboardActivity;
import com.dalvoza.server.State;
import java.util.ArrayList;
import java.util.Calendar;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Shared set-up of the report tests (area D): a history of completed orders, closing counts and
 * expenses over the last weeks, and the way to the report screens.
 * <p>
 * The restaurant (Spice Garden) this week, today: tomato 10 kg @ 32 and onion 4 kg @ 22 from Fresh
 * Farms, milk 20 l @ 50 from City Dairy; counts today tomato 5, onion 1, milk 6 with sales 3000. A
 * week ago: tomato 10 @ 30 and onion 5 @ 25, milk 20 @ 48, counts tomato 3, onion
 * 2, milk 4 with sales 2000. Two weeks ago: tomato 8 @ 30, onion 5 @ 24. So this week used tomato
 * 3 + 10 - 5 = 8 kg (256), onion 2 + 4 - 1 = 5 kg (110), milk 4 + 20 - 6 = 18 l (900): COGS 1266,
 * food cost 42.2 %; rates: milk +40 and tomato +20 lost, onion 12 saved.
 * <p>
 * The supplier (Fresh Farms) also sells potato 10 kg @ 20 to Hotel Blue today, buys tomato from
 * Green Valley (30 kg @ 25 today, 20 kg @ 24 a week ago) and spends on transport (150 today, 100 a
 * week ago) and salaries (500 today): this week sales 608, purchases 750, expenses 650, loss 792.
 */
public abstract class ReportsTest extends AppTest {

    static final int TOMATO = 31, ONION = 32, SPINACH = 33, POTATO = 34, MILK = 35;
    static final int FRESH_FARMS = 21, CITY_DAIRY = 22, SPICE_GARDEN = 23, HOTEL_BLUE = 24;

    @Before
    public void clearReportSettings() {
        // Process-wide fields of the app that report screens set.
        AppConfig.type = null;
        AppConfig.categoryIds = new ArrayList<>();
        AppConfig.filtered = false;
        AppConfig.orders = new ArrayList<>();
        AppConfig.reportDetails = new ArrayList<>();
    }

    /** The start of the day n days from today. */
    static long day(int n) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(State.day(State.now()) * 1000L);
        c.add(Calendar.DATE, n);
        return c.getTimeInMillis() / 1000L;
    }

    /** A completed order with a contact of its owner's book, delivered on a day: lines of item id, quantity, rate. */
    State.Order delivered(int contactId, long day, double... lines) {
        State.Contact contact = state.contacts.get(contactId);
        boolean bought = "purchase".equals(contact.type);
        State.Contact other = contact.linkedBusinessId == 0 ? null
                : state.contactFor(contact.linkedBusinessId, contact.businessId, bought ? "sales" : "purchase");
        State.Order o = new State.Order();
        o.id = state.nextId();
        o.number = "" + (2000 + o.id);
        o.buyerBusinessId = bought ? contact.businessId : contact.linkedBusinessId;
        o.sellerBusinessId = bought ? contact.linkedBusinessId : contact.businessId;
        o.sellerContactId = bought ? contact.id : other == null ? 0 : other.id;
        o.buyerContactId = bought ? other == null ? 0 : other.id : contact.id;
        o.deliveryDate = o.receivingDate = day;
        o.createdAt = o.updatedAt = day - 86400;
        o.status = "completed";
        for (int i = 0; i < lines.length; i += 3) {
            State.Line l = new State.Line();
            l.id = state.nextId();
            l.itemId = (int) lines[i];
            l.ordered = l.quantity = lines[i + 1];
            l.rate = lines[i + 2];
            o.lines.add(l);
        }
        state.orders.put(o.id, o);
        return o;
    }

    /** A closing count of a business on a day with its POS sales: item id, quantity pairs. */
    void count(int business, long day, double sales, double... quantities) {
        State.StockCheck k = new State.StockCheck();
        k.id = state.nextId();
        k.businessId = business;
        k.date = day;
        k.posSales = sales;
        k.completed = true;
        for (int i = 0; i < quantities.length; i += 2) k.quantities.put((int) quantities[i], quantities[i + 1]);
        state.stockChecks.put(business + ":" + day, k);
    }

    void expense(long day, String title, double amount) {
        State.Expense e = new State.Expense();
        e.id = state.nextId();
        e.businessId = 2;
        e.date = day;
        e.title = title;
        e.amount = amount;
        state.expenses.put(e.id, e);
    }

    /** The restaurant's weeks (see the class comment), in place of the seed's completed orders, counts and expenses. */
    void history() {
        state.orders.values().removeIf(o -> "completed".equals(o.status));
        state.stockChecks.clear();
        state.expenses.clear();
        delivered(FRESH_FARMS, day(-14), TOMATO, 8, 30, ONION, 5, 24);
        delivered(FRESH_FARMS, day(-7), TOMATO, 10, 30, ONION, 5, 25);
        delivered(FRESH_FARMS, day(0), TOMATO, 10, 32, ONION, 4, 22);
        delivered(CITY_DAIRY, day(-7), MILK, 20, 48);
        delivered(CITY_DAIRY, day(0), MILK, 20, 50);
        count(1, day(-7), 2000, TOMATO, 3, ONION, 2, MILK, 4);
        count(1, day(0), 3000, TOMATO, 5, ONION, 1, MILK, 6);
    }

    /** The supplier's weeks (see the class comment), on top of the restaurant's. */
    void supplierHistory() {
        history();
        State.Contact farm = new State.Contact();
        farm.id = state.nextId();
        farm.businessId = 2;
        farm.type = "purchase";
        farm.name = "Green Valley";
        state.contacts.put(farm.id, farm);
        State.Item tomato = new State.Item();
        tomato.id = state.nextId();
        tomato.contactId = farm.id;
        tomato.name = "Tomato";
        tomato.unit = "kg";
        tomato.rate = 25;
        tomato.categoryId = state.items.get(TOMATO).categoryId;
        state.items.put(tomato.id, tomato);
        delivered(farm.id, day(0), tomato.id, 30, 25);
        delivered(farm.id, day(-7), tomato.id, 20, 24);
        delivered(HOTEL_BLUE, day(0), POTATO, 10, 20);
        expense(day(0), "Transport", 150);
        expense(day(0), "Salaries", 500);
        expense(day(-7), "Transport", 100);
    }


    /** The page of a tab host (tabs.getChildFragmentManager() or an activity's) made for a period or type (argument), or any. */
    static <T extends Fragment> T page(FragmentManager tabs, Class<T> type, String period) {
        for (Fragment f : tabs.getFragments()) {
            android.os.Bundle args = f.getArguments() == null ? new android.os.Bundle() : f.getArguments();
            if (type.isInstance(f) && (period == null || period.equals(args.getString("period")) || period.equals(args.getString("type")))) {
                return type.cast(f);
            }
        }
        fail("no " + type.getSimpleName() + " " + period);
        return null;
    }

    /** The signed-in dashboard, as the app opens it after the start, kept to pause and resume it. */
    ActivityController<DashboardActivity> dashboard(String mobile, String password) throws Exception {
        signIn(mobile, password);
        return Robolectric.buildActivity(DashboardActivity.class).setup();
    }


    static View list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.listItems);
    }

    static View list(Activity activity) {
        return activity.findViewById(R.id.listItems);
    }

    /** The line of an item in the order delivered on a day. */
    State.Line line(long day, int itemId) {
        for (State.Order o : state.orders.values()) {
            for (State.Line l : o.lines) {
                if (o.deliveryDate == day && l.itemId == itemId && "completed".equals(o.status)) return l;
            }
        }
        throw new AssertionError("no line of item " + itemId);
    }

    /** Taps a view inside a row. */
    static void tap(View row, int id) {
        row.findViewById(id).performClick();
    }
}
