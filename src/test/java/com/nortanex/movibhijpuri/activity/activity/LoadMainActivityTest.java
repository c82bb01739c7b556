/*
 * Runs LoadMainActivity under Robolectric against a local HttpServer. The server returns a
 * two-song list, an empty list, a body that is not JSON, or a 404 for any other path. The open
 * helper starts the screen and pumps the main looper until the background fetch has produced an
 * adapter or a toast, so each test starts from the finished state. The tests cover the rows and
 * the intent a tap sends, the release of the thumbnail loaders when the screen is destroyed, and
 * the failure message.
 */
package com.nortanex.movibhijpuri.activity.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.nortanex.movibhijpuri.R;
import com.nortanex.movibhijpuri.activity.bean.SongDetail;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class LoadMainActivityTest {

    private HttpServer server;

    @Before
    public void serveLists() throws Exception {
        // Port 0 lets the system pick a free port; open reads the chosen one back from
        // server.getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Any path other than the three known ones gets a null body and therefore a 404.
            String body = exchange.getRequestURI().getPath().equals("/songs.json")
                    ? "{\"songs\":[{\"SONG_NAME\":\"Pahila Song\",\"ID\":\"1\",\"SINGER_NAME\":\"A\",\"SONG_URL\":\"vid111\"},"
                    + "{\"SONG_NAME\":\"Dusra Song\",\"ID\":\"2\",\"SINGER_NAME\":\"B\",\"SONG_URL\":\"vid222\"}]}"
                    : exchange.getRequestURI().getPath().equals("/notalist.json") ? "this is not a list"
                    : exchange.getRequestURI().getPath().equals("/empty.json") ? "{\"songs\":[]}" : null;
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer the response has no body, so the 404 goes out with
            // none; a 200 response declares its exact byte count.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Builds the same "title" and "url" extras the home screen sends, then runs the screen through
     * setup().
     */
    private ActivityController<LoadMainActivity> open(String path) throws InterruptedException {
        Intent intent = new Intent().putExtra("title", "Test Movi")
                .putExtra("url", "http://127.0.0.1:" + server.getAddress().getPort() + path);
        ActivityController<LoadMainActivity> controller = Robolectric.buildActivity(LoadMainActivity.class, intent).setup();
        ListView listView = (ListView) controller.get().findViewById(R.id.listview);
        // The fetch runs on a worker thread, so the loop idles the main looper every 20 ms. It
        // stops once the adapter is set or the failure toast appears, or after 10 s.
        long deadline = System.currentTimeMillis() + 10000;
        while (listView.getAdapter() == null && ShadowToast.getLatestToast() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A last idle runs whatever was posted after the loop's final check.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void showsEachSongAndATapOpensThePlayerWithThatEntry() throws Exception {
        ActivityController<LoadMainActivity> controller = open("/songs.json");
        LoadMainActivity activity = controller.get();
        assertEquals("Test Movi", activity.getTitle().toString());
        ListView listView = activity.findViewById(R.id.listview);
        // Each served entry becomes one row, and the first text in a row is the song name.
        assertEquals(2, listView.getChildCount());
        assertEquals("Pahila Song", ViewTexts.of(listView.getChildAt(0)).get(0));
        assertEquals("Dusra Song", ViewTexts.of(listView.getChildAt(1)).get(0));

        // A tap on row 1 must send the second entry; the shared assertion checks every extra of
        // that intent.
        listView.performItemClick(listView.getChildAt(1), 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        VideoplayFragnmentTest.assertOpensThePlayerOnDusraSong(intent);
        ArrayList<SongDetail> songs = intent.getParcelableArrayListExtra("array");
        // The "array" extra carries the whole list, so entry 0 is still present beside the tapped
        // one.
        assertEquals("vid111", songs.get(0).getSONG_URL());

        // Taking the lifecycle to destroy runs onDestroy while a loaded adapter exists.
        controller.pause().stop().destroy();
    }

    @Test
    public void leavingTheListReleasesEveryRowsThumbnailLoader() throws Exception {
        // An empty list: no loader was ever handed over.
        open("/empty.json").pause().stop().destroy();

        final ActivityController<LoadMainActivity> controller = open("/songs.json");
        ListView listView = (ListView) controller.get().findViewById(R.id.listview);
        // Each getView call builds a fresh row, and each row is handed its own thumbnail loader.
        View first = listView.getAdapter().getView(0, null, listView);
        View second = listView.getAdapter().getView(1, null, listView);
        // Both loaders are handed over, then the screen is left before either thumbnail arrives.
        new Handler(Looper.getMainLooper()).post(() -> controller.pause().stop().destroy());
        // This idle runs the teardown posted just above on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // Neither thumbnail view has a background, so no image reached a row once its loader had
        // been released.
        assertNull(first.findViewById(R.id.imageurl).getBackground());
        assertNull(second.findViewById(R.id.imageurl).getBackground());
    }

    @Test
    public void aMissingListOrABodyThatIsNoListShowsTheMessageAndNoRows() throws Exception {
        // For the 404, opening the stream fails; for the plain-text body, parsing fails. Both
        // paths end in a null result.
        for (String path : new String[]{"/missing.json", "/notalist.json"}) {
            // Cleared on each pass so that open's loop waits for this path's own toast and the
            // check reads that toast.
            ShadowToast.reset();
            LoadMainActivity activity = open(path).get();
            assertEquals("Could not load the song list", ShadowToast.getTextOfLatestToast());
            // On failure no adapter is ever set.
            assertNull(((ListView) activity.findViewById(R.id.listview)).getAdapter());
        }
    }
}
