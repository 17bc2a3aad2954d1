/*
 * Shows the device's tilt as a bubble level. onCreate sizes every view from the screen width,
 * builds the calibration dialog and registers for accelerometer readings. Each reading reaches
 * onSensorChanged, which turns it into two angles in radians, subtracts the calibration offsets
 * and moves three pointer images and two degree labels by those angles. The hold button and the
 * dialog share state with that method through isHold, mLastX/mLastY and mCalibrateX/mCalibrateY.
 * The listener is registered in onCreate and onResume and removed in onPause.
 */
package com.example.bubblelevel;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.myads.app_advertise.AddUtils_1.All_Banner_Data;
import com.myads.app_advertise.AddUtils_1.Banner_11;
import com.myads.app_advertise.AddUtils_1.Intertial_44;

public class MainActivity extends AppCompatActivity implements SensorEventListener {
    private Button mCalibrateButton;
    private Sensor mAccelerometer;
    private Button mHoldButton;
    private SensorManager mSensorManager;
    /**
     * Pointer, bar, radar and center images; their sizes are set in onCreate from barWidth and
     * barHeight, not taken from the layout.
     */
    private ImageView pointerX, pointerY, pointerXY, XbarView, YbarView, RadarView, CenterView;
    /**
     * barWidth and barHeight are pixel sizes derived from the screen width; rotation is the
     * display rotation read once in onCreate.
     */
    private int rotation, barWidth, barHeight;
    /**
     * Pixels per radian of tilt; a pointer's offset is aspect times the calibrated angle.
     */
    private double aspect;
    private ImageView borderLeft, borderRight, borderTop, borderBottom;
    private TextView xDegreeView, yDegreeView;
    /**
     * While true, onSensorChanged still updates mLastX/mLastY but leaves the pointers and labels
     * frozen at their last values.
     */
    public boolean isHold = false;
    public double mLastX, mLastY;
    /**
     * Offsets in radians, subtracted from each angle before it is drawn or shown; both are 0 until
     * the dialog's positive button sets them.
     */
    public double mCalibrateX = 0, mCalibrateY = 0;
    public AlertDialog.Builder calibrateDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById below, or the lookups find no views.
        setContentView(R.layout.activity_main);

        // Read only once, here. In onSensorChanged, ROTATION_90 and ROTATION_270 swap the sensor
        // axes, and ROTATION_90 and ROTATION_180 turn their signs.
        rotation = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        Log.d("Rotation", String.valueOf(rotation));

        calibrateDialog = new AlertDialog.Builder(MainActivity.this);
        Intertial_44.newContext = MainActivity.this;

        RelativeLayout rl_b_ad = findViewById(R.id.rl_b_ad);
        // The shared counter is raised before it is passed, so Banner_11 gets the new count.
        All_Banner_Data.ads_count_BANNER++;
        new Banner_11(0, MainActivity.this, rl_b_ad, All_Banner_Data.ads_count_BANNER);

        calibrateDialog.setTitle(getResources().getString(R.string.calibrate_title));
        calibrateDialog.setMessage(getResources().getString(R.string.calibrate_massage));

