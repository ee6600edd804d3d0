package com.dalvoza.server;

import com.google.gson.JsonObject;

/**
 * The replacement server's starting data:
 * - restaurant "Spice Garden" (business 1), admin Ravi Kumar, +91 9000000001, password "secret1";
 *   an invited user Amit Shah, +91 9000000003, who has no password yet;
 * - supplier "Fresh Farms" (business 2), admin Sunita Rao, +91 9000000002, password "secret2";
 * - each knows the other as a contact (supplier / customer); the restaurant also buys from
 *   "City Dairy" (not on the app) and the supplier also sells to "Hotel Blue" (not on the app);
 * - sub-categories under Vegetables, Dairy and Grocery; Fresh Farms' catalog and City Dairy's items;
 * - one completed order from a week ago and one pending order for today;
 * - Fresh Farms' stock count of ten days ago (tomato 60, onion 40);
 * - the supplier's expenses: "Transport" this month, "Rent" last month;
 * - a few labels.
 */
public final class Seed {

    private Seed() {
    }

    static final String[] RESTAURANT_FLAGS = {"purchase", "receiving", "closing", "accounts", "tracker",
            "autofill_order", "add_order", "add_contact", "contacts", "suppliers", "find_new_supplier", "users",
            "invoice", "payment"};
    static final String[] SUPPLIER_FLAGS = {"sales", "purchase", "reconcile", "accounts", "closing", "tracker",
            "add_order", "add_contact", "contacts", "users", "invoice", "payment", "expenses", "is_supplier"};

    /** The template a new business of the type gets (TemplateDTO flags). */
    public static JsonObject template(String type) {
        JsonObject t = new JsonObject();
        for (String f : "supplier".equalsIgnoreCase(type) ? SUPPLIER_FLAGS : RESTAURANT_FLAGS) t.addProperty(f, true);
        return t;
    }

    static void into(State s) {
        int vegetables = category(s, "Vegetables", 0);
        int dairy = category(s, "Dairy", 0);
        int grocery = category(s, "Grocery", 0);
        int leafy = category(s, "Leafy Vegetables", vegetables);
        int roots = category(s, "Root Vegetables", vegetables);
        int milk = category(s, "Milk Products", dairy);
        category(s, "Cheese", dairy);
        int rice = category(s, "Rice", grocery);
        category(s, "Oils", grocery);

        State.Business restaurant = business(s, 1, "Spice Garden", "restaurant");
        restaurant.city = "Pune";
        restaurant.state = "Maharashtra";
        restaurant.subCategories.add(leafy);
        State.Business supplier = business(s, 2, "Fresh Farms", "supplier");
        supplier.city = "Pune";
        supplier.state = "Maharashtra";
        supplier.subCategories.add(leafy);
        supplier.subCategories.add(roots);

        user(s, 11, "Ravi", "Kumar", "9000000001", "secret1", restaurant);
        user(s, 12, "Sunita", "Rao", "9000000002", "secret2", supplier);
        user(s, 13, "Amit", "Shah", "9000000003", null, restaurant).role = "manager";

        State.Contact freshFarms = contact(s, 21, restaurant, "purchase", "Fresh Farms", "9000000002", supplier.id);
        freshFarms.subCategories.add(leafy);
        State.Contact cityDairy = contact(s, 22, restaurant, "purchase", "City Dairy", "9000000022", 0);
        cityDairy.subCategories.add(milk);
        State.Contact spiceGarden = contact(s, 23, supplier, "sales", "Spice Garden", "9000000001", restaurant.id);
        contact(s, 24, supplier, "sales", "Hotel Blue", "9000000024", 0);

        int tomato = item(s, 31, supplier.id, 0, "Tomato", "kg", 30, roots);
        int onion = item(s, 32, supplier.id, 0, "Onion", "kg", 25, roots);
        item(s, 33, supplier.id, 0, "Spinach", "bunch", 10, leafy);
        item(s, 34, supplier.id, 0, "Potato", "kg", 20, roots);
        item(s, 35, 0, cityDairy.id, "Milk", "litre", 50, milk);
        item(s, 36, 0, cityDairy.id, "Paneer", "kg", 300, milk);
        item(s, 37, supplier.id, 0, "Basmati Rice", "kg", 90, rice);

        long today = State.day(State.now());
        State.Order done = order(s, 41, "1001", restaurant, supplier, freshFarms, spiceGarden, today - 7 * 86400L);
        line(s, done, tomato, 10, 30);
        line(s, done, onion, 5, 25);
        done.status = "completed";
        done.receivingDate = done.deliveryDate;
        done.challanStatus = "uploaded";
        State.Order pending = order(s, 42, "1002", restaurant, supplier, freshFarms, spiceGarden, today);
        line(s, pending, tomato, 4, 30);
        line(s, pending, onion, 2, 25);
        // The supplier's last stock count, ten days ago (its stock is this plus purchases less sales since).
        State.StockCheck count = new State.StockCheck();
        count.id = s.nextId();
        count.businessId = supplier.id;
        count.date = State.day(today - 10 * 86400L + 43200L);
        count.completed = true;
        count.quantities.put(tomato, 60.0);
        count.quantities.put(onion, 40.0);
        s.stockChecks.put(supplier.id + ":" + count.date, count);
        // The supplier's expense titles (the app lists titles, it cannot create one).
        expense(s, supplier, "Transport", 1200, today);
        expense(s, supplier, "Rent", 15000, State.monthStart(today) - 10 * 86400L);

        java.util.Map<String, String> labels = new java.util.LinkedHashMap<>();
        labels.put("purchase_tab", "Purchases");
        labels.put("sales_tab", "Sales");
        labels.put("ledgers_tab", "Ledgers");
        labels.put("settings_tab", "Settings");
        s.labels.put(0, labels);
    }

