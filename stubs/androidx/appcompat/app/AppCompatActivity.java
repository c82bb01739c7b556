// Stand-in for AndroidX AppCompat's AppCompatActivity (not served here): the framework's Activity,
// whose own action bar takes the toolbar.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
