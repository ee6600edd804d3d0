package com.dalvoza.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Reports (area D): buyer reports, week and month notifications, supplier reports, the food-cost
 * tracker, the purchase cost report, and the corrections made on them, computed from {@link State}.
 * They count the lines of completed (received or reconciled) orders by delivery date. A buyer's
 * consumption of an item over a period is the count before the period, plus what was bought after
 * it, less the last count in the period (State.stockChecks); without both counts it is what was
 * bought. Its value uses the period's average rate. Food cost is that value (COGS) as a percent of
 * the POS sales entered with the counts. Periods: days, weeks from Monday, calendar months.
 * Averages are over up to four earlier periods in which the figure occurs.
 */
class ReportsApi {

    private static final String P = "/api/users/{user}/businesses/{business}";
    private static final String[] CHARGES = {"delivery_charge", "igst", "sgst", "cgst", "discount"};
    private final State s;

    ReportsApi(ReplacementServer server) {
        s = server.state;
        // buyer reports (BuyerReports) and the week / month notifications (Reports)
        server.get(P + "/buyer/report", c -> page(c, c.q("period"), this::buyerRow));
        server.get(P + "/buyer/report/rates", c -> Json.data(rateRows(c.business(), window(c), c.q("filter_by"))));
        server.get(P + "/buyer/report/categories", c -> Json.data(categoryRows(c.business(), window(c), null)));
        server.get(P + "/buyer/report/categories/{category}/items", c -> Json.data(itemRows(c.business(), window(c), c.param("category"))));
        server.get(P + "/buyer/report/items/{item}/details", c -> Json.data(itemDetails(c.business(), item(c), window(c))));
        server.get(P + "/report/v5", c -> page(c, c.q("type"), this::buyerRow));
        server.get(P + "/report/v5/categories", c -> Json.data(categoryRows(c.business(), window(c), null)));
        server.get(P + "/report/v5/categories/{category}/items", c -> Json.data(itemRows(c.business(), window(c), c.param("category"))));
        server.get(P + "/report/v5/items/{item}/details", this::deliveries);
        server.get(P + "/report/v5/rates", c -> Json.data(rateRows(c.business(), window(c), c.q("filter_by"))));
        // supplier reports (SupplierReport)
        server.get(P + "/supplier/report", c -> page(c, c.q("period"), this::supplierRow));
        server.get(P + "/supplier/report/orders", this::byContact);
        server.get(P + "/supplier/report/contacts/{contact}/items", this::contactItems);
        server.get(P + "/supplier/report/contacts/{contact}/items/{item}/orders", this::contactItemLines);
        server.get(P + "/supplier/report/expenses", this::expenses);
        server.get(P + "/supplier/report/profits", this::profits);
        server.get(P + "/supplier/report/profits/items/{item}/orders", this::profitLines);
        // the food-cost tracker (Tracker)
        server.get(P + "/food_cost/dates", c -> page(c, c.q("type"), (b, w) -> trackerRow(b, w, only(c))));
        server.get(P + "/food_cost/categories", this::trackerCategories);
        server.get(P + "/food_cost/items", c -> Json.data(itemRows(c.business(), window(c), (int) c.qLong("category_ids", 0))));
        server.get(P + "/food_cost/items/{item}/details", c -> Json.data(itemDetails(c.business(), item(c), window(c))));
        // the purchase cost report and the ledger date presets (PurchaseReport)
        server.get("/utility/get_purchase_report_dates", this::presets);
        server.get(P + "/contacts/{contact}/purchase_report", this::purchaseReport);
        server.get(P + "/contacts/{contact}/purchase_report/items/{item}", this::itemLines);
        server.post(P + "/email/dcs", this::email);
        // a correction of one delivered line (all report screens)
        server.post(P + "/contacts/{contact}/orders/items/{line}", this::correct);
    }

    // ---- what the reports read ----

    /** A line of a completed order, as one business sees it. */
    private static class Entry {
        final State.Order o;
        final State.Line l;
        final State.Item item;
        final State.Contact contact;

        Entry(State.Order o, State.Line l, State.Item item, State.Contact contact) {
            this.o = o;
            this.l = l;
            this.item = item;
            this.contact = contact;
        }

        double amount() {
            return l.quantity * l.rate;
        }
    }

