/*
 * Handles clicks by kind: kinds 0 and 1 log a rate-us choice through FirebaseAnalytics and then
 * open a link or the main screen, while any other kind forwards the click to a wrapped listener
 * and dismisses a snackbar.
 */
package app.review;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.snackbar.ActionSnackbar;
import app.snackbar.TransientSnackbar;

import be.mm.mousejiggler2.R;
import be.mm.mousejiggler2.ui.main.MainActivity;
import be.mm.mousejiggler2.ui.review.RateUsActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ClickDispatcher(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                RateUsActivity activity = (RateUsActivity) target;
                FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) payload;
                activity.getClass();
                // The event is logged before navigation, so it is sent even if startActivity then
                // throws for lack of a handler.
                firebaseAnalytics.logEvent("click_on_rate_us");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The URI comes from the app_store_link string resource, and ACTION_VIEW leaves
                // the choice of handler to the system.
                intent.setData(Uri.parse(activity.getString(R.string.app_store_link)));
                activity.startActivity(intent);
                return;
            case 1:
                RateUsActivity declineActivity = (RateUsActivity) target;
                FirebaseAnalytics declineAnalytics = (FirebaseAnalytics) payload;
                declineActivity.getClass();
                declineAnalytics.logEvent("click_on_do_not_rate_us");
                // Declining starts MainActivity; the rate-us activity is not finished here.
                declineActivity.startActivity(new Intent(declineActivity, MainActivity.class));
                return;
            default:
                // The default kind expects an ActionSnackbar as target and the listener as
                // payload; the listener runs before dismiss(1).
                TransientSnackbar transientSnackbar = (ActionSnackbar) target;
                View.OnClickListener onClickListener = (View.OnClickListener) payload;
                transientSnackbar.getClass();
                onClickListener.onClick(view);
                transientSnackbar.dismiss(1);
                return;
        }
    }
}
