package app.trackpad;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.internal.ads.pI;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import d2.p_2;

public final class ReviewFlowListener implements d2.c_2 {
    public final TrackpadFragment owner;
    public final v1.a_2 reviewManager;

    public ReviewFlowListener(final TrackpadFragment owner, final v1.a_2 reviewManager) {
        this.owner = owner;
        this.reviewManager = reviewManager;
    }

    @Override
    public void a(d2.h_2 task) {
        if (task.i()) {
            final G2.b_2 reviewInfo = (G2.b_2) task.g();
            final Activity activity = owner.getActivity();
            final G2.c_2 info = (G2.c_2) reviewInfo;
            p_2 flow;
            if (info.r) {
                flow = pI.q(null);
            } else {
                final Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", info.q);
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                final d2.i_2 source = new d2.i_2();
                intent.putExtra("result_receiver", new G2.d_2((Handler) reviewManager.s, source));
                activity.startActivity(intent);
                flow = source.a;
            }
            flow.k(new ReviewCompleteListener(owner));
        } else {
            final int reviewErrorCode = ((G2.a_2) task.f()).q.q;
            owner.analytics.logEvent("initiate_ask_for_review_failed");
        }
    }
}
