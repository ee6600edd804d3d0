package com.dalvoza.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Sales orders, invoices, ledgers, payments and expenses (area C): the endpoints, answered from
 * {@link State}. The generic order endpoints (place, edit, cancel, details, cart, items, contacts)
 * are PurchaseApi's, for both sides. A ledger (a business and one of its contacts) holds the
 * invoices of the orders between the two and the payments, discounts and opening balance the
 * business recorded; its net amount is opening + payments + discounts - invoices, so a negative
 * net is owed by the customer (receivables) or to the supplier (payables). Completed orders not
 * yet invoiced are unbilled. Also here: the payment gateway stand-in, which leaves every payment
 * unpaid.
 */
class SalesApi {

    private static final String P = "/api/users/{user}/businesses/{business}";
    /** The merchant key and salt of the payment gateway stand-in. */
    private static final String PAY_KEY = "standin-key", PAY_SALT = "standin-salt";
    private final State s;

    SalesApi(ReplacementServer server) {
        s = server.state;
        server.get(P + "/orders?from_date", this::changedSales);
        server.get(P + "/orders?sort_by", this::history);
        server.get(P + "/order_summary/{date}", this::summary);
        server.get(P + "/orders/{order}/share", this::share);

        server.get(P + "/accounts", this::accounts);
        server.get(P + "/accounts/{contact}", this::ledger);
        server.post(P + "/contacts/{contact}/payments", c -> savePayment(c, null));
        server.post(P + "/contacts/{contact}/payments/{payment}", c -> savePayment(c, payment(c)));
        server.delete(P + "/contacts/{contact}/payments/{payment}", c -> Json.data(txJson(s.transactions.remove(payment(c).id))));
        server.post(P + "/contacts/{contact}/payment", this::paymentForm);
        server.post("/payu/_payment", c -> Json.obj("status", "failure", "message", "The payment was not made"));

        server.get(P + "/contacts/{contact}/temp_invoices/orders", c -> Json.data(ordersJson(unbilled(c.business(), contact(c)), c.business())));
        server.get(P + "/contacts/{contact}/temp_invoices/items", c -> bill(picked(c.business(), contact(c), c.q("order_ids"))));
        server.get(P + "/contacts/{contact}/temp_invoices/items/{item}/details", this::itemDetails);
        server.get(P + "/contacts/{contact}/temp_invoices", c -> bill(inRange(unbilled(c.business(), contact(c)), c)));
        server.post(P + "/contacts/{contact}/orders/items/{item}/bulk_update", this::bulkRate);
        server.get(P + "/invoices", this::register);
        server.post(P + "/invoices", this::createInvoice);
        server.get(P + "/invoices/{invoice}", c -> bill(ordersOf(invoice(c))));
        server.post(P + "/invoices/{invoice}", this::updateInvoice);
        server.get(P + "/invoices/{invoice}/orders", this::invoiceOrders);
        server.post(P + "/invoices/{invoice}/send_email", this::email);

        server.get(P + "/expenses/titles", this::expenseTitles);
        server.get(P + "/expenses/titles/{title}", c -> expenses(c, Long.MIN_VALUE, Long.MAX_VALUE));
        server.get(P + "/supplier/report/expenses/{title}", c -> expenses(c, c.qLong("start_date", 0), c.qLong("end_date", Long.MAX_VALUE)));
        server.post(P + "/expenses/titles/{title}", c -> saveExpense(c, new State.Expense()));
        server.post(P + "/expenses/{expense}", c -> {
            State.Expense e = s.expenses.get(c.param("expense"));
            if (e == null || e.businessId != c.business().id) throw ApiError.notFound("Expense");
            return saveExpense(c, e);
        });
    }

    // ---- sales orders ----

    /** A placed order (pending or completed), not a cancelled one or a suggestion. */
    private static boolean live(State.Order o) {
        return "pending".equals(o.status) || "completed".equals(o.status);
    }

    /** The id of the contact standing for the other side of an order in the viewer's book. */
    private static int otherId(State.Order o, int viewerId) {
        return o.buyerBusinessId == viewerId ? o.sellerContactId : o.buyerContactId;
    }

