/*
 * Plays one video in an embedded YouTube player and lists the other entries of the same song list
 * below it. onCreate reads the video value, song name, list position, song list and toolbar title
 * from the launching intent's extras. Once the player has initialised, it is handed the video
 * value, and the list is filled through CustomVideoAdapter in its play layout. Tapping a list
 * entry closes this screen and starts a fresh copy of it with that entry's extras, so each video
 * gets its own activity instance. The share menu item passes the current video value to
 * Utility.shareText.
 */
package com.nortanex.movibhijpuri.activity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.nortanex.movibhijpuri.R;
import com.nortanex.movibhijpuri.activity.adapter.CustomVideoAdapter;
import com.nortanex.movibhijpuri.activity.bean.SongDetail;
import com.nortanex.movibhijpuri.activity.helper.Utility;

import java.util.ArrayList;

public class VideoplayFragnment extends YouTubeBaseActivity {
    YouTubePlayer youTubePlayer;
    YouTubePlayerView youTubePlayerView;
    Bundle bundle;
    YouTubePlayer.OnInitializedListener onInitializedListener;
    CardView attachmentRowLayout;
    String videoUrl, toolbartitle;
    int position;
    ArrayList<SongDetail> songDetails = new ArrayList<>();
    String songname;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.videoplay_fragnment);

        // Every later read assumes the launching intent carried extras, because getExtras returns
        // null when there are none.
        bundle = getIntent().getExtras();
        videoUrl = bundle.getString("videourl");
        songname = bundle.getString("songname");
        // The "postion" key has to match the key written in onItemClick below, or the value falls
        // back to 0.
        position = bundle.getInt("postion");
        songDetails = bundle.getParcelableArrayList("array");
        youTubePlayerView = findViewById(R.id.youtubeplayerfragment);
        attachmentRowLayout = findViewById(R.id.attachmentRowLayout);
        attachmentRowLayout.setVisibility(View.VISIBLE);
        TextView textView = findViewById(R.id.title);
        ListView listView = findViewById(R.id.listview);
        textView.setText(songname);
        // The player can only be used after initialize reports success, so the video is loaded
        // from this callback, which also keeps the player in youTubePlayer.
        onInitializedListener = new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
                if (player != null) {
                    player.loadVideo(videoUrl);
                    youTubePlayer = player;
                }
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
                Toast.makeText(getBaseContext(), "Please check your connection", Toast.LENGTH_SHORT).show();
            }
        };
        youTubePlayerView.initialize("YOUR_YOUTUBE_API_KEY", onInitializedListener);


        // Passing true selects the row layout meant for lists shown under the player.
        listView.setAdapter(new CustomVideoAdapter(songDetails, getBaseContext(), true));

        // Restart this screen with the tapped video
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                attachmentRowLayout.setVisibility(View.GONE);
                // The click's position parameter shadows the field, so the tapped row is looked up
                // rather than the one now playing.
                videoUrl = songDetails.get(position).getSONG_URL();
                String songname1 = songDetails.get(position).getSONG_NAME();
                Intent intent = new Intent(VideoplayFragnment.this, VideoplayFragnment.class);
                intent.putExtra("songname", songname1);
                intent.putExtra("videourl", videoUrl);
                intent.putExtra("postion", position);
                intent.putExtra("array", songDetails);
                // toolbartitle is assigned further down in onCreate, so it is already set whenever
                // a row can be tapped, and the title carries over to the new instance.
                intent.putExtra("toolbartitle", toolbartitle);
                // Finishing before starting the copy keeps a single player screen on the back
                // stack, so back returns to the screen that opened the first one.
                finish();
                startActivity(intent);

            }
        });

        toolbar = findViewById(R.id.toolbar);
        toolbartitle = (String) bundle.get("toolbartitle");
        toolbar.setTitle(toolbartitle);

        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_go_back));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_share:
                // Shares videoUrl, which holds the value passed in through the extras or the one
                // last set by a row tap.
                Utility.shareText(this, videoUrl);
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
