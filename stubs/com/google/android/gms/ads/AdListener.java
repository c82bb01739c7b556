// Stand-in for the Google Mobile Ads SDK (not served here; no ad service is reached): the
// callbacks that AdView and InterstitialAd report.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