    private JsonArray ordersJson(List<State.Order> orders, State.Business viewer) {
        return Json.arr(orders, o -> s.orderJson(o, viewer.id));
    }

    /** The sales orders added or changed since from_date, for the sales list's background poll, each with its delivery day's count. */
    private JsonObject changedSales(Call c) {
        State.Business b = c.business();
        long since = c.qLong("from_date", 0);
        List<State.Order> sales = s.ordersOf(b).stream().filter(o -> o.sellerBusinessId == b.id && live(o)).collect(Collectors.toList());
        JsonArray data = new JsonArray();
        for (State.Order o : sales) {
            if (Math.max(o.createdAt, o.updatedAt) < since) continue;
            JsonObject json = s.orderJson(o, b.id);
            json.addProperty("count", sales.stream().filter(x -> x.deliveryDate == o.deliveryDate).count());
            data.add(json);
        }
        return Json.data(data);
    }

    /** A contact's orders grouped by invoice (unbilled first, then the newest invoice), one page, each with its group's count. */
    private JsonObject history(Call c) {
        State.Business b = c.business();
        List<State.Order> all = ordersWith(b, s.contact(b, (int) c.qLong("contact_id", 0)));
        all.sort(Comparator.comparingInt((State.Order o) -> o.invoiceId == 0 ? 0 : 1)
                .thenComparing(o -> -o.invoiceId).thenComparing(o -> -o.deliveryDate));
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (State.Order o : all) counts.merge(o.invoiceId, 1, Integer::sum);
        JsonArray page = new JsonArray();
        int skip = (int) c.qLong("skip", 0), limit = (int) c.qLong("limit", 10);
        for (State.Order o : all.subList(Math.min(skip, all.size()), Math.min(skip + limit, all.size()))) {
            JsonObject json = s.orderJson(o, b.id);
            json.addProperty("count", counts.get(o.invoiceId));
            page.add(json);
        }
        return Json.data(page);
    }

    /** Each item sold for delivery on a date: the total quantity and one packet per order. */
    private JsonObject summary(Call c) {
        State.Business b = c.business();
        long day = State.day(Long.parseLong(c.paramText("date")));
        Map<Integer, List<Double>> packets = new LinkedHashMap<>();
        for (State.Order o : s.ordersOf(b)) {
            if (o.sellerBusinessId != b.id || !live(o) || State.day(o.deliveryDate) != day) continue;
            for (State.Line l : o.lines) {
                if (l.quantity > 0) packets.computeIfAbsent(l.itemId, k -> new ArrayList<>()).add(l.quantity);
            }
        }
        JsonArray data = new JsonArray();
        packets.entrySet().stream().sorted(Comparator.comparing(e -> s.items.get(e.getKey()).name.toLowerCase()))
                .forEach(e -> data.add(Json.obj("item", s.itemJson(s.items.get(e.getKey())),
                        "total_quantity", e.getValue().stream().mapToDouble(Double::doubleValue).sum(), "packets", e.getValue())));
        return Json.data(data);
    }

    /** An order as the text the app shares. */
    private JsonObject share(Call c) {
        State.Business b = c.business();
        State.Order o = s.order(b, c.param("order"));
        State.Contact other = s.otherSide(o, b.id);
        StringBuilder text = new StringBuilder("Order #" + o.number + " - " + (other == null ? "" : other.name)
                + "\nDelivery: " + date(o.deliveryDate) + "\n");
        for (State.Line l : o.lines) {
            State.Item item = s.items.get(l.itemId);
            text.append(item.name).append(": ").append(l.quantity).append(" ").append(item.unit).append("\n");
        }
        return Json.data(text.append("Total: Rs ").append(round(o.amount())).toString());
    }

    // ---- ledgers ----

    private State.Contact contact(Call c) {
        return s.contact(c.business(), c.param("contact"));
    }

    /** The live orders between a business and one of its contacts, newest delivery first. */
    private List<State.Order> ordersWith(State.Business b, State.Contact k) {
        return s.ordersOf(b).stream().filter(o -> live(o) && otherId(o, b.id) == k.id).collect(Collectors.toList());
    }

