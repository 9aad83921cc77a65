/*
 * Requests a fresh interstitial whenever the current one closes, so another is loading before the
 * next show.
 */
package com.dalnovel.base;

import com.google.android.gms.ads.AdListener;

class AdCloseListener extends AdListener {

    final MainActivity activity;

    AdCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Load the next interstitial.
        activity.requestAd();
    }
}
