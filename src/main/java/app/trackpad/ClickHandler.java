/*
 * Handles the main trackpad button (kind 0) and the privacy options button (any other kind). When
 * the jiggler is running, kind 0 stops it and may then ask the Play in-app review service for a
 * review flow, passing the task to ReviewFlowListener. When the jiggler is stopped and a rewarded
 * ad can be shown, it opens a dialog to choose the launch mode. If the remote config forbids it
 * and the last ad load was marked suspicious, it calls handleAdUnavailable instead. Otherwise it
 * launches the jiggler, but only once the battery optimisation check passes.
 */
package app.trackpad;

import be.mm.mousejiggler2.R;
import L1.PendingSourceRemover;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ads.ViewUtils;
import app.bluetooth2.DialogClickListener;
import app.bluetooth2.DialogDismissListener;
import app.settings.SettingsStore;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.AlertDialogBuilder;
import com.google.android.gms.internal.ads.GmsHelpers;

import d2.TaskImpl;

import e.DialogParams;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class ClickHandler implements View.OnClickListener {
    public final TrackpadFragment owner;
    public final int kind;

    public ClickHandler(final TrackpadFragment owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                if (owner.isJigglerServiceRunning()) {
                    owner.stopJiggler();
                    final TrackpadFragment fragment = owner;
                    // The review prompt is only considered after a run longer than 5 minutes
                    // (300,000 ms) since lastLaunchTime, so shorter runs just stop the jiggler.
                    if (new Date().getTime() - fragment.lastLaunchTime > 1000 * 60 * 5) {
                        final FragmentActivity activity = fragment.getActivity();
                        final SettingsStore settingsStore = new SettingsStore(activity);
                        long firstOpenDate = settingsStore.prefs.getLong("pref_settingFirstOpenDate", 0);
                        final long lastRateUsDate = settingsStore.prefs.getLong("pref_settingLastRateUsDate", 0);
                        final long today = Calendar.getInstance().getTimeInMillis();
                        // The first open date is stored the first time this is reached. In that
                        // case it equals today, so the 7-day check below fails on this call.
                        if (firstOpenDate == 0) {
                            settingsStore.prefs.edit().putLong("pref_settingFirstOpenDate", today).apply();
                            firstOpenDate = today;
                        }
                        // If the app was first opened at least 7 days ago
                        if (today - firstOpenDate >= 1000 * 60 * 60 * 24 * 7) {
                            // Reaching here means at least 604,800,000 ms (7 days) have passed. A
                            // stored lastRateUsDate of 0 falls in 1970, so a first prompt always
                            // passes the same-day check.
                            final Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(lastRateUsDate);
                            final Calendar now = Calendar.getInstance();
                            // If the rate-us review was not already requested today
                            if ((calendar.get(Calendar.YEAR) != now.get(Calendar.YEAR))
                                    || (calendar.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR))) {
                                // The date is saved before the remote config is read, so a
                                // disabled rate-us screen still uses up that day's attempt.
                                settingsStore.prefs.edit().putLong("pref_settingLastRateUsDate", today).apply();
                                // If the rate-us screen is enabled in the remote config
                                if (app.config.RemoteConfigManager.getInstance().getBoolean("show_rate_us_screen")) {
                                    final Context context = fragment.getContext();
                                    final Context applicationContext = context.getApplicationContext();
                                    // The application context is used when there is one, and the
                                    // fragment's context is the fallback when it is null.
                                    final G2.ReviewServiceClient reviewService = new G2.ReviewServiceClient(applicationContext != null ? applicationContext : context);
                                    final v1.ReviewManager reviewManager = new v1.ReviewManager(reviewService);
                                    final G2.ReviewServiceClient service = (G2.ReviewServiceClient) reviewManager.service;
                                    G2.ReviewServiceClient.logger.info("requestInAppReview (%s)", new Object[]{service.packageName});
                                    TaskImpl request;
                                    // A null connection means the review service can't be reached.
                                    // In that case the code builds a task that has already failed
                                    // with a ReviewException of status -1, so ReviewFlowListener
                                    // handles this failure the same way as any other.
                                    if (service.connection == null) {
                                        if (Log.isLoggable("PlayCore", Log.ERROR)) {
                                            Log.e("PlayCore",
                                                    E1.PlayCoreLogger.format(G2.ReviewServiceClient.logger.tag,
                                                    "Play Store app is either not installed or not the official version",
                                                    new Object[0]));
                                        }
                                        final Integer errorCode = -1;
                                        // details stays empty when the error table has no entry
                                        // for -1. Otherwise it holds that entry's message followed
                                        // by a reference to the error's name.
                                        final String details = !I2.ReviewErrors.errorMessages.containsKey(errorCode) ? ""
                                                : (String) I2.ReviewErrors.errorMessages.get(errorCode)
                                                + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                                                + (String) I2.ReviewErrors.errorNames.get(errorCode) + ")";
                                        final String message = String.format(Locale.getDefault(), "Review Error(%d): %s", new Object[]{-1, details});
                                        request = GmsHelpers.forException(new G2.ReviewException(new Status(-1, message, null, null)));
                                    } else {
                                        // The source is added to pendingSources under the
                                        // connection lock. A completion listener removes it again,
                                        // so finished requests don't pile up.
                                        final d2.TaskCompletionSource source = new d2.TaskCompletionSource();
                                        final H2.ReviewServiceConnection connection = service.connection;
                                        final H2.ReviewRequestRunnable requestTask = new H2.ReviewRequestRunnable(service, source, source, 2);
                                        synchronized (connection.lock) {
                                            connection.pendingSources.add(source);
                                            source.task.addOnCompleteListener(new PendingSourceRemover(connection, source, 1));
                                        }
                                        synchronized (connection.lock) {
                                            // getAndIncrement returns the count before the
                                            // increment. A value above 0 means an earlier request
                                            // already bound the service, and that case is only
                                            // logged.
                                            if (connection.bindCount.getAndIncrement() > 0) {
                                                if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                                                    Log.d("PlayCore",
                                                            E1.PlayCoreLogger.format(connection.logger.tag, "Already connected to the service.", new Object[0]));
                                                }
                                            }
                                        }
                                        // The request runnable runs on the connection's handler
                                        // thread, and request becomes the task that it will
                                        // complete.
                                        connection.getHandler().post(new H2.ReviewRequestRunnable(connection, source, requestTask, 0));
                                        request = source.task;
                                    }
                                    // Both branches end here, so ReviewFlowListener receives
                                    // either the failed task or the pending one.
                                    request.addOnCompleteListener(new ReviewFlowListener(fragment, reviewManager));
                                }
                            }
                        }
                    }
                } else if (owner.canShowRewardedAd()) {
                    if (app.config.RemoteConfigManager.getInstance().getBoolean("forbid_no_ad_loaded_for_suspicious_reason") && ViewUtils.adLoadSuspicious) {
                        owner.handleAdUnavailable();
                    } else {
                        final Context context = owner.getContext();
                        // The dialog has two HTML items in single-choice mode, with index 0
                        // (background) preselected. The positive button passes the owner to
                        // DialogClickListener kind 7, and the negative button is wired to
                        // DialogDismissListener kind 2.
                        AlertDialogBuilder builder = new AlertDialogBuilder(context);
                        builder.setTitle(R.string.launch_dialog_title);
                        final Spanned[] items = new Spanned[]{
                                Html.fromHtml(owner.getString(R.string.launch_dialog_background)),
                                Html.fromHtml("" + owner.getString(R.string.launch_dialog_in_app))
                        };
                        final DialogParams params = builder.P;
                        params.items = items;
                        params.onClickListener = new DialogDismissListener(1);
                        params.checkedItem = 0;
                        params.isSingleChoice = true;
                        builder.setPositiveButton(R.string.launch_dialog_ok, new DialogClickListener(7, owner));
                        final DialogParams negativeParams = builder.P;
                        negativeParams.negativeButtonText = negativeParams.context.getText(R.string.launch_dialog_cancel);
                        negativeParams.negativeButtonListener = new DialogDismissListener(2);
                        builder.create().show();
                    }
                } else if (owner.checkBatteryOptimization()) {
                    // If checkBatteryOptimization returns false, nothing is launched from this
                    // click.
                    owner.launchJiggler(true);
                }

                return;

            default:
                // The consent form's dismissal result is passed to a listener that ignores it.
                GmsHelpers.showPrivacyOptionsForm(owner.getActivity(), new ReviewNoOpListener());
        }
    }
}
