/*
 * Follows the app's own navigation in one Robolectric run. Each step takes the intent the previous
 * screen started, builds that activity by class name through launch, and reads its views through
 * ViewTexts. Only the list step builds its own intent, from the home screen and the property's
 * url. The run stops early when the property is absent or when no row loads.
 */
package com.nortanex.movibhijpuri.activity.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.nortanex.movibhijpuri.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start (not a test): launches the app from its manifest's launcher activity under Robolectric
 * and prints what each screen it reaches shows. With -Dlist.url=... it also opens the list screen
 * on that song list and then the player on its first entry.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component, so any started screen can be built;
        // asSubclass throws ClassCastException if that class is not an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs the work the new screen posted during setup.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Each line begins with the screen's name in brackets, so the printed path reads screen by
     * screen.
     */
    private static void print(String screen, Object what) {
        System.out.println("[" + screen + "] " + what);
    }

    @Test
    public void start() throws Exception {
        // The package manager supplies the intent for the activity the manifest marks as the
        // launcher.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = launch(launcher);
        print(splash.getLocalClassName(), ViewTexts.of(splash.getWindow().getDecorView()));
        // Moves the clock past the splash screen's three-second wait, so the splash has started
        // the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Activity home = launch(shadowOf(splash).getNextStartedActivity());
        print(home.getLocalClassName(), "toolbar: " + ((android.widget.Toolbar) home.findViewById(R.id.toolbar)).getTitle());
        GridView grid = home.findViewById(R.id.homeScreenGrid);
        for (int position = 0; position < grid.getAdapter().getCount(); position++) {
            print(home.getLocalClassName(), "tile " + position + ": " + ViewTexts.of(grid.getAdapter().getView(position, null, grid)));
        }
        ListView drawer = home.findViewById(R.id.navigation_view);
        for (int position = 0; position < drawer.getAdapter().getCount(); position++) {
            print(home.getLocalClassName(), "drawer item: " + drawer.getAdapter().getItem(position));
        }
        print(home.getLocalClassName(), "banner shown: " + (home.findViewById(R.id.adsContainer).getVisibility() == View.VISIBLE));

        // Without -Dlist.url the run ends after the home screen.
        String url = System.getProperty("list.url");
        if (url == null) {
            return;
        }
        Activity list = launch(new Intent(home, LoadMainActivity.class).putExtra("title", "Songs from " + url).putExtra("url", url));
        ListView rows = list.findViewById(R.id.listview);
        // The fetch runs off the main thread, so the loop idles every 50 ms until an adapter
        // appears or 15 s pass. A failed fetch sets no adapter, so it waits out the full 15 s.
        long deadline = System.currentTimeMillis() + 15000;
        while (rows.getAdapter() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        print(list.getLocalClassName(), "title: " + list.getTitle());
        // Prints "no rows" when nothing loaded.
        print(list.getLocalClassName(), rows.getAdapter() == null ? "no rows" : rows.getAdapter().getCount() + " rows");
        for (int position = 0; rows.getAdapter() != null && position < rows.getAdapter().getCount(); position++) {
            print(list.getLocalClassName(), "row " + position + ": " + ViewTexts.of(rows.getAdapter().getView(position, null, rows)));
        }
        // The player is opened only when at least one row exists.
        if (rows.getAdapter() != null && rows.getAdapter().getCount() > 0) {
            // Tapping position 0 makes the list start the player on that entry.
            rows.performItemClick(null, 0, 0);
            Activity player = launch(shadowOf(list).getNextStartedActivity());
            print(player.getLocalClassName(), ViewTexts.of(player.getWindow().getDecorView()));
        }
    }
}
