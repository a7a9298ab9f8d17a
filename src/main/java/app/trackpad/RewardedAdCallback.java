package app.trackpad;

import android.widget.Toast;

import c3.I_2;

public final class RewardedAdCallback extends I_2 {
    public final TrackpadFragment owner;

    public RewardedAdCallback(final TrackpadFragment owner) {
        this.owner = owner;
    }

    @Override
    public void C() {
        final TrackpadFragment owner = this.owner;
        owner.analytics.logEvent("rewarded_ad_dismissed");
        owner.rewardedAd = null;
        owner.loadRewardedAd();
    }

    @Override
    public void D() {
        final TrackpadFragment owner = this.owner;
        owner.analytics.logEvent("rewarded_ad_failed_to_show");
        owner.rewardedAd = null;
        final Toast toast = Toast.makeText(owner.getContext(), owner.getString(2131886255), 1);
        toast.show();
        owner.loadRewardedAd();
    }

    @Override
    public void E() {
    }
}