    private List<State.Order> unbilled(State.Business b, State.Contact k) {
        return ordersWith(b, k).stream().filter(o -> "completed".equalsIgnoreCase(o.status) && !s.invoices.containsKey(o.invoiceId))
                .collect(Collectors.toList());
    }

    private List<State.Order> ordersOf(State.Invoice i) {
        return i.orderIds.stream().map(s.orders::get).filter(o -> o != null).collect(Collectors.toList());
    }

    private double amount(State.Invoice i) {
        return round(ordersOf(i).stream().mapToDouble(State.Order::amount).sum());
    }

    /** An invoice is in the ledger of its issuer's contact, and in the other side's ledger through its orders. */
    private boolean inLedger(State.Invoice i, State.Business b, State.Contact k) {
        if (i.businessId == b.id) return i.contactId == k.id;
        List<State.Order> orders = ordersOf(i);
        return !orders.isEmpty() && orders.get(0).visibleTo(b.id) && otherId(orders.get(0), b.id) == k.id;
    }

    private List<State.Invoice> invoicesOf(State.Business b, State.Contact k) {
        return s.invoices.values().stream().filter(i -> inLedger(i, b, k)).collect(Collectors.toList());
    }

    private List<State.Transaction> entriesOf(State.Business b, State.Contact k) {
        return s.transactions.values().stream().filter(t -> t.businessId == b.id && t.contactId == k.id).collect(Collectors.toList());
    }

    private double net(State.Business b, State.Contact k) {
        double net = entriesOf(b, k).stream().mapToDouble(t -> t.amount).sum();
        for (State.Invoice i : invoicesOf(b, k)) net -= amount(i);
        return round(net);
    }

    private JsonObject accounts(Call c) {
        State.Business b = c.business();
        JsonArray data = new JsonArray();
        for (State.Contact k : s.contactsOf(b.id, c.q("type"))) {
            List<State.Order> unbilled = unbilled(b, k);
            data.add(Json.obj("contact", s.contactJson(k), "net_amount", net(b, k),
                    "unbilled_orders_amount", round(unbilled.stream().mapToDouble(State.Order::amount).sum()),
                    "unbilled_orders_count", unbilled.size()));
        }
        return Json.data(data);
    }

