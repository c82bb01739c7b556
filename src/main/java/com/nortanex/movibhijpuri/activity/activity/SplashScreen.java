package com.nortanex.movibhijpuri.activity.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.nortanex.movibhijpuri.R;

import java.util.Calendar;

/**
 * Launch screen: zooms the title in, may set the "firstTime" flag, then opens MainHomeActivity
 * once SPLASH_TIME_OUT (3000 ms) has passed.
 */
public class SplashScreen extends Activity {

    private static int SPLASH_TIME_OUT = 3000;
    Animation animZoomOut;
    SharedPreferences mPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        startZoomOutAnimation();

        // A stored "time" of 0 means no time was ever saved, so the date check below is skipped.
        mPreferences = getSharedPreferences("first_time", MODE_PRIVATE);
        long time = mPreferences.getLong("time", 0);
        if (time != 0) {
            Log.d("time", "" + time);
            Log.d("time1", "" + getFormattedDate(time).equalsIgnoreCase("Yesterday"));
            Log.d("time11", "" + getFormattedDate(time).equalsIgnoreCase("Today"));
            // If the saved time falls on the previous day, "firstTime" is set true. commit()
            // writes synchronously, so the flag is on disk before MainHomeActivity starts.
            if (getFormattedDate(time).equalsIgnoreCase("Yesterday")) {
                SharedPreferences.Editor editor = mPreferences.edit();
                editor.putBoolean("firstTime", true);
                editor.commit();
            }
        }
        // The splash activity is not finished here, only covered by the next screen.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // This method will be executed once the timer is over
                // Start your app main activity


                Intent i = new Intent(SplashScreen.this, MainHomeActivity.class);
                startActivity(i);
            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Compares only the day of the month (Calendar.DATE), not month or year. For example, the 5th
     * of March against the 5th of April gives "Today", and the 6th against the 5th gives
     * "Yesterday".
     */
    public String getFormattedDate(long smsTimeInMilis) {
        Calendar smsTime = Calendar.getInstance();
        smsTime.setTimeInMillis(smsTimeInMilis);

        Calendar now = Calendar.getInstance();

        String dateTimeFormatString = "EEEE, MMMM d, h:mm aa";
        String HourdateFormatSring = "MMMM dd yyyy, h:mm aa";


        if (now.get(Calendar.DATE) == smsTime.get(Calendar.DATE)) {
            return "Today";
        } else if (now.get(Calendar.DATE) - smsTime.get(Calendar.DATE) == 1) {
            return "Yesterday";
        } else if (now.get(Calendar.YEAR) == smsTime.get(Calendar.YEAR)) {
            // Same year, for example "Monday, March 4, 3:05 PM".
            return android.text.format.DateFormat.format(dateTimeFormatString, smsTime).toString();
        } else {
            // Other years add the year, for example "March 04 2023, 3:05 PM".
            return android.text.format.DateFormat.format(HourdateFormatSring, smsTime).toString();
        }
    }

    public void startZoomOutAnimation() {
        animZoomOut = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.zoom_out_animation);
        TextView tv = (TextView) findViewById(R.id.title);
        tv.startAnimation(animZoomOut);

    }
}
