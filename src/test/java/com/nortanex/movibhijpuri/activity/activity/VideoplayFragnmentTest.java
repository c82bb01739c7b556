/*
 * Drives VideoplayFragnment under Robolectric with a two-entry list, passed in the same extras
 * LoadMainActivity sends. The tests check the shown title, video id, toolbar and rows, a tap on a
 * row, the toolbar's back button and sharing. assertOpensThePlayerOnDusraSong is also called by
 * LoadMainActivityTest, so both screens are held to the same intent for the second entry.
 */
package com.nortanex.movibhijpuri.activity.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.nortanex.movibhijpuri.R;
import com.nortanex.movibhijpuri.activity.bean.SongDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class VideoplayFragnmentTest {

    /**
     * Builds a SongDetail without its constructor: four strings go into a Parcel and are read back
     * through CREATOR, so the order they are written in must match the order CREATOR reads them.
     */
    private static SongDetail song(String name, String videoId) {
        Parcel parcel = Parcel.obtain();
        for (String value : new String[]{name, "1", "Singer", videoId}) {
            parcel.writeString(value);
        }
        // Rewinds the parcel; without this, reading would start after the written data.
        parcel.setDataPosition(0);
        return SongDetail.CREATOR.createFromParcel(parcel);
    }

    private static VideoplayFragnment play() {
        ArrayList<SongDetail> songs = new ArrayList<>();
        songs.add(song("Pahila Song", "vid111"));
        songs.add(song("Dusra Song", "vid222"));
        // Opens the player on entry 0, "Pahila Song" with id vid111, under the title "Test Movi".
        Intent intent = new Intent().putExtra("videourl", "vid111").putExtra("songname", "Pahila Song")
                .putExtra("postion", 0).putExtra("array", songs).putExtra("toolbartitle", "Test Movi");
        VideoplayFragnment activity = Robolectric.buildActivity(VideoplayFragnment.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The intent opens the player on the second entry, "Dusra Song" (vid222), of "Test Movi". */
    static void assertOpensThePlayerOnDusraSong(Intent intent) {
        assertEquals(VideoplayFragnment.class.getName(), intent.getComponent().getClassName());
        assertEquals("vid222", intent.getStringExtra("videourl"));
        assertEquals("Dusra Song", intent.getStringExtra("songname"));
        // With the -1 default, a missing "postion" extra fails this check instead of passing by
        // chance.
        assertEquals(1, intent.getIntExtra("postion", -1));
        assertEquals("Test Movi", intent.getStringExtra("toolbartitle"));
    }

    @Test
    public void playsTheChosenIdAndListsEveryEntry() {
        VideoplayFragnment activity = play();
        assertEquals("Pahila Song", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // The youtubeplayerfragment view is read as a TextView and must show the id being played.
        assertEquals("vid111", ((TextView) activity.findViewById(R.id.youtubeplayerfragment)).getText().toString());
        assertEquals("Test Movi", ((android.widget.Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        ListView listView = activity.findViewById(R.id.listview);
        // Both entries are listed, including the one playing.
        assertEquals(2, listView.getChildCount());
        assertEquals("Dusra Song", ViewTexts.of(listView.getChildAt(1)).get(0));
    }

    @Test
    public void aTapOnARowRestartsThePlayerWithThatEntry() {
        VideoplayFragnment activity = play();
        ((ListView) activity.findViewById(R.id.listview)).performItemClick(null, 1, 1);
        // A tap finishes this player and starts a new one on the tapped entry.
        assertTrue(activity.isFinishing());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertOpensThePlayerOnDusraSong(intent);
    }

    @Test
    public void toolbarBackFinishes() {
        VideoplayFragnment activity = play();
        ViewGroup toolbar = activity.findViewById(R.id.toolbar);
        assertFalse(activity.isFinishing());
        // Clicks the toolbar's ImageButton child, which is its back button.
        for (int index = 0; index < toolbar.getChildCount(); index++) {
            View child = toolbar.getChildAt(index);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareSendsTheCurrentVideo() {
        VideoplayFragnment activity = play();
        // Runs the share item through the options menu.
        shadowOf(activity).getOptionsMenu().performIdentifierAction(R.id.action_share, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent, whose text must be the id of the video shown.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("vid111", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
