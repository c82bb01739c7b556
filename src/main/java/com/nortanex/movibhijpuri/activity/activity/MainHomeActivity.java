/*
 * Home screen of the app: a grid of entries, a navigation drawer that opens LoadMainActivity with
 * a title and a JSON list URL, a banner ad, and a check of the installed version against the store
 * listing. onCreate calls init first, which binds the views and picks the banner path from
 * preferences, then sets up the toolbar and drawer toggle, then starts the version check. A drawer
 * choice stores its Intent in the field i, and loadInterstitialAd starts i only when the
 * interstitial closes or fails to load, so i must be set before the ad is requested.
 */
package com.nortanex.movibhijpuri.activity.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.nortanex.movibhijpuri.R;
import com.nortanex.movibhijpuri.activity.adapter.AllListGridAdapter;
import com.nortanex.movibhijpuri.activity.helper.Utility;

import org.jsoup.Jsoup;

public class MainHomeActivity extends AppCompatActivity implements View.OnClickListener{



    private Toolbar toolbar;
    private InterstitialAd interstitialAd;
    /**
     * Time in ms of the last back press. It starts at 0, so the first press always takes the
     * Snackbar branch.
     */
    long previousTime;
    AllListGridAdapter allGridAdapter;
    SharedPreferences mPreferences;
    GridView homeScreenGrid;
    private DrawerLayout drawerLayout;
    NavigationView navigationView;
    private AdView mAdView;
    private int coinCount;
     /**
      * Counts banner opens in this activity instance. Only the first open writes the preferences,
      * so repeated opens never rewrite the stored time.
      */
     int openEvent=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        init();
        // The title is set before setSupportActionBar: a toolbar that has its own title keeps it
        // as the action bar; one without takes the activity's label.
        toolbar.setTitle("SuperHit Bhojpuri Movi Collections");
         setSupportActionBar(toolbar);
         toolbar.setNavigationIcon(R.drawable.ic_menu);
        initNavigationDrawer();

