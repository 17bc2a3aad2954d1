/*
 * Checks the ad splash screen that an online launch reaches, and where skip and back lead from it.
 * Before each test, a settings server answers from the settings file, the app is launched online
 * and the permissions are granted. The phone then runs until Window_Splash_sc_ad is on top. The
 * server is stopped after every test, whether it passed or not.
 */
package com.example.bubblelevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

import settingsserver.SettingsServer;

@RunWith(RobolectricTestRunner.class)
public class AdSplashTest {
    private SettingsServer server;
    private Phone phone;

    @Before
    public void openAdSplash() throws Exception {
        server = new SettingsServer(Paths.get("stubs/ad_settings.json"));
        phone = new Phone(true, false);
        phone.launch();
        phone.answerPermissions(true);
        // Polls for up to 30 seconds of real time, because the ad splash opens only after the
        // settings have come back from the server.
        phone.runUntil(() -> phone.top() instanceof Window_Splash_sc_ad);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void skipOnlineOpensWindowStartAndTheAdSplashFinishesOnReturn() {
        phone.click(R.id.btn_skip);
        assertTrue(phone.top() instanceof Window_Start);
        // Index 0 is the ad splash, which stays alive below Window_Start instead of finishing when
        // skip is pressed.
        assertFalse(phone.stack.get(0).get().isFinishing());
        // Back on Window_Start opens the exit screen, where button1 leaves; after that the whole
        // stack, ad splash included, must have closed.
        phone.back();
        phone.click(android.R.id.button1);
        assertTrue(phone.stack.isEmpty());
    }

    @Test
    public void backOfflineOpensWindowStartAndFinishesTheAdSplash() {
        // Going offline only after the ad splash is open; the test expects back to finish the ad
        // splash as it opens Window_Start, leaving a single activity.
        shadowOf((ConnectivityManager) phone.app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        phone.back();
        assertTrue(phone.top() instanceof Window_Start);
        assertEquals(1, phone.stack.size());
    }
}
