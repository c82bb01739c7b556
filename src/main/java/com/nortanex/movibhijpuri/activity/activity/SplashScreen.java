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
    Handler handler = new Handler();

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
        // The splash activity finishes once it has opened the next screen.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // This method will be executed once the timer is over
                // Start your app main activity


                Intent i = new Intent(SplashScreen.this, MainHomeActivity.class);
                startActivity(i);
                finish();
            }
        }, SPLASH_TIME_OUT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving before the timer is over opens no main screen.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Compares calendar days (year and day of the year). For example, the 1st of April against
     * the 31st of March gives "Yesterday", and the 5th of March against the 5th of April does not
     * give "Today".
     */
    public String getFormattedDate(long timeInMillis) {
        Calendar savedTime = Calendar.getInstance();
        savedTime.setTimeInMillis(timeInMillis);

        Calendar now = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);

        String dateTimeFormatString = "EEEE, MMMM d, h:mm aa";
        String yearDateTimeFormatString = "MMMM dd yyyy, h:mm aa";


        if (now.get(Calendar.YEAR) == savedTime.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == savedTime.get(Calendar.DAY_OF_YEAR)) {
            return "Today";
        } else if (yesterday.get(Calendar.YEAR) == savedTime.get(Calendar.YEAR) && yesterday.get(Calendar.DAY_OF_YEAR) == savedTime.get(Calendar.DAY_OF_YEAR)) {
            return "Yesterday";
        } else if (now.get(Calendar.YEAR) == savedTime.get(Calendar.YEAR)) {
            // Same year, for example "Monday, March 4, 3:05 PM".
            return android.text.format.DateFormat.format(dateTimeFormatString, savedTime).toString();
        } else {
            // Other years add the year, for example "March 04 2023, 3:05 PM".
            return android.text.format.DateFormat.format(yearDateTimeFormatString, savedTime).toString();
        }
    }

    public void startZoomOutAnimation() {
        animZoomOut = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.zoom_out_animation);
        TextView tv = findViewById(R.id.title);
        tv.startAnimation(animZoomOut);

    }
}
