package com.dalvoza.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import java.time.Duration;
import java.util.Arrays;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import com.dalvoza.android.screen.PermissionActivity;
import com.dalvoza.android.screen.SplashActivity;

/**
 * What Android does for the app here, shared by the start and the tests: launches the LAUNCHER
 * activity, answers permission prompts (granted), runs the main looper (network answers and
 * Picasso's batches arrive on it), and brings up each screen the app starts.
 */
public final class Host {

    private static ShadowActivity.PermissionsRequest answered;

    private Host() {
    }

    /** Launches the LAUNCHER activity and follows the screens it opens; returns the one that stays. */
    public static Activity start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return follow(open(launch));
    }

    /** Builds and shows the activity an intent names, as the system would. */
    public static Activity open(Intent intent) throws Exception {
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /**
     * Answers permission prompts and brings up each next screen until none is started for a while.
     * The launcher and the splash only pass on, so they are waited on longer, unless they show a dialog.
     */
    public static Activity follow(Activity activity) throws Exception {
        for (int hop = 0; hop < 20; hop++) {
            grantPermissions(activity);
            boolean passing = activity instanceof PermissionActivity || activity instanceof SplashActivity;
            long end = System.currentTimeMillis() + (passing ? 15000 : 1500);
            Intent next;
            do {
                next = nextStarted(300);
            } while (next == null && passing && System.currentTimeMillis() < end && !askingUser());
            if (next == null && !passing) next = nextStarted(1200);
            if (next == null) return activity;
            activity = open(next);
        }
        return activity;
    }

    /** Brings a screen back to the front when the one above it closes: onPause, then onResume. */
    public static void resume(Activity activity) {
        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnResume(activity);
        idle();
    }

    /** Whether a dialog other than a loading one is showing. */
    private static boolean askingUser() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing()
                && !(d instanceof com.afollestad.materialdialogs.MaterialDialog && ((com.afollestad.materialdialogs.MaterialDialog) d).getProgressBar() != null);
    }

    /** Answers the activity's last permission request, if any is unanswered, with "granted". */
    public static void grantPermissions(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        if (request != null && request != answered) {
            answered = request;
            shadow.grantPermissions(request.requestedPermissions);
            int[] granted = new int[request.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        }
    }

    /** The next activity the app starts, waiting up to the given milliseconds; null when none is. */
    public static Intent nextStarted(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) return next;
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
        return null;
    }

    /** Runs what is due on the main looper, and a little of its clock (Picasso batches by 200 ms). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