         // Passing the toolbar lets the toggle respond to taps on its navigation button. syncState
         // runs after the listener is added so the indicator matches the drawer's current open or
         // closed state.
         ActionBarDrawerToggle toggle=new ActionBarDrawerToggle(this,drawerLayout,toolbar,R.string.app_name,R.string.app_name);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        // Runs on every creation of the activity, including recreation after a configuration
        // change.
        checkForceUpdateStatus();

    }

    public void init() {
        navigationView=findViewById(R.id.navigation_view);
        drawerLayout=findViewById(R.id.drawer);
        toolbar=findViewById(R.id.toolbar);
        homeScreenGrid = findViewById(R.id.homeScreenGrid);
        allGridAdapter=new AllListGridAdapter(this);
         setAdaptor();

         // Private preferences file. A missing "firstTime" key reads as true, so a fresh install
         // takes the banner branch.
         mPreferences = getSharedPreferences("first_time", Context.MODE_PRIVATE);
        if (mPreferences.getBoolean("firstTime", true)) {
            // banner is shown until the user has opened it once
            loadBannerAd();
        }
        else {
            removeView();

        }
    }

        public void loadBannerAd() {
            mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(getResources().getString(R.string.admob_banner_ad2));
            mAdView=findViewById(R.id.adView2);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            LinearLayout linearLayout=findViewById(R.id.adsContainer);
            // The container is made visible here. removeView later detaches only the ad view and
            // leaves the container's visibility as it is.
            linearLayout.setVisibility(View.VISIBLE);
            mAdView.setAdListener(new AdListener(){
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdFailedToLoad(int i) {

                }

                @Override
                @RequiresApi(api = 21)
                public void onAdOpened() {

                    // Incremented before the test, so the block runs on the first open only: the
                    // count becomes 1, while later opens make it 2, 3 and so on.
                    openEvent++;
                    if (openEvent == 1) {
                        Log.d("TheJobStart", "" + openEvent);
                        SharedPreferences.Editor editor = mPreferences.edit();
                        editor.putBoolean("firstTime", false);
                        // Stores the first-open time in ms under "time". commit writes
                        // synchronously, so the flag is saved before the banner is detached.
                        editor.putLong("time", System.currentTimeMillis());
                        editor.commit();
                        removeView();


                    }
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdClosed() {

                }
            });
        }
        /**
         * Detaches the current mAdView from adsContainer. It runs both on a later launch, when the
         * saved flag is false, and right after the first banner open.
         */
        public void removeView(){
            LinearLayout linearLayout=findViewById(R.id.adsContainer);
            linearLayout.removeView(mAdView);

        }

    private void setAdaptor() {
        AllListGridAdapter allListGridAdapter=new AllListGridAdapter(this);
        homeScreenGrid.setAdapter(allListGridAdapter);

    }
    Intent i;

        /**
         * Required by View.OnClickListener. No view click is handled here.
         */
        @Override
        public final void onClick (View view){

        }

    public void initNavigationDrawer() {
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                // Default Intent. The rate, share and logout items never call loadInterstitialAd,
                // so for them this Intent is never started.
                i=new Intent (MainHomeActivity.this, LoadMainActivity.class);
                drawerLayout.closeDrawers();
                switch (menuItem.getItemId())
                {
                    // Each list item sets "title" and "url" extras on a fresh Intent, then
                    // requests an interstitial that launches it. The Intent is built before the ad
                    // request because the ad callbacks read the field i.
                    case R.id.pawan:
                        i= new Intent(MainHomeActivity.this,LoadMainActivity.class);
                        i.putExtra("title","Ravi Kishan Bhojpuri Movi");
                        i.putExtra("url", "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/bhojpurimovi%2Fravikishanmovi.json?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                        loadInterstitialAd();
                        drawerLayout.closeDrawers();
                        break;

                    case R.id.dinesh:

                        i=new Intent(MainHomeActivity.this,LoadMainActivity.class);
                        i.putExtra("title","Dinesh Lal Yadav (Nirahua) Bhojpuri Movi");
                        i.putExtra("url","https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/bhojpurimovi%2Fdineshlalmovi.json?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                        loadInterstitialAd();
                        drawerLayout.closeDrawers();
                        break;
                        case R.id.allsongs:
                            i=new Intent(MainHomeActivity.this,LoadMainActivity.class);
                            i.putExtra("title","All Bhojpuri Movi");
                            i.putExtra("url","https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/bhojpurimovi%2Fallbhojpurimovi.json?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                            loadInterstitialAd();
                            drawerLayout.closeDrawers();
                            break;

                    case R.id.kesri:
                        i=new Intent(MainHomeActivity.this,LoadMainActivity.class);
                        i.putExtra("title","Khesari Lal Yadav Bhojpuri Songs");
                        i.putExtra("url","https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/bhojpurimovi%2Fkeshrilalamovi.json?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                        loadInterstitialAd();
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.manoj:

                        i=new Intent(MainHomeActivity.this,LoadMainActivity.class);
                        i.putExtra("title","Manoj Tiwari Bhojpuri Songs");
                        i.putExtra("url","https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/bhojpurimovi%2Fmanjomovi.json?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                        loadInterstitialAd();
                        drawerLayout.closeDrawers();
                        break;
                    // Opens the store listing through a plain ACTION_VIEW https link. The share
                    // item below does exactly the same.
                    case R.id.action_rate:
                        Intent intent=new Intent (Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="+"com.nortanex.movibhijpuri"));
                        startActivity(intent);
                        break;
                    case R.id.action_share:
                        intent=new Intent (Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="+"com.nortanex.movibhijpuri"));
                        startActivity(intent);
                        break;
                        case R.id.logout:
                            new AlertDialog.Builder(MainHomeActivity.this)
                                    .setMessage("Are You Sure You want to Exit")
                                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                            // finish alone would only close this activity.
                                            // System.exit then ends the whole process as well.
                                            System.exit(1);
                                        }
                                    })
                                    .setNegativeButton("No",null)
                                    .show();
                            break;



                }
                // Returning true marks the tapped item as handled and selected, whichever branch
                // ran.
                return true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Example: a press at t=10000 gives 0+2000 > 10000, which is false, so the Snackbar shows.
        // A second press at 11500 gives 12000 > 11500, so the task moves to the background. If the
        // second press came at 13000 instead, the Snackbar would show again.
        if (previousTime + 2000 > currentTime) {
            // Sends the whole task to the background without finishing the activity, so it can
            // resume later as it was.
            moveTaskToBack(true);
        } else {
            Snackbar.make(navigationView,"Please Press Back Again to Exit ",Snackbar.LENGTH_SHORT).show();
        }
        // Updated on both branches. A third press within 2 s of the second therefore also
        // backgrounds the task.
        previousTime = currentTime;

    }

    @SuppressLint("StaticFieldLeak")
    private void checkForceUpdateStatus() {
        // Read on the main thread and captured as final so the background callbacks can compare
        // against it.
        final String currentVersion=Utility.getAppVersionName(this);
        new AsyncTask<Void,Void,String>(){

            @Override
            protected String doInBackground(Void... voids) {
                String latestVersion=null;
                try {
                    // Fetches the store page HTML and takes the text of the first element whose
                    // itemprop is softwareVersion. If no element matches, first() returns null and
                    // the text() call throws, which the catch turns into a null result.
                    latestVersion= Jsoup.connect("https://play.google.com/store/apps/details?id="+"com.nortanex.movibhijpuri")
                            .get()
                            .getElementsByAttributeValue("itemprop","softwareVersion")
                            .first()
                            .text();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return latestVersion;
            }

            @Override
            protected void onPostExecute(String latestVersion) {
                super.onPostExecute(latestVersion);

// Null means the fetch or the parse failed, and then no prompt is shown. The test is plain string
// inequality, not an ordering, so any differing version string triggers the dialog.
if(latestVersion!=null){
    if(!currentVersion.equals(latestVersion)){

        alertForForceUpdateApp();
    }
}

            }
        }.execute(null,null,null);

    }

    public void alertForForceUpdateApp(){
        // Uses the framework AlertDialog rather than the AppCompat one used for the exit prompt.
        android.app.AlertDialog.Builder alert=new android.app.AlertDialog.Builder(this);
        alert.setIcon(R.mipmap.ic_launcher);
        alert.setTitle(R.string.app_name);
        alert.setMessage("Bhojpuri Songs Collections App New Version Update is Available"+"\n"+"1.Unstall Old Version "+"\n"+"2.Install new Version");
        alert.setPositiveButton("Update", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+Utility.getAppPackageName(getBaseContext()))));
               dialog.cancel();
                dialog.dismiss();
            }
        });

        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {



            }
        });
        // Back presses and outside taps cannot dismiss the dialog. Only the two buttons close it,
        // and a button click dismisses the dialog even though the Cancel handler is empty.
        alert.setCancelable(false);
        alert.show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Creates a new InterstitialAd on each drawer choice, so an ad loaded earlier is never reused.
     */
    private void loadInterstitialAd() {
        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial_ad2));
        AdRequest adRequest=new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Shows the interstitial as soon as it loads. The target screen then opens only
                // after the user closes the ad.
                interstitialAd.show();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Here i is the activity field holding the Intent chosen in the drawer.
                startActivity(i);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // The int parameter named i shadows the field, so the Intent has to be reached
                // through MainHomeActivity.this.i. A failed load still opens the chosen screen,
                // just without an ad.
                startActivity(MainHomeActivity.this.i);

            }
        });

    }

}
