// Replacement for the ad library's rating prompt: once the app has been used, it asks for a rating
// until the user chooses to rate.
package com.myads.app_advertise.RateLib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;

public class AppRater {
    private static int uses;
    private static AlertDialog dialog;

    /** Counts a use of the app. */
    public static void goes() {
        uses++;
    }

    public static void app_launched(final Context context, Drawable icon, String name) {
        final SharedPreferences preferences = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        if (uses == 0 || preferences.getBoolean("rated", false)) {
            return;
        }
        dialog = new AlertDialog.Builder(context)
                .setIcon(icon)
                .setTitle(name)
                .setMessage("If you enjoy " + name + ", please take a moment to rate it.")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        preferences.edit().putBoolean("rated", true).apply();
                        rate((Activity) context);
                    }
                })
                .setNegativeButton("Later", null)
                .show();
    }

    /** Opens the running app's store page. */
    public static void rate(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
