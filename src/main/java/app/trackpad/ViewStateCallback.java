/*
 * Reports ad load results for an activity's banner to ViewUtils.setAdLoaded, using that activity's
 * analytics. kind chooses the cast. Kinds 0 and 1 expect an InputActivity, and any other kind
 * expects a MainActivity. A target of the wrong type fails with ClassCastException.
 */
package app.trackpad;

import app.ads.ViewUtils;

import be.mm.mousejiggler2.ui.input.InputActivity;
import be.mm.mousejiggler2.ui.main.MainActivity;

import e.ActionBarHost;

import p1.AdListener;
import p1.LoadAdError;

public final class ViewStateCallback extends AdListener {
    public final int kind;
    public final ActionBarHost target;

    public ViewStateCallback(final ActionBarHost target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAdLoaded() {
        switch (kind) {
            case 0:
                // The target is both the context passed to setAdLoaded and the source of the
                // analytics object.
                ViewUtils.setAdLoaded(this.target, ((InputActivity) this.target).analytics, true);
                return;
            case 1:
                ViewUtils.setAdLoaded(this.target, ((InputActivity) this.target).analytics, true);
                return;
            default:
                ViewUtils.setAdLoaded(this.target, ((MainActivity) this.target).analytics, true);
        }
    }

    @Override
    public void onAdFailedToLoad(final LoadAdError error) {
        switch (kind) {
            case 0:
                // A failed load is recorded as not loaded. The error itself is neither logged nor
                // examined.
                ViewUtils.setAdLoaded(this.target, ((InputActivity) this.target).analytics, false);
                return;
            case 1:
                ViewUtils.setAdLoaded(this.target, ((InputActivity) this.target).analytics, false);
                return;
            default:
                ViewUtils.setAdLoaded(this.target, ((MainActivity) this.target).analytics, false);
        }
    }
}
