// Stand-in for AndroidX AppCompat's ActionBarDrawerToggle (not served here): the toolbar's
// navigation button opens the drawer, or closes it when it is open.
package androidx.appcompat.app;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {

    private final Toolbar toolbar;
    private final String openDescription;
    private final String closeDescription;

    public ActionBarDrawerToggle(Activity activity, final DrawerLayout drawerLayout, Toolbar toolbar,
                                 int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        this.toolbar = toolbar;
        openDescription = activity.getString(openDrawerContentDescRes);
        closeDescription = activity.getString(closeDrawerContentDescRes);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawerLayout.isDrawerOpen()) {
                    drawerLayout.closeDrawers();
                } else {
                    drawerLayout.openDrawer();
                }
            }
        });
    }

    /** The navigation button's description tells what a tap on it does now. */
    public void syncState() {
        onDrawerClosed(null);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        toolbar.setNavigationContentDescription(closeDescription);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        toolbar.setNavigationContentDescription(openDescription);
    }
}
