package com.dalvoza.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

/**
 * Everything the replacement server knows, in memory. Handlers run one at a time (the server uses a
 * single thread), so plain collections are enough. Dates are Unix seconds, as the app expects.
 */
public class State {

    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<Integer, Business> businesses = new LinkedHashMap<>();
    public final Map<Integer, Contact> contacts = new LinkedHashMap<>();
    public final Map<Integer, Category> categories = new LinkedHashMap<>();
    public final Map<Integer, Item> items = new LinkedHashMap<>();
    public final Map<Integer, Order> orders = new LinkedHashMap<>();
    /** The labels (key, value) the app downloads; per business overrides under its id, global under 0. */
    public final Map<Integer, Map<String, String>> labels = new LinkedHashMap<>();
    /** Carts per "business:contact", item id to quantity. */
    public final Map<String, Map<Integer, Double>> carts = new LinkedHashMap<>();
    /** Ledger entries: payments, discounts, opening balances (sales and accounts endpoints). */
    public final Map<Integer, Transaction> transactions = new LinkedHashMap<>();
    public final Map<Integer, Invoice> invoices = new LinkedHashMap<>();
    public final Map<Integer, Expense> expenses = new LinkedHashMap<>();
    /** Daily closing counts by "business:date" (stock endpoints). */
    public final Map<String, StockCheck> stockChecks = new LinkedHashMap<>();
    /** Supplier requests posted from "Find New Supplier", one per category. */
    public final List<SupplierRequest> supplierRequests = new ArrayList<>();
    /** Help issues the users sent. */
    public final List<Issue> issues = new ArrayList<>();
    /** The e-mail outbox (a stand-in: nothing leaves the server); tests read what was sent. */
    public final List<Mail> mails = new ArrayList<>();
    /** Files the server serves back by URL path (GET), e.g. "/files/logos/1-1.jpeg": logos, photos, pages. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** The lowest app version the server accepts. */
    public String minimumVersion = "1.5.0";
    public final Sms sms = new Sms();
    /** The closing-stock badge of a business (1 while today's count is not done); the stock endpoints set it. */
    public java.util.function.ToIntFunction<Business> closingBadge = b -> 0;
    private final AtomicInteger ids = new AtomicInteger(100);

    public int nextId() {
        return ids.incrementAndGet();
    }

