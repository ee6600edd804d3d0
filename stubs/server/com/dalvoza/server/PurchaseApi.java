package com.dalvoza.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Purchasing, receiving and reconciling (area B), and the order endpoints the sales side shares:
 * contacts and items to order from, the server cart, placing, lists, details, edit, cancel, resend,
 * receive (the buyer) and reconcile (the seller) through the same call, suggested orders and the
 * challan photos. An order is one record both sides see, each with the other as its contact.
 */
class PurchaseApi {

    private static final String P = "/api/users/{user}/businesses/{business}";
    private static final long DAY = 86400L;
    private final State s;

    PurchaseApi(ReplacementServer server) {
        s = server.state;
        server.get(P + "/contacts", this::contacts);
        server.get(P + "/contacts/{contact}/items", this::items);
        server.post(P + "/contacts/{contact}/cart", this::syncCart);
        server.delete(P + "/contacts/{contact}/cart", this::deleteCart);
        server.get(P + "/orders", this::orders);
        server.get(P + "/orders/search", this::search);
        server.get(P + "/orders/suggested", this::suggested);
        server.post(P + "/orders", this::place);
        server.post(P + "/orders/receiving_docs", this::receivingDocs);
        server.get(P + "/orders/{order}", c -> Json.data(s.orderJson(live(c), c.business().id)));
        server.post(P + "/orders/{order}", this::update);
        server.delete(P + "/orders/{order}", this::cancel);
        server.post(P + "/orders/{order}/receive", this::receive);
        server.post(P + "/orders/{order}/update", c -> c.json().has("items") ? receive(c) : ReportsApi.updateCharges(s, c));
        server.post(P + "/orders/{order}/resend_notifications", this::resend);
        server.post(P + "/orders/{order}/challan_docs", this::upload);
        server.post(P + "/orders/{order}/challan_docs/complete", this::complete);
        server.delete(P + "/orders/{order}/challan_docs/{doc}", this::deleteDoc);
    }

    // ---- who is who ----

    /** True when the business buys from the contact ("purchase"), false when it sells to it. */
    private static boolean buysFrom(State.Contact c) {
        return "purchase".equalsIgnoreCase(c.type);
    }

    /** The orders of a business in one role ("purchase": it buys, "sales": it sells), without cancelled or suggested ones. */
    private List<State.Order> ordersAs(State.Business b, String type) {
        boolean buyer = "purchase".equalsIgnoreCase(type);
        return s.ordersOf(b).stream()
                .filter(o -> (o.buyerBusinessId == b.id) == buyer)
                .filter(o -> "pending".equals(o.status) || "completed".equals(o.status))
                .collect(Collectors.toList());
    }

    /** The role a list without a type shows: a supplier's sales, anyone else's purchases. */
    private static String defaultType(State.Business b, Call c) {
        String type = c.q("type");
        return type != null && !type.isEmpty() ? type : b.isSupplier() ? "sales" : "purchase";
    }

    /** The order in the path, refused when it was cancelled. */
    private State.Order live(Call c) {
        State.Order o = s.order(c.business(), c.param("order"));
        if ("cancelled".equals(o.status)) throw ApiError.bad("This order has been cancelled");
        return o;
    }

    private State.Order pending(Call c, String refusal) {
        State.Order o = live(c);
        if (!"pending".equals(o.status) && !"suggested".equals(o.status)) throw ApiError.bad(refusal);
        return o;
    }

    // ---- contacts and items to order ----

    /** A business's contacts of one type; with frequent=1 split into those it has ordered with, and the others. */
    private JsonObject contacts(Call c) {
        State.Business b = c.business();
        List<State.Contact> all = s.contactsOf(b.id, c.q("type"));
        if (!"1".equals(c.q("frequent"))) return Json.data(Json.arr(all, s::contactJson));
        List<State.Contact> frequent = new ArrayList<>();
        for (State.Contact contact : all) {
            for (State.Order o : s.ordersOf(b)) {
                if (s.otherSide(o, b.id) == contact && !"suggested".equals(o.status)) {
                    frequent.add(contact);
                    break;
                }
            }
        }
        all.removeAll(frequent);
        return Json.data(Json.obj("frequent", Json.arr(frequent, s::contactJson), "all", Json.arr(all, s::contactJson)));
    }

