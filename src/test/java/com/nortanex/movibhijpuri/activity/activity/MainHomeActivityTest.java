/*
 * Checks the home screen under Robolectric: the eight-tile grid and the list a tile opens, the
 * toolbar drawer and what its entries 0 to 7 do, the banner that shows only until first opened,
 * pressing back twice to leave, and the force-update dialog. Each test clicks real views or list
 * positions, idles the main looper so posted work runs, then reads each started intent back from
 * the shadow activity. The exit test installs a SecurityManager so that the app's exit call
 * becomes an exception the test can catch.
 */
package com.nortanex.movibhijpuri.activity.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.nortanex.movibhijpuri.R;
import com.nortanex.movibhijpuri.activity.component.TileView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainHomeActivityTest {

    /**
     * Both rate and share are expected to open this page with ACTION_VIEW.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.nortanex.movibhijpuri";

    /**
     * Robolectric queues work for the main thread; this runs everything that is due now.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup() takes the activity through create, start, resume and visible before the idle.
     */
    private static MainHomeActivity launch() {
        MainHomeActivity activity = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Each call removes the intent it returns, so a loop of clicks checks their intents one at a
     * time, in order.
     */
    private static Intent nextStarted(MainHomeActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static ListView drawerItems(MainHomeActivity activity) {
        return activity.findViewById(R.id.navigation_view);
    }

    @Test
    public void gridShowsEightTilesAndATapOpensTheListAfterTheInterstitial() {
        MainHomeActivity activity = launch();
        GridView grid = activity.findViewById(R.id.homeScreenGrid);
        // The adapter holds eight tiles, and position 7 shows exactly one text.
        assertEquals(8, grid.getAdapter().getCount());
        assertEquals(Arrays.asList("आम्रपाली दुबे भोजपुरी फ़िल्म"),
                ViewTexts.of(grid.getAdapter().getView(7, null, grid)));

        TileView tile = (TileView) grid.getAdapter().getView(2, null, grid);
        assertEquals(Arrays.asList("दिनेश लाल यादव 'निरहुआ भोजपुरी फ़िल्म"), ViewTexts.of(tile));
        // The tile is tapped directly because TileView takes clicks itself; idle runs whatever the
        // click posted before the started intent is read.
        tile.performClick();
        idle();
        Intent intent = nextStarted(activity);
        assertEquals(LoadMainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("दिनेश लाल यादव 'निरहुआ भोजपुरी फ़िल्म", intent.getStringExtra("title"));
        // The url holds the category's file path, with its slash encoded as %2F.
        assertTrue(intent.getStringExtra("url").contains("bhojpurimovi%2Fdineshlalmovi.json"));
    }

    @Test
    public void toolbarOpensTheDrawerAndEachCategoryOpensItsList() {
        MainHomeActivity activity = launch();
        android.widget.Toolbar toolbar = (android.widget.Toolbar) activity.findViewById(R.id.toolbar);
        assertEquals("SuperHit Bhojpuri Movi Collections", toolbar.getTitle().toString());
        ListView drawer = drawerItems(activity);
        // The drawer list starts hidden.
        assertNotEquals(View.VISIBLE, drawer.getVisibility());
        // The toolbar's navigation button is its ImageButton child, and clicking it opens the
        // drawer.
        for (int index = 0; index < toolbar.getChildCount(); index++) {
            if (toolbar.getChildAt(index) instanceof ImageButton) {
                toolbar.getChildAt(index).performClick();
            }
        }
        assertEquals(View.VISIBLE, drawer.getVisibility());

        List<String> files = Arrays.asList("ravikishanmovi", "dineshlalmovi", "allbhojpurimovi",
                "keshrilalamovi", "manjomovi");
        // Positions 0 to 4 each close the drawer and open LoadMainActivity on their own file; for
        // example, position 2 must carry allbhojpurimovi.json.
        for (int position = 0; position < files.size(); position++) {
            // A null view is enough, because the listener acts on the position.
            drawer.performItemClick(null, position, position);
            idle();
            assertNotEquals(View.VISIBLE, drawer.getVisibility());
            Intent intent = nextStarted(activity);
            assertEquals(LoadMainActivity.class.getName(), intent.getComponent().getClassName());
            assertTrue(intent.getStringExtra("url").contains("bhojpurimovi%2F" + files.get(position) + ".json"));
        }
    }

    @Test
    public void rateAndShareOpenTheStorePage() {
        MainHomeActivity activity = launch();
        // Positions 5 and 6 are rate and share.
        for (int position : new int[]{5, 6}) {
            drawerItems(activity).performItemClick(null, position, position);
            Intent intent = nextStarted(activity);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(STORE_PAGE, intent.getDataString());
        }
    }

    @Test
    public void exitAsksFirstAndYesFinishesAndExits() {
        MainHomeActivity activity = launch();
        // Position 7 is exit, which first asks for confirmation.
        drawerItems(activity).performItemClick(null, 7, 7);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are You Sure You want to Exit", shadowOf(dialog).getMessage());
        // Answering No closes the dialog and leaves the activity running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        drawerItems(activity).performItemClick(null, 7, 7);
        SecurityManager previous = System.getSecurityManager();
        // checkExit turns System.exit into a SecurityException that carries the status, so the
        // test JVM keeps running and the exit call can be observed.
        System.setSecurityManager(new SecurityManager() {
            // Allowing every other permission keeps the rest of the run working, including
            // restoring the previous manager in the finally block.
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            fail("Yes did not exit");
        } catch (SecurityException expected) {
            // The app must exit with status 1.
            assertEquals("exit 1", expected.getMessage());
        } finally {
            // Restored even when an assertion fails, so later tests never run with the throwing
            // manager.
            System.setSecurityManager(previous);
        }
        // finish was called in addition to the exit.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerShowsUntilItsFirstOpenThenNeverAgain() {
        MainHomeActivity activity = launch();
        ViewGroup container = activity.findViewById(R.id.adsContainer);
        // A first launch shows the banner container.
        assertEquals(View.VISIBLE, container.getVisibility());
        // Opening the banner once records that in the "first_time" preferences and removes the
        // banner view.
        activity.findViewById(R.id.adView2).performClick();

        SharedPreferences preferences = activity.getSharedPreferences("first_time", Context.MODE_PRIVATE);
        assertFalse(preferences.getBoolean("firstTime", true));
        assertTrue(preferences.getLong("time", 0) > 0);
        assertNull(activity.findViewById(R.id.adView2));

        // A new launch reads the saved flag and hides the container.
        ViewGroup later = (ViewGroup) launch().findViewById(R.id.adsContainer);
        assertEquals(View.GONE, later.getVisibility());
    }

    @Test
    public void backOnceShowsTheMessageAndTwiceSendsTheTaskBack() {
        MainHomeActivity activity = launch();
        // The first press only shows a warning.
        activity.onBackPressed();
        assertEquals("Please Press Back Again to Exit ", ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(activity).isTaskMovedToBack());
        activity.onBackPressed();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }

    @Test
    public void forceUpdateShowsNoDialogWithoutTheStorePageAndUpdateOpensTheMarket() throws Exception {
        MainHomeActivity activity = launch();
        // Tasks run one after another: once this one ends, the store check has ended too.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                return null;
            }
        }.execute().get(60, TimeUnit.SECONDS);
        idle();
        // The finished store check must not have shown a dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Called directly, so the dialog appears whatever the check found.
        activity.alertForForceUpdateApp();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog cannot be cancelled with back or an outside tap.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent intent = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Update opens the market: URI for this package, not the web store page.
        assertEquals("market://details?id=com.nortanex.movibhijpuri", intent.getDataString());
    }
}
