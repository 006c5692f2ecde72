/* Stand-in for the ad service's SDK (no registry serves it here): only the members the screens call. */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
