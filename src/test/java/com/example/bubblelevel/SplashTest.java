/*
 * Checks the splash screen's routes: offline on a timer, with the permission prompt denied or
 * granted, and online. Online, the settings fetched from SettingsServer decide between the ad
 * splash and Window_Start. fetch serves the given body from a new temp file and points the static
 * Utils.main_api_adver at the given url. stopServer restores that url and stops any server after
 * each test. The online failure cases all expect the same two screens, checked by
 * assertEndsAtStart.
 */
package com.example.bubblelevel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.util.Log;

import com.myads.app_advertise.AddUtils_1.All_Banner_Data;
import com.myads.app_advertise.AddUtils_1.PrefManager_data;
import com.myads.app_advertise.AddUtils_1.Parcebles_ads.adver_p;
import com.myads.app_advertise.Intertial.constant.Utils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import settingsserver.SettingsServer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * The permissions the splash is expected to request; assertArrayEquals checks them in this
     * order.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET};
    /**
     * Captured when JUnit builds the test instance, before the test changes it, so stopServer can
     * restore it.
     */
    private final String api = Utils.main_api_adver;
    private SettingsServer server;

    @After
    public void stopServer() {
        Utils.main_api_adver = api;
        // server stays null in the offline tests, which never call fetch.
        if (server != null) {
            server.stop();
        }
    }

    /** Launches online, the permissions granted at the prompt, the server answering url's path with body. */
    private Phone fetch(String body, String url) throws Exception {
        // A new temp file for each call, so edited settings never touch the shared settings file.
        Path file = Files.createTempFile("settings", ".json");
        Files.writeString(file, body);
        server = new SettingsServer(file);
        // Set before launch, since the launch is when the splash is expected to request it.
        Utils.main_api_adver = url;
        Phone phone = new Phone(true, false);
        phone.launch();
        phone.answerPermissions(true);
        return phone;
    }

    private static String settings() throws Exception {
        return Files.readString(Paths.get("stubs/ad_settings.json"));
    }

    private static void assertEndsAtStart(Phone phone) throws Exception {
        phone.runUntil(() -> phone.top() instanceof Window_Start);
        // Exactly two screens, with no ad splash between the splash and Window_Start.
        assertEquals(Arrays.asList("Window_Splash", "Window_Start"), phone.screens);
    }

    @Test
    public void offlineStartOpensWindowStartAfterSixSeconds() {
        Phone phone = new Phone(false, false);
        shadowOf(phone.app).grantPermissions(PERMISSIONS);
        phone.launch();
        // At 5900 ms the splash is still on top and by 6100 ms Window_Start is, so the switch
        // happens between the two; a stack size of 1 shows the splash has finished.
        phone.run(5900);
        assertTrue(phone.top() instanceof Window_Splash);
        phone.run(200);
        assertTrue(phone.top() instanceof Window_Start);
        assertEquals(1, phone.stack.size());
    }

    @Test
    public void deniedPermissionsOpenWindowStart() {
        Phone phone = new Phone(false, false);
        phone.launch();
        // The prompt comes first because nothing was granted beforehand.
        assertArrayEquals(PERMISSIONS, shadowOf(phone.top()).getLastRequestedPermission().requestedPermissions);
        phone.answerPermissions(false);
        assertEquals("PERMISSIONS Denied", ShadowToast.getTextOfLatestToast());
        // Even after a denial, the app must reach Window_Start within 3100 ms.
        phone.run(3100);
        assertEquals(Arrays.asList("Window_Splash", "Window_Start"), phone.screens);
    }

    @Test
    public void grantedPermissionsOfflineOpenWindowStartAtOnce() {
        Phone phone = new Phone(false, false);
        // Unlike the offline timer case, granting at the prompt moves on with no wait.
        phone.openStart();
        assertTrue(phone.top() instanceof Window_Start);
    }

    @Test
    public void onlineStartStoresTheSettingsAndOpensTheAdSplash() throws Exception {
        Phone phone = fetch(settings(), api);
        phone.runUntil(() -> phone.top() instanceof Window_Splash_sc_ad);
        // The stored interstitial flags come from the settings file: the Fb flag is "true" and the
        // Admob flag "false".
        assertEquals("true", new PrefManager_data(phone.app).getApp_Fb_Inter_ads());
        assertEquals("false", new PrefManager_data(phone.app).getApp_Admb_Inter_ads());
        List<List<adver_p>> lists = Arrays.asList(All_Banner_Data.list_intertial_ads, All_Banner_Data.list_Banner_ads,
                All_Banner_Data.list_native_ads, All_Banner_Data.list_native_banner_ads,
                All_Banner_Data.list_medium_rectangle_ads, All_Banner_Data.list_reward_video_ads);
        // Each list must hold one entry whose type code matches its position in lists.
        String[] types = {"I", "B", "N", "NB", "MR", "RV"};
        for (int i = 0; i < types.length; i++) {
            assertEquals(1, lists.get(i).size());
            assertEquals(types[i], lists.get(i).get(0).getType());
        }
        assertEquals(1, All_Banner_Data.exit_add_list.size());
        assertTrue(ShadowLog.getLogsForTag("Intertial_44").stream()
                .anyMatch(log -> log.type == Log.DEBUG && log.msg.equals("load fb_inter key-I-1")));
    }

    @Test
    public void twoPriorityEntriesOpenTheAdSplashOnce() throws Exception {
        JSONObject settings = new JSONObject(settings());
        // Appends a copy of the first priority entry, so that entry is listed twice.
        settings.getJSONArray("priority").put(settings.getJSONArray("priority").get(0));
        Phone phone = fetch(settings.toString(), api);
        phone.runUntil(() -> phone.top() instanceof Window_Splash_sc_ad);
        // Seven more seconds must pass with no second ad splash and no further screen.
        phone.run(7000);
        assertEquals(Arrays.asList("Window_Splash", "Window_Splash_sc_ad"), phone.screens);
    }

    @Test
    public void emptyPriorityOpensWindowStart() throws Exception {
        // The settings file with its priority array emptied.
        assertEndsAtStart(fetch(new JSONObject(settings()).put("priority", new JSONArray()).toString(), api));
    }

    @Test
    public void allInterstitialFlagsFalseOpenWindowStart() throws Exception {
        // Turns the Fb interstitial flag off; the test then expects the app to go to Window_Start.
        assertEndsAtStart(fetch(settings().replace("\"app_Fb_Inter_ads\": \"true\"", "\"app_Fb_Inter_ads\": \"false\""), api));
    }

    @Test
    public void statusOtherThanOneOpensWindowStart() throws Exception {
        // Any status other than "1" must lead to Window_Start.
        assertEndsAtStart(fetch(settings().replace("\"status\": \"1\"", "\"status\": \"0\""), api));
    }

    @Test
    public void unparsableBodyOpensWindowStart() throws Exception {
        assertEndsAtStart(fetch("not json", api));
    }

    @Test
    public void httpErrorOpensWindowStart() throws Exception {
        // Requests a path other than /settings, so the settings are never received.
        assertEndsAtStart(fetch(settings(), api.replace("/settings", "/missing")));
    }
}
