// Replacement for the ad library's settings: where the ad settings are fetched from. They point at
// the stand-in settings server on this machine (stubs/settingsserver).
package com.myads.app_advertise.Intertial.constant;

public class Utils {
    public static String host = "localhost";
    public static String main_api_adver = "http://localhost:8765/ads/settings";
}
