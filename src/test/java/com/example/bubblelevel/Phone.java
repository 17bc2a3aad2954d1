/*
 * Drives the app's activities under Robolectric as a device would, keeping a stack of controllers
 * whose last entry is on top. Every user action (click, back, answering the prompt) ends in
 * settle. settle runs the main looper, closes finished activities and starts the intents the app
 * sent, repeating until nothing changes. run, runUntil and runUntilRest add passing time on top of
 * settle. The constructor resets static flags that outlive one Phone, so a Phone must be built
 * before each launch. screens records the order in which activities came to front.
 */
package com.example.bubblelevel;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;

import com.myads.app_advertise.AddUtils_1.Datas;
import com.myads.app_advertise.AddUtils_1.advertise_constants;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Plays the phone's part for the app under Robolectric: it starts the launcher activity and each
 * activity that the app starts, brings the one below back to front when the top one finishes, and
 * advances the main looper while background threads work. Intents for other apps are kept.
 */
class Phone {
    /**
     * Step in ms for advancing the looper's clock, and run rounds up to whole steps: run(30) still
     * advances 50 ms, while run(5900) takes 118 steps and advances exactly 5900 ms.
     */
    private static final long STEP = 50;
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers in start order, with the top one last; settle removes any whose activity is
     * finishing.
     */
    final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Simple class names in the order they came to front, including activities that return after
     * the one above them closes; tests compare the whole list.
     */
    final List<String> screens = new ArrayList<>();
    /**
     * Intents that start no activity of this app; they are kept for inspection, never launched.
     */
    final List<Intent> outside = new ArrayList<>();
    private final boolean print;

    /** A phone as the app finds it in a new process, with an accelerometer. */
    Phone(boolean online, boolean print) {
        this.print = print;
        // These static fields outlive a single Phone, so each is set back to the value the tests
        // expect at a fresh start.
        Window_Splash.advertise_size = 0;
        advertise_constants.is_activity_changed = false;
        Datas.is_from_back = false;
        Datas.is_from_dialog_back = false;
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Without this sensor, looking up the default accelerometer finds none.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        if (!online) {
            // No active network info; ConnectionDetector reads that as not connected.
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
    }

    void launch() {
        // Starts the launcher activity directly; settle then runs what it posted and any
        // activities it started.
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle();
    }

    Activity top() {
        // Null once every activity has closed, so click or back would then throw.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Answers the app's last permission request as a user would, granting or denying all. */
    void answerPermissions(boolean grant) {
        // request is null when nothing was asked for, and the next line then throws a
        // NullPointerException.
        PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            // Granted in the application's shadow first, so any permission check in the callback
            // already sees the grant.
            shadowOf(app).grantPermissions(request.requestedPermissions);
        }
        // start never opens the system prompt, so the result is delivered straight to the
        // activity.
        top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle();
    }

    /** Launches the app offline with the permissions granted: Window_Start comes to front. */
    void openStart() {
        launch();
        // Expects launch to have asked for permissions; granting them offline moves on to
        // Window_Start.
        answerPermissions(true);
    }

    void click(int id) {
        // performClick runs the listener synchronously, and settle then handles whatever it posted
        // or started.
        top().findViewById(id).performClick();
        settle();
    }

    void back() {
        // Calls onBackPressed directly rather than sending a key event.
        top().onBackPressed();
        settle();
    }

    /** Lets ms of the main looper's time pass. */
    void run(long ms) {
        for (long t = 0; t < ms; t += STEP) {
            // Each step advances the looper by STEP and then settles, so activities that timed
            // work starts or finishes are handled within the same step.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(STEP));
            settle();
        }
    }

    /** Runs until the condition holds, while background threads get real time to work. */
    void runUntil(BooleanSupplier condition) throws InterruptedException {
        // Limit of 30 seconds of real time; the failure message lists the screens reached so far.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; screens: " + screens);
            }
            // The sleep gives background threads real time to work, since idleFor advances only
            // the looper's clock.
            Thread.sleep(5);
            run(STEP);
        }
    }

    /** Runs until nothing is due on the main looper for two seconds of real time. */
    void runUntilRest() throws InterruptedException {
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 2000) {
            // A non-zero next task time means something is still scheduled, and that restarts the
            // two-second quiet window.
            if (!shadowOf(getMainLooper()).getNextScheduledTaskTime().isZero()) {
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(5);
            run(STEP);
        }
    }

    /** Runs what is due on the main looper, then starts and closes activities as the phone would. */
    void settle() {
        // Runs everything due now, so any finish or startActivity from posted work shows up before
        // the stack is examined.
        shadowOf(getMainLooper()).idle();
        boolean changed = true;
        while (changed) {
            changed = false;
            // Walks from the top down, so removing index i leaves the lower, unvisited indices in
            // place.
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> controller = stack.get(i);
                if (controller.get().isFinishing()) {
                    boolean wasTop = i == stack.size() - 1;
                    // Only the top activity is resumed, so only the top one needs pausing before
                    // stop and destroy.
                    if (wasTop) {
                        controller.pause();
                    }
                    controller.stop().destroy();
                    stack.remove(i);
                    if (wasTop && !stack.isEmpty()) {
                        // The activity now exposed comes back through onRestart and onResume, and
                        // counts as a new screen.
                        stack.get(stack.size() - 1).restart().resume();
                        shown(top());
                    }
                    changed = true;
                }
            }
            // getNextStartedActivity takes the intent off Robolectric's queue, so each intent
            // starts once; one intent is handled per pass.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                start(next);
                changed = true;
            }
            // Example: a splash that starts Window_Start and then finishes. The first pass removes
            // the splash (the stack is empty, so nothing is resumed) and starts Window_Start; the
            // second pass changes nothing and ends.
            shadowOf(getMainLooper()).idle();
        }
    }

    private void start(Intent intent) {
        // Permission prompts are handled by answerPermissions, so their intent opens nothing.
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            return;
        }
        ComponentName component = intent.getComponent();
        // Intents with no component, or naming another package, go to outside; the store link from
        // rate ends up here.
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            outside.add(intent);
            return;
        }
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) {
            // Follows the platform's order: the old top pauses, setup creates, starts and resumes
            // the new one, and then the old top stops.
            below.pause();
        }
        try {
            Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
            stack.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            // Thrown when the activity class named by the intent cannot be loaded.
            throw new IllegalStateException(e);
        }
        if (below != null) {
            below.stop();
        }
        shown(top());
    }

    private void shown(Activity activity) {
        screens.add(activity.getClass().getSimpleName());
        if (print) {
            System.out.println("screen: " + activity.getClass().getSimpleName());
        }
    }
}