    /** The lines a business bought ("purchase") or sold ("sales") in completed orders delivered in w, by date. */
    private List<Entry> lines(State.Business b, String type, long[] w) {
        List<Entry> list = new ArrayList<>();
        for (State.Order o : s.orders.values()) {
            int side = "sales".equals(type) ? o.sellerBusinessId : o.buyerBusinessId;
            if (side != b.id || !"completed".equals(o.status) || o.deliveryDate < w[0] || o.deliveryDate > w[1]) continue;
            for (State.Line l : o.lines) list.add(new Entry(o, l, s.items.get(l.itemId), s.otherSide(o, b.id)));
        }
        list.sort(Comparator.comparingLong((Entry e) -> e.o.deliveryDate).thenComparingInt(e -> e.l.id));
        return list;
    }

    /** The first day with anything to report (an order, an expense or a count), or MAX_VALUE. */
    private long earliest(State.Business b) {
        long first = Long.MAX_VALUE;
        for (State.Order o : s.orders.values()) {
            if (o.visibleTo(b.id) && "completed".equals(o.status)) first = Math.min(first, o.deliveryDate);
        }
        for (State.Expense e : s.expenses.values()) if (e.businessId == b.id) first = Math.min(first, e.date);
        for (State.StockCheck k : s.stockChecks.values()) if (k.businessId == b.id) first = Math.min(first, k.date);
        return first;
    }

    /** The last count of an item dated in [from, to]: {date, quantity}, or null. */
    private double[] count(State.Business b, int itemId, long from, long to) {
        double[] found = null;
        for (State.StockCheck k : s.stockChecks.values()) {
            if (k.businessId == b.id && k.date >= from && k.date <= to && k.quantities.containsKey(itemId)
                    && (found == null || k.date > found[0])) found = new double[]{k.date, k.quantities.get(itemId)};
        }
        return found;
    }

    private double posSales(State.Business b, long[] w) {
        double sales = 0;
        for (State.StockCheck k : s.stockChecks.values()) {
            if (k.businessId == b.id && k.date >= w[0] && k.date <= w[1] && k.posSales != null) sales += k.posSales;
        }
        return sales;
    }

    /** The rate of the last purchase of an item delivered before a time, or null. */
    private Double lastRate(State.Business b, State.Item item, long before) {
        List<Entry> earlier = lines(b, "purchase", new long[]{Long.MIN_VALUE, before - 1});
        for (int i = earlier.size() - 1; i >= 0; i--) {
            if (earlier.get(i).item == item) return earlier.get(i).l.rate;
        }
        return null;
    }

    /**
     * Per item bought or counted in w (only items of the given sub-categories, when given):
     * {quantity bought, amount spent, quantity used, value used}.
     */
    private Map<State.Item, double[]> consumption(State.Business b, long[] w, Set<Integer> only) {
        Map<State.Item, double[]> m = new LinkedHashMap<>();
        for (Entry e : lines(b, "purchase", w)) {
            if (only != null && !only.contains(e.item.categoryId)) continue;
            double[] f = m.computeIfAbsent(e.item, k -> new double[4]);
            f[0] += e.l.quantity;
            f[1] += e.amount();
        }
        for (State.StockCheck k : s.stockChecks.values()) {
            if (k.businessId != b.id || k.date < w[0] || k.date > w[1]) continue;
            for (int id : k.quantities.keySet()) {
                State.Item i = s.items.get(id);
                if (i != null && (only == null || only.contains(i.categoryId))) m.computeIfAbsent(i, x -> new double[4]);
            }
        }
        for (Map.Entry<State.Item, double[]> e : m.entrySet()) {
            State.Item i = e.getKey();
            double[] f = e.getValue(), open = count(b, i.id, Long.MIN_VALUE, w[0] - 1), close = count(b, i.id, w[0], w[1]);
            f[2] = f[0];
            if (open != null && close != null) {
                f[2] = open[1] - close[1];
                for (Entry x : lines(b, "purchase", new long[]{(long) open[0] + 1, (long) close[0] + 86399})) {
                    if (x.item == i) f[2] += x.l.quantity;
                }
            }
            Double last = lastRate(b, i, w[0]);
            f[3] = f[2] * (f[0] > 0 ? f[1] / f[0] : last != null ? last : i.rate);
        }
        return m;
    }

    /** What a buyer's reports count for an item: its purchases on a free plan, else its consumption. */
    private static double amount(State.Business b, double[] f) {
        return b.flag("is_free") ? f[1] : f[3];
    }

    private double total(State.Business b, long[] w, Set<Integer> only) {
        double total = 0;
        for (double[] f : consumption(b, w, only).values()) total += amount(b, f);
        return total;
    }

    // ---- periods ----

