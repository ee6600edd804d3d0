package com.dalvoza.android;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import com.dalvoza.android.screen.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A1: the launcher asks for its permissions and then opens the splash screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensSplashAfterPermissions() throws Exception {
        Activity reached = Host.start();
        assertEquals(SplashActivity.class, reached.getClass());
    }
}
