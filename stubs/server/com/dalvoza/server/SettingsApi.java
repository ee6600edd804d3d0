/*
 * Registers its routes in the constructor and answers each one from the server's shared in-memory
 * State, mostly by reading the caller's business through Call, checking the body, changing State's
 * maps and lists and returning Json.data. Bad input ends a handler with an ApiError. The
 * constructor also hooks closingBadge into State and puts two fixed HTML pages into State.files.
 * Logos and closing photos are stored as bytes in State.files under generated paths. The closing
 * e-mail is only recorded in State.mails. A stock level is the latest count on or before a day,
 * plus purchases and less sales from completed orders delivered after that count and up to that
 * day.
 */
package com.dalvoza.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Settings, contacts, users and stock (area E): the endpoints, answered from {@link State}:
 * business and own profile with logo, state and city codes, categories, users, contacts (the
 * More-tab book; the lists by type are answered by PurchaseApi), supplier requests, password
 * change, terms and privacy pages, help issues, daily closing counts and photos, the closing
 * e-mail, supplier stock levels and transactions.
 */
class SettingsApi {

    private static final String P = "/api/users/{user}/businesses/{business}";
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final String[][] CITIES = {{"Maharashtra", "Pune"}, {"Maharashtra", "Mumbai"},
            {"Maharashtra", "Nagpur"}, {"Karnataka", "Bengaluru"}, {"Karnataka", "Mysuru"}, {"Delhi", "New Delhi"},
            {"Tamil Nadu", "Chennai"}, {"Telangana", "Hyderabad"}, {"Gujarat", "Ahmedabad"}, {"West Bengal", "Kolkata"}};

    private final ReplacementServer server;
    private final State s;

    SettingsApi(ReplacementServer server) {
        this.server = server;
        s = server.state;
        s.closingBadge = this::closingBadge;
        s.files.put("/utility/tnc", page("Terms and Conditions", "Orders placed through the app are between the buyer and the supplier."));
        s.files.put("/utility/privacy_policy", page("Privacy Policy", "Your business and contact details are used only to run your orders."));
        server.get("/utility/state_codes", c -> Json.data(Json.arr(java.util.Arrays.asList(CITIES), x -> Json.obj("state", x[0], "city", x[1]))));
        server.get("/api/users/{user}/sub_categories", c -> {
            c.user();
            return Json.data(Json.arr(s.subCategories(), s::categoryJson));
        });
        server.post("/api/users/{user}/change_password", this::changePassword);
        server.post(P, this::updateBusiness);
        server.post(P + "/issues", this::issue);
        server.get(P + "/users", c -> Json.data(Json.arr(usersOf(c.business()), State.User::json)));
        server.post(P + "/users", this::addUser);
        server.post(P + "/users/{uid}", this::updateUser);
        server.delete(P + "/users/{uid}", this::deleteUser);
        server.post(P + "/contacts", this::addContact);
        server.post(P + "/contacts/{contact}", this::updateContact);
        server.delete(P + "/contacts/{contact}", c -> {
            s.contact(c.business(), c.param("contact")).enabled = false;
            return new JsonObject();
        });
        server.get(P + "/contacts/search", this::nameByMobile);
        server.get(P + "/supplier_requests", this::requests);
        server.post(P + "/supplier_requests", this::postRequest);
        server.get(P + "/items", this::usedItems);
        server.get(P + "/inventory_checks", this::checks);
        server.get(P + "/inventory_checks/{check}", this::check);
        server.post(P + "/inventory_checks", this::saveCheck);
        server.get(P + "/inventory_docs/dates/{date}", c -> Json.data(docs(stockCheck(c.business(), dateParam(c), false))));
        server.post(P + "/inventory_docs/dates/{date}", this::uploadDoc);
        server.post(P + "/inventory_docs/dates/{date}/complete", this::completeDocs);
        server.delete(P + "/inventory_docs/{doc}", this::deleteDoc);
        server.post(P + "/send_closing_items", this::sendClosing);
        server.get(P + "/inventory_levels", this::levels);
        server.get(P + "/inventory_levels/{item}", this::transactions);
        server.get(P + "/inventory_levels/dates/{date}", this::levelsOn);
    }

