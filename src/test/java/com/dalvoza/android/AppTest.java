package com.dalvoza.android;

import static org.junit.Assert.assertEquals;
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

    @Before
    public void startServer() throws Exception {
        server = new ReplacementServer().start(0);
        state = server.state;
        System.setProperty("dalvoza.server", server.baseUrl());
        // Process-wide flags of the app outlive a test in the same JVM.
        AppConfig.lastFragmentType = 0;
        AppConfig.showProfile = false;
        AppConfig.isLogin = false;
        AppConfig.codeSelected = false;
    }

    @After
    public void stopServer() {
        System.clearProperty("dalvoza.server");
        server.stop();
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
        v.performClick();
    }
}
