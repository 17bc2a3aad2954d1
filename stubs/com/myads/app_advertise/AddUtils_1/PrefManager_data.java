// Replacement for the ad library's store of the ad settings, kept in SharedPreferences.
package com.myads.app_advertise.AddUtils_1;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager_data {
    private final SharedPreferences preferences;

    public PrefManager_data(Context context) {
        preferences = context.getSharedPreferences("ad_settings", Context.MODE_PRIVATE);
    }

    private void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void setInter_size(int size) {
        preferences.edit().putInt("Inter_size", size).apply();
    }

    public void setJsonData(String value) {
        put("JsonData", value);
    }

    public void setApp_id(String value) {
        put("App_id", value);
    }

    public void setApp_web_banner(String value) {
        put("App_web_banner", value);
    }

    public void setApp_web_inter(String value) {
        put("App_web_inter", value);
    }

    public void setApp_web_native(String value) {
        put("App_web_native", value);
    }

    public void setApp_fb_banner_ads(String value) {
        put("App_fb_banner_ads", value);
    }

    public void setApp_Fb_Inter_ads(String value) {
        put("App_Fb_Inter_ads", value);
    }

    public void setApp_Fb_Full_Native_ads(String value) {
        put("App_Fb_Full_Native_ads", value);
    }

    public void setApp_Fb_Native_Banner_ads(String value) {
        put("App_Fb_Native_Banner_ads", value);
    }

    public void setApp_Fb_Reward_Video_ads(String value) {
        put("App_Fb_Reward_Video_ads", value);
    }

    public void setApp_Fb_Medium_Rectangle_ads(String value) {
        put("App_Fb_Medium_Rectangle_ads", value);
    }

    public void setApp_Admb_Banner_ads(String value) {
        put("App_Admb_Banner_ads", value);
    }

    public void setApp_Admb_Inter_ads(String value) {
        put("App_Admb_Inter_ads", value);
    }

    public void setApp_Admb_Native_ads(String value) {
        put("App_Admb_Native_ads", value);
    }

    public void setApp_Admb_Native_Banner_ads(String value) {
        put("App_Admb_Native_Banner_ads", value);
    }

    public void setApp_Admb_Medium_Rectangle_ads(String value) {
        put("App_Admb_Medium_Rectangle_ads", value);
    }

    public void setApp_Admb_Reward_Video_ads(String value) {
        put("App_Admb_Reward_Video_ads", value);
    }

    public void setApp_Startup_Banner_ads(String value) {
        put("App_Startup_Banner_ads", value);
    }

    public void setApp_Startup_Native_ads(String value) {
        put("App_Startup_Native_ads", value);
    }

    public void setApp_Startup_Inter_ads(String value) {
        put("App_Startup_Inter_ads", value);
    }

    public void setApp_Cust_Banner_ads(String value) {
        put("App_Cust_Banner_ads", value);
    }

    public void setApp_Cust_Inter_ads(String value) {
        put("App_Cust_Inter_ads", value);
    }

    public void setApp_Cust_Native_ads(String value) {
        put("App_Cust_Native_ads", value);
    }

    public void setApp_Cust_Native_Banner_ads(String value) {
        put("App_Cust_Native_Banner_ads", value);
    }

    public void setApp_Cust_Medium_rectangle_ads(String value) {
        put("App_Cust_Medium_rectangle_ads", value);
    }

    public String getApp_Startup_Inter_ads() {
        return preferences.getString("App_Startup_Inter_ads", null);
    }

    public String getApp_Admb_Inter_ads() {
        return preferences.getString("App_Admb_Inter_ads", null);
    }

    public String getApp_Cust_Inter_ads() {
        return preferences.getString("App_Cust_Inter_ads", null);
    }

    public String getApp_Fb_Inter_ads() {
        return preferences.getString("App_Fb_Inter_ads", null);
    }
}
