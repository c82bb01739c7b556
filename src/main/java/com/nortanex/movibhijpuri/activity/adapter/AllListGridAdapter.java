/*
 * Feeds a fixed grid of eight tiles, each naming a film list, and opens LoadMainActivity for the
 * tapped tile after an interstitial ad. getView builds each tile from its position alone and
 * attaches a click listener. That listener writes the tile's title and the address of a JSON file
 * into one shared intent, then calls loadInterstitialAd. That method requests a new ad and shows
 * it once it has loaded. It starts the shared intent when the ad is closed or fails to load, so
 * the next screen opens either way. Because the intent is shared, it carries the extras of the
 * most recent tap.
 */
package com.nortanex.movibhijpuri.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.nortanex.movibhijpuri.R;
import com.nortanex.movibhijpuri.activity.activity.LoadMainActivity;
import com.nortanex.movibhijpuri.activity.component.TileView;

public class AllListGridAdapter extends BaseAdapter {

    private Context context;
    /**
     * A single intent is reused by every tile: each click overwrites "title" and "url", so when an
     * ad callback starts it, it holds the values of the last tapped tile.
     */
    Intent i;
    /**
     * A new ad replaces this field on every tap, and the listener reads the field rather than a
     * local variable, so show() acts on the most recently created ad.
     */
    private InterstitialAd interstitialAd;

    public AllListGridAdapter(Context context) {
        this.context = context;
        i = new Intent(this.context, LoadMainActivity.class);
    }

    @Override
    public int getCount() {
        // Must match the positions handled in getView, 0 to 7; a larger count would produce tiles
        // with no title, image or click listener.
        return 8;
    }

    @Override
    public Object getItem(int position) {
        // Tiles carry no data object or id, since getView decides everything from the position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A new view is inflated on each call and convertView is ignored, so every tile built gets
        // its own listener.
        View gridItemView = inflater.inflate(R.layout.fe_home_grid_item, null);
        TileView customerTile = gridItemView.findViewById(R.id.customerTile);
        // Every branch sets the same title, image and click behaviour pattern; only position 0
        // also sets a card background colour.
        if (position == 0) {
            customerTile.setTitle("रवि किशन भोजपुरी फ़िल्म");
            customerTile.setImageResource(R.drawable.video);
            customerTile.setCardViewBg(R.color.seekbar_progress);
            customerTile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    i.putExtra("title", "रवि किशन भोजपुरी फ़िल्म");
                    // The "url" extra names a JSON file in Firebase Storage, which is passed on to
                    // LoadMainActivity with the title.
                    i.putExtra("url", "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_PROJECT.appspot.com/o/bhojpurimovi%2Fravikishanmovi.json?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                    // The activity is not started here; it starts only from the ad callbacks in
                    // loadInterstitialAd.
                    loadInterstitialAd();
                }
            });
        } else if (position == 1) {
            customerTile.setTitle("मनोज तिवारी भोजपुरी फ़िल्म");
            customerTile.setImageResource(R.drawable.video);
            customerTile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    i.putExtra("title", "मनोज तिवारी भोजपुरी फ़िल्म");
                    i.putExtra("url", "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_PROJECT.appspot.com/o/bhojpurimovi%2Fmanjomovi.json?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                    loadInterstitialAd();
                }
            });
        } else if (position == 2) {
            customerTile.setTitle("दिनेश लाल यादव 'निरहुआ भोजपुरी फ़िल्म");
            customerTile.setImageResource(R.drawable.video);
            customerTile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    i.putExtra("title", "दिनेश लाल यादव 'निरहुआ भोजपुरी फ़िल्म");
                    i.putExtra("url", "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_PROJECT.appspot.com/o/bhojpurimovi%2Fdineshlalmovi.json?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                    loadInterstitialAd();
                }
            });
        } else if (position == 3) {
            customerTile.setTitle("खेसारी लाल यादव भोजपुरी फ़िल्म");
            customerTile.setImageResource(R.drawable.video);
            customerTile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    i.putExtra("title", "खेसारी लाल यादव भोजपुरी फ़िल्म");
                    // The name of the storage object for this tile contains an apostrophe before
                    // ".json", and that text is passed on exactly as written.
                    i.putExtra("url", "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_PROJECT.appspot.com/o/bhojpurimovi%2Fkeshrilalamovi'.json?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                    loadInterstitialAd();
                }
            });
        } else if (position == 4) {
            customerTile.setTitle("पवन सिंह भोजपुरी फ़िल्म");
            customerTile.setImageResource(R.drawable.video);
            customerTile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    i.putExtra("title", "पवन सिंह भोजपुरी फ़िल्म");
                    i.putExtra("url", "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_PROJECT.appspot.com/o/bhojpurimovi%2Fpawansingmovi.json?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                    loadInterstitialAd();
                }
            });
        } else if (position == 5) {
            customerTile.setTitle("प्रदीप पांडेय भोजपुरी फ़िल्म");
            customerTile.setImageResource(R.drawable.video);
            customerTile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    i.putExtra("title", "प्रदीप पांडेय भोजपुरी फ़िल्म");
                    i.putExtra("url", "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_PROJECT.appspot.com/o/bhojpurimovi%2Fpardeeppandeymovi.json?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                    loadInterstitialAd();
                }
            });
        } else if (position == 6) {
            customerTile.setTitle("रितेश पांडेय भोजपुरी फ़िल्म");
            customerTile.setImageResource(R.drawable.video);
            customerTile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    i.putExtra("title", "रितेश पांडेय भोजपुरी फ़िल्म");
                    i.putExtra("url", "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_PROJECT.appspot.com/o/bhojpurimovi%2Friteshpandeymovi.json?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                    loadInterstitialAd();
                }
            });
        } else if (position == 7) {
            customerTile.setTitle("आम्रपाली दुबे भोजपुरी फ़िल्म");
            customerTile.setImageResource(R.drawable.video);
            customerTile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    i.putExtra("title", "आम्रपाली दुबे भोजपुरी फ़िल्म");
                    i.putExtra("url", "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_PROJECT.appspot.com/o/bhojpurimovi%2Faamarpalimovi.json?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                    loadInterstitialAd();
                }
            });
        }

        return gridItemView;
    }

    /**
     * Builds a new interstitial for the app's ad unit and requests it. Navigation waits for that
     * request: the ad is shown as soon as it loads, and the shared intent is started either when
     * the ad is dismissed or when loading fails.
     */
    private void loadInterstitialAd() {

        interstitialAd = new InterstitialAd(this.context);
        interstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_interstitial_ad));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        // The listener is attached after loadAd is called, and it is the listener, not loadAd,
        // that decides when the next screen opens.
        interstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                super.onAdLoaded();
                // The ad is shown right after it loads, so it appears over the grid before the
                // next screen opens.
                interstitialAd.show();

            }

            public void onAdClosed() {
                // Code to be executed when the ad is closed.
                super.onAdClosed();
                // Dismissing a shown ad is the normal path to the next screen.
                context.startActivity(i);

            }

            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                super.onAdFailedToLoad(errorCode);
                // A failed request still starts the activity, so a missing ad does not stop the
                // tap from opening the list.
                context.startActivity(i);

            }
        });
    }
}
