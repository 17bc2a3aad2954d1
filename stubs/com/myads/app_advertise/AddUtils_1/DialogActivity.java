// Replacement for the ad library's exit screen: it asks whether to leave the app, and leaves its
// answer in Datas for Window_Start.
package com.myads.app_advertise.AddUtils_1;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView question = new TextView(this);
        question.setText("Do you want to leave the app?");
        layout.addView(question);
        Button leave = new Button(this);
        leave.setId(android.R.id.button1);
        leave.setText("Leave");
        leave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Datas.is_from_dialog_back = true;
                finish();
            }
        });
        layout.addView(leave);
        Button stay = new Button(this);
        stay.setId(android.R.id.button2);
        stay.setText("Stay");
        stay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        layout.addView(stay);
        setContentView(layout);
    }

    @Override
    public void onBackPressed() {
        Datas.is_from_back = true;
        finish();
    }
}
