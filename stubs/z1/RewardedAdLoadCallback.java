// Stand-in for AdMob RewardedAdLoadCallback.
package z1;

import p1.LoadAdError;

/**
 * Both abstract here; AdMob's are empty, optional overrides.
 */
public abstract class RewardedAdLoadCallback {
    public abstract void onAdFailedToLoad(LoadAdError error);

    public abstract void onAdLoaded(Object ad);
}
