// Stand-in for the ad library's banner ad, an ad service that is not rebuilt here: it shows no ad.
package com.myads.app_advertise.AddUtils_1;

import android.app.Activity;
import android.widget.RelativeLayout;

public class Banner_11 {
    public Banner_11(int position, Activity activity, RelativeLayout container, int count) {
    }
}
