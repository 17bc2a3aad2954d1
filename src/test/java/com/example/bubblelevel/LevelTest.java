/*
 * Checks the level screen, MainActivity, which is opened offline from Window_Start. Each test
 * sends accelerometer readings through Robolectric's sensor manager, then reads the angle labels
 * and the translations of pointerX, pointerY and pointerXY. The helpers tilt, translation, text
 * and calibrate all work on the level field set by openLevel. Whenever a test reopens the screen,
 * level must be taken again from phone.top().
 */
package com.example.bubblelevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.Surface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.SensorEventBuilder;

@RunWith(RobolectricTestRunner.class)
public class LevelTest {
    /**
     * Standard gravity in m/s², so each reading has the length a device at rest reports.
     */
    private static final float G = 9.80665f;
    private Phone phone;
    private MainActivity level;

    private void openLevel() {
        phone = new Phone(false, false);
        phone.openStart();
        phone.click(R.id.start);
        level = (MainActivity) phone.top();
    }

    /** The device tilted by 30 degrees about one axis: x to the right, or y to the top. */
    private void tilt(boolean x) {
        SensorManager manager = (SensorManager) phone.app.getSystemService(Context.SENSOR_SERVICE);
        // Keeps that length with sin 30° = 0.5 on the tilted axis and cos 30° ≈ 0.866 on z: side ≈
        // 4.903 and up ≈ 8.493, which is a 30° tilt.
        float side = G * 0.5f, up = G * (float) Math.sqrt(0.75);
        // Reaches every listener registered for the accelerometer that Phone's constructor added;
        // the level itself is such a listener.
        shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                .setValues(x ? new float[]{side, 0, up} : new float[]{0, side, up})
                .build());
    }

    /**
     * The tests compare these values only by sign or within a 0.01 tolerance.
     */
    private float translation(int id, boolean x) {
        return x ? level.findViewById(id).getTranslationX() : level.findViewById(id).getTranslationY();
    }

    /** Opens the calibrate dialog and presses its button. */
    private void calibrate(int button) {
        phone.click(R.id.calibrate_button);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        phone.settle();
    }

    private String text(int id) {
        return ((TextView) level.findViewById(id)).getText().toString();
    }

    @Test
    public void tiltMovesThePointersAndShowsTheAngles() {
        openLevel();
        tilt(true);
        // A tilt along x changes only the X label and moves pointerX right; pointerXY must share
        // pointerX's x offset, and pointerY must stay at 0.
        assertEquals("X: 30.0 °", text(R.id.xdegree));
        assertEquals("Y: 0.0 °", text(R.id.ydegree));
        assertTrue(translation(R.id.pointerX, true) > 0);
        assertEquals(translation(R.id.pointerX, true), translation(R.id.pointerXY, true), 0.01f);
        assertEquals(0, translation(R.id.pointerY, false), 0.01f);
        tilt(false);
        // The new reading has x = 0 and a y tilt, which moves pointerY up (a negative translation)
        // and pointerXY with it.
        assertTrue(translation(R.id.pointerY, false) < 0);
        assertEquals(translation(R.id.pointerY, false), translation(R.id.pointerXY, false), 0.01f);
        assertEquals("Y: 30.0 °", text(R.id.ydegree));
    }

    @Test
    public void rotationTurnsTheAxesWithTheScreen() {
        // Rotation is set before the level opens; later it is changed and the level reopened, so
        // no test depends on an open screen noticing a rotation change.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        openLevel();
        tilt(true);
        // At 90 degrees a device x tilt appears as Y, moving pointerY up while pointerX stays
        // still.
        assertEquals("Y: 30.0 °", text(R.id.ydegree));
        assertTrue(translation(R.id.pointerY, false) < 0);
        assertEquals(0, translation(R.id.pointerX, true), 0.01f);
        tilt(false);
        // At 90 degrees a device y tilt appears as negative X.
        assertEquals("X: -30.0 °", text(R.id.xdegree));
        assertTrue(translation(R.id.pointerX, true) < 0);
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_180);
        // Back closes this level and start opens a fresh MainActivity, so level must be fetched
        // again from the top.
        phone.back();
        phone.click(R.id.start);
        level = (MainActivity) phone.top();
        tilt(true);
        // At 180 degrees the x tilt keeps its axis but its sign flips.
        assertEquals("X: -30.0 °", text(R.id.xdegree));
        assertTrue(translation(R.id.pointerX, true) < 0);
        assertEquals(0, translation(R.id.pointerY, false), 0.01f);
    }

    @Test
    public void holdFreezesTheDisplayUntilTappedAgain() {
        openLevel();
        phone.click(R.id.hold_button);
        tilt(true);
        // While held, no reading is shown, so the label keeps its empty starting text.
        assertEquals("", text(R.id.xdegree));
        phone.click(R.id.hold_button);
        tilt(true);
        assertEquals("X: 30.0 °", text(R.id.xdegree));
    }

    @Test
    public void calibrationZeroesThePresentTiltAndIsCleared() {
        openLevel();
        tilt(true);
        // Positive takes the current 30° x tilt as zero, so the same tilt then reads 0.0 and
        // pointerX rests at 0.
        calibrate(AlertDialog.BUTTON_POSITIVE);
        tilt(true);
        assertEquals("X: 0.0 °", text(R.id.xdegree));
        assertEquals(0, translation(R.id.pointerX, true), 0.01f);
        // Negative clears the calibration, so the same tilt reads 30.0 again.
        calibrate(AlertDialog.BUTTON_NEGATIVE);
        tilt(true);
        assertEquals("X: 30.0 °", text(R.id.xdegree));
        phone.click(R.id.hold_button);
        tilt(true);
        // Calibrating while held must still take effect once hold is released.
        calibrate(AlertDialog.BUTTON_POSITIVE);
        phone.click(R.id.hold_button);
        tilt(true);
        assertEquals("X: 0.0 °", text(R.id.xdegree));
    }

    @Test
    public void pauseRemovesTheSensorListenerAndResumeRegistersIt() {
        openLevel();
        ShadowSensorManager sensors = shadowOf((SensorManager) phone.app.getSystemService(Context.SENSOR_SERVICE));
        assertTrue(sensors.hasListener(level));
        // Index 1 is the level, above Window_Start; pausing its controller must unregister the
        // level as a sensor listener, and resuming must register it again.
        phone.stack.get(1).pause();
        assertFalse(sensors.hasListener(level));
        phone.stack.get(1).resume();
        assertTrue(sensors.hasListener(level));
    }
}
