/* Stand-in for the ad service's SDK (no registry serves it here): only the members the screens call. */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    private final Context context;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AudienceNetworkAds.load(context, this, listener);
    }

    public void destroy() {
    }

    public void show() {
        // Shows nothing: calls displayed, then dismissed, at once.
        listener.onInterstitialDisplayed(this);
        listener.onInterstitialDismissed(this);
    }
}