    private static Calendar calendar(long seconds) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(seconds * 1000L);
        return c;
    }

    /** The start of the day ("day" or "date"), the week (from Monday) or the month holding t. */
    static long periodStart(String period, long t) {
        Calendar c = calendar(State.day(t));
        if ("week".equals(period)) {
            while (c.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) c.add(Calendar.DATE, -1);
        } else if ("month".equals(period)) {
            c.set(Calendar.DAY_OF_MONTH, 1);
        }
        return c.getTimeInMillis() / 1000L;
    }

    /** The start n periods after (before, for n < 0) a start. */
    static long shift(String period, long start, int n) {
        Calendar c = calendar(start);
        c.add("month".equals(period) ? Calendar.MONTH : Calendar.DATE, "week".equals(period) ? 7 * n : n);
        return c.getTimeInMillis() / 1000L;
    }

    private static long[] period(String period, long start) {
        return new long[]{start, shift(period, start, 1) - 1};
    }

    /** The same kind of period (day, week or month, by its length), n before w. */
    private static long[] before(long[] w, int n) {
        long days = (w[1] - w[0] + 43200) / 86400;
        String kind = days <= 1 ? "day" : days <= 7 ? "week" : "month";
        return period(kind, shift(kind, w[0], -n));
    }

    private static long[] window(Call c) {
        return new long[]{c.qLong("start_date", 0), c.qLong("end_date", Long.MAX_VALUE)};
    }

    /** A page (skip, limit) of periods, newest first, back to the first with anything to report. */
    private JsonObject page(Call c, String period, BiFunction<State.Business, long[], JsonObject> row) {
        State.Business b = c.business();
        String p = "date".equals(period) ? "day" : period;
        if (!Arrays.asList("day", "week", "month").contains(p)) throw ApiError.bad("Unknown period: " + period);
        long first = earliest(b), current = periodStart(p, State.now());
        int skip = (int) c.qLong("skip", 0), limit = (int) c.qLong("limit", 5);
        JsonArray data = new JsonArray();
        for (int k = skip; k < skip + limit; k++) {
            long[] w = period(p, shift(p, current, -k));
            if (w[1] < first) break;
            data.add(row.apply(b, w));
        }
        return Json.data(data);
    }

    /** The mean of a figure per key over the (up to four) earlier periods in which it occurs. */
    private <K> Map<K, Double> average(State.Business b, long[] w, Function<long[], Map<K, Double>> figure) {
        Map<K, double[]> sums = new LinkedHashMap<>();
        long first = earliest(b);
        for (int n = 1; n <= 4; n++) {
            long[] earlier = before(w, n);
            if (earlier[1] < first) break;
            figure.apply(earlier).forEach((k, v) -> {
                double[] sum = sums.computeIfAbsent(k, x -> new double[2]);
                sum[0] += v;
                sum[1]++;
            });
        }
        Map<K, Double> means = new LinkedHashMap<>();
        sums.forEach((k, v) -> means.put(k, r2(v[0] / v[1])));
        return means;
    }

    static double r2(double x) {
        return Math.round(x * 100) / 100.0;
    }

    /** The change from the last figure, in percent (100 when there was none). */
    static double change(double now, double last) {
        return last == 0 ? (now == 0 ? 0 : 100) : r2((now - last) / Math.abs(last) * 100);
    }

    static double percent(double part, double whole) {
        return whole == 0 ? 0 : r2(part / whole * 100);
    }

    private static String color(boolean bad) {
        return bad ? "red" : "green";
    }

    private static Set<Integer> only(Call c) {
        String ids = c.q("category_ids");
        if (ids == null || ids.trim().isEmpty()) return null;
        Set<Integer> set = new HashSet<>();
        for (String id : ids.split(",")) set.add(Integer.parseInt(id.trim()));
        return set;
    }

    private State.Item item(Call c) {
        State.Item i = s.items.get(c.param("item"));
        if (i == null) throw ApiError.notFound("Item");
        return i;
    }

    // ---- buyer reports and notifications ----

    /** A period of a buyer: food cost (COGS, POS sales, percent; purchases on a free plan) and rate changes. */
    private JsonObject buyerRow(State.Business b, long[] w) {
        double amount = total(b, w, null), sales = posSales(b, w), lost = 0;
        List<JsonObject> rates = rateRows(b, w, null);
        for (JsonObject r : rates) lost += r.get("extra_amount").getAsDouble();
        return Json.obj("start_date", w[0], "end_date", w[1],
                "food_cost", Json.obj("amount", r2(amount), "diff", change(amount, total(b, before(w, 1), null)),
                        "pos_sales", sales, "cost", percent(amount, sales)),
                "rates", Json.obj("count", rates.size(), "amount", r2(lost)));
    }

    /** Items bought in w at another rate than their last purchase before it; "saving" or "loss" filters. */
    private List<JsonObject> rateRows(State.Business b, long[] w, String filter) {
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<State.Item, double[]> e : consumption(b, w, null).entrySet()) {
            double[] f = e.getValue();
            Double last = lastRate(b, e.getKey(), w[0]);
            if (f[0] == 0 || last == null) continue;
            double rate = f[1] / f[0], extra = r2((rate - last) * f[0]);
            if (extra == 0 || filter != null && (filter.startsWith("saving") ? extra > 0 : extra < 0)) continue;
            rows.add(Json.obj("item", s.itemJson(e.getKey()), "this_rate", r2(rate), "last_rate", last,
                    "this_quantity", f[0], "extra_amount", extra));
        }
        rows.sort(Comparator.comparingDouble(r -> -Math.abs(r.get("extra_amount").getAsDouble())));
        return rows;
    }

    private Map<State.Category, Double> byCategory(State.Business b, long[] w, Set<Integer> only) {
        Map<State.Category, Double> m = new LinkedHashMap<>();
        consumption(b, w, only).forEach((i, f) -> m.merge(category(i), amount(b, f), Double::sum));
        return m;
    }

    private State.Category category(State.Item i) {
        State.Category c = s.categories.get(i.categoryId);
        if (c == null) {
            c = new State.Category();
            c.name = "Others";
        }
        return c;
    }

    /** Consumption (purchases on a free plan) per sub-category, with its average, food-cost share and change. */
    private List<JsonObject> categoryRows(State.Business b, long[] w, Set<Integer> only) {
        Map<State.Category, Double> now = byCategory(b, w, only), last = byCategory(b, before(w, 1), only),
                avg = average(b, w, x -> byCategory(b, x, only));
        double sales = posSales(b, w);
        List<JsonObject> rows = new ArrayList<>();
        now.forEach((c, amount) -> {
            double mean = avg.getOrDefault(c, 0.0);
            rows.add(Json.obj("category", Json.obj("id", c.id, "name", c.name), "amount", Math.round(amount),
                    "current_amount", r2(amount), "average_amount", mean, "cost", percent(amount, sales),
                    "cost_color", color(mean > 0 && amount > mean), "diff", change(amount, last.getOrDefault(c, 0.0))));
        });
        rows.sort(Comparator.comparing(r -> r.getAsJsonObject("category").get("name").getAsString().toLowerCase()));
        return rows;
    }

    /** The items of one sub-category: quantity used (bought on a free plan), rate and value, with averages. */
    private List<JsonObject> itemRows(State.Business b, long[] w, int category) {
        Set<Integer> only = new HashSet<>(Arrays.asList(category));
        boolean free = b.flag("is_free");
        Function<long[], Map<State.Item, double[]>> figures = x -> {
            Map<State.Item, double[]> m = new LinkedHashMap<>();
            consumption(b, x, only).forEach((i, f) -> {
                Double last = lastRate(b, i, x[0]);
                m.put(i, new double[]{free ? f[0] : f[2], f[0] > 0 ? f[1] / f[0] : last != null ? last : i.rate, amount(b, f)});
            });
            return m;
        };
        Map<State.Item, double[]> now = figures.apply(w), last = figures.apply(before(w, 1));
        double sales = posSales(b, w);
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<State.Item, double[]> e : now.entrySet()) {
            State.Item i = e.getKey();
            double[] f = e.getValue(), l = last.getOrDefault(i, new double[3]);
            double quantity = average(b, w, x -> one(figures.apply(x), i, 0)).getOrDefault(i, 0.0),
                    rate = average(b, w, x -> one(figures.apply(x), i, 1)).getOrDefault(i, 0.0),
                    value = average(b, w, x -> one(figures.apply(x), i, 2)).getOrDefault(i, 0.0);
            rows.add(Json.obj("item", s.itemJson(i), "quantity", r2(f[0]), "average_quantity", quantity,
                    "rate", r2(f[1]), "average_rate", rate, "amount", Math.round(f[2]), "current_amount", r2(f[2]),
                    "average_amount", value, "cost", percent(f[2], sales), "color", color(quantity > 0 && f[0] > quantity),
                    "diff_quantity", change(f[0], l[0]), "diff", change(f[2], l[2])));
        }
        rows.sort(Comparator.comparing(r -> r.getAsJsonObject("item").get("name").getAsString().toLowerCase()));
        return rows;
    }

    private static Map<State.Item, Double> one(Map<State.Item, double[]> figures, State.Item i, int k) {
        Map<State.Item, Double> m = new LinkedHashMap<>();
        if (figures.containsKey(i)) m.put(i, figures.get(i)[k]);
        return m;
    }

    /**
     * An item's purchases in w by supplier, its counts before and in w, and its average daily use
     * on Monday to Thursday and on Friday to Sunday (from counts on two days in a row).
     */
    private JsonObject itemDetails(State.Business b, State.Item item, long[] w) {
        List<Entry> bought = lines(b, "purchase", w);
        bought.removeIf(e -> e.item != item);
        bought.sort(Comparator.comparingInt((Entry e) -> e.contact == null ? 0 : e.contact.id).thenComparingLong(e -> e.o.deliveryDate));
        JsonArray purchases = new JsonArray();
        for (Entry e : bought) {
            purchases.add(Json.obj("id", e.l.id, "item_id", e.l.id, "date", e.o.deliveryDate, "rate", e.l.rate,
                    "quantity", e.l.quantity, "contact", e.contact == null ? null : Json.obj("id", e.contact.id, "name", e.contact.name)));
        }
        double[] last = count(b, item.id, Long.MIN_VALUE, w[0] - 1), next = count(b, item.id, w[0], w[1]);
        double[] weekdays = new double[2], weekends = new double[2];
        for (long day = w[0]; day <= Math.min(w[1], State.now()); day = shift("day", day, 1)) {
            long yesterday = shift("day", day, -1);
            double[] before = count(b, item.id, yesterday, yesterday), after = count(b, item.id, day, day);
            if (before == null || after == null) continue;
            double used = before[1] - after[1];
            for (Entry e : bought) if (State.day(e.o.deliveryDate) == day) used += e.l.quantity;
            int weekday = calendar(day).get(Calendar.DAY_OF_WEEK);
            double[] sum = weekday >= Calendar.MONDAY && weekday <= Calendar.THURSDAY ? weekdays : weekends;
            sum[0] += used;
            sum[1]++;
        }
        return Json.obj("purchases", purchases, "last_closing", closing(last), "next_closing", closing(next),
                "weekday_consumption", weekdays[1] == 0 ? 0 : r2(weekdays[0] / weekdays[1]),
                "weekend_consumption", weekends[1] == 0 ? 0 : r2(weekends[0] / weekends[1]),
                "closing_available", last != null && next != null);
    }

    private static JsonObject closing(double[] count) {
        return count == null ? Json.obj("date", 0, "quantity", 0) : Json.obj("date", (long) count[0], "quantity", count[1]);
    }

    /** Each delivery of an item in w (the notifications' item screen), by date. */
    private JsonObject deliveries(Call c) {
        State.Business b = c.business();
        State.Item item = item(c);
        JsonArray data = new JsonArray();
        for (Entry e : lines(b, "purchase", window(c))) {
            if (e.item != item) continue;
            data.add(Json.obj("id", e.l.id, "item_id", e.l.id, "delivery_date", e.o.deliveryDate, "rate", e.l.rate,
                    "quantity", e.l.quantity, "contact", e.contact == null ? null : s.contactJson(e.contact)));
        }
        return Json.data(data);
    }

    // ---- supplier reports ----

    private static double sum(List<Entry> lines) {
        double sum = 0;
        for (Entry e : lines) sum += e.amount();
        return sum;
    }

    private double spent(State.Business b, long[] w) {
        double sum = 0;
        for (State.Expense e : s.expenses.values()) {
            if (e.businessId == b.id && e.date >= w[0] && e.date <= w[1]) sum += e.amount;
        }
        return sum;
    }

    /** {purchases, sales, expenses, profit}: profit is sales less purchases and expenses. */
    private double[] totals(State.Business b, long[] w) {
        double bought = sum(lines(b, "purchase", w)), sold = sum(lines(b, "sales", w)), spent = spent(b, w);
        return new double[]{bought, sold, spent, sold - bought - spent};
    }

    private JsonObject supplierRow(State.Business b, long[] w) {
        double[] now = totals(b, w), last = totals(b, before(w, 1));
        String[] keys = {"purchases", "sales", "expenses", "profits"};
        JsonObject row = Json.obj("start_date", w[0], "end_date", w[1]);
        for (int k = 0; k < keys.length; k++) {
            row.add(keys[k], Json.obj("amount", r2(now[k]), "diff", change(now[k], last[k])));
        }
        return row;
    }

    private static String type(Call c) {
        String type = c.q("type");
        if (!"purchase".equals(type) && !"sales".equals(type)) throw ApiError.bad("Unknown type: " + type);
        return type;
    }

    private static Map<State.Contact, Double> perContact(List<Entry> lines) {
        Map<State.Contact, Double> m = new LinkedHashMap<>();
        for (Entry e : lines) if (e.contact != null) m.merge(e.contact, e.amount(), Double::sum);
        return m;
    }

    /** Supplier-wise purchases or client-wise sales in w, largest first. */
    private JsonObject byContact(Call c) {
        State.Business b = c.business();
        String type = type(c);
        long[] w = window(c);
        Map<State.Contact, Double> last = perContact(lines(b, type, before(w, 1)));
        List<JsonObject> rows = new ArrayList<>();
        perContact(lines(b, type, w)).forEach((contact, amount) -> {
            double diff = change(amount, last.getOrDefault(contact, 0.0));
            rows.add(Json.obj("contact", s.contactJson(contact), "amount", r2(amount), "diff", diff,
                    "color", color("sales".equals(type) ? diff < 0 : diff > 0)));
        });
        rows.sort(Comparator.comparingDouble(r -> -r.get("amount").getAsDouble()));
        return Json.data(rows);
    }

    private static Map<State.Item, Double> quantities(List<Entry> lines, State.Contact contact) {
        Map<State.Item, Double> m = new TreeMap<>(Comparator.comparing((State.Item i) -> i.name.toLowerCase()).thenComparingInt(i -> i.id));
        for (Entry e : lines) if (e.contact == contact) m.merge(e.item, e.l.quantity, Double::sum);
        return m;
    }

    /** The items one contact bought or sold in w, with the quantity more or less than the period before. */
    private JsonObject contactItems(Call c) {
        State.Business b = c.business();
        State.Contact contact = s.contact(b, c.param("contact"));
        String type = type(c);
        long[] w = window(c);
        Map<State.Item, Double> last = quantities(lines(b, type, before(w, 1)), contact);
        JsonArray data = new JsonArray();
        quantities(lines(b, type, w), contact).forEach((i, q) ->
                data.add(Json.obj("item", s.itemJson(i), "quantity", q, "diff", r2(q - last.getOrDefault(i, 0.0)))));
        return Json.data(data);
    }

    private static JsonObject lineJson(Entry e) {
        return Json.obj("id", e.l.id, "item_id", e.l.id, "date", e.o.deliveryDate, "delivery_date", e.o.deliveryDate,
                "rate", e.l.rate, "quantity", e.l.quantity,
                "contact", e.contact == null ? null : Json.obj("id", e.contact.id, "name", e.contact.name));
    }

    /** The lines of one item with one contact in w, by date. */
    private JsonObject contactItemLines(Call c) {
        State.Business b = c.business();
        State.Contact contact = s.contact(b, c.param("contact"));
        State.Item item = item(c);
        JsonArray data = new JsonArray();
        for (Entry e : lines(b, type(c), window(c))) if (e.contact == contact && e.item == item) data.add(lineJson(e));
        return Json.data(data);
    }

    private Map<String, Double> perTitle(State.Business b, long[] w) {
        Map<String, Double> m = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (State.Expense e : s.expenses.values()) {
            if (e.businessId == b.id && e.date >= w[0] && e.date <= w[1]) m.merge(e.title, e.amount, Double::sum);
        }
        return m;
    }

    /** Expenses in w by title, with the change from the period before. */
    private JsonObject expenses(Call c) {
        State.Business b = c.business();
        long[] w = window(c);
        Map<String, Double> last = perTitle(b, before(w, 1));
        JsonArray data = new JsonArray();
        perTitle(b, w).forEach((title, amount) -> {
            double diff = change(amount, last.getOrDefault(title, 0.0));
            data.add(Json.obj("title", title, "amount", r2(amount), "diff", diff, "color", color(diff > 0)));
        });
        return Json.data(data);
    }

    /**
     * Item-wise profit in w: an item bought and sold is the same item by name. The margin is what
     * was sold at its rate less the same quantity at the purchase rate (the period's, else the last).
     */
    private JsonObject profits(Call c) {
        State.Business b = c.business();
        long[] w = window(c);
        Map<String, Entry> named = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        Map<String, double[]> figures = new LinkedHashMap<>();
        for (String type : new String[]{"sales", "purchase"}) {
            int k = "sales".equals(type) ? 0 : 2;
            for (Entry e : lines(b, type, w)) {
                named.putIfAbsent(e.item.name, e);
                double[] f = figures.computeIfAbsent(e.item.name.toLowerCase(), x -> new double[4]);
                f[k] += e.l.quantity;
                f[k + 1] += e.amount();
            }
        }
        JsonArray data = new JsonArray();
        named.forEach((name, e) -> {
            double[] f = figures.get(name.toLowerCase());
            double cost = f[2] > 0 ? f[3] / f[2] : lastRate(b, name, w[0]);
            data.add(Json.obj("item", s.itemJson(e.item), "margin", r2(f[1] - f[0] * cost),
                    "sales", Json.obj("quantity", f[0], "rate", f[0] > 0 ? r2(f[1] / f[0]) : 0),
                    "purchase", Json.obj("quantity", f[2], "rate", r2(cost))));
        });
        return Json.data(data);
    }

    /** The last purchase rate of an item by name, or 0. */
    private double lastRate(State.Business b, String name, long before) {
        List<Entry> earlier = lines(b, "purchase", new long[]{Long.MIN_VALUE, before - 1});
        for (int i = earlier.size() - 1; i >= 0; i--) {
            if (earlier.get(i).item.name.equalsIgnoreCase(name)) return earlier.get(i).l.rate;
        }
        return 0;
    }

    /** The purchase or sales lines in w of the item (by name), by contact and date. */
    private JsonObject profitLines(Call c) {
        State.Business b = c.business();
        State.Item item = item(c);
        List<Entry> list = lines(b, type(c), window(c));
        list.removeIf(e -> !e.item.name.equalsIgnoreCase(item.name));
        list.sort(Comparator.comparingInt((Entry e) -> e.contact == null ? 0 : e.contact.id).thenComparingLong(e -> e.o.deliveryDate));
        return Json.data(Json.arr(list, ReportsApi::lineJson));
    }

    // ---- the food-cost tracker ----

    /** A period of the tracker; without a closing count in it, its food cost is missing. */
    private JsonObject trackerRow(State.Business b, long[] w, Set<Integer> only) {
        double cogs = total(b, w, only), sales = posSales(b, w), cost = percent(cogs, sales);
        boolean counted = s.stockChecks.values().stream()
                .anyMatch(k -> k.businessId == b.id && k.date >= w[0] && k.date <= w[1] && !k.quantities.isEmpty());
        return Json.obj("start_date", w[0], "end_date", w[1], "amount", Math.round(cogs), "pos_sales", sales,
                "cost", cost, "cost_color", color(cost > b.foodCostTarget), "missing", !counted,
                "message", counted ? "" : "Closing stock is not counted for these dates");
    }

    private JsonObject trackerCategories(Call c) {
        State.Business b = c.business();
        long[] w = window(c);
        Set<Integer> only = only(c);
        return Json.obj("total_cost", percent(total(b, w, only), posSales(b, w)), "data", Json.of(categoryRows(b, w, only)));
    }

    // ---- the purchase cost report ----

    /** The presets of the ledger and report date ranges. */
    private JsonObject presets(Call c) {
        c.user();
        long now = State.now(), week = periodStart("week", now), month = periodStart("month", now);
        JsonArray data = new JsonArray();
        data.add(Json.obj("message", "This Week", "start_date", week, "end_date", shift("week", week, 1) - 1));
        data.add(Json.obj("message", "Last Week", "start_date", shift("week", week, -1), "end_date", week - 1));
        data.add(Json.obj("message", "This Month", "start_date", month, "end_date", shift("month", month, 1) - 1));
        data.add(Json.obj("message", "Last Month", "start_date", shift("month", month, -1), "end_date", month - 1));
        return Json.data(data);
    }

    /** The lines of the orders with a contact (bought from a supplier, sold to a customer) in w. */
    private List<Entry> with(State.Business b, State.Contact contact, long[] w) {
        List<Entry> list = lines(b, contact.type, w);
        list.removeIf(e -> e.contact != contact);
        return list;
    }

    /** Per item: the quantity and the average rate; per order: its extra charges. */
    private JsonObject report(State.Business b, State.Contact contact, long[] w) {
        Map<State.Item, double[]> perItem = new LinkedHashMap<>();
        Map<State.Order, Boolean> orders = new LinkedHashMap<>();
        for (Entry e : with(b, contact, w)) {
            double[] f = perItem.computeIfAbsent(e.item, k -> new double[2]);
            f[0] += e.l.quantity;
            f[1] += e.amount();
            orders.put(e.o, true);
        }
        JsonArray items = new JsonArray(), charges = new JsonArray();
        perItem.forEach((i, f) -> items.add(Json.obj("item", s.itemJson(i), "quantity", f[0], "rate", f[0] == 0 ? i.rate : r2(f[1] / f[0]))));
        for (State.Order o : orders.keySet()) charges.add(chargeJson(o));
        return Json.obj("items", items, "extra_charges", charges);
    }

    static JsonObject chargeJson(State.Order o) {
        return Json.obj("id", o.id, "delivery_date", o.deliveryDate, "delivery_charge", o.deliveryCharge,
                "igst", o.igst, "sgst", o.sgst, "cgst", o.cgst, "discount", o.discount);
    }

    private JsonObject purchaseReport(Call c) {
        State.Business b = c.business();
        return Json.data(report(b, s.contact(b, c.param("contact")), window(c)));
    }

    /** Each delivery of one item from (or to) a contact in w (the contact tells the side; a type given must be one). */
    private JsonObject itemLines(Call c) {
        State.Business b = c.business();
        State.Item item = item(c);
        if (c.q("type") != null) type(c);
        List<Entry> list = with(b, s.contact(b, c.param("contact")), window(c));
        list.removeIf(e -> e.item != item);
        return Json.data(Json.arr(list, ReportsApi::lineJson));
    }

    /** E-mails the purchase cost report of a contact for a date range (to the outbox, State.mails). */
    private JsonObject email(Call c) {
        State.Business b = c.business();
        JsonObject body = c.json();
        String to = Json.str(body, "email", "").trim();
        if (!to.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiError.bad("Please enter a valid email");
        State.Contact contact = s.contact(b, Json.integer(body, "contact_id", 0));
        long[] w = {Json.lng(body, "start_date", 0), Json.lng(body, "end_date", Long.MAX_VALUE)};
        JsonObject report = report(b, contact, w);
        StringBuilder text = new StringBuilder();
        double total = 0;
        for (com.google.gson.JsonElement e : report.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject();
            double quantity = i.get("quantity").getAsDouble(), rate = i.get("rate").getAsDouble();
            JsonObject item = i.getAsJsonObject("item");
            text.append(item.get("name").getAsString()).append(": ").append(quantity).append(' ')
                    .append(item.get("unit").getAsString()).append(" @ ").append(rate).append('\n');
            total += quantity * rate;
        }
        for (com.google.gson.JsonElement e : report.getAsJsonArray("extra_charges")) {
            JsonObject o = e.getAsJsonObject();
            total += o.get("delivery_charge").getAsDouble() + o.get("igst").getAsDouble() + o.get("sgst").getAsDouble()
                    + o.get("cgst").getAsDouble() - o.get("discount").getAsDouble();
        }
        text.append("Total: ").append(r2(total));
        State.Mail mail = new State.Mail();
        mail.to = to;
        mail.subject = "Purchase cost report: " + contact.name;
        mail.text = text.toString();
        s.mails.add(mail);
        return Json.obj("message", "The report is sent to " + to);
    }

    // ---- corrections ----

    /** The rate and quantity of one delivered line of an order with the contact. */
    private JsonObject correct(Call c) {
        State.Business b = c.business();
        State.Contact contact = s.contact(b, c.param("contact"));
        int id = c.param("line");
        for (State.Order o : s.orders.values()) {
            if (!o.visibleTo(b.id) || s.otherSide(o, b.id) != contact) continue;
            for (State.Line l : o.lines) {
                if (l.id != id) continue;
                if ("cancelled".equals(o.status)) throw ApiError.bad("Order #" + o.number + " is cancelled");
                double rate = Json.num(c.json(), "rate", l.rate), quantity = Json.num(c.json(), "quantity", l.quantity);
                if (rate < 0 || quantity < 0) throw ApiError.bad("Quantity and rate can't be negative");
                l.rate = rate;
                l.quantity = quantity;
                o.updatedAt = State.now();
                return Json.obj("message", "Order #" + o.number + " is updated", "data",
                        Json.obj("id", l.id, "item_id", l.itemId, "rate", l.rate, "quantity", l.quantity));
            }
        }
        throw ApiError.notFound("Order line");
    }

    /**
     * The extra charges of one order ({"discount": 50}, any of delivery_charge, igst, sgst, cgst,
     * discount), answered with the order's charges. POST /orders/{order}/update carries these from
     * the report screens and a reconciliation ("items") from the order screens: PurchaseApi routes.
     */
    static JsonObject updateCharges(State s, Call c) {
        State.Order o = s.order(c.business(), c.param("order"));
        JsonObject body = c.json();
        boolean any = false;
        for (String key : CHARGES) {
            if (!body.has(key)) continue;
            double v = Json.num(body, key, 0);
            if (v < 0) throw ApiError.bad("A charge can't be negative");
            switch (key) {
                case "delivery_charge": o.deliveryCharge = v; break;
                case "igst": o.igst = v; break;
                case "sgst": o.sgst = v; break;
                case "cgst": o.cgst = v; break;
                default: o.discount = v;
            }
            any = true;
        }
        if (!any) throw ApiError.bad("Nothing to update");
        o.updatedAt = State.now();
        return Json.obj("message", "Order #" + o.number + " is updated", "data", chargeJson(o));
    }
}
