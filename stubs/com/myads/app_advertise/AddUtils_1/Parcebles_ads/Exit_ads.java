// Replacement for the ad library's holder of the same name: one exit screen ad.
package com.myads.app_advertise.AddUtils_1.Parcebles_ads;

public class Exit_ads {
    private final String exit_id;
    private final String view_id;
    private final String enabled;
    private final String app_id;

    public Exit_ads(String exit_id, String view_id, String enabled, String app_id) {
        this.exit_id = exit_id;
        this.view_id = view_id;
        this.enabled = enabled;
        this.app_id = app_id;
    }
}
