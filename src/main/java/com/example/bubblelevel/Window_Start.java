/*
 * Home menu with start, rate and share images and a native ad filled through Native_11, kept full
 * screen with the screen on. Start calls AppRater.goes() and opens MainActivity, through
 * Intertial_44.AdShowQue when online and directly otherwise; rate calls AppRater.rate; share
 * offers a plain-text message through a chooser. Back never leaves this screen directly: it opens
 * DialogActivity. On each resume the static flags Datas.is_from_dialog_back and Datas.is_from_back
 * decide whether this screen finishes, and AppRater.app_launched runs every time.
 */
package com.example.bubblelevel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.myads.app_advertise.AddUtils_1.All_Banner_Data;
import com.myads.app_advertise.AddUtils_1.ConnectionDetector;
import com.myads.app_advertise.AddUtils_1.Datas;
import com.myads.app_advertise.AddUtils_1.DialogActivity;
import com.myads.app_advertise.AddUtils_1.Intertial_44;
import com.myads.app_advertise.AddUtils_1.Native_11;
import com.myads.app_advertise.RateLib.AppRater;

public class Window_Start extends AppCompatActivity {

    private static final int REQUEST_SELECT_PICTURE_FOR_FRAGMENT = 2;
    private static final String SAMPLE_CROPPED_IMAGE_NAME = "SampleCropImage";
    Uri imageUri;
    ConnectionDetector cd;
    ImageView img_start;
    ImageView img_rate,img_share;
    TextView txt_howto;
    RelativeLayout rl_ad;
    private int requestMode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_start);

        cd=new ConnectionDetector(Window_Start.this);
        // Points the static Intertial_44.newContext at this screen; MainActivity sets it to itself
        // in its own onCreate.
        Intertial_44.newContext=Window_Start.this;

        RelativeLayout rl_ad = findViewById(R.id.rl_ad);
        ImageView banner=findViewById(R.id.img_banner);
        // Raises the shared native counter before passing it, as the splash screen does.
        All_Banner_Data.ads_count_native++;
        new Native_11(0, Window_Start.this, banner, rl_ad,
                All_Banner_Data.ads_count_native,
                true);


        img_start=findViewById(R.id.start);
        img_rate=findViewById(R.id.rate);
        img_share=findViewById(R.id.share);
        img_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                AppRater.goes();
                // The interstitial counter is raised on each start press, online or not.
                All_Banner_Data.ads_count_Inter++;
                if (cd.isConnectingToInternet())
                    Intertial_44.AdShowQue(0, Window_Start.this, Window_Start.this, MainActivity.class, "", All_Banner_Data.ads_count_Inter);
                else {
                    Intent nextScreenIntent = new Intent(Window_Start.this, MainActivity.class);
                    // If no activity resolves nothing starts; unlike the splash, this screen never
                    // finishes here, so back from MainActivity returns to it.
                    if (nextScreenIntent.resolveActivity(getPackageManager()) != null) {
                        startActivity(nextScreenIntent);
                    }
                }

            }
        });
        img_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                AppRater.rate(Window_Start.this);
            }
        });
        img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // The subject is the app name; the text below is a fixed message followed by the
                // app's store link.
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                String shareMessage= "\nLet me recommend you this application\n\n";
                shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + "com.example.bubblelevel" +"\n\n";
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                // A chooser is shown each time, so no default share target can skip it.
                startActivity(Intent.createChooser(sendIntent, "choose one"));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each flag is cleared before finishing so it fires once; either flag alone closes this
        // screen.
        if(Datas.is_from_dialog_back){
            Datas.is_from_dialog_back=false;
            AppRater.dismiss();
            finish();
        }
        if (Datas.is_from_back){
            Datas.is_from_back=false;
            AppRater.dismiss();
            finish();
        }

        // Runs on every resume, even after finish() above, since finish() does not end this
        // method.
        AppRater.app_launched(Window_Start.this, getResources().getDrawable(R.mipmap.ic_launcher), getResources().getString(R.string.app_name));

    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back opens DialogActivity on top instead of
        // closing this screen.
        startActivity(new Intent(Window_Start.this, DialogActivity.class));
    }
}
