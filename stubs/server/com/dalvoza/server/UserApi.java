/*
 * Answers the sign-in and dashboard routes from the shared State, registering each handler on the
 * server in the constructor. A mobile number goes through check_auth, which creates or finds the
 * user and, for a sign-up or a missing password, sends a three-digit OTP through the state's Sms.
 * confirm_otp then matches and clears that OTP and issues a random UUID secret, while signin,
 * signup and reset_password each answer with the user, the default business and another new
 * secret. Badges count the pending orders seen by the business, split into purchases and sales by
 * which side it is on.
 */
package com.dalvoza.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;

/**
 * Start, sign-in, sign-up and dashboard (area A): the version check, labels, OTPs (sent through
 * {@link Sms}), passwords, sessions, the user's businesses, badges, and the outside country list.
 */
class UserApi {

    private final State s;
    private final SecureRandom random = new SecureRandom();

    UserApi(ReplacementServer server) {
        s = server.state;
        server.get("/utility/check_version", c -> Json.obj("is_success", !older(c.q("version"), s.minimumVersion)));
        server.get("/utility/get_client_constants", this::labels);
        server.get("/utility/check_business_name", this::checkName);
        server.get("/rest/v2/all", c -> countries());
        server.post("/api/users/check_auth", this::checkAuth);
        server.post("/api/users/resend_otp", c -> {
            sendOtp(known(c.json()));
            return new JsonObject();
        });
        server.post("/api/users/confirm_otp", this::confirmOtp);
        server.post("/api/users/signin", this::signin);
        server.post("/api/users/signup", this::signup);
        server.post("/api/users/forget_password", this::forgetPassword);
        server.post("/api/users/reset_password", this::resetPassword);
        server.get("/api/users/{user}", c -> profile(c.user()));
        server.get("/api/users/{user}/businesses", this::businesses);
        server.post("/api/users/{user}/businesses", this::addOutlet);
        server.post("/api/users/{user}/set_default_business", this::setDefault);
        server.get("/api/users/{user}/businesses/{business}/badges", this::badges);
    }

