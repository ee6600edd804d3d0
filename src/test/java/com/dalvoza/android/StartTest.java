/*
 * Checks where the app's start lands: login on a first run, the update screen when the server
 * demands a newer version, and the dashboard when a saved session resumes.
 */
package com.dalvoza.android;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.screen.DashboardActivity;
import com.dalvoza.android.screen.UpdateAppActivity;
import com.dalvoza.android.screen.login.LoginActivity;
import org.junit.Test;

/** The start, the version gate, a first run and a resumed session. */
public class StartTest extends AppTest {

    @Test
    public void firstRunDownloadsLabelsThenShowsLogin() throws Exception {
        Activity reached = Host.start();
        assertEquals(LoginActivity.class, reached.getClass());
        // The first run stores downloaded labels, read back here by their key.
        assertEquals("Purchases", AppConfig.getFromDataBase(reached, "purchase_tab"));
    }

    @Test
    public void tooOldVersionOpensUpdateScreen() throws Exception {
        // Raising the server's minimum version makes the start route to UpdateAppActivity.
        state.minimumVersion = "1.6.0";
        assertEquals(UpdateAppActivity.class, Host.start().getClass());
    }

    @Test
    public void savedSessionResumesIntoDashboard() throws Exception {
        // startSignedIn saves the session first, so the start skips login.
        Activity reached = startSignedIn(RESTAURANT, RESTAURANT_PASSWORD);
        assertEquals(DashboardActivity.class, reached.getClass());
    }
}
