// Replacement for the ad library's holder of the same name: one ad type with its network entries.
package com.myads.app_advertise.AddUtils_1.Parcebles_ads;

import java.util.List;

public class adver_p {
    private final String ad_p_id;
    private final String adver_priority;
    private final String priority;
    private final String type;
    private final String type_priority;
    private final List<type_p> type_pList;

    public adver_p(String ad_p_id, String adver_priority, String priority, String type, String type_priority, List<type_p> type_pList) {
        this.ad_p_id = ad_p_id;
        this.adver_priority = adver_priority;
        this.priority = priority;
        this.type = type;
        this.type_priority = type_priority;
        this.type_pList = type_pList;
    }

    public String getType() {
        return type;
    }

    public List<type_p> getType_pList() {
        return type_pList;
    }
}
