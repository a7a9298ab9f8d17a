// Stand-in for AdMob OnUserEarnedRewardListener.
package com.google.android.gms.internal.ads;

public interface OnUserEarnedRewardListener {
    /**
     * Takes no RewardItem, unlike the AdMob callback.
     */
    void onUserEarnedReward();
}