    /** The orders a business has had with a contact (any role), newest first. */
    private List<State.Order> history(State.Business b, State.Contact contact) {
        return s.ordersOf(b).stream()
                .filter(o -> s.otherSide(o, b.id) == contact)
                .filter(o -> "pending".equals(o.status) || "completed".equals(o.status))
                .collect(Collectors.toList());
    }

    /**
     * The catalog to order from (or sell to) a contact: items ordered before are "frequent", the
     * rest "all", each with the cart's quantity, or with auto_fill=1 the quantity the last 30 days
     * of orders suggest for the given days.
     */
    private JsonObject items(Call c) {
        State.Business b = c.business();
        State.Contact contact = s.contact(b, c.param("contact"));
        if (c.q("type") != null && !c.q("type").equalsIgnoreCase(contact.type)) {
            throw ApiError.bad(contact.name + (buysFrom(contact) ? " is a supplier, not a customer" : " is a customer, not a supplier"));
        }
        Map<Integer, Double> quantities = s.cart(b.id, contact.id);
        long delivery = State.day(State.now()) + DAY;
        JsonObject answer = Json.obj("identifier", UUID.randomUUID().toString(), "default_delivery_date", delivery);
        List<State.Order> history = history(b, contact);
        if ("1".equals(c.q("auto_fill"))) {
            long days = c.qLong("days", 0);
            quantities = new LinkedHashMap<>();
            for (State.Order o : history) {
                if (o.deliveryDate < State.now() - 30 * DAY) continue;
                for (State.Line l : o.lines) quantities.merge(l.itemId, l.ordered, Double::sum);
            }
            if (days < 1 || quantities.isEmpty()) {
                answer.add("data", Json.obj("is_success", false, "message", days < 1 ? "Please enter at least one day"
                        : "There are no orders with " + contact.name + " in the last 30 days to auto-fill from"));
                return answer;
            }
            quantities.replaceAll((item, total) -> Math.ceil(total / 30 * days * 100) / 100);
        }
        List<Integer> ordered = new ArrayList<>();
        for (State.Order o : history) {
            for (State.Line l : o.lines) ordered.add(l.itemId);
        }
        JsonArray frequent = new JsonArray(), all = new JsonArray();
        for (State.Item item : s.catalog(b, contact)) {
            JsonObject row = s.itemJson(item);
            row.addProperty("quantity", quantities.getOrDefault(item.id, 0.0));
            row.add("required", Json.obj("date", delivery, "quantity", required(b, item.name, delivery)));
            (ordered.contains(item.id) ? frequent : all).add(row);
        }
        JsonObject data = Json.obj("frequent", frequent, "all", all);
        if ("1".equals(c.q("auto_fill"))) data.addProperty("is_success", true);
        answer.add("data", data);
        return answer;
    }

    /** How much of an item (by name) a business's pending sales orders need on a day. */
    private double required(State.Business b, String name, long day) {
        double total = 0;
        for (State.Order o : ordersAs(b, "sales")) {
            if (!"pending".equals(o.status) || o.deliveryDate != day) continue;
            for (State.Line l : o.lines) {
                if (s.items.get(l.itemId).name.equalsIgnoreCase(name)) total += l.quantity;
            }
        }
        return total;
    }

    private JsonObject syncCart(Call c) {
        State.Business b = c.business();
        State.Contact contact = s.contact(b, c.param("contact"));
        JsonObject body = c.json();
        int itemId = Json.integer(body, "item_id", 0);
        if (!s.items.containsKey(itemId)) throw ApiError.notFound("Item");
        double quantity = Json.num(body, "quantity", 0);
        Map<Integer, Double> cart = s.cart(b.id, contact.id);
        if (quantity > 0) cart.put(itemId, quantity);
        else cart.remove(itemId);
        return Json.obj("message", "Cart updated");
    }

