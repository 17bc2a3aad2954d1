/*
 * Runs the whole app once, online and with permissions granted, for a person to watch; Phone
 * prints each screen that comes to front.
 */
package com.example.bubblelevel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

import settingsserver.SettingsServer;

/**
 * The start: launches the app from its launcher as a phone would, online with the stand-in
 * settings server, grants the permissions that it asks for, and prints each screen that comes to
 * front until the app rests. It asserts nothing and is not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        SettingsServer server = new SettingsServer(Paths.get("stubs/ad_settings.json"));
        try {
            Phone phone = new Phone(true, true);
            phone.launch();
            // Answers only when a prompt was actually asked for, since answerPermissions reads the
            // last request and would throw on null.
            if (org.robolectric.Shadows.shadowOf(phone.top()).getLastRequestedPermission() != null) {
                phone.answerPermissions(true);
            }
            phone.runUntilRest();
        } finally {
            // Stopped in finally, so the server shuts down even when launching or answering the
            // prompt throws.
            server.stop();
        }
    }
}