    public static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    /** Local midnight of the day holding the given second, as the app's "Today" test expects. */
    public static long day(long seconds) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(seconds * 1000L);
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000L;
    }

    /** Local midnight of the first day of the month holding the given second. */
    public static long monthStart(long seconds) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(day(seconds) * 1000L);
        c.set(java.util.Calendar.DAY_OF_MONTH, 1);
        return c.getTimeInMillis() / 1000L;
    }

    // ---- people and businesses ----

    public static class User {
        public int id;
        public String firstName = "", lastName = "", mobile, countryCode = "+91", email = "", role = "admin";
        /** Null until the user sets one (a new sign-up, or a user an admin invited). */
        public String password;
        public boolean active = true;
        public String pushKey;
        /** The last OTP sent to this user, until it is used. */
        public String otp;
        public final Set<String> secrets = new LinkedHashSet<>();
        public final List<Integer> businessIds = new ArrayList<>();
        public int defaultBusiness;

        public String name() {
            return (firstName + " " + lastName).trim();
        }

        public JsonObject json() {
            return Json.obj("id", id, "name", name(), "first_name", firstName, "last_name", lastName,
                    "mobile", mobile, "email", email, "role", role, "is_account_active", active);
        }
    }

    public static class Business {
        public int id;
        public String name, type = "restaurant";
        public String address = "", city = "", state = "", gstin = "", pan = "";
        public boolean gstRegistered;
        public String accountType = "", accountNumber = "", accountName = "", ifsc = "", vpa = "";
        public String logo = "";
        public boolean lead, active = true, manual = true, salesManual = true;
        /** The food cost (percent of sales) above which the tracker shows a period in red (reports). */
        public double foodCostTarget = 35;
        public final List<Integer> subCategories = new ArrayList<>();
        /** Template flags by their JSON names (TemplateDTO). */
        public final JsonObject template = new JsonObject();

        public boolean isSupplier() {
            return "supplier".equalsIgnoreCase(type);
        }

        public boolean flag(String name) {
            return template.has(name) && template.get(name).getAsBoolean();
        }
    }

    public JsonObject businessJson(Business b) {
        return Json.obj("id", b.id, "name", b.name, "type", b.type, "address", b.address, "city", b.city,
                "state", b.state, "gstin", b.gstin, "pan", b.pan, "is_gst_registered", b.gstRegistered,
                "sub_categories", categoriesJson(b.subCategories), "account_type", b.accountType,
                "account_number", b.accountNumber, "account_name", b.accountName, "ifsc", b.ifsc, "vpa", b.vpa,
                "logo_thumbnail_url", b.logo, "template", b.template, "is_lead", b.lead,
                "is_account_active", b.active, "is_manual", b.manual, "is_sales_manual", b.salesManual);
    }

    public User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) return u;
        }
        return null;
    }

    // ---- contacts: each business's suppliers ("purchase") and customers ("sales") ----

    public static class Contact {
        public int id;
        /** The business whose book holds this contact. */
        public int businessId;
        /** "purchase": a supplier of the owner; "sales": a customer of the owner. */
        public String type;
        /** The business on the app this contact stands for, or 0. */
        public int linkedBusinessId;
        public String name, mobile = "", email = "", city = "", state = "", gstin = "", pan = "";
        public boolean gstRegistered, premium, enabled = true;
        public String templateKey = "free";
        public final List<Integer> subCategories = new ArrayList<>();
    }

    public JsonObject contactJson(Contact c) {
        Business linked = businesses.get(c.linkedBusinessId);
        return Json.obj("id", c.id, "name", c.name, "mobile", c.mobile, "email", c.email,
                "logo_thumbnail_url", linked == null ? "" : linked.logo, "is_premium", c.premium, "frequent", 0,
                "sub_categories", categoriesJson(c.subCategories), "template_key", c.templateKey,
                "city", c.city, "state", c.state, "gstin", c.gstin, "pan", c.pan, "is_gst_registered", c.gstRegistered);
    }

    /** The enabled contacts of a business of one type, by name. */
    public List<Contact> contactsOf(int businessId, String type) {
        return contacts.values().stream()
                .filter(c -> c.businessId == businessId && c.enabled && (type == null || c.type.equalsIgnoreCase(type)))
                .sorted((a, b) -> a.name.compareToIgnoreCase(b.name))
                .collect(Collectors.toList());
    }

    /** The caller's contact by id, refused when it belongs to another business. */
    public Contact contact(Business owner, int id) {
        Contact c = contacts.get(id);
        if (c == null || c.businessId != owner.id) throw ApiError.notFound("Contact");
        return c;
    }

    /** The contact in a business's book that stands for another business, or null. */
    public Contact contactFor(int ownerId, int otherBusinessId, String type) {
        for (Contact c : contacts.values()) {
            if (c.businessId == ownerId && c.linkedBusinessId == otherBusinessId && c.type.equalsIgnoreCase(type)) return c;
        }
        return null;
    }

    // ---- categories and items ----

    public static class Category {
        public int id, parentId;
        public String name;
    }

    public JsonObject categoryJson(Category c) {
        Category parent = categories.get(c.parentId);
        return Json.obj("id", c.id, "name", c.name, "category_id", c.parentId,
                "category_name", parent == null ? "" : parent.name, "selected", false);
    }

    public JsonArray categoriesJson(List<Integer> ids) {
        JsonArray a = new JsonArray();
        for (int id : ids) {
            if (categories.containsKey(id)) a.add(categoryJson(categories.get(id)));
        }
        return a;
    }

    /** The sub-categories (those with a parent), grouped by parent. */
    public List<Category> subCategories() {
        return categories.values().stream().filter(c -> c.parentId != 0)
                .sorted((a, b) -> a.parentId != b.parentId ? Integer.compare(a.parentId, b.parentId) : a.name.compareToIgnoreCase(b.name))
                .collect(Collectors.toList());
    }

    public static class Item {
        public int id;
        /** The selling business whose catalog holds the item, or 0 for a contact's own list. */
        public int businessId;
        /** For suppliers not on the app: the buyer's contact whose list this is. */
        public int contactId;
        public String name, unit;
        public double rate;
        public int categoryId;
    }

    public JsonObject itemJson(Item i) {
        Category c = categories.get(i.categoryId);
        return Json.obj("id", i.id, "name", i.name, "unit", i.unit, "rate", i.rate,
                "category", c == null ? null : categoryJson(c));
    }

    /** The items a business can order from (or sell to) one of its contacts. */
    public List<Item> catalog(Business owner, Contact contact) {
        int seller = "sales".equalsIgnoreCase(contact.type) ? owner.id : contact.linkedBusinessId;
        return items.values().stream()
                .filter(i -> seller != 0 ? i.businessId == seller : i.contactId == contact.id)
                .sorted((a, b) -> a.name.compareToIgnoreCase(b.name))
                .collect(Collectors.toList());
    }

    public Map<Integer, Double> cart(int businessId, int contactId) {
        return carts.computeIfAbsent(businessId + ":" + contactId, k -> new LinkedHashMap<>());
    }

    // ---- orders: one record seen by both sides ----

    public static class Order {
        public int id;
        public String number;
        /** Either side may be off the app (0); each side on the app sees the other as a contact. */
        public int buyerBusinessId, sellerBusinessId, buyerContactId, sellerContactId;
        /** "pending", "completed" (received or reconciled) or "cancelled". */
        public String status = "pending";
        public long createdAt, updatedAt, deliveryDate, receivingDate;
        public String identifier = "";
        public final List<Line> lines = new ArrayList<>();
        public double deliveryCharge, cgst, sgst, igst, discount;
        public final List<Doc> challanDocs = new ArrayList<>();
        /** "pending", "uploaded", "reuploaded" or "reupload requested". */
        public String challanStatus = "pending";
        /** The invoice that holds this order, or 0. */
        public int invoiceId;

        public boolean visibleTo(int businessId) {
            return businessId != 0 && (buyerBusinessId == businessId || sellerBusinessId == businessId);
        }

        /** "purchase" for the buyer, "sales" for the seller. */
        public String typeFor(int businessId) {
            return buyerBusinessId == businessId ? "purchase" : "sales";
        }

        public double itemsTotal() {
            double total = 0;
            for (Line l : lines) total += l.quantity * l.rate;
            return total;
        }

        public double amount() {
            return itemsTotal() + deliveryCharge + cgst + sgst + igst - discount;
        }
    }

    public static class Line {
        public int id, itemId;
        /** The quantity ordered, and the quantity now (as received or reconciled). */
        public double ordered, quantity, rate;
    }

    public static class Doc {
        public int id;
        public String url;
    }

    /** The order a business may see, or 404. */
    public Order order(Business viewer, int id) {
        Order o = orders.get(id);
        if (o == null || !o.visibleTo(viewer.id)) throw ApiError.notFound("Order");
        return o;
    }

    /** The contact that stands for the other side of an order in the viewer's book. */
    public Contact otherSide(Order o, int viewerId) {
        return contacts.get(o.buyerBusinessId == viewerId ? o.sellerContactId : o.buyerContactId);
    }

    /** An order as OrderDTO for one side: its contact is the other side, as the viewer knows it. */
    public JsonObject orderJson(Order o, int viewerId) {
        Contact other = otherSide(o, viewerId);
        JsonArray lines = new JsonArray();
        for (Line l : o.lines) {
            Item item = items.get(l.itemId);
            lines.add(Json.obj("id", l.id, "item_id", l.itemId, "quantity", l.quantity, "rate", l.rate,
                    "amount", l.quantity * l.rate, "item", itemJson(item)));
        }
        JsonArray docs = new JsonArray();
        for (Doc d : o.challanDocs) docs.add(Json.obj("id", d.id, "doc", d.url));
        return Json.obj("id", o.id, "order_id", o.number, "status", o.status, "type", o.typeFor(viewerId),
                "delivery_date", o.deliveryDate, "receiving_date", o.receivingDate, "updated_at", o.updatedAt,
                "amount", o.amount(), "challan_upload_status", o.challanStatus,
                "delivery_charge", o.deliveryCharge, "sgst", o.sgst, "cgst", o.cgst, "igst", o.igst,
                "discount", o.discount, "contact", other == null ? null : contactJson(other), "items", lines,
                "challan_docs", docs, "identifier", o.identifier, "invoice_id", o.invoiceId,
                "is_invoiced", o.invoiceId != 0,
                "invoice_invoice_id", invoices.containsKey(o.invoiceId) ? invoices.get(o.invoiceId).number : "");
    }

    /** The orders a business sees, newest delivery first. */
    public List<Order> ordersOf(Business viewer) {
        return orders.values().stream().filter(o -> o.visibleTo(viewer.id))
                .sorted((a, b) -> a.deliveryDate != b.deliveryDate ? Long.compare(b.deliveryDate, a.deliveryDate) : Integer.compare(b.id, a.id))
                .collect(Collectors.toList());
    }

    // ---- money and stock (owned by the sales/accounts and stock endpoints; fields may grow) ----

    public static class Transaction {
        public int id, businessId, contactId;
        /** As TransactionDTO.type reads it, e.g. "payment" or "receipt". */
        public String type, desc = "", mode = "";
        public long date;
        public double amount;
        public boolean discount, opening;
        public String invoiceNumber = "";
        public final List<Integer> orderIds = new ArrayList<>();
    }

    public static class Invoice {
        public int id, businessId, contactId;
        public String number = "";
        /** "sales" (issued to a customer) or "purchase" (recorded from a supplier). */
        public String type = "sales";
        public long startDate, endDate, createdAt;
        public final List<Integer> orderIds = new ArrayList<>();
    }

    public static class Expense {
        public int id, businessId;
        public String title, desc = "";
        public long date;
        public double amount;
    }

    public static class StockCheck {
        public int id, businessId;
        public long date;
        /** Item id to counted quantity. */
        public final Map<Integer, Double> quantities = new LinkedHashMap<>();
        public Double posSales;
        public boolean completed;
        public String docStatus = "";
        public final List<Doc> docs = new ArrayList<>();
    }

    public static class SupplierRequest {
        public int id, businessId, categoryId;
        /** "pending" until the request is served, then "completed". */
        public String status = "pending";
        public long createdAt;
    }

    public static class Issue {
        public int id, userId, businessId;
        public String query;
        public long createdAt;
    }

    public static class Mail {
        public String to, subject, text;
    }
}
