// Replacement for the ad library's shared ad state: how many ads each kind asked for, and the
// settings' ad entries by type.
package com.myads.app_advertise.AddUtils_1;

import com.myads.app_advertise.AddUtils_1.Parcebles_ads.Exit_ads;
import com.myads.app_advertise.AddUtils_1.Parcebles_ads.adver_p;

import java.util.ArrayList;
import java.util.List;

public class All_Banner_Data {
    public static int ads_count_BANNER, ads_count_native, ads_count_Inter;
    public static List<adver_p> list_Banner_ads = new ArrayList<>();
    public static List<adver_p> list_intertial_ads = new ArrayList<>();
    public static List<adver_p> list_native_ads = new ArrayList<>();
    public static List<adver_p> list_native_banner_ads = new ArrayList<>();
    public static List<adver_p> list_medium_rectangle_ads = new ArrayList<>();
    public static List<adver_p> list_reward_video_ads = new ArrayList<>();
    public static List<Exit_ads> exit_add_list = new ArrayList<>();
}
