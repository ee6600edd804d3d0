package com.dalvoza.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.pojo.AuthorizationDTO;
import com.dalvoza.android.pojo.UnitDTO;
import com.dalvoza.android.pojo.UserDTO;
import com.dalvoza.server.ReplacementServer;
import com.dalvoza.server.State;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Shared set-up of the job tests: a fresh replacement server per test with the setting pointing
 * the app at it, the seed's sign-ins, and waits on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    public static final String RESTAURANT = "9000000001", RESTAURANT_PASSWORD = "secret1";
    public static final String SUPPLIER = "9000000002", SUPPLIER_PASSWORD = "secret2";
    public static final String INVITED = "9000000003";

    protected ReplacementServer server;
    protected State state;
    /** Requests the app has queued whose answers are not yet delivered. */
    private final java.util.concurrent.atomic.AtomicInteger inFlight = new java.util.concurrent.atomic.AtomicInteger();

    @Before
    public void startServer() throws Exception {
        server = new ReplacementServer().start(0);
        state = server.state;
        System.setProperty("dalvoza.server", server.baseUrl());
        com.dalvoza.android.global.AppController.getInstance().getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == com.android.volley.RequestQueue.RequestEvent.REQUEST_QUEUED) inFlight.incrementAndGet();
            if (event == com.android.volley.RequestQueue.RequestEvent.REQUEST_FINISHED) inFlight.decrementAndGet();
        });
        // Process-wide flags of the app outlive a test in the same JVM.
        AppConfig.lastFragmentType = 0;
        AppConfig.showProfile = false;
        AppConfig.isLogin = false;
        AppConfig.codeSelected = false;
        AppConfig.categorySelected = false;
        AppConfig.categories = new java.util.ArrayList<>();
        AppConfig.userAdded = false;
        AppConfig.profileUpdated = false;
        AppConfig.isOrder = AppConfig.filtered = AppConfig.invoices = false;
        AppConfig.TRANSACTIONS = AppConfig.SALES_ACCOUNTS = AppConfig.PURCHASE_ACCOUNTS = AppConfig.RECONCILE = AppConfig.EXPENSES = false;
        // So does ButterKnife's click gate, when a test ended before the looper reopened it.
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
    }

    @After
    public void stopServer() {
        System.clearProperty("dalvoza.server");
        server.stop();
    }

    /**
     * The background upload services (util.background) poll on threads of their own (a 5 s sleep,
     * then the next pass) that would outlive the test and work on the next test's queue: the host
     * ends them with the test, each while it sleeps.
     */
    @After
    @SuppressWarnings({"deprecation", "removal"})
    public void endBackgroundServices() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            StackTraceElement[] stack = t.getStackTrace();
            boolean service = false;
            for (StackTraceElement e : stack) service |= e.getClassName().startsWith("com.dalvoza.android.util.background.");
            if (service && stack[0].getMethodName().equals("sleep")) t.suspend();
        }
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Keeps the session that the server's sign-in answers, as the sign-in screen does, and marks the login. */
    protected void signIn(String mobile, String password) throws Exception {
        JsonObject data = post("/api/users/signin", "{\"mobile\":\"" + mobile + "\",\"password\":\"" + password + "\"}")
                .getAsJsonObject("data");
        Gson gson = new Gson();
        UserDTO user = gson.fromJson(data.get("user"), UserDTO.class);
        AuthorizationDTO authorization = new AuthorizationDTO();
        authorization.setUser_id(user.getId());
        authorization.setSecret(data.get("secret").getAsString());
        AppConfig.setUserDTO(app(), user);
        AppConfig.setUnitDTO(app(), gson.fromJson(data.get("business"), UnitDTO.class));
        AppConfig.setAuthorizationDTO(app(), authorization);
        AppConfig.login(app());
    }

    /** Signs in and starts the app, which resumes the session into the dashboard. */
    protected Activity startSignedIn(String mobile, String password) throws Exception {
        signIn(mobile, password);
        return Host.start();
    }

    /** A POST to the server from outside the app (for set-up), answered JSON. */
    protected JsonObject post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        return new JsonParser().parse(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    protected static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("Timed out waiting for " + what);
            Host.idle();
            Thread.sleep(10);
        }
    }

    /** Waits until every request the app sent has been answered and its answer handled. */
    protected void settle() throws InterruptedException {
        waitFor("the app's requests to be answered", () -> inFlight.get() == 0);
        Host.idle();
    }

    /** Waits for the app to start an activity of the given class and brings it up. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Class<T> type) throws Exception {
        Intent intent = Host.nextStarted(10_000);
        assertNotNull("no screen was started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return (T) Host.open(intent);
    }

    /** Waits for a dialog (other than the loading one) to show, and returns it. */
    protected static MaterialDialog dialog() throws InterruptedException {
        waitFor("a dialog", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof MaterialDialog && d.isShowing() && ((MaterialDialog) d).getProgressBar() == null;
        });
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** The text of a dialog's message. */
    protected static String text(MaterialDialog dialog) {
        return dialog.getContentView().getText().toString();
    }

    protected static void press(MaterialDialog dialog, DialogAction action) {
        dialog.getActionButton(action).performClick();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        View v = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), v);
        // ButterKnife ignores clicks until the main looper has run once after the last one.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // Its re-enabling runs on the last tapped view, which never runs it once its screen is
        // gone (process-wide, so also across tests): a person's next tap comes much later.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        v.performClick();
    }

    /** Types into a field, as the keyboard would. */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Presses the keyboard's Done key in a field. */
    protected static void done(Activity activity, int id) {
        ((TextView) activity.findViewById(id)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
    }

    /** Starts the app on a first run and submits a mobile number on its login screen, which it returns. */
    protected static Activity enterMobile(String mobile) throws Exception {
        Activity login = Host.start();
        type(login, R.id.etPhoneNumber, mobile);
        click(login, R.id.btnSignIn);
        return login;
    }

    /** The last OTP the server's SMS stand-in sent to an Indian mobile number. */
    protected String otp(String mobile) {
        return state.sms.lastOtp("+91" + mobile);
    }

    /** Taps the row of a list dialog (CustomListDialog) that shows the text. */
    protected static void pick(MaterialDialog dialog, String item) {
        int position = dialog.getItems().indexOf(item);
        assertNotEquals("no row " + item + " in " + dialog.getItems(), -1, position);
        dialog.onItemSelected(dialog, new View(dialog.getContext()), position, item, false);
    }

    /** Answers the device screen (camera, gallery, phone contacts) that the activity started for a result, as the user's pick. */
    protected static void answer(Activity activity, Intent data) {
        org.robolectric.shadows.ShadowActivity.IntentForResult request = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no screen was started for a result", request);
        org.robolectric.Shadows.shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data);
    }

    /** All the text a view shows, its children's included, one piece a line. */
    protected static String shown(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) all.append(shown(group.getChildAt(i)));
        }
        return all.toString();
    }

    /** The rows of a list (ListView or StickyListHeadersListView) as its adapter builds them for the screen. */
    protected static java.util.List<View> rows(View list) {
        android.widget.ListAdapter adapter = list instanceof se.emilsjolander.stickylistheaders.StickyListHeadersListView
                ? ((se.emilsjolander.stickylistheaders.StickyListHeadersListView) list).getAdapter() : ((android.widget.ListView) list).getAdapter();
        java.util.List<View> rows = new java.util.ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) rows.add(adapter.getView(i, null, (android.view.ViewGroup) list));
        return rows;
    }

    /** Waits for a row of a list that shows the text (see shown), and returns it to read or tap. */
    protected static View row(View list, String text) throws InterruptedException {
        View[] found = new View[1];
        waitFor("a row showing " + text, () -> {
            for (View row : rows(list)) {
                if (found[0] == null && shown(row).contains(text)) found[0] = row;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Types into the input dialog on top (CustomInputDialog) and presses its OK, or its other button. */
    protected static void input(String text, boolean ok) throws InterruptedException {
        waitFor("an input dialog", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.etTextArea) != null;
        });
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.etTextArea)).setText(text);
        d.findViewById(ok ? R.id.custom_dialog_positive_button : R.id.custom_dialog_negative_button).performClick();
        Host.idle();
    }

    /** Sets the date picker on top to a day (Unix seconds) and presses OK. */
    protected static void pickDate(long seconds) throws InterruptedException {
        waitFor("a date picker", () -> ShadowDialog.getLatestDialog() instanceof android.app.DatePickerDialog
                && ShadowDialog.getLatestDialog().isShowing());
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.setTimeInMillis(seconds * 1000L);
        picker.updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
    }

    /** A small JPEG photo in the app's files, as the camera or gallery hands one over. */
    protected static java.io.File photo(String name) throws Exception {
        java.io.File file = new java.io.File(app().getFilesDir(), name);
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpeg", file);
        return file;
    }

    /** The view of a list's (ListView, GridView or sticky list) row at a position, as the list draws it; tap it with performClick. */
    protected static View row(View list, int position) {
        if (list instanceof se.emilsjolander.stickylistheaders.StickyListHeadersListView) {
            se.emilsjolander.stickylistheaders.StickyListHeadersListView sticky = (se.emilsjolander.stickylistheaders.StickyListHeadersListView) list;
            return sticky.getAdapter().getView(position, null, sticky.getWrappedList());
        }
        android.widget.AdapterView<?> plain = (android.widget.AdapterView<?>) list;
        return plain.getAdapter().getView(position, null, plain);
    }

    /** The text of a view inside a row or header. */
    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Shows a fragment nothing in the app adds (README, "Screens the app does not open itself") on
     * the dashboard, whose activity its adapters expect, over the dashboard's content.
     */
    protected static <T extends android.support.v4.app.Fragment> T host(Activity dashboard, T fragment) {
        ((android.support.v4.app.FragmentActivity) dashboard).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        Host.idle();
        return fragment;
    }

    /** Taps the dashboard's bottom tabs until one shows a fragment of the type, and returns it. */
    protected static <T extends android.support.v4.app.Fragment> T tab(Activity dashboard, Class<T> type) {
        com.aurelhubert.ahbottomnavigation.AHBottomNavigation tabs = dashboard.findViewById(R.id.bottomNavigation);
        for (int i = 0; i < tabs.getItemsCount(); i++) {
            tabs.setCurrentItem(i);
            Host.idle();
            for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) dashboard).getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getUserVisibleHint()) return type.cast(f);
            }
        }
        fail("no tab shows " + type.getSimpleName());
        return null;
    }
}
