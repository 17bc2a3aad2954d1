// Stand-in for the ad library's native ad, an ad service that is not rebuilt here: it shows no ad.
package com.myads.app_advertise.AddUtils_1;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class Native_11 {
    public Native_11(int position, Activity activity, ImageView banner, RelativeLayout container, int count, boolean big) {
    }
}
