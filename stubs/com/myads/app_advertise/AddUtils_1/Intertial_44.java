// Stand-in for the ad library's interstitial ads, an ad service that is not rebuilt here: it loads
// and shows no ad, only logs each load it is asked for, and AdShowQue goes straight on to its
// destination.
package com.myads.app_advertise.AddUtils_1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class Intertial_44 {
    private static final String TAG = "Intertial_44";
    public static Context newContext;

    public static void AdShowQue(int position, Context context, Activity activity, Class<?> destination, String extra, int count) {
        activity.startActivity(new Intent(context, destination));
    }

    public static void loadFbInterstitialAd(Context context, String adKey) {
        Log.d(TAG, "load " + advertise_constants.Fb_Inter + " " + adKey);
    }

    public static void displayAdmobInter(Context context, String adKey) {
        Log.d(TAG, "load " + advertise_constants.Admb_Inter + " " + adKey);
    }

    public static void StartAppLoadAds(Context context, String adKey) {
        Log.d(TAG, "load " + advertise_constants.Startup_Inter + " " + adKey);
    }
}
