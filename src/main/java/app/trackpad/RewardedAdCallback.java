/*
 * Reacts to full-screen events of the fragment's rewarded ad. On dismissal or on a failure to
 * show, it logs the event, clears owner.rewardedAd and loads a new ad. A failure also shows a long
 * toast.
 */
package app.trackpad;

import be.mm.mousejiggler2.R;
import android.widget.Toast;

import c3.FullScreenContentCallback;

public final class RewardedAdCallback extends FullScreenContentCallback {
    public final TrackpadFragment owner;

    public RewardedAdCallback(final TrackpadFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        owner.analytics.logEvent("rewarded_ad_dismissed");
        // The shown ad reference is dropped before reloading, so the fragment holds no ad until
        // the new load reports back.
        owner.rewardedAd = null;
        owner.loadRewardedAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent() {
        owner.analytics.logEvent("rewarded_ad_failed_to_show");
        owner.rewardedAd = null;
        // The toast runs before the reload, so the user sees the failure right away while a new ad
        // is requested.
        final Toast toast = Toast.makeText(owner.getContext(), owner.getString(R.string.rewarded_ad_show_failed), Toast.LENGTH_LONG);
        toast.show();
        owner.loadRewardedAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
