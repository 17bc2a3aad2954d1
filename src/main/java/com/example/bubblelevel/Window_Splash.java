/*
 * Shows a full-screen splash while it checks storage permissions and connectivity, downloads the
 * ad settings JSON, stores its fields in preferences and static holders, preloads interstitials,
 * and then opens Window_Start or Window_Splash_sc_ad. onCreate chooses between requesting
 * permissions, running HostLookupTask, or waiting offline, and a granted permission result
 * re-enters the same choice. HostLookupTask calls get_ad_data only when the host lookup succeeds,
 * and a status "1" response leads to check_for_ad. Denial, network errors, parse errors and other
 * statuses open Window_Start through launchMainRunnable.
 */
package com.example.bubblelevel;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.FacebookSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.myads.app_advertise.AddUtils_1.All_Banner_Data;
import com.myads.app_advertise.AddUtils_1.ConnectionDetector;
import com.myads.app_advertise.AddUtils_1.Intertial_44;
import com.myads.app_advertise.AddUtils_1.Parcebles_ads.Exit_ads;
import com.myads.app_advertise.AddUtils_1.Parcebles_ads.View_t;
import com.myads.app_advertise.AddUtils_1.Parcebles_ads.ads_data_parcels;
import com.myads.app_advertise.AddUtils_1.Parcebles_ads.adv_data;
import com.myads.app_advertise.AddUtils_1.Parcebles_ads.adver_p;
import com.myads.app_advertise.AddUtils_1.Parcebles_ads.app_info;
import com.myads.app_advertise.AddUtils_1.Parcebles_ads.type_p;
import com.myads.app_advertise.AddUtils_1.PrefManager_data;
import com.myads.app_advertise.AddUtils_1.advertise_constants;
import com.myads.app_advertise.Intertial.constant.Utils;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Only the static fields outlive an instance; when the activity is created again, onCreate repeats
 * the permission check, the lookup and the settings request from the start.
 */
