// Stand-in for the Facebook SDK's sign-in service, which is not rebuilt here: it only takes the calls.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    /**
     * The ID is dropped here, whereas the Facebook SDK stores it for later requests.
     */
    public static void setApplicationId(String applicationId) {
    }

    public static void sdkInitialize(Context context) {
    }
}
