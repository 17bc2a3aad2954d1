// Stand-in for Facebook's ad service, which is not rebuilt here: it only takes the call.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    /**
     * Initializes nothing, unlike Audience Network, which starts its SDK here.
     */
    public static void initialize(Context context) {
    }
}
