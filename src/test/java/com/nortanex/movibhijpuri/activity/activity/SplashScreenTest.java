/*
 * Checks the splash screen under Robolectric. The title zooms, and the home screen starts about
 * three seconds after creation. Each new splash reads the time saved in the "first_time"
 * preferences and decides from it whether the banner flag turns back on.
 */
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void launchZoomsTheTitleThenOpensTheHomeScreenAfterThreeSeconds() {
        // Taken before create, so both waits are measured from the moment the screen was created.
        long created = SystemClock.uptimeMillis();
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).create();
        SplashScreen splash = controller.get();
        assertTrue(splash.findViewById(R.id.title).getAnimation() instanceof ScaleAnimation);
        // Showing the screen runs the title's zoom to its end, which moves the clock on.
        controller.start().resume().visible();

        // Idles until 2900 ms after creation, minus the time the zoom already used; if the zoom
        // used 1000 ms, this idles 1900 ms. Nothing may have started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 2900 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // 200 ms more reaches 3100 ms, past the three-second mark, so the home screen has been
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainHomeActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTimeSavedYesterdayTurnsTheBannerBackOnAndTodaysOrAYearEarliersLeavesItOff() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication()
                .getSharedPreferences("first_time", Context.MODE_PRIVATE);

        Calendar saved = Calendar.getInstance();
        // commit() writes at once, so the splash built next reads these values.
        preferences.edit().putBoolean("firstTime", false).putLong("time", saved.getTimeInMillis()).commit();
        // A time saved today leaves the flag off.
        Robolectric.buildActivity(SplashScreen.class).setup();
        assertFalse(preferences.getBoolean("firstTime", true));

        saved.add(Calendar.DATE, -1);
        // Cloned from yesterday and moved back a year, so this time is one year and one day ago.
        Calendar yearEarlier = (Calendar) saved.clone();
        yearEarlier.add(Calendar.YEAR, -1);
        preferences.edit().putLong("time", yearEarlier.getTimeInMillis()).commit();
        Robolectric.buildActivity(SplashScreen.class).setup();
        // That older time leaves the flag off as well.
        assertFalse(preferences.getBoolean("firstTime", true));

        preferences.edit().putLong("time", saved.getTimeInMillis()).commit();
        Robolectric.buildActivity(SplashScreen.class).setup();
        // A time saved yesterday turns the flag back on.
        assertTrue(preferences.getBoolean("firstTime", false));
    }
}