    private JsonObject deleteCart(Call c) {
        State.Business b = c.business();
        s.cart(b.id, s.contact(b, c.param("contact")).id).clear();
        return Json.obj("message", "Cart cleared");
    }

    // ---- lists ----

    /** A list as the app shows it: each order with "count", the number of orders sharing its delivery date. */
    private JsonObject list(List<State.Order> orders, List<State.Order> page, State.Business b) {
        JsonArray data = new JsonArray();
        for (State.Order o : page) {
            JsonObject json = s.orderJson(o, b.id);
            json.addProperty("count", orders.stream().filter(x -> x.deliveryDate == o.deliveryDate).count());
            data.add(json);
        }
        return Json.data(data);
    }

    private static <T> List<T> page(List<T> all, Call c) {
        int skip = (int) Math.min(c.qLong("skip", 0), all.size());
        int limit = (int) c.qLong("limit", all.size());
        return all.subList(skip, Math.min(all.size(), skip + limit));
    }

    /**
     * pending_receiving=1&type=T: the pending orders of one role, earliest delivery first;
     * pending_reconcile=1: the pending sales; else a page of all orders (newest delivery first).
     */
    private JsonObject orders(Call c) {
        State.Business b = c.business();
        List<State.Order> orders;
        if ("1".equals(c.q("pending_receiving")) || "1".equals(c.q("pending_reconcile"))) {
            String type = "1".equals(c.q("pending_reconcile")) ? "sales" : defaultType(b, c);
            orders = ordersAs(b, type).stream().filter(o -> "pending".equals(o.status))
                    .sorted((x, y) -> x.deliveryDate != y.deliveryDate ? Long.compare(x.deliveryDate, y.deliveryDate)
                            : Long.compare(y.updatedAt, x.updatedAt))
                    .collect(Collectors.toList());
            return list(orders, orders, b);
        }
        orders = ordersAs(b, defaultType(b, c));
        return list(orders, page(orders, c), b);
    }

    /** Orders whose number, contact or an item name holds the query, newest delivery first, paged. */
    private JsonObject search(Call c) {
        State.Business b = c.business();
        String query = c.q("query") == null ? "" : c.q("query").trim().toLowerCase();
        List<State.Order> found = new ArrayList<>();
        for (State.Order o : ordersAs(b, defaultType(b, c))) {
            State.Contact other = s.otherSide(o, b.id);
            boolean match = o.number.toLowerCase().contains(query) || other != null && other.name.toLowerCase().contains(query);
            for (State.Line l : o.lines) match |= s.items.get(l.itemId).name.toLowerCase().contains(query);
            if (match) found.add(o);
        }
        return list(found, page(found, c), b);
    }

    /**
     * The buyer's suggested orders for tomorrow, one per supplier ordered from before, each item at
     * the average quantity of its last orders. Made once per supplier and day; placing an order
     * with the supplier uses the suggestion up, cancelling it drops it.
     */
    private JsonObject suggested(Call c) {
        State.Business b = c.business();
        long tomorrow = State.day(State.now()) + DAY;
        JsonArray data = new JsonArray();
        for (State.Contact contact : s.contactsOf(b.id, "purchase")) {
            State.Order suggestion = null;
            for (State.Order o : s.ordersOf(b)) {
                if (o.deliveryDate == tomorrow && s.otherSide(o, b.id) == contact && ("suggested".equals(o.status) || "cancelled".equals(o.status))) suggestion = o;
            }
            if (suggestion == null) suggestion = suggest(b, contact, tomorrow);
            if (suggestion == null || !"suggested".equals(suggestion.status)) continue;
            JsonObject json = s.orderJson(suggestion, b.id);
            JsonArray items = new JsonArray();
            for (State.Line l : suggestion.lines) {
                JsonObject item = s.itemJson(s.items.get(l.itemId));
                item.addProperty("quantity", l.quantity);
                items.add(item);
            }
            json.add("items", items);
            data.add(json);
        }
        return Json.data(data);
    }

