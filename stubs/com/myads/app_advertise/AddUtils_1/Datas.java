// Replacement for the ad library's flags that the exit screen leaves for Window_Start.
package com.myads.app_advertise.AddUtils_1;

public class Datas {
    /** Set when the user chose to leave on the exit screen. */
    public static boolean is_from_dialog_back = false;
    /** Set when the exit screen itself was left with back. */
    public static boolean is_from_back = false;
}