    /** A contact's ledger, newest first, its opening balance last (a blank one while none is set); or, with res_format=text, a statement for a date range. */
    private JsonObject ledger(Call c) {
        State.Business b = c.business();
        State.Contact k = contact(c);
        List<JsonObject> rows = new ArrayList<>();
        JsonObject opening = Json.obj("id", 0, "type", "opening", "date", 0, "amount", 0.0, "desc", "", "mode", "",
                "is_discount", false, "is_opening", true, "invoice_id", "", "order_ids", new JsonArray());
        for (State.Transaction t : entriesOf(b, k)) {
            if (t.opening) opening = txJson(t);
            else rows.add(txJson(t));
        }
        for (State.Invoice i : invoicesOf(b, k)) {
            rows.add(Json.obj("id", i.id, "type", "invoice", "date", i.createdAt, "amount", -amount(i), "desc", "", "mode", "",
                    "is_discount", false, "is_opening", false, "invoice_id", i.number, "order_ids", i.orderIds));
        }
        rows.sort(Comparator.comparing((JsonObject r) -> -r.get("date").getAsLong()).thenComparing(r -> -r.get("id").getAsInt()));
        double net = net(b, k);
        if (!"text".equals(c.q("res_format"))) {
            rows.add(opening);
            JsonArray data = new JsonArray();
            rows.forEach(data::add);
            return Json.obj("net_amount", net, "data", data);
        }
        long from = c.qLong("start_date", 0), to = c.qLong("end_date", Long.MAX_VALUE);
        StringBuilder text = new StringBuilder("Statement of " + k.name + " with " + b.name + ", " + date(from) + " to " + date(to) + "\n");
        rows.add(opening);
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject r = rows.get(i);
            long d = r.get("date").getAsLong();
            if (d < from || d > to || r.get("amount").getAsDouble() == 0) continue;
            String label = r.get("is_discount").getAsBoolean() ? "Discount" : r.get("is_opening").getAsBoolean() ? "Opening balance"
                    : "invoice".equals(r.get("type").getAsString()) ? "Invoice #" + r.get("invoice_id").getAsString() : "Payment";
            text.append(date(d)).append("  ").append(label).append("  Rs ").append(Math.abs(r.get("amount").getAsDouble())).append("\n");
        }
        String side = net > 0 ? "Advance" : "sales".equalsIgnoreCase(k.type) ? "Receivables" : "Payables";
        return Json.data(text.append(side).append(": Rs ").append(Math.abs(net)).toString());
    }

    private JsonObject txJson(State.Transaction t) {
        return Json.obj("id", t.id, "type", t.type, "date", t.date, "amount", t.amount, "desc", t.desc, "mode", t.mode,
                "is_discount", t.discount, "is_opening", t.opening, "invoice_id", t.invoiceNumber, "order_ids", t.orderIds);
    }

    private State.Transaction payment(Call c) {
        State.Transaction t = s.transactions.get(c.param("payment"));
        if (t == null || t.businessId != c.business().id || t.contactId != c.param("contact")) throw ApiError.notFound("Payment");
        return t;
    }

    /**
     * Records a payment or a discount (amount kept positive), or sets the contact's one opening
     * balance (signed: + advance, - dues), or edits the given entry.
     */
    private JsonObject savePayment(Call c, State.Transaction t) {
        State.Business b = c.business();
        State.Contact k = contact(c);
        JsonObject body = c.json();
        boolean opening = Json.bool(body, "is_opening", false);
        long date = Json.lng(body, "date", 0);
        if (date == 0) throw ApiError.bad("Please pick a date");
        if (t == null && opening) {
            t = entriesOf(b, k).stream().filter(e -> e.opening).findFirst().orElse(null);
        }
        if (t == null) {
            t = new State.Transaction();
            t.id = s.nextId();
            t.businessId = b.id;
            t.contactId = k.id;
            t.opening = opening;
            t.type = opening ? "opening" : "payment";
            s.transactions.put(t.id, t);
        }
        double amount = Json.num(body, "amount", 0);
        t.amount = t.opening ? amount : Math.abs(amount);
        t.date = date;
        t.discount = !t.opening && Json.bool(body, "is_discount", false);
        t.mode = Json.str(body, "mode", "");
        t.desc = Json.str(body, "desc", "");
        return Json.data(txJson(t));
    }

    /** The hash and form of an online payment to a contact, posted by the app's payment page to the gateway stand-in. */
    private JsonObject paymentForm(Call c) throws Exception {
        State.User user = c.user();
        State.Contact k = contact(c);
        double amount = Json.num(c.json(), "amount", 0);
        if (amount <= 0) return Json.obj("is_success", false, "message", "Please enter the amount to pay");
        String base = "http://" + c.header("Host") + "/payu";
        String txnid = "TXN" + s.nextId();
        String product = "Payment to " + k.name;
        String hash = sha512(PAY_KEY + "|" + txnid + "|" + amount + "|" + product + "|" + user.firstName + "|" + user.email
                + "|||||||||||" + PAY_SALT);
        return Json.obj("is_success", true, "data", Json.obj("key", PAY_KEY, "txnid", txnid, "amount", amount,
                "productinfo", product, "firstname", user.firstName, "email", user.email, "phone", user.mobile,
                "surl", base + "/handle_payment?success=1", "furl", base + "/handle_payment?success=0",
                "hash", hash, "action", base + "/_payment"));
    }

    static String sha512(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte x : MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", x));
        }
        return hex.toString();
    }

    // ---- invoices ----

    /** The orders named in a comma list, each one between the business and the contact. */
    private List<State.Order> picked(State.Business b, State.Contact k, String ids) {
        List<State.Order> orders = new ArrayList<>();
        for (String id : (ids == null ? "" : ids).split(",")) {
            if (id.trim().isEmpty()) continue;
            State.Order o = s.order(b, Integer.parseInt(id.trim()));
            if (!live(o) || otherId(o, b.id) != k.id) throw ApiError.notFound("Order");
            orders.add(o);
        }
        if (orders.isEmpty()) throw ApiError.bad("Please select the orders");
        return orders;
    }

    private static List<State.Order> inRange(List<State.Order> orders, Call c) {
        long from = c.qLong("start_date", 0), to = c.qLong("end_date", Long.MAX_VALUE);
        return orders.stream().filter(o -> o.deliveryDate >= from && o.deliveryDate <= to).collect(Collectors.toList());
    }

    /** The lines of some orders, one row per item and rate, and each order's charges. */
    private JsonObject bill(List<State.Order> orders) {
        Map<String, double[]> rows = new LinkedHashMap<>();
        JsonArray charges = new JsonArray();
        for (State.Order o : orders) {
            for (State.Line l : o.lines) rows.computeIfAbsent(l.itemId + ":" + l.rate, k -> new double[]{l.itemId, l.rate, 0})[2] += l.quantity;
            charges.add(Json.obj("id", o.id, "delivery_charge", o.deliveryCharge, "cgst", o.cgst, "sgst", o.sgst, "igst", o.igst,
                    "discount", o.discount, "delivery_date", o.deliveryDate));
        }
        JsonArray items = new JsonArray();
        rows.values().stream().sorted(Comparator.comparing(r -> s.items.get((int) r[0]).name.toLowerCase())).forEach(r ->
                items.add(Json.obj("id", (int) r[0], "item_id", (int) r[0], "item", s.itemJson(s.items.get((int) r[0])),
                        "quantity", r[2], "rate", r[1], "amount", round(r[1] * r[2]))));
        return Json.data(Json.obj("items", items, "extra_charges", charges));
    }

    /** One item's line in each of the given orders. */
    private JsonObject itemDetails(Call c) {
        State.Business b = c.business();
        int item = c.param("item");
        JsonArray data = new JsonArray();
        for (State.Order o : picked(b, contact(c), c.q("order_ids"))) {
            for (State.Line l : o.lines) {
                if (l.itemId == item) data.add(Json.obj("id", l.id, "item_id", item, "item", s.itemJson(s.items.get(item)),
                        "quantity", l.quantity, "rate", l.rate, "delivery_date", o.deliveryDate, "order_id", o.id));
            }
        }
        return Json.data(data);
    }

    /** Sets an item's rate on the given orders, or on the contact's orders delivered in a date range. */
    private JsonObject bulkRate(Call c) {
        State.Business b = c.business();
        State.Contact k = contact(c);
        JsonObject body = c.json();
        double rate = Json.num(body, "rate", -1);
        if (rate < 0) throw ApiError.bad("Please enter the rate");
        List<State.Order> orders;
        if (body.has("order_ids")) {
            StringBuilder ids = new StringBuilder();
            for (JsonElement id : Json.list(body, "order_ids")) ids.append(id.getAsInt()).append(",");
            orders = picked(b, k, ids.toString());
        } else {
            long from = Json.lng(body, "start_date", 0), to = Json.lng(body, "end_date", Long.MAX_VALUE);
            orders = ordersWith(b, k).stream().filter(o -> o.deliveryDate >= from && o.deliveryDate <= to).collect(Collectors.toList());
        }
        int changed = 0;
        for (State.Order o : orders) {
            for (State.Line l : o.lines) {
                if (l.itemId == c.param("item")) {
                    l.rate = rate;
                    o.updatedAt = State.now();
                    changed++;
                }
            }
        }
        return Json.obj("is_success", true, "data", Json.obj("lines", changed));
    }

    /** An invoice the business issued, or one on orders it is a party to. */
    private State.Invoice invoice(Call c) {
        State.Business b = c.business();
        State.Invoice i = s.invoices.get(c.param("invoice"));
        if (i == null || (i.businessId != b.id && ordersOf(i).stream().noneMatch(o -> o.visibleTo(b.id)))) {
            throw ApiError.notFound("Invoice");
        }
        return i;
    }

    /** The contact an invoice is with, as the business knows it. */
    private State.Contact contactOf(State.Invoice i, State.Business b) {
        return i.businessId == b.id ? s.contacts.get(i.contactId) : s.contacts.get(otherId(ordersOf(i).get(0), b.id));
    }

    private JsonObject invoiceJson(State.Invoice i, State.Business b) {
        return Json.obj("id", i.id, "invoice_id", i.number, "start_date", i.startDate, "end_date", i.endDate,
                "amount", amount(i), "contact", s.contactJson(contactOf(i, b)));
    }

    /** The business's sales invoices, newest first, searched by customer or number, one page. */
    private JsonObject register(Call c) {
        State.Business b = c.business();
        String query = c.q("query") == null ? "" : c.q("query").trim().toLowerCase();
        List<State.Invoice> all = s.invoices.values().stream()
                .filter(i -> i.businessId == b.id && "sales".equals(i.type) && (s.contacts.get(i.contactId).name.toLowerCase().contains(query)
                        || i.number.toLowerCase().contains(query)))
                .sorted(Comparator.comparing((State.Invoice i) -> -i.id)).collect(Collectors.toList());
        int skip = (int) c.qLong("skip", 0), limit = (int) c.qLong("limit", 10);
        return Json.data(Json.arr(all.subList(Math.min(skip, all.size()), Math.min(skip + limit, all.size())), i -> invoiceJson(i, b)));
    }

    /**
     * Invoices a contact's unbilled orders: the ones picked (order_ids, with the type and the
     * supplier's number for a purchase invoice), or those delivered in a date range. The amount is
     * the orders' total.
     */
    private JsonObject createInvoice(Call c) {
        State.Business b = c.business();
        JsonObject body = c.json();
        State.Contact k = s.contact(b, Json.integer(body, "contact_id", 0));
        List<State.Order> orders;
        if (body.has("order_ids")) {
            StringBuilder ids = new StringBuilder();
            for (JsonElement id : Json.list(body, "order_ids")) ids.append(id.getAsInt()).append(",");
            orders = picked(b, k, ids.toString());
            for (State.Order o : orders) {
                if (!unbilled(b, k).contains(o)) throw ApiError.bad("Order #" + o.number + " cannot be invoiced");
            }
        } else {
            long from = Json.lng(body, "start_date", 0), to = Json.lng(body, "end_date", 0);
            orders = unbilled(b, k).stream().filter(o -> o.deliveryDate >= from && o.deliveryDate <= to).collect(Collectors.toList());
            if (orders.isEmpty()) throw ApiError.bad("There are no unbilled orders in these dates");
        }
        State.Invoice i = new State.Invoice();
        i.id = s.nextId();
        i.businessId = b.id;
        i.contactId = k.id;
        i.type = Json.str(body, "type", k.type);
        i.number = Json.str(body, "invoice_id", "").trim();
        if (i.number.isEmpty()) i.number = String.valueOf(1 + s.invoices.values().stream().filter(x -> x.businessId == b.id).count());
        i.createdAt = State.now();
        s.invoices.put(i.id, i);
        setOrders(i, orders);
        return Json.data(invoiceJson(i, b));
    }

    private void setOrders(State.Invoice i, List<State.Order> orders) {
        for (State.Order o : ordersOf(i)) o.invoiceId = 0;
        i.orderIds.clear();
        for (State.Order o : orders) {
            o.invoiceId = i.id;
            i.orderIds.add(o.id);
        }
        i.startDate = orders.stream().mapToLong(o -> o.deliveryDate).min().orElse(0);
        i.endDate = orders.stream().mapToLong(o -> o.deliveryDate).max().orElse(0);
    }

    /** Replaces an invoice's orders with those picked, from its own and the contact's unbilled ones; with none, the invoice is withdrawn. */
    private JsonObject updateInvoice(Call c) {
        State.Business b = c.business();
        State.Invoice i = invoice(c);
        List<State.Order> orders = new ArrayList<>();
        if (Json.list(c.json(), "order_ids").size() > 0) {
            StringBuilder ids = new StringBuilder();
            for (JsonElement id : Json.list(c.json(), "order_ids")) ids.append(id.getAsInt()).append(",");
            State.Contact k = contactOf(i, b);
            orders = picked(b, k, ids.toString());
            for (State.Order o : orders) {
                if (o.invoiceId != i.id && !unbilled(b, k).contains(o)) throw ApiError.bad("Order #" + o.number + " cannot be invoiced");
            }
        }
        setOrders(i, orders);
        if (orders.isEmpty()) s.invoices.remove(i.id);
        return Json.data(Json.obj("id", i.id, "order_ids", i.orderIds));
    }

    private JsonObject invoiceOrders(Call c) {
        State.Business b = c.business();
        State.Invoice i = invoice(c);
        return Json.data(Json.obj("invoiced", ordersJson(ordersOf(i), b), "uninvoiced", ordersJson(unbilled(b, contactOf(i, b)), b)));
    }

    /** Mails the invoice (to the outbox stand-in) and says so. */
    private JsonObject email(Call c) {
        State.Business b = c.business();
        State.Invoice i = invoice(c);
        String to = Json.str(c.json(), "email", "").trim();
        if (!to.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiError.bad("Please enter a valid e-mail address");
        StringBuilder text = new StringBuilder("Invoice #" + i.number + " from " + b.name + " to " + contactOf(i, b).name + "\n");
        for (JsonElement row : bill(ordersOf(i)).getAsJsonObject("data").getAsJsonArray("items")) {
            JsonObject r = row.getAsJsonObject();
            text.append(r.getAsJsonObject("item").get("name").getAsString()).append(": ").append(r.get("quantity").getAsDouble())
                    .append(" x Rs ").append(r.get("rate").getAsDouble()).append("\n");
        }
        State.Mail mail = new State.Mail();
        mail.to = to;
        mail.subject = "Invoice #" + i.number + " from " + b.name;
        mail.text = text.append("Total: Rs ").append(amount(i)).toString();
        s.mails.add(mail);
        return Json.obj("message", "The invoice has been sent to " + to);
    }

    // ---- expenses ----

    private JsonObject expenseTitles(Call c) {
        State.Business b = c.business();
        long month = State.monthStart(State.now()), lastMonth = State.monthStart(month - 86400L);
        Map<String, double[]> titles = new java.util.TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (State.Expense e : s.expenses.values()) {
            if (e.businessId != b.id) continue;
            double[] sums = titles.computeIfAbsent(e.title, k -> new double[2]);
            if (e.date >= month) sums[0] += e.amount;
            else if (e.date >= lastMonth) sums[1] += e.amount;
        }
        JsonArray data = new JsonArray();
        titles.forEach((title, sums) -> data.add(Json.obj("title", title, "this_month", round(sums[0]), "last_month", round(sums[1]))));
        return Json.data(data);
    }

    private static String title(Call c) throws Exception {
        return URLDecoder.decode(c.paramText("title"), "UTF-8");
    }

    /** The expenses under a title, newest first, within a date range. */
    private JsonObject expenses(Call c, long from, long to) throws Exception {
        State.Business b = c.business();
        String title = title(c);
        return Json.data(Json.arr(s.expenses.values().stream()
                .filter(e -> e.businessId == b.id && e.title.equalsIgnoreCase(title) && e.date >= from && e.date <= to)
                .sorted(Comparator.comparing((State.Expense e) -> -e.date).thenComparing(e -> -e.id)).collect(Collectors.toList()),
                e -> Json.obj("id", e.id, "type", "expense", "date", e.date, "amount", e.amount, "desc", e.desc, "mode", "",
                        "is_discount", false, "is_opening", false)));
    }

    /** Adds an expense under the title in the path (a new title starts with it), or edits one. */
    private JsonObject saveExpense(Call c, State.Expense e) throws Exception {
        JsonObject body = c.json();
        double amount = Math.abs(Json.num(body, "amount", 0));
        long date = Json.lng(body, "date", 0);
        if (amount == 0 || date == 0) throw ApiError.bad("Please enter the date and the amount");
        if (e.id == 0) {
            e.id = s.nextId();
            e.businessId = c.business().id;
            e.title = title(c);
            s.expenses.put(e.id, e);
        }
        e.amount = amount;
        e.date = date;
        e.desc = Json.str(body, "desc", "");
        return Json.data(Json.obj("id", e.id, "title", e.title, "date", e.date, "amount", e.amount, "desc", e.desc));
    }

    // ---- helpers ----

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String date(long seconds) {
        return new SimpleDateFormat("dd MMM yyyy").format(new Date(seconds * 1000L));
    }
}
