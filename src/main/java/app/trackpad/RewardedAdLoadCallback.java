package app.trackpad;

import app.ads.ViewUtils;

import com.google.android.gms.internal.ads.Qc;

import p1.k_2;

public final class RewardedAdLoadCallback extends z1.b_2 {
    public final TrackpadFragment owner;


    public RewardedAdLoadCallback(final TrackpadFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void a(final k_2 loadAdError) {
        final TrackpadFragment owner = this.owner;
        owner.analytics.logEvent("rewarded_ad_failed_to_load_" + loadAdError.b);
        ViewUtils.setAdLoaded(owner.getContext(), owner.analytics, false);
        owner.rewardedAd = null;
        owner.adLoading = false;
    }
    @Override
    public final void b(final Object loadedAd) {
        final Qc rewardedAd = (Qc) loadedAd;
        final TrackpadFragment owner = this.owner;
        owner.analytics.logEvent("rewarded_ad_loaded");
        ViewUtils.setAdLoaded(owner.getContext(), owner.analytics, true);
        owner.rewardedAd = rewardedAd;
        owner.adLoading = false;
    }
}