    private static byte[] page(String title, String text) {
        return ("<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + text + "</p></body></html>")
                .getBytes(StandardCharsets.UTF_8);
    }

    private static String email(JsonObject body) {
        String email = Json.str(body, "email", "").trim();
        if (!email.isEmpty() && !EMAIL.matcher(email).matches()) throw ApiError.bad("Please enter a valid e-mail address");
        return email;
    }

    private List<State.User> usersOf(State.Business b) {
        List<State.User> list = new ArrayList<>();
        for (State.User u : s.users.values()) if (u.businessIds.contains(b.id)) list.add(u);
        return list;
    }

    /** A user of the business, or 404 for one outside it. */
    private State.User userOf(State.Business b, int id) {
        State.User u = s.users.get(id);
        if (u == null || !u.businessIds.contains(b.id)) throw ApiError.notFound("User");
        return u;
    }

    private List<Integer> categoryIds(JsonArray list) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : list) {
            int id = Json.integer(e.getAsJsonObject(), "id", 0);
            if (s.categories.containsKey(id) && !ids.contains(id)) ids.add(id);
        }
        return ids;
    }

    // ---- profile ----

    private JsonObject changePassword(Call c) {
        State.User u = c.user();
        JsonObject body = c.json();
        if (u.password == null || !u.password.equals(Json.str(body, "old_password", ""))) throw ApiError.bad("Old password is incorrect");
        String password = Json.required(body, "password");
        if (!password.equals(Json.str(body, "confirm_password", null))) throw ApiError.bad("Password not matched");
        u.password = password;
        return new JsonObject();
    }

    /** The business's fields that the body holds (profile tabs, or the categories at sign-up), or its logo (multipart "logo"). */
    private JsonObject updateBusiness(Call c) {
        State.Business b = c.business();
        byte[] logo = c.parts.get("logo");
        if (logo != null) {
            String path = "/files/logos/" + b.id + "-" + s.nextId() + ".jpeg";
            s.files.put(path, logo);
            b.logo = server.baseUrl() + path;
            return Json.data(s.businessJson(b));
        }
        JsonObject body = c.json();
        if (body.has("name")) b.name = Json.required(body, "name");
        b.city = Json.str(body, "city", b.city);
        b.state = Json.str(body, "state", b.state);
        b.address = Json.str(body, "address", b.address);
        b.gstin = Json.str(body, "gstin", b.gstin);
        b.pan = Json.str(body, "pan", b.pan);
        b.gstRegistered = Json.bool(body, "is_gst_registered", b.gstRegistered);
        b.accountName = Json.str(body, "account_name", b.accountName);
        b.accountNumber = Json.str(body, "account_number", b.accountNumber);
        b.accountType = Json.str(body, "account_type", b.accountType);
        b.ifsc = Json.str(body, "ifsc", b.ifsc);
        b.vpa = Json.str(body, "vpa", b.vpa);
        if (body.has("sub_categories")) {
            b.subCategories.clear();
            b.subCategories.addAll(categoryIds(Json.list(body, "sub_categories")));
        }
        return Json.data(s.businessJson(b));
    }

    /** The issue is filed under the path's user and business. */
    private JsonObject issue(Call c) {
        State.User u = s.users.get(c.param("user"));
        if (u == null || !u.businessIds.contains(c.param("business"))) throw ApiError.notFound("User");
        State.Issue issue = new State.Issue();
        issue.id = s.nextId();
        issue.userId = u.id;
        issue.businessId = c.param("business");
        issue.query = Json.required(c.json(), "query");
        issue.createdAt = State.now();
        s.issues.add(issue);
        return Json.obj("message", "Thank you, our team will get back to you soon");
    }

    // ---- users ----

    private static String role(JsonObject body) {
        String role = Json.str(body, "role", "");
        if (!role.equals("admin") && !role.equals("user")) throw ApiError.bad("Please choose a role");
        return role;
    }

    private JsonObject addUser(Call c) {
        State.Business b = c.business();
        JsonObject body = c.json();
        String first = Json.required(body, "first_name");
        String mobile = Json.str(body, "mobile", "").trim();
        if (!mobile.matches("\\d{10}")) throw ApiError.bad("Please enter a 10 digit mobile number");
        String email = email(body);
        String role = role(body);
        State.User u = s.userByMobile(mobile);
        if (u != null && u.businessIds.contains(b.id)) throw ApiError.bad("This mobile number is already a user here");
        if (u == null) {
            // Invited: signs in by setting a password with an OTP.
            u = new State.User();
            u.id = s.nextId();
            u.mobile = mobile;
            u.firstName = first;
            u.lastName = Json.str(body, "last_name", "");
            u.email = email;
            u.defaultBusiness = b.id;
            s.users.put(u.id, u);
        }
        u.role = role;
        u.businessIds.add(b.id);
        return Json.data(u.json());
    }

    /** A user's names, e-mail and role (the Users screen), or the caller's own (the profile's admin tab). */
    private JsonObject updateUser(Call c) {
        State.User u = userOf(c.business(), c.param("uid"));
        JsonObject body = c.json();
        String first = Json.required(body, "first_name");
        String email = email(body);
        if (!Json.str(body, "role", "").isEmpty()) u.role = role(body);
        u.firstName = first;
        u.lastName = Json.str(body, "last_name", u.lastName);
        u.email = email;
        return Json.data(u.json());
    }

    private JsonObject deleteUser(Call c) {
        State.Business b = c.business();
        State.User u = userOf(b, c.param("uid"));
        if (u == c.user()) throw ApiError.bad("You cannot delete yourself");
        u.businessIds.remove(Integer.valueOf(b.id));
        if (u.defaultBusiness == b.id) u.defaultBusiness = u.businessIds.isEmpty() ? 0 : u.businessIds.get(0);
        return new JsonObject();
    }

    // ---- contacts ----

    /** Name, mobile, e-mail, GST, city and categories of a contact, from the fields the body holds. */
    private void fill(State.Contact k, JsonObject body) {
        if (body.has("name")) k.name = Json.required(body, "name");
        k.mobile = Json.str(body, "mobile", k.mobile).trim();
        if (body.has("email")) k.email = email(body);
        k.gstRegistered = Json.bool(body, "is_gst_registered", k.gstRegistered);
        k.gstin = Json.str(body, "gstin", k.gstin);
        k.pan = Json.str(body, "pan", k.pan);
        k.city = Json.str(body, "city", k.city);
        k.state = Json.str(body, "state", k.state);
        for (String key : new String[]{"sub_categories", "categories"}) {
            if (body.has(key)) {
                k.subCategories.clear();
                k.subCategories.addAll(categoryIds(Json.list(body, key)));
            }
        }
    }

    private JsonObject addContact(Call c) {
        State.Business b = c.business();
        JsonObject body = c.json();
        State.Contact k = new State.Contact();
        k.businessId = b.id;
        k.type = "sales".equalsIgnoreCase(Json.str(body, "type", "")) ? "sales" : "purchase";
        k.name = Json.required(body, "name");
        fill(k, body);
        for (State.Contact other : s.contactsOf(b.id, k.type)) {
            if (!k.mobile.isEmpty() && other.mobile.equals(k.mobile)) throw ApiError.bad("This contact is already added");
        }
        // A number of a business on the app links the contact to that business.
        State.User owner = s.userByMobile(k.mobile);
        if (owner != null && owner.defaultBusiness != b.id && s.businesses.containsKey(owner.defaultBusiness)) {
            k.linkedBusinessId = owner.defaultBusiness;
        }
        k.id = s.nextId();
        s.contacts.put(k.id, k);
        return Json.data(s.contactJson(k));
    }

    /** Edits a contact; "is_disabled": true removes it from the lists (the app's delete). */
    private JsonObject updateContact(Call c) {
        State.Contact k = s.contact(c.business(), c.param("contact"));
        JsonObject body = c.json();
        fill(k, body);
        if (Json.bool(body, "is_disabled", false)) k.enabled = false;
        return Json.data(s.contactJson(k));
    }

    /** The name of the business on the app that a mobile number belongs to. */
    private JsonObject nameByMobile(Call c) {
        c.business();
        State.User u = s.userByMobile(c.q("mobile") == null ? "" : c.q("mobile").trim());
        State.Business b = u == null ? null : s.businesses.get(u.defaultBusiness);
        if (b == null) return Json.obj("is_success", false);
        return Json.obj("is_success", true, "data", Json.obj("name", b.name));
    }

    // ---- supplier requests ----

    private JsonObject postRequest(Call c) {
        State.Business b = c.business();
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : Json.list(c.json(), "categories")) {
            if (s.categories.containsKey(e.getAsInt())) ids.add(e.getAsInt());
        }
        if (ids.isEmpty()) throw ApiError.bad("Please select a category");
        for (int id : ids) {
            State.SupplierRequest r = new State.SupplierRequest();
            r.id = s.nextId();
            r.businessId = b.id;
            r.categoryId = id;
            r.createdAt = State.now();
            s.supplierRequests.add(r);
        }
        return Json.obj("message", "Your request is posted, we will find suppliers for you");
    }

    private JsonObject requests(Call c) {
        State.Business b = c.business();
        JsonArray data = new JsonArray();
        for (int i = s.supplierRequests.size() - 1; i >= 0; i--) {
            State.SupplierRequest r = s.supplierRequests.get(i);
            if (r.businessId != b.id) continue;
            data.add(Json.obj("category", s.categoryJson(s.categories.get(r.categoryId)), "status", r.status,
                    "created_at", String.valueOf(r.createdAt)));
        }
        return Json.data(data);
    }

    // ---- closing stock ----

    /** The items a business counts: its own catalog and what it has bought, by category and name. */
    private List<State.Item> stockItems(State.Business b, String type) {
        Set<Integer> ids = new LinkedHashSet<>();
        if (!"purchase".equals(type)) {
            for (State.Item i : s.items.values()) if (i.businessId == b.id) ids.add(i.id);
        }
        for (State.Order o : s.ordersOf(b)) {
            if ("cancelled".equals(o.status) || (type != null && !type.equals(o.typeFor(b.id)))) continue;
            for (State.Line l : o.lines) ids.add(l.itemId);
        }
        List<State.Item> list = new ArrayList<>();
        for (int id : ids) if (s.items.containsKey(id)) list.add(s.items.get(id));
        list.sort((x, y) -> x.categoryId != y.categoryId ? Integer.compare(x.categoryId, y.categoryId) : x.name.compareToIgnoreCase(y.name));
        return list;
    }

    private JsonObject stockItem(State.Item i, double quantity) {
        JsonObject o = s.itemJson(i);
        o.addProperty("quantity", quantity);
        o.addProperty("amount", quantity * i.rate);
        return o;
    }

    private JsonObject usedItems(Call c) {
        State.Business b = c.business();
        JsonArray data = new JsonArray();
        for (State.Item i : stockItems(b, c.q("type"))) data.add(stockItem(i, 0));
        return Json.data(data);
    }

    private static long dateParam(Call c) {
        try {
            return State.day(Long.parseLong(c.paramText("date")));
        } catch (NumberFormatException e) {
            throw ApiError.bad("Invalid date");
        }
    }

    /** The business's count for a day, made when asked to (else null). */
    private State.StockCheck stockCheck(State.Business b, long day, boolean create) {
        String key = b.id + ":" + day;
        State.StockCheck check = s.stockChecks.get(key);
        if (check == null && create) {
            check = new State.StockCheck();
            check.id = s.nextId();
            check.businessId = b.id;
            check.date = day;
            s.stockChecks.put(key, check);
        }
        return check;
    }

    private static JsonArray docs(State.StockCheck check) {
        JsonArray a = new JsonArray();
        if (check != null) for (State.Doc d : check.docs) a.add(Json.obj("id", d.id, "doc", d.url));
        return a;
    }

    /** A day's row (InventoryCheckDTO); with items, every item counted that day or counted before. */
    private JsonObject checkJson(State.Business b, long day, State.StockCheck check, boolean withItems) {
        JsonArray items = new JsonArray();
        if (withItems) {
            for (State.Item i : stockItems(b, "purchase")) items.add(stockItem(i, check == null ? 0 : check.quantities.getOrDefault(i.id, 0.0)));
        }
        return Json.obj("id", check == null ? 0 : check.id, "date", day, "is_checked", check != null && check.completed,
                "doc_status", check == null || check.docStatus.isEmpty() ? "pending" : check.docStatus,
                "pos_sales", check == null || check.posSales == null ? 0.0 : check.posSales,
                "items", items, "docs", docs(check));
    }

    /** The last 30 days, today first, paged by skip and limit. */
    private JsonObject checks(Call c) {
        State.Business b = c.business();
        long today = State.day(State.now());
        int skip = (int) c.qLong("skip", 0), limit = (int) c.qLong("limit", 10);
        JsonArray data = new JsonArray();
        for (int i = skip; i < Math.min(30, skip + limit); i++) {
            long day = State.day(today - i * 86400L + 43200L);
            data.add(checkJson(b, day, stockCheck(b, day, false), false));
        }
        return Json.data(data);
    }

    private JsonObject check(Call c) {
        State.Business b = c.business();
        for (State.StockCheck check : s.stockChecks.values()) {
            if (check.id == c.param("check") && check.businessId == b.id) return Json.data(checkJson(b, check.date, check, true));
        }
        throw ApiError.notFound("Stock check");
    }

    /** Each counted quantity (one at a time while counting); "is_completed" closes the day; "pos_sales" the day's sales. */
    private JsonObject saveCheck(Call c) {
        State.Business b = c.business();
        JsonObject body = c.json();
        if (!body.has("date")) throw ApiError.bad("date is required");
        State.StockCheck check = stockCheck(b, State.day(Json.lng(body, "date", 0)), true);
        for (JsonElement e : Json.list(body, "items")) {
            JsonObject item = e.getAsJsonObject();
            int id = Json.integer(item, "id", 0);
            if (!s.items.containsKey(id)) throw ApiError.notFound("Item");
            double quantity = Json.num(item, "quantity", 0);
            if (quantity < 0) throw ApiError.bad("Quantity cannot be negative");
            check.quantities.put(id, quantity);
        }
        if (body.has("pos_sales")) check.posSales = Json.num(body, "pos_sales", 0);
        if (Json.bool(body, "is_completed", false)) check.completed = true;
        return Json.data(checkJson(b, check.date, check, false));
    }

    private JsonObject uploadDoc(Call c) {
        State.Business b = c.business();
        byte[] file = c.parts.get("file");
        if (file == null || file.length == 0) throw ApiError.bad("Please attach a photo");
        State.StockCheck check = stockCheck(b, dateParam(c), true);
        State.Doc d = new State.Doc();
        d.id = s.nextId();
        String path = "/files/closing/" + b.id + "-" + d.id + ".jpeg";
        s.files.put(path, file);
        d.url = server.baseUrl() + path;
        check.docs.add(d);
        return Json.data(Json.obj("id", d.id, "doc", d.url));
    }

    private JsonObject completeDocs(Call c) {
        State.StockCheck check = stockCheck(c.business(), dateParam(c), true);
        check.docStatus = "reupload requested".equals(check.docStatus) ? "reuploaded" : "uploaded";
        return new JsonObject();
    }

    private JsonObject deleteDoc(Call c) {
        State.Business b = c.business();
        for (State.StockCheck check : s.stockChecks.values()) {
            if (check.businessId != b.id) continue;
            for (State.Doc d : check.docs) {
                if (d.id == c.param("doc")) {
                    check.docs.remove(d);
                    s.files.remove(java.net.URI.create(d.url).getPath());
                    return new JsonObject();
                }
            }
        }
        throw ApiError.notFound("Photo");
    }

    /** Mails the latest count's items (the closing sheet). */
    private JsonObject sendClosing(Call c) {
        State.Business b = c.business();
        String to = email(c.json());
        if (to.isEmpty()) throw ApiError.bad("Please enter a valid e-mail address");
        State.StockCheck latest = null;
        for (State.StockCheck check : s.stockChecks.values()) {
            if (check.businessId == b.id && !check.quantities.isEmpty() && (latest == null || check.date > latest.date)) latest = check;
        }
        StringBuilder text = new StringBuilder();
        for (State.Item i : stockItems(b, "purchase")) {
            text.append(i.name).append(": ").append(latest == null ? 0.0 : latest.quantities.getOrDefault(i.id, 0.0)).append(' ').append(i.unit).append('\n');
        }
        State.Mail mail = new State.Mail();
        mail.to = to;
        mail.subject = "Closing sheet of " + b.name;
        mail.text = text.toString();
        s.mails.add(mail);
        return Json.obj("message", "The closing sheet has been sent to " + to);
    }

    /** 1 while today's closing of a restaurant with the closing tab is not done (counted, or photos uploaded). */
    private int closingBadge(State.Business b) {
        if (b.isSupplier() || !b.flag("closing")) return 0;
        State.StockCheck today = stockCheck(b, State.day(State.now()), false);
        boolean done = today != null && (today.completed || (!b.manual && !today.docStatus.isEmpty()));
        return done ? 0 : 1;
    }

    // ---- supplier stock ----

    /**
     * The stock of an item at the end of a day: the last count on or before it, plus purchases
     * less sales of the completed orders delivered after that count, up to the day.
     */
    private double level(State.Business b, State.Item item, long day) {
        long counted = Long.MIN_VALUE;
        double quantity = 0;
        for (State.StockCheck check : s.stockChecks.values()) {
            if (check.businessId == b.id && check.date <= day && check.date > counted && check.quantities.containsKey(item.id)) {
                counted = check.date;
                quantity = check.quantities.get(item.id);
            }
        }
        for (State.Order o : s.ordersOf(b)) {
            long delivered = State.day(o.deliveryDate);
            if (!"completed".equals(o.status) || delivered <= counted || delivered > day) continue;
            for (State.Line l : o.lines) {
                if (l.itemId == item.id) quantity += o.buyerBusinessId == b.id ? l.quantity : -l.quantity;
            }
        }
        return quantity;
    }

    private JsonObject levels(Call c) {
        State.Business b = c.business();
        long today = State.day(State.now());
        JsonArray data = new JsonArray();
        for (State.Item i : stockItems(b, null)) data.add(stockItem(i, level(b, i, today)));
        return Json.data(data);
    }

    /** The quantities counted on a day, or the stock of that day for items not counted. */
    private JsonObject levelsOn(Call c) {
        State.Business b = c.business();
        long day = dateParam(c);
        State.StockCheck check = stockCheck(b, day, false);
        JsonArray data = new JsonArray();
        for (State.Item i : stockItems(b, null)) {
            data.add(stockItem(i, check != null && check.quantities.containsKey(i.id) ? check.quantities.get(i.id) : level(b, i, day)));
        }
        return Json.data(data);
    }

    /** An item's sales, purchases and counts, newest first. */
    private JsonObject transactions(Call c) {
        State.Business b = c.business();
        int itemId = c.param("item");
        if (!s.items.containsKey(itemId)) throw ApiError.notFound("Item");
        List<JsonObject> rows = new ArrayList<>();
        for (State.Order o : s.ordersOf(b)) {
            if (!"completed".equals(o.status)) continue;
            State.Contact other = s.otherSide(o, b.id);
            for (State.Line l : o.lines) {
                if (l.itemId != itemId) continue;
                rows.add(Json.obj("date", o.deliveryDate, "contact", other == null ? null : s.contactJson(other),
                        "type", o.typeFor(b.id), "quantity", l.quantity, "rate", l.rate));
            }
        }
        for (State.StockCheck check : s.stockChecks.values()) {
            if (check.businessId == b.id && check.quantities.containsKey(itemId)) {
                rows.add(Json.obj("date", check.date, "contact", Json.obj("name", "Stock count"), "type", "count",
                        "quantity", check.quantities.get(itemId), "rate", 0));
            }
        }
        rows.sort((x, y) -> Long.compare(y.get("date").getAsLong(), x.get("date").getAsLong()));
        JsonArray data = new JsonArray();
        rows.forEach(data::add);
        return Json.data(data);
    }
}