public class Window_Splash extends AppCompatActivity {
    /**
     * Milliseconds for the splash waits; the network error, parse error and non-"1" status paths
     * use a separate 1500 ms delay instead.
     */
    private final int SPLASH_DISPLAY_LENGTH = 3000;
    String fbAppid;
    /**
     * Read in onCreate, in onRequestPermissionsResult and again when connectionCheckRunnable
     * fires, so a connection that drops or returns during the wait changes the outcome.
     */
    ConnectionDetector connectionDetector;
    /**
     * Requested as one batch under request code 200, and onRequestPermissionsResult reads only the
     * first result, so the READ_EXTERNAL_STORAGE answer alone decides whether the granted path
     * runs.
     */
    String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET,
    };
    /**
     * Preference store that get_ad_data fills with the raw response and every app_info flag, and
     * that check_for_ad reads back to choose which runnable to post.
     */
    PrefManager_data pre_data;
    /**
     * Static, so it keeps its value for the whole process: it starts at 0, get_ad_data sets it to
     * the adver_p count of the last priority entry, and connectionCheckRunnable opens
     * Window_Splash_sc_ad only when it is non-zero.
     */
    public static int advertise_size;
    /**
     * Static holder for the parsed settings of the last priority entry; get_ad_data replaces it on
     * each pass and splits its adver_p list into All_Banner_Data's per-type lists.
     */
    public static ads_data_parcels ads_data;

    /**
     * Opens Window_Start and ends the splash; several branches post it, some after a delay, and
     * each post adds one more Handler message before the start.
     */
    Runnable launchMainRunnable;
    /**
     * Waits a further SPLASH_DISPLAY_LENGTH after it runs, then checks the connection again and
     * chooses between Window_Start and Window_Splash_sc_ad.
     */
    Runnable connectionCheckRunnable;
    /**
     * Kept in a field only so onDestroy can stop the queue that get_ad_data creates.
     */
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because the window rejects feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Both arguments are the fullscreen flag, so only that bit of the window flags is changed,
        // hiding the status bar for the splash.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        // Both helpers must exist before the branches below, since the permission callback, the
        // runnables and the Volley listener all read them.
        connectionDetector = new ConnectionDetector(Window_Splash.this);
        pre_data = new PrefManager_data(Window_Splash.this);

        // The SDK and Audience Network are initialized here with a fixed id so they are set up
        // even on paths that never fetch settings; get_ad_data sets the id again and repeats both
        // calls after a response.
        FacebookSdk.setApplicationId("YOUR_FACEBOOK_APP_ID");
        FacebookSdk.sdkInitialize(Window_Splash.this);
        AudienceNetworkAds.initialize(Window_Splash.this);


        launchMainRunnable = new Runnable() {
            @Override
            public void run() {
                // Posting instead of starting at once moves the start into a new main-thread
                // message, after the message that ran this runnable has finished.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Window_Start is started and the splash finished, so Back from
                        // Window_Start does not return to the splash.
                        Intent i = new Intent(Window_Splash.this, Window_Start.class);
                        startActivity(i);
                        // close this activity
                        finish();
                    }
                });
            }
        };

        connectionCheckRunnable = new Runnable() {
            @Override
            public void run() {
                // This inner delay adds to the delay callers give when posting the runnable, and
                // the connection is checked only when it expires, so the result reflects the state
                // at that moment.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (connectionDetector.isConnectingToInternet()) {
                            // advertise_size is 0 when no adver_p items were parsed in this
                            // process, as on an offline start where get_ad_data never ran; then
                            // the home screen opens instead of the ad screen.
                            if (advertise_size == 0) {
                                new Handler().post(launchMainRunnable); // Start home screen
                            } else {
                                // Example: online after the wait with advertise_size 3 opens
                                // Window_Splash_sc_ad and finishes the splash directly, without
                                // launchMainRunnable.
                                Intent in = new Intent(Window_Splash.this, Window_Splash_sc_ad.class);
                                startActivity(in);
                                finish();
                            }
                        } else {
                            // Still offline after the waits, the home screen opens whatever value
                            // advertise_size holds.
                            new Handler().post(launchMainRunnable); // Start home screen
                        }
                    }
                }, SPLASH_DISPLAY_LENGTH);
            }
        };

        // With any permission missing, the flow continues in onRequestPermissionsResult; nothing
        // else is scheduled from here.
        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 200);
        } else {
            // if permission granted already
            if (connectionDetector.isConnectingToInternet()) {
                // Online: the lookup runs off the main thread and its result decides whether
                // get_ad_data is called.
                new HostLookupTask().execute();
            } else {
                // Offline: connectionCheckRunnable checks again after both of its waits, so a
                // connection that appears meanwhile still reaches the ad decision, based on any
                // advertise_size left from an earlier parse.
                new Handler().postDelayed(connectionCheckRunnable, SPLASH_DISPLAY_LENGTH);
            }
        }
    }

    /**
     * Returns false at the first permission not granted and true otherwise; a null context, a null
     * array or an empty array all return true because the loop is skipped. Example: READ granted
     * and WRITE denied gives false on the second check.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 200, the one used in onCreate, is handled; any other code schedules nothing,
        // so the splash would stay open.
        switch (requestCode) {
            case 200:
                for (int i = 0; i < grantResults.length; i++) {

                }
                // An empty result array, which the platform delivers when the request is
                // interrupted, takes the denied branch like an explicit denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Unlike the offline start in onCreate, an offline device here opens
                    // Window_Start at once, with no splash delay and no later connection check.
                    if (connectionDetector.isConnectingToInternet()) {
                        new HostLookupTask().execute();
                    } else {
                        new Handler().post(launchMainRunnable);
                    }
                } else {
                    // After a denial the ad settings are not fetched; Window_Start opens after
                    // SPLASH_DISPLAY_LENGTH.
                    Toast.makeText(this, "PERMISSIONS Denied", Toast.LENGTH_LONG).show();
                    hasPermissions(this, PERMISSIONS);
                    new Handler().postDelayed(launchMainRunnable, SPLASH_DISPLAY_LENGTH);
                }
                break;
        }
    }


    // Api call for ad data
    public void get_ad_data() {
        // A plain GET to Utils.main_api_adver; the whole body reaches onResponse as one string.
        String url = Utils.main_api_adver;
        StringRequest req = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The raw body is saved before parsing, so it is stored even when parsing later
                // throws.
                pre_data.setJsonData(response);
                try {
                    JSONObject obj = new JSONObject(response);

                    // getString throws when the key is missing, which sends control to the catch
                    // block and the 1500 ms fallback; an empty value keeps a fixed id instead of
                    // the server's.
                    String fb_app_id = obj.getString("fb_app_id");
                    if (!fb_app_id.equals("")) {
                        FacebookSdk.setApplicationId(obj.getString("fb_app_id"));
                    } else {
                        FacebookSdk.setApplicationId("fb_app_id");
                    }
                    // Both calls run before the status check, so the SDK is initialized again for
                    // any status value.
                    FacebookSdk.sdkInitialize(Window_Splash.this);
                    AudienceNetworkAds.initialize(Window_Splash.this);

                    String status = obj.getString("status");
                    // Only status "1" is parsed; any other value opens Window_Start after 1500 ms
                    // and leaves the ad lists and advertise_size as they were.
                    if (status.equals("1")) {
                        String priority_id, app_id, adver_priority;

                        String Ad_p_id, adver_p_priority, p_priority, Type, Type_priority;
                        String type_priority, adver_id;
                        // view_id belongs to the type_p entry, view_detail_id to its view_detail object
                        String view_id, view_detail_id, shown_app_id, view, view_app_id, view_is_banner, view_is_intertial, view_is_native_banner, view_is_native_intertial, view_is_medium_rectangle;
                        String adv_id, adv_name, adv_key, adv_type;
                        String exit_id, exit_view_id, exit_enable, exit_app_id;

                        // Each priority entry is parsed in full and overwrites the same
                        // preferences, static fields and lists, so with several entries only the
                        // last one's values remain; an empty array goes straight to check_for_ad.
                        JSONArray jsonArray = obj.getJSONArray("priority");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Reading the array from obj again yields the same element as
                            // jsonArray.getJSONObject(i).
                            JSONObject jsonObject = obj.getJSONArray("priority").getJSONObject(i);

                            app_id = jsonObject.getString("app_id");
                            // Written before anything else in the entry, so it stays stored even
                            // if a later key is missing.
                            pre_data.setApp_id(app_id);

                            //app_info
                            JSONObject obj_app_info = jsonObject.getJSONObject("app_info");

                            // Each flag is stored as the raw string from the settings, and
                            // check_for_ad later compares the four Inter flags with "false"
                            // ignoring case; earlier writes stay in place if a later getString
                            // throws.
                            pre_data.setApp_web_banner(obj_app_info.getString("app_web_banner"));
                            pre_data.setApp_web_inter(obj_app_info.getString("app_web_inter"));
                            pre_data.setApp_web_native(obj_app_info.getString("app_web_native"));
                            pre_data.setApp_fb_banner_ads(obj_app_info.getString("app_Fb_Banner_ads"));
                            pre_data.setApp_Fb_Inter_ads(obj_app_info.getString("app_Fb_Inter_ads"));
                            pre_data.setApp_Fb_Full_Native_ads(obj_app_info.getString("app_Fb_Full_Native_ads"));
                            pre_data.setApp_Fb_Native_Banner_ads(obj_app_info.getString("app_Fb_Native_Banner_ads"));
                            pre_data.setApp_Fb_Reward_Video_ads(obj_app_info.getString("app_Fb_Reward_Video_ads"));
                            pre_data.setApp_Fb_Medium_Rectangle_ads(obj_app_info.getString("app_Fb_Medium_Rectangle_ads"));
                            pre_data.setApp_Admb_Banner_ads(obj_app_info.getString("app_Admb_Banner_ads"));
                            pre_data.setApp_Admb_Inter_ads(obj_app_info.getString("app_Admb_Inter_ads"));
                            pre_data.setApp_Admb_Native_ads(obj_app_info.getString("app_Admb_Native_ads"));
                            pre_data.setApp_Admb_Native_Banner_ads(obj_app_info.getString("app_Admb_Native_Banner_ads"));
                            pre_data.setApp_Admb_Medium_Rectangle_ads(obj_app_info.getString("app_Admb_Medium_Rectangle_ads"));
                            pre_data.setApp_Admb_Reward_Video_ads(obj_app_info.getString("app_Admb_Reward_Video_ads"));
                            pre_data.setApp_Startup_Banner_ads(obj_app_info.getString("app_Startup_Banner_ads"));
                            pre_data.setApp_Startup_Native_ads(obj_app_info.getString("app_Startup_Native_ads"));
                            pre_data.setApp_Startup_Inter_ads(obj_app_info.getString("app_Startup_Inter_ads"));
                            pre_data.setApp_Cust_Banner_ads(obj_app_info.getString("app_Cust_Banner_ads"));
                            pre_data.setApp_Cust_Inter_ads(obj_app_info.getString("app_Cust_Inter_ads"));
                            pre_data.setApp_Cust_Native_ads(obj_app_info.getString("app_Cust_Native_ads"));
                            pre_data.setApp_Cust_Native_Banner_ads(obj_app_info.getString("app_Cust_Native_Banner_ads"));
                            pre_data.setApp_Cust_Medium_rectangle_ads(obj_app_info.getString("app_Cust_Medium_Rectangle_ads"));

                            // The constructor is positional, so these twenty strings must stay in
                            // its parameter order; here the Admb reward video value comes before
                            // the Admb medium rectangle value, the reverse of the setter order
                            // above.
                            app_info app_info_ob = new app_info(
                                    obj_app_info.getString("app_Fb_Banner_ads"),
                                    obj_app_info.getString("app_Fb_Inter_ads"),
                                    obj_app_info.getString("app_Fb_Full_Native_ads"),
                                    obj_app_info.getString("app_Fb_Native_Banner_ads"),
                                    obj_app_info.getString("app_Fb_Reward_Video_ads"),
                                    obj_app_info.getString("app_Fb_Medium_Rectangle_ads"),
                                    obj_app_info.getString("app_Admb_Banner_ads"),
                                    obj_app_info.getString("app_Admb_Inter_ads"),
                                    obj_app_info.getString("app_Admb_Native_ads"),
                                    obj_app_info.getString("app_Admb_Native_Banner_ads"),
                                    obj_app_info.getString("app_Admb_Reward_Video_ads"),
                                    obj_app_info.getString("app_Admb_Medium_Rectangle_ads"),
                                    obj_app_info.getString("app_Startup_Banner_ads"),
                                    obj_app_info.getString("app_Startup_Native_ads"),
                                    obj_app_info.getString("app_Startup_Inter_ads"),
                                    obj_app_info.getString("app_Cust_Banner_ads"),
                                    obj_app_info.getString("app_Cust_Inter_ads"),
                                    obj_app_info.getString("app_Cust_Native_ads"),
                                    obj_app_info.getString("app_Cust_Native_Banner_ads"),
                                    obj_app_info.getString("app_Cust_Medium_Rectangle_ads"));

                            List<adver_p> adver_pList = new ArrayList<>();
                            JSONArray jsonArray_adver_p = jsonObject.getJSONArray("adver_p");
                            // Set to this entry's adver_p count before its items are parsed, so it
                            // keeps that count even if parsing throws, and after the loop it holds
                            // the last entry's count.
                            advertise_size = jsonArray_adver_p.length();
                            for (int u = 0; u < jsonArray_adver_p.length(); u++) {
                                JSONObject object = jsonArray_adver_p.getJSONObject(u);

                                // These five keys are required on every adver_p item; the JSON key
                                // adver_priority feeds adver_p_priority and the key priority feeds
                                // p_priority.
                                Ad_p_id = object.getString("Ad_p_id");
                                adver_p_priority = object.getString("adver_priority");
                                p_priority = object.getString("priority");
                                Type = object.getString("Type");
                                Type_priority = object.getString("Type_priority");

                                List<type_p> type_pList = new ArrayList<>();

                                // Type picks the id and priority keys read from each type_p item:
                                // "I" reads I_id and I_priority, "MR" reads MR_id and MR_priority,
                                // and any unmatched value, including an unknown one, reads RV_id
                                // and RV_priority.
                                if (Type.equals("I")) {
                                    String I_id, I_priority, apps;
                                    JSONArray jsonArray_type_p = object.getJSONArray("type_p");

                                    for (int j = 0; j < jsonArray_type_p.length(); j++) {
                                        JSONObject object_type_p = jsonArray_type_p.getJSONObject(j);

                                        I_id = object_type_p.getString("I_id");
                                        type_priority = object_type_p.getString("Type_priority");
                                        adver_id = object_type_p.getString("adver_id");
                                        view_id = object_type_p.getString("view_id");
                                        // A view_id of "0", empty, or "null", which is how
                                        // getString returns a JSON null, means no view: every view
                                        // field and apps become "0", and neither apps nor
                                        // view_detail is read, so those keys may be absent;
                                        // view_id itself is passed on unchanged.
                                        if (view_id.equals("0") || view_id.equals("null") || view_id.equals("")) {
                                            view_detail_id = "0";
                                            shown_app_id = "0";
                                            view = "0";
                                            view_app_id = "0";
                                            view_is_banner = "0";
                                            view_is_intertial = "0";
                                            view_is_native_banner = "0";
                                            view_is_native_intertial = "0";
                                            view_is_medium_rectangle = "0";
                                            apps = "0";
                                        } else {
                                            apps = object_type_p.getString("apps");
                                            JSONObject object_view = object_type_p.getJSONObject("view_detail");
                                            view_detail_id = object_view.getString("view_id");
                                            view = object_view.getString("view");
                                            view_app_id = object_view.getString("app_id");
                                            view_is_banner = object_view.getString("is_banner");
                                            view_is_intertial = object_view.getString("is_intertial");
                                            view_is_native_banner = object_view.getString("is_native_banner");
                                            view_is_native_intertial = object_view.getString("is_native_intertial");
                                            view_is_medium_rectangle = object_view.getString("is_medium_rectangle");
                                            shown_app_id = object_view.getString("shown_app_id");
                                        }

                                        I_priority = object_type_p.getString("I_priority");
                                        // The advertise object is required on every item; its
                                        // adv_name and ad_key are what check_for_ad later matches
                                        // and passes to the interstitial loaders.
                                        JSONObject object_advertise_ob = object_type_p.getJSONObject("advertise");
                                        adv_name = object_advertise_ob.getString("adv_name");
                                        adv_type = object_advertise_ob.getString("adv_type");
                                        adv_key = object_advertise_ob.getString("ad_key");
                                        adv_id = object_advertise_ob.getString("adv_id");

                                        adv_data adv_obj = new adv_data(adv_id, adv_name, adv_type, adv_key);

                                        // Each type_p gets the item's own view_id plus a View_t
                                        // built from view_detail, or from the "0" defaults above.
                                        type_p type_p = new type_p(I_id, type_priority, adver_id, view_id, apps, I_priority, adv_obj, new View_t(view_detail_id, view, view_app_id, view_is_banner, view_is_intertial, view_is_native_banner, view_is_native_intertial, view_is_medium_rectangle, shown_app_id));
                                        type_pList.add(type_p);
                                    }
                                } else if (Type.equals("B")) {
                                    // Same reading as the "I" branch with the B_id and B_priority
                                    // keys; the six branches repeat identical view and advertise
                                    // handling, so a change to one has to be made in all of them.
                                    String B_id, B_priority, apps;
                                    JSONArray jsonArray_type_p = object.getJSONArray("type_p");
                                    for (int k = 0; k < jsonArray_type_p.length(); k++) {
                                        JSONObject object_type_p = jsonArray_type_p.getJSONObject(k);

                                        B_id = object_type_p.getString("B_id");
                                        type_priority = object_type_p.getString("Type_priority");
                                        adver_id = object_type_p.getString("adver_id");
                                        view_id = object_type_p.getString("view_id");
                                        if (view_id.equals("0") || view_id.equals("null") || view_id.equals("")) {
                                            view_detail_id = "0";
                                            shown_app_id = "0";
                                            view = "0";
                                            view_app_id = "0";
                                            view_is_banner = "0";
                                            view_is_intertial = "0";
                                            view_is_native_banner = "0";
                                            view_is_native_intertial = "0";
                                            view_is_medium_rectangle = "0";
                                            apps = "0";
                                        } else {
                                            apps = object_type_p.getString("apps");
                                            JSONObject object_view = object_type_p.getJSONObject("view_detail");
                                            view_detail_id = object_view.getString("view_id");
                                            shown_app_id = object_view.getString("shown_app_id");
                                            view = object_view.getString("view");
                                            view_app_id = object_view.getString("app_id");
                                            view_is_banner = object_view.getString("is_banner");
                                            view_is_intertial = object_view.getString("is_intertial");
                                            view_is_native_banner = object_view.getString("is_native_banner");
                                            view_is_native_intertial = object_view.getString("is_native_intertial");
                                            view_is_medium_rectangle = object_view.getString("is_medium_rectangle");
                                        }

                                        B_priority = object_type_p.getString("B_priority");
                                        JSONObject object_advertise_ob = object_type_p.getJSONObject("advertise");
                                        adv_name = object_advertise_ob.getString("adv_name");
                                        adv_type = object_advertise_ob.getString("adv_type");
                                        adv_key = object_advertise_ob.getString("ad_key");
                                        adv_id = object_advertise_ob.getString("adv_id");

                                        adv_data adv_data_ob = new adv_data(adv_id, adv_name, adv_type, adv_key);
                                        type_p type_p = new type_p(B_id, type_priority, adver_id, view_id, apps, B_priority, adv_data_ob, new View_t(view_detail_id, view, view_app_id, view_is_banner, view_is_intertial, view_is_native_banner, view_is_native_intertial, view_is_medium_rectangle, shown_app_id));
                                        type_pList.add(type_p);
                                    }
                                } else if (Type.equals("N")) {
                                    String N_id, N_priority, apps;
                                    JSONArray jsonArray_type_p = object.getJSONArray("type_p");
                                    for (int l = 0; l < jsonArray_type_p.length(); l++) {
                                        JSONObject object_type_p = jsonArray_type_p.getJSONObject(l);

                                        N_id = object_type_p.getString("N_id");
                                        type_priority = object_type_p.getString("Type_priority");
                                        adver_id = object_type_p.getString("adver_id");
                                        view_id = object_type_p.getString("view_id");
                                        if (view_id.equals("0") || view_id.equals("null") || view_id.equals("")) {
                                            view_detail_id = "0";
                                            shown_app_id = "0";
                                            view = "0";
                                            view_app_id = "0";
                                            view_is_banner = "0";
                                            view_is_intertial = "0";
                                            view_is_native_banner = "0";
                                            view_is_native_intertial = "0";
                                            view_is_medium_rectangle = "0";
                                            apps = "0";
                                        } else {
                                            apps = object_type_p.getString("apps");
                                            JSONObject object_view = object_type_p.getJSONObject("view_detail");
                                            view_detail_id = object_view.getString("view_id");
                                            shown_app_id = object_view.getString("shown_app_id");
                                            view = object_view.getString("view");
                                            view_app_id = object_view.getString("app_id");
                                            view_is_banner = object_view.getString("is_banner");
                                            view_is_intertial = object_view.getString("is_intertial");
                                            view_is_native_banner = object_view.getString("is_native_banner");
                                            view_is_native_intertial = object_view.getString("is_native_intertial");
                                            view_is_medium_rectangle = object_view.getString("is_medium_rectangle");
                                        }

                                        N_priority = object_type_p.getString("N_priority");
                                        JSONObject object_advertise_ob = object_type_p.getJSONObject("advertise");
                                        adv_name = object_advertise_ob.getString("adv_name");
                                        adv_type = object_advertise_ob.getString("adv_type");
                                        adv_key = object_advertise_ob.getString("ad_key");
                                        adv_id = object_advertise_ob.getString("adv_id");

                                        adv_data adv_data_ob = new adv_data(adv_id, adv_name, adv_type, adv_key);
                                        type_p type_p = new type_p(N_id, type_priority, adver_id, view_id, apps, N_priority, adv_data_ob, new View_t(view_detail_id, view, view_app_id, view_is_banner, view_is_intertial, view_is_native_banner, view_is_native_intertial, view_is_medium_rectangle, shown_app_id));
                                        type_pList.add(type_p);
                                    }
                                } else if (Type.equals("NB")) {
                                    String NB_id, NB_priority, apps;
                                    JSONArray jsonArray_type_p = object.getJSONArray("type_p");
                                    for (int m = 0; m < jsonArray_type_p.length(); m++) {
                                        JSONObject object_type_p = jsonArray_type_p.getJSONObject(m);

                                        NB_id = object_type_p.getString("NB_id");
                                        type_priority = object_type_p.getString("Type_priority");
                                        adver_id = object_type_p.getString("adver_id");
                                        view_id = object_type_p.getString("view_id");
                                        if (view_id.equals("0") || view_id.equals("null") || view_id.equals("")) {
                                            view_detail_id = "0";
                                            shown_app_id = "0";
                                            view = "0";
                                            view_app_id = "0";
                                            view_is_banner = "0";
                                            view_is_intertial = "0";
                                            view_is_native_banner = "0";
                                            view_is_native_intertial = "0";
                                            view_is_medium_rectangle = "0";
                                            apps = "0";
                                        } else {
                                            apps = object_type_p.getString("apps");
                                            JSONObject object_view = object_type_p.getJSONObject("view_detail");
                                            view_detail_id = object_view.getString("view_id");
                                            shown_app_id = object_view.getString("shown_app_id");
                                            view = object_view.getString("view");
                                            view_app_id = object_view.getString("app_id");
                                            view_is_banner = object_view.getString("is_banner");
                                            view_is_intertial = object_view.getString("is_intertial");
                                            view_is_native_banner = object_view.getString("is_native_banner");
                                            view_is_native_intertial = object_view.getString("is_native_intertial");
                                            view_is_medium_rectangle = object_view.getString("is_medium_rectangle");
                                        }

                                        NB_priority = object_type_p.getString("NB_priority");
                                        JSONObject object_advertise_ob = object_type_p.getJSONObject("advertise");
                                        adv_name = object_advertise_ob.getString("adv_name");
                                        adv_type = object_advertise_ob.getString("adv_type");
                                        adv_key = object_advertise_ob.getString("ad_key");
                                        adv_id = object_advertise_ob.getString("adv_id");

                                        adv_data adv_data_ob = new adv_data(adv_id, adv_name, adv_type, adv_key);
                                        type_p type_p = new type_p(NB_id, type_priority, adver_id, view_id, apps, NB_priority, adv_data_ob, new View_t(view_detail_id, view, view_app_id, view_is_banner, view_is_intertial, view_is_native_banner, view_is_native_intertial, view_is_medium_rectangle, shown_app_id));
                                        type_pList.add(type_p);
                                    }
                                } else if (Type.equals("MR")) {
                                    String MR_id, MR_priority, apps;
                                    JSONArray jsonArray_type_p = object.getJSONArray("type_p");
                                    for (int n = 0; n < jsonArray_type_p.length(); n++) {
                                        JSONObject object_type_p = jsonArray_type_p.getJSONObject(n);

                                        MR_id = object_type_p.getString("MR_id");
                                        type_priority = object_type_p.getString("Type_priority");
                                        adver_id = object_type_p.getString("adver_id");
                                        view_id = object_type_p.getString("view_id");
                                        if (view_id.equals("0") || view_id.equals("null") || view_id.equals("")) {
                                            view_detail_id = "0";
                                            shown_app_id = "0";
                                            view = "0";
                                            view_app_id = "0";
                                            view_is_banner = "0";
                                            view_is_intertial = "0";
                                            view_is_native_banner = "0";
                                            view_is_native_intertial = "0";
                                            view_is_medium_rectangle = "0";
                                            apps = "0";
                                        } else {
                                            apps = object_type_p.getString("apps");
                                            JSONObject object_view = object_type_p.getJSONObject("view_detail");
                                            view_detail_id = object_view.getString("view_id");
                                            shown_app_id = object_view.getString("shown_app_id");
                                            view = object_view.getString("view");
                                            view_app_id = object_view.getString("app_id");
                                            view_is_banner = object_view.getString("is_banner");
                                            view_is_intertial = object_view.getString("is_intertial");
                                            view_is_native_banner = object_view.getString("is_native_banner");
                                            view_is_native_intertial = object_view.getString("is_native_intertial");
                                            view_is_medium_rectangle = object_view.getString("is_medium_rectangle");
                                        }

                                        MR_priority = object_type_p.getString("MR_priority");
                                        JSONObject object_advertise_ob = object_type_p.getJSONObject("advertise");
                                        adv_name = object_advertise_ob.getString("adv_name");
                                        adv_type = object_advertise_ob.getString("adv_type");
                                        adv_key = object_advertise_ob.getString("ad_key");
                                        adv_id = object_advertise_ob.getString("adv_id");

                                        adv_data adv_data_ob = new adv_data(adv_id, adv_name, adv_type, adv_key);
                                        type_p type_p = new type_p(MR_id, type_priority, adver_id, view_id, apps, MR_priority, adv_data_ob, new View_t(view_detail_id, view, view_app_id, view_is_banner, view_is_intertial, view_is_native_banner, view_is_native_intertial, view_is_medium_rectangle, shown_app_id));
                                        type_pList.add(type_p);
                                    }
                                } else {
                                    // Reached for every Type other than the five above, so an
                                    // unknown Type is parsed with the RV keys and later lands in
                                    // list_reward_video_ads.
                                    String RV_id, RV_priority, apps;
                                    JSONArray jsonArray_type_p = object.getJSONArray("type_p");
                                    for (int n = 0; n < jsonArray_type_p.length(); n++) {
                                        JSONObject object_type_p = jsonArray_type_p.getJSONObject(n);

                                        RV_id = object_type_p.getString("RV_id");
                                        type_priority = object_type_p.getString("Type_priority");
                                        adver_id = object_type_p.getString("adver_id");
                                        view_id = object_type_p.getString("view_id");
                                        if (view_id.equals("0") || view_id.equals("null") || view_id.equals("")) {
                                            view_detail_id = "0";
                                            shown_app_id = "0";
                                            view = "0";
                                            view_app_id = "0";
                                            view_is_banner = "0";
                                            view_is_intertial = "0";
                                            view_is_native_banner = "0";
                                            view_is_native_intertial = "0";
                                            view_is_medium_rectangle = "0";
                                            apps = "0";
                                        } else {
                                            apps = object_type_p.getString("apps");
                                            JSONObject object_view = object_type_p.getJSONObject("view_detail");
                                            view_detail_id = object_view.getString("view_id");
                                            shown_app_id = object_view.getString("shown_app_id");
                                            view = object_view.getString("view");
                                            view_app_id = object_view.getString("app_id");
                                            view_is_banner = object_view.getString("is_banner");
                                            view_is_intertial = object_view.getString("is_intertial");
                                            view_is_native_banner = object_view.getString("is_native_banner");
                                            view_is_native_intertial = object_view.getString("is_native_intertial");
                                            view_is_medium_rectangle = object_view.getString("is_medium_rectangle");
                                        }

                                        RV_priority = object_type_p.getString("RV_priority");
                                        JSONObject object_advertise_ob = object_type_p.getJSONObject("advertise");
                                        adv_name = object_advertise_ob.getString("adv_name");
                                        adv_type = object_advertise_ob.getString("adv_type");
                                        adv_key = object_advertise_ob.getString("ad_key");
                                        adv_id = object_advertise_ob.getString("adv_id");

                                        adv_data adv_data_ob = new adv_data(adv_id, adv_name, adv_type, adv_key);
                                        type_p type_p = new type_p(RV_id, type_priority, adver_id, view_id, apps, RV_priority, adv_data_ob, new View_t(view_detail_id, view, view_app_id, view_is_banner, view_is_intertial, view_is_native_banner, view_is_native_intertial, view_is_medium_rectangle, shown_app_id));
                                        type_pList.add(type_p);
                                    }
                                }

                                // Each adver_p keeps its Type string, which the routing loop below
                                // uses to place it.
                                adver_p adver_p = new adver_p(Ad_p_id, adver_p_priority, p_priority, Type, Type_priority, type_pList);
                                adver_pList.add(adver_p);
                            }

                            // exit
                            List<Exit_ads> Exit_adsList = new ArrayList<>();
                            // Read from the top-level object rather than the priority entry, so
                            // every pass rebuilds the same list; with no priority entries
                            // exit_add_list is never assigned here.
                            JSONArray jsonArray_exit_ads = obj.getJSONArray("exit_ads");
                            for (int s = 0; s < jsonArray_exit_ads.length(); s++) {
                                JSONObject object_exit_ads = jsonArray_exit_ads.getJSONObject(s);
                                exit_id = object_exit_ads.getString("exit_id");
                                exit_view_id = object_exit_ads.getString("view_id");
                                exit_enable = object_exit_ads.getString("enabled");
                                exit_app_id = object_exit_ads.getString("app_id");
                                Exit_ads Exit_ads = new Exit_ads(exit_id, exit_view_id, exit_enable, exit_app_id);
                                Exit_adsList.add(Exit_ads);
                            }
                            All_Banner_Data.exit_add_list = Exit_adsList;

                            // Read after all items were parsed, so a missing key here fails the
                            // entry after its preferences, advertise_size and exit list were
                            // already written.
                            priority_id = jsonObject.getString("priority_id");
                            app_id = jsonObject.getString("app_id");
                            adver_priority = jsonObject.getString("adver_priority");

                            // Replaces the previous ads_data, so only the last priority entry's
                            // settings remain available to other screens.
                            ads_data = new ads_data_parcels(priority_id, app_id, adver_priority, adver_pList, Exit_adsList, app_info_ob);

                            // All six lists are replaced with new empty ones before routing, so
                            // entries from an earlier response or an earlier priority entry do not
                            // remain.
                            All_Banner_Data.list_Banner_ads = new ArrayList<>();
                            All_Banner_Data.list_intertial_ads = new ArrayList<>();
                            All_Banner_Data.list_native_ads = new ArrayList<>();
                            All_Banner_Data.list_native_banner_ads = new ArrayList<>();
                            All_Banner_Data.list_medium_rectangle_ads = new ArrayList<>();
                            All_Banner_Data.list_reward_video_ads = new ArrayList<>();
                            // "I", "B", "N", "NB" and "MR" go to their named lists and any other
                            // value to list_reward_video_ads. Example: Types "B", "I" and "X" put
                            // one entry each in the banner, interstitial and reward video lists.
                            for (int j = 0; j < ads_data.getAdver_pList().size(); j++) {
                                if (ads_data.getAdver_pList().get(j).getType().equals("I")) {
                                    All_Banner_Data.list_intertial_ads.add(ads_data.getAdver_pList().get(j));
                                } else if (ads_data.getAdver_pList().get(j).getType().equals("B")) {
                                    All_Banner_Data.list_Banner_ads.add(ads_data.getAdver_pList().get(j));
                                } else if (ads_data.getAdver_pList().get(j).getType().equals("N")) {
                                    All_Banner_Data.list_native_ads.add(ads_data.getAdver_pList().get(j));
                                } else if (ads_data.getAdver_pList().get(j).getType().equals("NB")) {
                                    All_Banner_Data.list_native_banner_ads.add(ads_data.getAdver_pList().get(j));
                                }else if (ads_data.getAdver_pList().get(j).getType().equals("MR")) {
                                    All_Banner_Data.list_medium_rectangle_ads.add(ads_data.getAdver_pList().get(j));
                                }else {
                                    All_Banner_Data.list_reward_video_ads.add(ads_data.getAdver_pList().get(j));
                                }
                            }

                            // Counts interstitial adver_p entries, not their type_p items; in the
                            // example above it stores 1.
                            pre_data.setInter_size(All_Banner_Data.list_intertial_ads.size());
                        }
                        // Runs once, after the last priority entry has rebuilt the shared lists
                        // and preferences.
                        check_for_ad();

                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                new Handler().post(launchMainRunnable); // Start home screen
                            }
                        }, 1500);
                    }

                } catch (Exception e) {
                    // Any exception in the block ends here, including a missing key or one thrown
                    // by the SDK or loader calls before check_for_ad returns; values written
                    // before the throw stay in place.
                    Log.e("VOLLEYERORRR", "" + e.getMessage()+"111");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            new Handler().post(launchMainRunnable); // Start home screen
                        }
                    }, 1500);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Network errors and timeouts arrive here once the retry policy has used its
                // attempts, and fall back to Window_Start after 1500 ms.
                Log.e("VOLLEYERORRR", "" + error.getMessage());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new Handler().post(launchMainRunnable); // Start home screen
                    }
                }, 1500);
            }
        });
        // 60000 ms initial timeout, one retry, backoff multiplier 1: the retry's timeout is 60000
        // + 60000 × 1 = 120000 ms, so an unresponsive server can hold the splash about three
        // minutes before the error listener runs.
        req.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1));
        // A new queue is created on each call and stopped in onDestroy. Volley delivers both
        // listeners on the main thread, so the Handlers created inside them use the main looper.
        requestQueue = Volley.newRequestQueue(Window_Splash.this);
        requestQueue.add(req);
    }

    @Override
    protected void onDestroy() {
        // requestQueue is null when get_ad_data never ran, for example after a denial or a failed
        // lookup.
        super.onDestroy();
        // Ends the queue's dispatcher threads with the splash.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * An inner class, so it can call get_ad_data and post launchMainRunnable on this activity.
     */
    class HostLookupTask extends AsyncTask<Void, Void, Boolean> {
        private Exception exception;


        @Override
        protected Boolean doInBackground(Void... params) {
            // Runs on a background thread because name resolution and the reachability probe both
            // block.
            try {
                // only a failed lookup or probe counts as offline; the probe result itself is ignored
                InetAddress.getByName(Utils.host).isReachable(1500);
                return true;

            } catch (Exception e) {
                // UnknownHostException from the lookup and IOException from the probe both land
                // here and count as offline.
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean connected) {
            // Runs on the main thread, so the queue created in get_ad_data and the Handler below
            // use the main looper.
            if (connected) {
                get_ad_data();
            } else {
                // A failed lookup skips the settings request and opens Window_Start after the
                // splash delay, with no later connection check.
                new Handler().postDelayed(launchMainRunnable, SPLASH_DISPLAY_LENGTH);
            }
        }
    }

    /**
     * Preloads interstitials for matching advertise entries, then chooses which runnable to post
     * from the four stored Inter flags; it runs on the main thread from onResponse, inside its try
     * block.
     */
    public void check_for_ad() {
        // An empty interstitial list skips preloading but still reaches the delay choice below.
        if (All_Banner_Data.list_intertial_ads.size() != 0) {
            List<Boolean> fba = new ArrayList<>();
            List<Boolean> admb = new ArrayList<>();
            List<Boolean> su__app = new ArrayList<>();
            for (int i = 0; i < All_Banner_Data.list_intertial_ads.size(); i++) {
                for (int j = 0; j < All_Banner_Data.list_intertial_ads.get(i).getType_pList().size(); j++) {
                    // adv_name is matched ignoring case against three constants; each match calls
                    // its Intertial_44 loader with that item's ad_key, so two items with the same
                    // name trigger two loads, and names matching none are skipped.
                    if (All_Banner_Data.list_intertial_ads.get(i).getType_pList().get(j).getAdvertise_ob().getAdv_name().equalsIgnoreCase(advertise_constants.Fb_Inter)) {
                        fba.add(true);
                        adv_data adverObject = All_Banner_Data.list_intertial_ads.get(i).getType_pList().get(j).getAdvertise_ob();
                        if (fba.contains(true)) {
                            Intertial_44.loadFbInterstitialAd(Window_Splash.this, adverObject.getAd_key());
                        }
                    } else if (All_Banner_Data.list_intertial_ads.get(i).getType_pList().get(j).getAdvertise_ob().getAdv_name().equalsIgnoreCase(advertise_constants.Admb_Inter)) {
                        admb.add(true);
                        adv_data adverObject = All_Banner_Data.list_intertial_ads.get(i).getType_pList().get(j).getAdvertise_ob();
                        if (admb.contains(true)) {
                            Intertial_44.displayAdmobInter(Window_Splash.this, adverObject.getAd_key());
                        }
                    } else if (All_Banner_Data.list_intertial_ads.get(i).getType_pList().get(j).getAdvertise_ob().getAdv_name().equalsIgnoreCase(advertise_constants.Startup_Inter)) {
                        su__app.add(true);
                        adv_data adverObject = All_Banner_Data.list_intertial_ads.get(i).getType_pList().get(j).getAdvertise_ob();
                        if (su__app.contains(true)) {
                            Intertial_44.StartAppLoadAds(Window_Splash.this, adverObject.getAd_key());
                        }
                    }
                }
            }
        }

        // When all four interstitial flags are "false", or none is stored because the settings
        // held no priority entry, Window_Start opens after 3000 ms. Otherwise the 6000 ms
        // connectionCheckRunnable path runs, which may open Window_Splash_sc_ad.
        if (pre_data.getApp_Startup_Inter_ads() != null) {
            // Example: Fb "true" with the other three "false" fails this test and posts
            // connectionCheckRunnable; all four "FALSE" passes it, because the comparison ignores
            // case.
            if (pre_data.getApp_Startup_Inter_ads().equalsIgnoreCase("false") &&
                    pre_data.getApp_Admb_Inter_ads().equalsIgnoreCase("false") &&
                    pre_data.getApp_Cust_Inter_ads().equalsIgnoreCase("false") &&
                    pre_data.getApp_Fb_Inter_ads().equalsIgnoreCase("false")) {

                new Handler().postDelayed(launchMainRunnable, SPLASH_DISPLAY_LENGTH);

            } else {
                new Handler().postDelayed(connectionCheckRunnable, SPLASH_DISPLAY_LENGTH);
            }
        } else {
            new Handler().postDelayed(launchMainRunnable, SPLASH_DISPLAY_LENGTH);
        }
    }

}
