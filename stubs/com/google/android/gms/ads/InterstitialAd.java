// Stand-in for the ads SDK's interstitial: it fetches and shows no ad; it counts as loaded once
// loadAd was called.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        // Loaded at once with no fetch, unlike the SDK, where an ad must arrive first.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Shows nothing, whereas the SDK opens a full-screen ad.
     */
    public void show() {
    }
}