    private State.Order suggest(State.Business b, State.Contact contact, long day) {
        Map<Integer, double[]> totals = new LinkedHashMap<>();
        List<State.Order> last = history(b, contact).stream().filter(o -> o.buyerBusinessId == b.id).limit(4).collect(Collectors.toList());
        for (State.Order o : last) {
            for (State.Line l : o.lines) {
                double[] t = totals.computeIfAbsent(l.itemId, k -> new double[2]);
                t[0] += l.ordered;
                t[1]++;
            }
        }
        if (totals.isEmpty()) return null;
        State.Order o = newOrder(b, contact, true, day);
        o.status = "suggested";
        totals.forEach((item, t) -> addLine(o, item, Math.round(t[0] / t[1] * 100) / 100.0, s.items.get(item).rate));
        return o;
    }

    // ---- placing and changing ----

    private State.Order newOrder(State.Business b, State.Contact contact, boolean buyer, long delivery) {
        State.Order o = new State.Order();
        o.id = s.nextId();
        int number = 1000;
        for (State.Order x : s.orders.values()) {
            try {
                number = Math.max(number, Integer.parseInt(x.number));
            } catch (NumberFormatException ignored) {
            }
        }
        o.number = String.valueOf(number + 1);
        setParties(o, b, contact, buyer);
        o.deliveryDate = delivery;
        o.createdAt = o.updatedAt = State.now();
        s.orders.put(o.id, o);
        return o;
    }

    /**
     * Makes the caller one side and the contact's business (if on the app) the other, which sees
     * the caller as its own contact; one is added to its book when it has none.
     */
    private void setParties(State.Order o, State.Business b, State.Contact contact, boolean buyer) {
        int other = contact.linkedBusinessId;
        State.Contact back = other == 0 ? null : s.contactFor(other, b.id, buyer ? "sales" : "purchase");
        if (other != 0 && back == null) {
            back = new State.Contact();
            back.id = s.nextId();
            back.businessId = other;
            back.type = buyer ? "sales" : "purchase";
            back.linkedBusinessId = b.id;
            back.name = b.name;
            s.contacts.put(back.id, back);
        }
        int backId = back == null ? 0 : back.id;
        o.buyerBusinessId = buyer ? b.id : other;
        o.sellerBusinessId = buyer ? other : b.id;
        o.buyerContactId = buyer ? backId : contact.id;
        o.sellerContactId = buyer ? contact.id : backId;
    }

    private void addLine(State.Order o, int itemId, double quantity, double rate) {
        State.Line l = new State.Line();
        l.id = s.nextId();
        l.itemId = itemId;
        l.ordered = l.quantity = quantity;
        l.rate = rate;
        o.lines.add(l);
    }