    private static int category(State s, String name, int parent) {
        State.Category c = new State.Category();
        c.id = s.nextId();
        c.name = name;
        c.parentId = parent;
        s.categories.put(c.id, c);
        return c.id;
    }

    static State.Business business(State s, int id, String name, String type) {
        State.Business b = new State.Business();
        b.id = id;
        b.name = name;
        b.type = type;
        for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : template(type).entrySet()) b.template.add(e.getKey(), e.getValue());
        s.businesses.put(id, b);
        return b;
    }

    private static State.User user(State s, int id, String first, String last, String mobile, String password, State.Business b) {
        State.User u = new State.User();
        u.id = id;
        u.firstName = first;
        u.lastName = last;
        u.mobile = mobile;
        u.password = password;
        u.businessIds.add(b.id);
        u.defaultBusiness = b.id;
        s.users.put(id, u);
        return u;
    }

    private static State.Contact contact(State s, int id, State.Business owner, String type, String name, String mobile, int linked) {
        State.Contact c = new State.Contact();
        c.id = id;
        c.businessId = owner.id;
        c.type = type;
        c.name = name;
        c.mobile = mobile;
        c.linkedBusinessId = linked;
        s.contacts.put(id, c);
        return c;
    }

    private static int item(State s, int id, int businessId, int contactId, String name, String unit, double rate, int category) {
        State.Item i = new State.Item();
        i.id = id;
        i.businessId = businessId;
        i.contactId = contactId;
        i.name = name;
        i.unit = unit;
        i.rate = rate;
        i.categoryId = category;
        s.items.put(id, i);
        return id;
    }

    private static State.Order order(State s, int id, String number, State.Business buyer, State.Business seller,
                                     State.Contact sellerContact, State.Contact buyerContact, long delivery) {
        State.Order o = new State.Order();
        o.id = id;
        o.number = number;
        o.buyerBusinessId = buyer.id;
        o.sellerBusinessId = seller.id;
        o.sellerContactId = sellerContact.id;
        o.buyerContactId = buyerContact.id;
        o.deliveryDate = delivery;
        o.createdAt = delivery - 86400L;
        o.updatedAt = o.createdAt;
        s.orders.put(id, o);
        return o;
    }

    private static void expense(State s, State.Business b, String title, double amount, long date) {
        State.Expense e = new State.Expense();
        e.id = s.nextId();
        e.businessId = b.id;
        e.title = title;
        e.amount = amount;
        e.date = date;
        e.desc = title;
        s.expenses.put(e.id, e);
    }

    private static void line(State s, State.Order o, int itemId, double quantity, double rate) {
        State.Line l = new State.Line();
        l.id = s.nextId();
        l.itemId = itemId;
        l.ordered = quantity;
        l.quantity = quantity;
        l.rate = rate;
        o.lines.add(l);
    }
}
