// Replacement for the ad library's holder of the same name: one network entry of an ad type.
package com.myads.app_advertise.AddUtils_1.Parcebles_ads;

public class type_p {
    private final String id;
    private final String type_priority;
    private final String adver_id;
    private final String view_id;
    private final String apps;
    private final String priority;
    private final adv_data advertise_ob;
    private final View_t view_t;

    public type_p(String id, String type_priority, String adver_id, String view_id, String apps, String priority, adv_data advertise_ob, View_t view_t) {
        this.id = id;
        this.type_priority = type_priority;
        this.adver_id = adver_id;
        this.view_id = view_id;
        this.apps = apps;
        this.priority = priority;
        this.advertise_ob = advertise_ob;
        this.view_t = view_t;
    }

    public adv_data getAdvertise_ob() {
        return advertise_ob;
    }
}