    /** Replaces the order's lines with the body's items (catalog ids) above zero; a kept item keeps its rate. */
    private void setLines(State.Order o, JsonArray items) {
        Map<Integer, Double> rates = new LinkedHashMap<>();
        for (State.Line l : o.lines) rates.put(l.itemId, l.rate);
        List<State.Line> old = new ArrayList<>(o.lines);
        o.lines.clear();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            double quantity = Json.num(item, "quantity", 0);
            if (quantity <= 0) continue;
            State.Item catalog = s.items.get(Json.integer(item, "id", 0));
            if (catalog == null) {
                o.lines.addAll(old);
                throw ApiError.notFound("Item");
            }
            double rate = Json.num(item, "rate", 0);
            addLine(o, catalog.id, quantity, rates.getOrDefault(catalog.id, rate > 0 ? rate : catalog.rate));
        }
        if (o.lines.isEmpty()) {
            o.lines.addAll(old);
            throw ApiError.bad("Please add items to the order");
        }
    }

    /**
     * A new order with the caller's contact; "type" (or the contact's own type) says whether the
     * caller buys or sells. Without confirm=1 the server asks first when an order with the same
     * contact for the same day is still pending; an identifier already placed is not placed twice.
     */
    private JsonObject place(Call c) {
        State.Business b = c.business();
        JsonObject body = c.json();
        State.Contact contact = s.contact(b, Json.integer(body, "contact_id", 0));
        String type = Json.str(body, "type", contact.type);
        if (!type.equalsIgnoreCase(contact.type)) {
            throw ApiError.bad(contact.name + (buysFrom(contact) ? " is a supplier, not a customer" : " is a customer, not a supplier"));
        }
        long delivery = Json.lng(body, "delivery_date", 0);
        if (delivery <= 0) throw ApiError.bad("Please choose a delivery date");
        String identifier = Json.str(body, "identifier", "");
        for (State.Order o : s.orders.values()) {
            if (!identifier.isEmpty() && identifier.equals(o.identifier) && "pending".equals(o.status)) {
                return Json.obj("is_success", true, "message", "Order #" + o.number + " is placed", "data", s.orderJson(o, b.id));
            }
        }
        if (!"1".equals(c.q("confirm"))) {
            for (State.Order o : ordersAs(b, type)) {
                if ("pending".equals(o.status) && o.deliveryDate == State.day(delivery) && s.otherSide(o, b.id) == contact) {
                    return Json.obj("is_success", false, "message", "Order #" + o.number + " with " + contact.name
                            + " for the same day is still pending. Place another order?");
                }
            }
        }
        State.Order o = newOrder(b, contact, buysFrom(contact), delivery);
        o.identifier = identifier;
        try {
            setLines(o, Json.list(body, "items"));
        } catch (ApiError e) {
            s.orders.remove(o.id);
            throw e;
        }
        s.cart(b.id, contact.id).clear();
        for (State.Order x : s.ordersOf(b)) {
            if ("suggested".equals(x.status) && s.otherSide(x, b.id) == contact) x.status = "cancelled";
        }
        notifyOther(o, b, "New order #" + o.number + " from " + b.name);
        return Json.obj("is_success", true, "message", "Order #" + o.number + " is placed", "data", s.orderJson(o, b.id));
    }

    /** Texts the order to the other side's contact (the SMS stand-in), with its date and lines. */
    private void notifyOther(State.Order o, State.Business b, String title) {
        State.Contact other = s.otherSide(o, b.id);
        if (other == null || other.mobile.isEmpty()) return;
        StringBuilder text = new StringBuilder(title + " for delivery on "
                + new java.text.SimpleDateFormat("dd MMM yyyy").format(new java.util.Date(o.deliveryDate * 1000L)) + ":");
        for (State.Line l : o.lines) {
            State.Item item = s.items.get(l.itemId);
            text.append(" ").append(item.name).append(" ").append(l.quantity).append(" ").append(item.unit).append(",");
        }
        s.sms.send("+91" + other.mobile, text.substring(0, text.length() - 1));
    }

    /** Edits a pending order: its lines, delivery date and the contact on the caller's side of it. */
    private JsonObject update(Call c) {
        State.Business b = c.business();
        State.Order o = pending(c, "A received order can't be edited");
        JsonObject body = c.json();
        boolean buyer = o.buyerBusinessId == b.id;
        if (body.has("type") && !o.typeFor(b.id).equalsIgnoreCase(Json.str(body, "type", ""))) {
            throw ApiError.bad("This order is a " + o.typeFor(b.id) + " order");
        }
        int contactId = Json.integer(body, "contact_id", 0);
        if (contactId != 0 && contactId != s.otherSide(o, b.id).id) {
            State.Contact contact = s.contact(b, contactId);
            if (buysFrom(contact) != buyer) throw ApiError.bad(contact.name + (buyer ? " is not a supplier" : " is not a customer"));
            setParties(o, b, contact, buyer);
        }
        setLines(o, Json.list(body, "items"));
        long delivery = Json.lng(body, "delivery_date", 0);
        if (delivery > 0) o.deliveryDate = delivery;
        o.updatedAt = State.now();
        return Json.obj("message", "Order #" + o.number + " is updated", "data", s.orderJson(o, b.id));
    }

    private JsonObject cancel(Call c) {
        State.Order o = pending(c, "A received order can't be cancelled");
        o.status = "cancelled";
        o.updatedAt = State.now();
        return Json.obj("message", "Order #" + o.number + " is cancelled");
    }

    /**
     * Receiving (the buyer) and reconciling (the seller), and later corrections of either: the
     * quantities and rates of the order's lines as delivered. The order is then completed for both.
     */
    private JsonObject receive(Call c) {
        State.Business b = c.business();
        State.Order o = live(c);
        if ("suggested".equals(o.status)) throw ApiError.bad("A suggested order can't be received");
        Map<Integer, double[]> changes = new LinkedHashMap<>();
        for (JsonElement e : Json.list(c.json(), "items")) {
            JsonObject line = e.getAsJsonObject();
            int id = Json.integer(line, "id", 0);
            if (o.lines.stream().noneMatch(l -> l.id == id)) throw ApiError.bad("Line " + id + " is not in order #" + o.number);
            double quantity = Json.num(line, "quantity", 0), rate = Json.num(line, "rate", 0);
            if (quantity < 0 || rate < 0) throw ApiError.bad("Quantity and rate can't be negative");
            changes.put(id, new double[]{quantity, rate});
        }
        if (changes.isEmpty()) throw ApiError.bad("No items to receive");
        for (State.Line l : o.lines) {
            double[] change = changes.get(l.id);
            if (change == null) continue;
            l.quantity = change[0];
            l.rate = change[1];
        }
        o.status = "completed";
        if (o.receivingDate == 0) o.receivingDate = State.day(State.now());
        o.updatedAt = State.now();
        boolean buyer = o.buyerBusinessId == b.id;
        return Json.obj("message", "Order #" + o.number + (buyer ? " is received" : " is reconciled"), "data", s.orderJson(o, b.id));
    }

    private JsonObject resend(Call c) {
        State.Business b = c.business();
        State.Order o = pending(c, "This order has already been received");
        State.Contact other = s.otherSide(o, b.id);
        notifyOther(o, b, "Order #" + o.number + " from " + b.name);
        return Json.obj("message", "Order #" + o.number + " is sent again to " + (other == null ? "the other side" : other.name));
    }

    // ---- challan photos ----

    /** One challan page (multipart part "file"), stored and served back at its "doc" URL. */
    private JsonObject upload(Call c) {
        State.Order o = live(c);
        byte[] file = c.parts.get("file");
        if (file == null || file.length == 0) throw ApiError.bad("Please attach a photo of the challan");
        State.Doc doc = new State.Doc();
        doc.id = s.nextId();
        String path = "/files/challans/" + o.id + "-" + doc.id + ".jpeg";
        doc.url = "http://" + c.header("Host") + path;
        s.files.put(path, file);
        o.challanDocs.add(doc);
        o.updatedAt = State.now();
        return Json.data(Json.obj("id", doc.id, "doc", doc.url));
    }

    /** All pages are in: the challan counts as uploaded ("reuploaded" when the buyer's office had asked again). */
    private JsonObject complete(Call c) {
        State.Order o = live(c);
        if (o.challanDocs.isEmpty()) throw ApiError.bad("No challan pages are uploaded");
        o.challanStatus = "reupload requested".equals(o.challanStatus) ? "reuploaded" : "uploaded";
        o.updatedAt = State.now();
        return Json.obj("message", "Challan of order #" + o.number + " is uploaded");
    }

    private JsonObject deleteDoc(Call c) {
        State.Order o = live(c);
        int id = c.param("doc");
        State.Doc doc = o.challanDocs.stream().filter(d -> d.id == id).findFirst().orElseThrow(() -> ApiError.notFound("Photo"));
        o.challanDocs.remove(doc);
        s.files.remove("/files/challans/" + o.id + "-" + doc.id + ".jpeg");
        o.updatedAt = State.now();
        return Json.obj("message", "Photo deleted");
    }

    /** A delivery received without a placed order: a pending order with the supplier (contact_id) to hang the challan on. */
    private JsonObject receivingDocs(Call c) {
        State.Business b = c.business();
        JsonObject body = c.json();
        State.Contact contact = s.contact(b, Json.integer(body, "contact_id", 0));
        if (!buysFrom(contact)) throw ApiError.bad(contact.name + " is not a supplier");
        long delivery = Json.lng(body, "delivery_date", 0);
        State.Order o = newOrder(b, contact, true, delivery > 0 ? delivery : State.day(State.now()));
        return Json.data(Json.obj("id", o.id));
    }
}
