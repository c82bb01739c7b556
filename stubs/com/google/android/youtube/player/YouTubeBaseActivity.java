// Stand-in for the YouTube Android Player API (not served here; no YouTube service is reached):
// the activity that hosts a YouTubePlayerView is the framework's Activity.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
