/*
 * Checks Window_Start's buttons and its exits. Each test begins offline on Window_Start with the
 * permissions granted. Store and share intents go out to other apps, so Phone keeps them in
 * outside and the tests read them from there. Back opens the exit screen, DialogActivity, where
 * button1 leaves and button2 stays.
 */
package com.example.bubblelevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;

import com.myads.app_advertise.AddUtils_1.DialogActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Phone phone;

    @Before
    public void openStart() {
        phone = new Phone(false, false);
        phone.openStart();
    }

    @Test
    public void startOpensTheLevelAndWindowStartStays() {
        phone.click(R.id.start);
        assertTrue(phone.top() instanceof MainActivity);
        assertTrue(phone.stack.get(0).get() instanceof Window_Start);
        // Window_Start stays below the level without finishing, so back returns to it.
        assertFalse(phone.stack.get(0).get().isFinishing());
    }

    @Test
    public void rateOpensTheStorePage() {
        phone.click(R.id.rate);
        Intent intent = phone.outside.get(0);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Opens the store page for the package id through the market scheme.
        assertEquals("market://details?id=com.example.bubblelevel", intent.getDataString());
    }

    @Test
    public void shareOpensAChooserForTheStoreLink() {
        phone.click(R.id.share);
        // Share wraps a text/plain send intent in a chooser; the send intent is the chooser's
        // EXTRA_INTENT.
        Intent chooser = phone.outside.get(0);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals("Bubble Level", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.example.bubblelevel"));
    }

    @Test
    public void backAsksBeforeLeaving() {
        phone.back();
        assertTrue(phone.top() instanceof DialogActivity);
        phone.click(android.R.id.button2);
        assertTrue(phone.top() instanceof Window_Start);
        phone.back();
        phone.click(android.R.id.button1);
        // After leaving, the exit screen and Window_Start have both closed, so no activity
        // remains.
        assertTrue(phone.stack.isEmpty());
    }

    @Test
    public void backOnTheExitScreenLeavesToo() {
        phone.back();
        // Back on the exit screen sets Datas.is_from_back, and the test expects Window_Start to
        // finish as well.
        phone.back();
        assertTrue(phone.stack.isEmpty());
    }

    @Test
    public void afterUseTheAppAsksForARatingUntilRated() {
        phone.click(R.id.start);
        phone.back();
        // The rating dialog is expected when returning from the level; it is read as the latest
        // AlertDialog Robolectric saw.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Bubble Level", shadowOf(dialog).getTitle().toString());
        assertNotNull(((ImageView) dialog.findViewById(android.R.id.icon)).getDrawable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Settles so the store intent started by the positive button reaches outside.
        phone.settle();
        assertEquals("market://details?id=com.example.bubblelevel", phone.outside.get(0).getDataString());
        phone.click(R.id.start);
        phone.back();
        // Once the app has been rated, a second return from the level must leave no dialog
        // showing.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
