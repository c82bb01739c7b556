package com.nortanex.movibhijpuri.activity.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.animation.ScaleAnimation;

import com.nortanex.movibhijpuri.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Calendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    private final TimeZone defaultZone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(defaultZone);
    }

    @Test
    public void launchZoomsTheTitleThenOpensTheHomeScreenAfterThreeSeconds() {
        long created = SystemClock.uptimeMillis();
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).create();
        SplashScreen splash = controller.get();
        assertTrue(splash.findViewById(R.id.title).getAnimation() instanceof ScaleAnimation);
        // Showing the screen runs the title's zoom to its end, which moves the clock on.
        controller.start().resume().visible();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 2900 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainHomeActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTimeSavedYesterdayTurnsTheBannerBackOnAndTodaysLeavesItOff() {
        // The rule compares days of the month, so no day before the 1st is "Yesterday": run in
        // whichever far zone is not on the 1st now (the two are always on different dates).
        TimeZone zone = TimeZone.getTimeZone("Etc/GMT+12");
        if (Calendar.getInstance(zone).get(Calendar.DATE) == 1) {
            zone = TimeZone.getTimeZone("Etc/GMT-14");
        }
        TimeZone.setDefault(zone);
        SharedPreferences preferences = RuntimeEnvironment.getApplication()
                .getSharedPreferences("first_time", Context.MODE_PRIVATE);

        long now = System.currentTimeMillis();
        preferences.edit().putBoolean("firstTime", false).putLong("time", now).commit();
        Robolectric.buildActivity(SplashScreen.class).setup();
        assertFalse(preferences.getBoolean("firstTime", true));

        preferences.edit().putLong("time", now - 24 * 60 * 60 * 1000).commit();
        Robolectric.buildActivity(SplashScreen.class).setup();
        assertTrue(preferences.getBoolean("firstTime", false));
    }
}
