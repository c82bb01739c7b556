/*
 * Fetches one category's song list and shows it. onCreate reads the "title" and "url" extras.
 * loadSongs parses the response with Gson on a worker thread, and onPostExecute, back on the main
 * thread, either shows the failure toast or passes the songs to showSongs. showSongs installs the
 * adapter and a click listener that starts VideoplayFragnment with the tapped entry and the whole
 * list. onDestroy then releases the thumbnail loaders the adapter holds.
 */
package com.nortanex.movibhijpuri.activity.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.nortanex.movibhijpuri.R;
import com.nortanex.movibhijpuri.activity.adapter.CustomVideoAdapter;
import com.nortanex.movibhijpuri.activity.bean.AllSongsInfo;
import com.nortanex.movibhijpuri.activity.bean.SongDetail;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Lists the songs of one category: the JSON list at the "url" extra is fetched off the main thread
 * and each entry is shown with its thumbnail. A tap opens the player with that entry.
 */
public class LoadMainActivity extends AppCompatActivity {

    /**
     * Kept after onCreate so a tapped row can pass it on to the player as "toolbartitle".
     */
    String title;
    ListView listView;
    /**
     * Stays null until a list has loaded, which is why onDestroy checks it before use.
     */
    CustomVideoAdapter customVideoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_main);
        title = getIntent().getStringExtra("title");
        setTitle(title);
        listView = findViewById(R.id.listview);
        // A missing "url" extra is not checked here; the exception it causes in the background
        // step is caught there and ends in the same failure toast.
        loadSongs(getIntent().getStringExtra("url"));
    }

    @SuppressLint("StaticFieldLeak")
    private void loadSongs(final String url) {
        // doInBackground runs on a worker thread and onPostExecute on the main thread, so only the
        // latter touches views.
        new AsyncTask<Void, Void, AllSongsInfo>() {

            @Override
            protected AllSongsInfo doInBackground(Void... voids) {
                // Any failure (no connection, an error status, a body that isn't a song list)
                // leaves the result null.
                try (Reader reader = new InputStreamReader(new URL(url).openStream(), StandardCharsets.UTF_8)) {
                    // The tests serve the body as {"songs":[...]}, with SONG_NAME, ID, SINGER_NAME
                    // and SONG_URL in each entry.
                    return new Gson().fromJson(reader, AllSongsInfo.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(AllSongsInfo allSongsInfo) {
                super.onPostExecute(allSongsInfo);
                // An empty "songs" array passes this check, so an empty list still gets an adapter
                // with no rows rather than the toast.
                if (allSongsInfo == null || allSongsInfo.getSongs() == null) {
                    Toast.makeText(getBaseContext(), "Could not load the song list", Toast.LENGTH_SHORT).show();
                    return;
                }
                showSongs(allSongsInfo.getSongs());
            }
        }.execute();
    }

    /**
     * The listener captures this same list, so a row's position indexes exactly the entry the
     * adapter shows there.
     */
    private void showSongs(final ArrayList<SongDetail> songs) {
        customVideoAdapter = new CustomVideoAdapter(songs, this, false);
        listView.setAdapter(customVideoAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(LoadMainActivity.this, VideoplayFragnment.class);
                intent.putExtra("videourl", songs.get(position).getSONG_URL());
                intent.putExtra("songname", songs.get(position).getSONG_NAME());
                // These keys, "postion" included, must match the ones VideoplayFragnment reads;
                // its test builds the same set of extras.
                intent.putExtra("postion", position);
                // The whole list goes along so the player can list every entry;
                // LoadMainActivityTest reads it back with getParcelableArrayListExtra.
                intent.putExtra("array", songs);
                intent.putExtra("toolbartitle", title);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the fetch failed, or when the screen closes before any list has loaded.
        if (customVideoAdapter != null) {
            customVideoAdapter.releaseLoaders();
        }
    }
}
