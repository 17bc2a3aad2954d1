// Replacement for the ad library's constants: the adv_name that marks each network's interstitial
// in the ad settings, and the flag that asks the ad splash to close when it is back in front.
package com.myads.app_advertise.AddUtils_1;

public class advertise_constants {
    public static final String Fb_Inter = "fb_inter";
    public static final String Admb_Inter = "admob_inter";
    public static final String Startup_Inter = "startapp_inter";
    public static boolean is_activity_changed = false;
}
