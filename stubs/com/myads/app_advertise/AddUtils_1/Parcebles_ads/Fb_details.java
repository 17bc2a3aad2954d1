// Replacement for the ad library's holder of the same name: Facebook ad details.
package com.myads.app_advertise.AddUtils_1.Parcebles_ads;

public class Fb_details {
    private final String id;
    private final String app_id;
    private final String is_banner;
    private final String is_intertial;
    private final String is_native;

    public Fb_details(String id, String app_id, String is_banner, String is_intertial, String is_native) {
        this.id = id;
        this.app_id = app_id;
        this.is_banner = is_banner;
        this.is_intertial = is_intertial;
        this.is_native = is_native;
    }
}
