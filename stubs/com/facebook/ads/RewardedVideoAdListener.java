/* Stand-in for the ad service's SDK (no registry serves it here): only the members the screens call. */
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {

    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