    /** True when version a is below b, compared number by number ("1.4.9" < "1.5.0"). */
    static boolean older(String a, String b) {
        String[] x = (a == null ? "0" : a).split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) return p < q;
        }
        return false;
    }

    private JsonObject labels(Call c) {
        Map<String, String> all = new java.util.LinkedHashMap<>(s.labels.getOrDefault(0, java.util.Collections.emptyMap()));
        if (c.q("b_id") != null) all.putAll(s.labels.getOrDefault((int) c.qLong("b_id", 0), java.util.Collections.emptyMap()));
        JsonArray data = new JsonArray();
        all.forEach((k, v) -> data.add(Json.obj("key", k, "value", v)));
        return Json.data(data);
    }

    private JsonObject checkName(Call c) {
        String name = c.q("name") == null ? "" : c.q("name").trim();
        if (name.isEmpty()) return Json.obj("is_success", false, "message", "Please enter a name");
        for (State.Business b : s.businesses.values()) {
            if (b.name.equalsIgnoreCase(name)) return Json.obj("is_success", false, "message", "This name is already taken");
        }
        return Json.obj("is_success", true);
    }

    /** The outside country list the login screen asks for (its fields: name, flag, callingCodes). */
    private JsonArray countries() {
        String[][] list = {{"Afghanistan", "93"}, {"Australia", "61"}, {"Bangladesh", "880"}, {"Canada", "1"},
                {"India", "91"}, {"Nepal", "977"}, {"Singapore", "65"}, {"Sri Lanka", "94"},
                {"United Arab Emirates", "971"}, {"United Kingdom", "44"}, {"United States of America", "1"}};
        JsonArray a = new JsonArray();
        for (String[] c : list) {
            JsonArray codes = new JsonArray();
            codes.add(c[1]);
            a.add(Json.obj("name", c[0], "flag", "", "callingCodes", codes));
        }
        return a;
    }

    private void sendOtp(State.User u) {
        // Three digits leading the text: the app's SMS reader (IncomingSms) takes the first three characters.
        u.otp = String.valueOf(100 + random.nextInt(900));
        s.sms.send(u.countryCode + u.mobile, u.otp + " is your OTP to sign in.");
    }

    /** The user with the body's mobile number, refused when there is none. */
    private State.User known(JsonObject body) {
        State.User u = s.userByMobile(Json.required(body, "mobile"));
        if (u == null) throw ApiError.bad("No account with this mobile number");
        return u;
    }

    /** Routes a number: unknown (or never finished) → signup with an OTP; no password yet → password with an OTP; else signin. */
    private JsonObject checkAuth(Call c) {
        JsonObject body = c.json();
        String mobile = Json.required(body, "mobile");
        State.User u = s.userByMobile(mobile);
        String purpose;
        if (u == null || (u.password == null && u.businessIds.isEmpty())) {
            if (u == null) {
                u = new State.User();
                u.id = s.nextId();
                u.mobile = mobile;
                s.users.put(u.id, u);
            }
            u.countryCode = Json.str(body, "country_code", "+91");
            purpose = "signup";
            sendOtp(u);
        } else if (u.password == null) {
            purpose = "password";
            sendOtp(u);
        } else {
            purpose = "signin";
        }
        State.Business b = s.businesses.get(u.defaultBusiness);
        return Json.data(Json.obj("id", u.id, "purpose", purpose, "logo_url", b == null ? "" : b.logo));
    }

    private JsonObject confirmOtp(Call c) {
        JsonObject body = c.json();
        State.User u = s.users.get(Json.integer(body, "user_id", 0));
        if (u == null || u.otp == null || !u.otp.equals(Json.str(body, "otp", ""))) throw ApiError.bad("Invalid OTP");
        u.otp = null;
        if (body.has("push_key")) u.pushKey = Json.str(body, "push_key", null);
        return Json.data(Json.obj("user", u.json(), "secret", newSecret(u)));
    }

    private String newSecret(State.User u) {
        String secret = UUID.randomUUID().toString();
        u.secrets.add(secret);
        return secret;
    }

    /** user, business and a new secret: what signin, signup and reset_password answer. */
    private JsonObject session(State.User u) {
        JsonObject data = profileData(u);
        data.addProperty("secret", newSecret(u));
        return Json.data(data);
    }

    private JsonObject profileData(State.User u) {
        State.Business b = s.businesses.get(u.defaultBusiness);
        return Json.obj("user", u.json(), "business", b == null ? null : s.businessJson(b));
    }

    private JsonObject profile(State.User u) {
        return Json.data(profileData(u));
    }

    private JsonObject signin(Call c) {
        JsonObject body = c.json();
        State.User u = s.userByMobile(Json.str(body, "mobile", ""));
        if (u == null || u.password == null || !u.password.equals(Json.str(body, "password", null))) {
            throw ApiError.bad("Invalid mobile number or password");
        }
        if (body.has("push_key")) u.pushKey = Json.str(body, "push_key", null);
        return session(u);
    }

    private static void checkPasswords(JsonObject body) {
        String password = Json.required(body, "password");
        if (!password.equals(Json.str(body, "confirm_password", null))) throw ApiError.bad("Password not matched");
    }

    /** Finishes a sign-up: the user's name and password, and a new business of the chosen type. */
    private JsonObject signup(Call c) {
        State.User u = c.user();
        JsonObject body = c.json();
        checkPasswords(body);
        String name = Json.required(body, "name");
        State.Business b = Seed.business(s, s.nextId(), name, Json.str(body, "type", "restaurant"));
        u.firstName = Json.required(body, "first_name");
        u.lastName = Json.str(body, "last_name", "");
        u.password = Json.str(body, "password", null);
        u.businessIds.add(b.id);
        u.defaultBusiness = b.id;
        if (body.has("push_key")) u.pushKey = Json.str(body, "push_key", null);
        return session(u);
    }

    private JsonObject forgetPassword(Call c) {
        State.User u = known(c.json());
        sendOtp(u);
        return Json.data(u.json());
    }

    private JsonObject resetPassword(Call c) {
        State.User u = c.user();
        JsonObject body = c.json();
        checkPasswords(body);
        u.password = Json.str(body, "password", null);
        return session(u);
    }

    /** The user's businesses, then the two entries the app treats as actions: add outlet (-2) and logout (-1). */
    private JsonObject businesses(Call c) {
        JsonArray data = new JsonArray();
        for (int id : c.user().businessIds) data.add(s.businessJson(s.businesses.get(id)));
        data.add(Json.obj("id", -2, "name", "Add Outlet"));
        data.add(Json.obj("id", -1, "name", "Logout"));
        return Json.data(data);
    }

    /** A new outlet of the same kind as the current business; it becomes the default. */
    private JsonObject addOutlet(Call c) {
        State.User u = c.user();
        String name = Json.required(c.json(), "name");
        State.Business current = s.businesses.get(u.defaultBusiness);
        State.Business b = Seed.business(s, s.nextId(), name, current == null ? "restaurant" : current.type);
        u.businessIds.add(b.id);
        u.defaultBusiness = b.id;
        return Json.data(s.businessJson(b));
    }

    private JsonObject setDefault(Call c) {
        State.User u = c.user();
        int id = Json.integer(c.json(), "business_id", 0);
        if (!u.businessIds.contains(id)) throw ApiError.notFound("Business");
        u.defaultBusiness = id;
        return new JsonObject();
    }

    /** Counts for the tabs: orders waiting to be received (purchases) or reconciled (sales), and the closing count. */
    private JsonObject badges(Call c) {
        State.Business b = c.business();
        int purchases = 0, sales = 0;
        for (State.Order o : s.ordersOf(b)) {
            if (!"pending".equals(o.status)) continue;
            if (o.buyerBusinessId == b.id) purchases++;
            else sales++;
        }
        return Json.data(Json.obj("closing", s.closingBadge.applyAsInt(b), "purchases", purchases, "sales", sales));
    }
}
