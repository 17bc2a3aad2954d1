// Replacement for the ad library's holder of the same name: the ad unit ids of each network.
package com.myads.app_advertise.AddUtils_1.Parcebles_ads;

public class app_info {
    private final String app_Fb_Banner_ads;
    private final String app_Fb_Inter_ads;
    private final String app_Fb_Full_Native_ads;
    private final String app_Fb_Native_Banner_ads;
    private final String app_Fb_Reward_Video_ads;
    private final String app_Fb_Medium_Rectangle_ads;
    private final String app_Admb_Banner_ads;
    private final String app_Admb_Inter_ads;
    private final String app_Admb_Native_ads;
    private final String app_Admb_Native_Banner_ads;
    private final String app_Admb_Reward_Video_ads;
    private final String app_Admb_Medium_Rectangle_ads;
    private final String app_Startup_Banner_ads;
    private final String app_Startup_Native_ads;
    private final String app_Startup_Inter_ads;
    private final String app_Cust_Banner_ads;
    private final String app_Cust_Inter_ads;
    private final String app_Cust_Native_ads;
    private final String app_Cust_Native_Banner_ads;
    private final String app_Cust_Medium_Rectangle_ads;

    public app_info(String app_Fb_Banner_ads, String app_Fb_Inter_ads, String app_Fb_Full_Native_ads, String app_Fb_Native_Banner_ads, String app_Fb_Reward_Video_ads, String app_Fb_Medium_Rectangle_ads, String app_Admb_Banner_ads, String app_Admb_Inter_ads, String app_Admb_Native_ads, String app_Admb_Native_Banner_ads, String app_Admb_Reward_Video_ads, String app_Admb_Medium_Rectangle_ads, String app_Startup_Banner_ads, String app_Startup_Native_ads, String app_Startup_Inter_ads, String app_Cust_Banner_ads, String app_Cust_Inter_ads, String app_Cust_Native_ads, String app_Cust_Native_Banner_ads, String app_Cust_Medium_Rectangle_ads) {
        this.app_Fb_Banner_ads = app_Fb_Banner_ads;
        this.app_Fb_Inter_ads = app_Fb_Inter_ads;
        this.app_Fb_Full_Native_ads = app_Fb_Full_Native_ads;
        this.app_Fb_Native_Banner_ads = app_Fb_Native_Banner_ads;
        this.app_Fb_Reward_Video_ads = app_Fb_Reward_Video_ads;
        this.app_Fb_Medium_Rectangle_ads = app_Fb_Medium_Rectangle_ads;
        this.app_Admb_Banner_ads = app_Admb_Banner_ads;
        this.app_Admb_Inter_ads = app_Admb_Inter_ads;
        this.app_Admb_Native_ads = app_Admb_Native_ads;
        this.app_Admb_Native_Banner_ads = app_Admb_Native_Banner_ads;
        this.app_Admb_Reward_Video_ads = app_Admb_Reward_Video_ads;
        this.app_Admb_Medium_Rectangle_ads = app_Admb_Medium_Rectangle_ads;
        this.app_Startup_Banner_ads = app_Startup_Banner_ads;
        this.app_Startup_Native_ads = app_Startup_Native_ads;
        this.app_Startup_Inter_ads = app_Startup_Inter_ads;
        this.app_Cust_Banner_ads = app_Cust_Banner_ads;
        this.app_Cust_Inter_ads = app_Cust_Inter_ads;
        this.app_Cust_Native_ads = app_Cust_Native_ads;
        this.app_Cust_Native_Banner_ads = app_Cust_Native_Banner_ads;
        this.app_Cust_Medium_Rectangle_ads = app_Cust_Medium_Rectangle_ads;
    }
}
