/*
 * Full-screen portrait splash that fills rl_ad and rl_b_ad through Native_11 and Banner_11 and
 * then leads to Window_Start through callHome, reached from the skip button or back. Online,
 * callHome hands Window_Start to Intertial_44.AdShowQue; offline, it starts Window_Start directly
 * and finishes. callHome sets the shared static flag advertise_constants.is_activity_changed, and
 * onResume finishes this screen and clears the flag when it sees it set.
 */
package com.example.bubblelevel;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.myads.app_advertise.AddUtils_1.All_Banner_Data;
import com.myads.app_advertise.AddUtils_1.Banner_11;
import com.myads.app_advertise.AddUtils_1.ConnectionDetector;
import com.myads.app_advertise.AddUtils_1.Intertial_44;
import com.myads.app_advertise.AddUtils_1.Native_11;
import com.myads.app_advertise.AddUtils_1.advertise_constants;

public class Window_Splash_sc_ad extends AppCompatActivity {

    ConnectionDetector cd;
    Button btn_skip;
    RelativeLayout rl_b_ad, rl_ad;
    LinearLayout.LayoutParams ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_sc_ad);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        cd = new ConnectionDetector(Window_Splash_sc_ad.this);

        rl_ad = findViewById(R.id.rl_ad);
        btn_skip = findViewById(R.id.btn_skip);
        btn_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callHome();
            }
        });

        rl_b_ad = findViewById(R.id.rl_b_ad);

        ImageView banner = findViewById(R.id.img_banner);
        All_Banner_Data.ads_count_native++;
        new Native_11(0, Window_Splash_sc_ad.this, banner, rl_ad,
                All_Banner_Data.ads_count_native,
                true);

        All_Banner_Data.ads_count_BANNER++;
        new Banner_11(0, Window_Splash_sc_ad.this, rl_b_ad, All_Banner_Data.ads_count_BANNER);


    }

    public void callHome() {
        // The shared interstitial counter is raised on every call, online or not.
        All_Banner_Data.ads_count_Inter++;
        if (cd.isConnectingToInternet())
            Intertial_44.AdShowQue(0, Window_Splash_sc_ad.this, Window_Splash_sc_ad.this, Window_Start.class, "", All_Banner_Data.ads_count_Inter);
        else {
            Intent nextScreenIntent = new Intent(Window_Splash_sc_ad.this, Window_Start.class);

            // If nothing can handle the intent no screen starts, but the splash still finishes.
            if (nextScreenIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(nextScreenIntent);
            }
            finish();
        }
        // Set on both paths; if this screen is resumed later, onResume finishes it.
        advertise_constants.is_activity_changed = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared after finish(), so the next screen to check it does not also close.
        if (advertise_constants.is_activity_changed) {
            finish();
            advertise_constants.is_activity_changed = false;
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then callHome still sends the user on to
        // Window_Start.
        super.onBackPressed();
        callHome();
    }
}
