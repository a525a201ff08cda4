// Stand-in for the ads SDK's banner view: an empty view that fetches and shows no ad.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;

/**
 * A plain View with no children, whereas the SDK's banner view is a ViewGroup that hosts the ad
 * content.
 */
public class PublisherAdView extends View {

    public PublisherAdView(Context context) {
        super(context);
        // a banner's height, so that the view takes no more of the screen than a real one
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * context.getResources().getDisplayMetrics().density)));
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSizes(AdSize... sizes) {
    }

    /**
     * Fetches nothing, whereas the SDK requests an ad and fills the view when it arrives. The SDK
     * also rejects a load when no unit id or size was set.
     */
    public void loadAd(PublisherAdRequest request) {
    }

    public void pause() {
    }

    public void resume() {
    }

    /**
     * Releases nothing, unlike the SDK's destroy, which frees the loaded ad.
     */
    public void destroy() {
    }
}