        calibrateDialog.setPositiveButton(getResources().getString(R.string.calibrate_positive),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Held or not, mLastX/mLastY hold the latest angles in radians, so the
                        // current tilt becomes the new zero.
                        mCalibrateX = mLastX;
                        mCalibrateY = mLastY;
                    }
                });
        calibrateDialog.setNegativeButton(getResources().getString(R.string.calibrate_negative),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clears the offsets, so angles are shown as measured again.
                        mCalibrateX = 0;
                        mCalibrateY = 0;
                    }
                });

        calibrateDialog.setCancelable(true);
        // Cancelling keeps whatever offsets are already set.
        calibrateDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
            }
        });

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Only the width is used, so every size below scales with the screen width whatever the
        // height is.
        int width = size.x;

        // Integer math, e.g. width 1080 gives barWidth 720 and barHeight 144.
        barWidth = width * 2 / 3;
        barHeight = barWidth / 5;

        pointerX = this.findViewById(R.id.pointerX);
        // With barHeight 144 and barWidth 720, pointerX is 96 px high and 144 px wide; pointerY is
        // the same size turned a quarter turn.
        pointerX.getLayoutParams().height = barHeight * 2 / 3;
        pointerX.getLayoutParams().width = barWidth / 5;

        pointerY = this.findViewById(R.id.pointerY);
        pointerY.getLayoutParams().height = barWidth / 5;
        pointerY.getLayoutParams().width = barHeight * 2 / 3;

        pointerXY = this.findViewById(R.id.pointerXY);
        pointerXY.getLayoutParams().height = barHeight * 2 / 3;
        pointerXY.getLayoutParams().width = barHeight * 2 / 3;

        XbarView = this.findViewById(R.id.Xbar);
        XbarView.getLayoutParams().height = barHeight;
        XbarView.getLayoutParams().width = barWidth;

        YbarView = this.findViewById(R.id.Ybar);
        YbarView.getLayoutParams().height = barWidth;
        YbarView.getLayoutParams().width = barHeight;

        RadarView = this.findViewById(R.id.Radar);
        RadarView.getLayoutParams().height = barWidth;
        RadarView.getLayoutParams().width = barWidth;

        CenterView = this.findViewById(R.id.center);
        CenterView.getLayoutParams().height = barWidth / 5;
        CenterView.getLayoutParams().width = barWidth / 5;

        borderLeft = this.findViewById(R.id.border_left);
        borderLeft.getLayoutParams().height = barHeight;
        // Integer division: with barHeight 144 and barWidth 720 this is 24 - 72 = -48, so the left
        // border moves 48 px left and the right one 48 px right; top and bottom do the same along
        // Y.
        borderLeft.setTranslationX(barHeight / 6 - barWidth / 10);

        borderRight = this.findViewById(R.id.border_right);
        borderRight.getLayoutParams().height = barHeight;
        borderRight.setTranslationX(barWidth / 10 - barHeight / 6);

        borderTop = this.findViewById(R.id.border_top);
        borderTop.getLayoutParams().width = barHeight;
        borderTop.setTranslationY(barHeight / 6 - barWidth / 10);

        borderBottom = this.findViewById(R.id.border_bottom);
        borderBottom.getLayoutParams().width = barHeight;
        borderBottom.setTranslationY(barWidth / 10 - barHeight / 6);

        mHoldButton = this.findViewById(R.id.hold_button);
        mHoldButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press flips the hold state; a second press makes the display follow the
                // sensor again.
                if (!isHold) {
                    isHold = true;
                } else {
                    isHold = false;
                }
            }
        });

        mCalibrateButton = this.findViewById(R.id.calibrate_button);
        mCalibrateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calibrateDialog.show();
            }
        });

        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        mSensorManager.registerListener(this, mAccelerometer, SensorManager.SENSOR_DELAY_FASTEST);

        // All-int arithmetic truncates before the value becomes a double: barWidth 720 gives 16560
        // / 105 = 157, so aspect is 157.0, not 157.71.
        aspect = barWidth * 23 / 105;

        xDegreeView = this.findViewById(R.id.xdegree);
        // Size in pixels, not sp, so the labels scale with the bars: 96 px for barHeight 144.
        xDegreeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, barHeight * 2 / 3);

        yDegreeView = this.findViewById(R.id.ydegree);
        yDegreeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, barHeight * 2 / 3);


    }

    @Override
    public void onPause() {
        super.onPause();

        // No readings arrive while paused; onResume registers the same listener again.
        mSensorManager.unregisterListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        mSensorManager.registerListener(this, mAccelerometer, SensorManager.SENSOR_DELAY_FASTEST);
    }

    @Override
    public void onSensorChanged(SensorEvent ev) {
        // Raw accelerations along the device axes in m/s², including gravity.
        double x = ev.values[0];
        double y = ev.values[1];
        double z = ev.values[2];

        // asin of one component over the length of the whole vector is that axis's angle to the
        // horizontal plane, from -π/2 to π/2.
        mLastX = Math.asin(x / Math.sqrt(x * x + y * y + z * z));
        mLastY = Math.asin(y / Math.sqrt(x * x + y * y + z * z));

        if (!isHold) {
            // Length of the reading in units of standard gravity, so x / STANDARD_GRAVITY / n
            // below equals x divided by the vector length, the same ratio as above.
            double n = Math.sqrt((x / SensorManager.STANDARD_GRAVITY) * (x / SensorManager.STANDARD_GRAVITY) + (y / SensorManager.STANDARD_GRAVITY) * (y / SensorManager.STANDARD_GRAVITY) + (z / SensorManager.STANDARD_GRAVITY) * (z / SensorManager.STANDARD_GRAVITY));

            // The offset is in radians and is taken off before conversion. Example: x 4.9, y 0, z
            // 8.49 gives a ratio of about 0.5, so asin is 0.5236 rad and xDegree is 30 with no
            // calibration.
            double xDegree = Math.toDegrees(Math.asin(x / SensorManager.STANDARD_GRAVITY / n) - mCalibrateX);
            double yDegree = Math.toDegrees(Math.asin(y / SensorManager.STANDARD_GRAVITY / n) - mCalibrateY);

            // Same values as set above, kept here so the calibrate button stores the angle of this
            // reading.
            mLastX = Math.asin(x / SensorManager.STANDARD_GRAVITY / n);
            mLastY = Math.asin(y / SensorManager.STANDARD_GRAVITY / n);

            // The screen turns against the device: ROTATION_90 and ROTATION_180 turn the signs of
            // the sensor axes on the screen, ROTATION_0 and ROTATION_270 keep them.
            int sign = (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_270) ? 1 : -1;
            if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) {
                // With aspect 157 and 0.5236 rad, pointerX moves about 82 px.
                pointerX.setTranslationX((float) (sign * aspect * (Math.asin(x / SensorManager.STANDARD_GRAVITY / n) - mCalibrateX)));
                // Negated because a view's positive translationY points down the screen while the
                // sensor's Y axis points toward the top of the device.
                pointerY.setTranslationY((float) (-sign * aspect * (Math.asin(y / SensorManager.STANDARD_GRAVITY / n) - mCalibrateY)));
                pointerXY.setTranslationX((float) (sign * aspect * (Math.asin(x / SensorManager.STANDARD_GRAVITY / n) - mCalibrateX)));
                pointerXY.setTranslationY((float) (-sign * aspect * (Math.asin(y / SensorManager.STANDARD_GRAVITY / n) - mCalibrateY)));

                // String.format uses the default locale, so the decimal separator may be a comma;
                // with sign 1 and xDegree 30 the label reads "X: 30.0 °".
                xDegreeView.setText("X: " + String.format("%.1f", sign * xDegree) + " °");
                yDegreeView.setText("Y: " + String.format("%.1f", sign * yDegree) + " °");

            } else {
                // A quarter turn swaps the axes: the screen's X is the sensor's Y times sign, and
                // the screen's Y the sensor's X times -sign. The degree labels swap to match.
                pointerX.setTranslationX((float) (sign * aspect * (Math.asin(y / SensorManager.STANDARD_GRAVITY / n) - mCalibrateY)));
                pointerY.setTranslationY((float) (sign * aspect * (Math.asin(x / SensorManager.STANDARD_GRAVITY / n) - mCalibrateX)));
                pointerXY.setTranslationX((float) (sign * aspect * (Math.asin(y / SensorManager.STANDARD_GRAVITY / n) - mCalibrateY)));
                pointerXY.setTranslationY((float) (sign * aspect * (Math.asin(x / SensorManager.STANDARD_GRAVITY / n) - mCalibrateX)));

                xDegreeView.setText("X: " + String.format("%.1f", sign * yDegree) + " °");
                yDegreeView.setText("Y: " + String.format("%.1f", -sign * xDegree) + " °");
            }
        }
    }

    /**
     * Accuracy changes are ignored; every reading is used as it comes.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }


}
