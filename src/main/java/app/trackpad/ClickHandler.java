package app.trackpad;

import L1.l_2;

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
import com.google.android.gms.internal.ads.Et;
import com.google.android.gms.internal.ads.pI;

import d2.p_2;

import e.DialogParams;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public final class ClickHandler implements View.OnClickListener {
    public final TrackpadFragment owner;
    public final int kind;

    public ClickHandler(final TrackpadFragment owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    // android.view.View.OnClickListener
    public void onClick(View view) {
        switch (kind) {
            case 0:
                if (owner.isJigglerServiceRunning()) {
                    owner.stopJiggler();
                    final TrackpadFragment f = owner;
                    if (new Date().getTime() - f.lastLaunchTime > 1000 * 60 * 5) {
                        final FragmentActivity activity = f.getActivity();
                        final SettingsStore prefs = new SettingsStore(activity);
                        long firstOpenDate = prefs.prefs.getLong("pref_settingFirstOpenDate", 0);
                        final long lastRateUsDate = prefs.prefs.getLong("pref_settingLastRateUsDate", 0);
                        final long today = Calendar.getInstance().getTimeInMillis();
                        if (firstOpenDate == 0) {
                            prefs.prefs.edit().putLong("pref_settingFirstOpenDate", today).apply();
                            firstOpenDate = today;
                        }
                        // If the app was first opened at least 7 days ago
                        if (today - firstOpenDate >= 1000 * 60 * 60 * 24 * 7) {
                            final Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(lastRateUsDate);
                            final Calendar now = Calendar.getInstance();
                            // If the rate-us review was not already requested today
                            if ((calendar.get(Calendar.YEAR) != now.get(Calendar.YEAR))
                                    || (calendar.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR))) {
                                prefs.prefs.edit().putLong("pref_settingLastRateUsDate", today).apply();
                                // If the rate-us screen is enabled in the remote config
                                if (app.config.RemoteConfigManager.getInstance().getBoolean("show_rate_us_screen")) {
                                    final Context context = f.getContext();
                                    final Context applicationContext = context.getApplicationContext();
                                    final G2.f_2 reviewService = new G2.f_2(applicationContext != null ? applicationContext : context);
                                    final v1.a_2 reviewManager = new v1.a_2(reviewService);
                                    final G2.f_2 service = (G2.f_2) reviewManager.r;
                                    final E1.d_2 logger = G2.f_2.c;
                                    logger.a("requestInAppReview (%s)", new Object[]{service.b});
                                    p_2 request;
                                    if (service.a == null) {
                                        if (Log.isLoggable("PlayCore", 6)) {
                                            Log.e("PlayCore",
                                                    E1.d_2.b(logger.a,
                                                    "Play Store app is either not installed or not the official version",
                                                    new Object[0]));
                                        }
                                        final HashMap errorMessages = I2.a_2.a;
                                        final Integer errorCode = -1;
                                        final String details = !errorMessages.containsKey(errorCode) ? ""
                                                : (String) errorMessages.get(errorCode)
                                                + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                                                + (String) I2.a_2.b.get(errorCode) + ")";
                                        final String message = String.format(Locale.getDefault(), "Review Error(%d): %s", new Object[]{-1, details});
                                        request = pI.p(new G2.a_2(new Status(-1, message, null, null)));
                                    } else {
                                        final d2.i_2 source = new d2.i_2();
                                        final H2.j_2 connection = service.a;
                                        final H2.h_2 requestTask = new H2.h_2(service, source, source, 2);
                                        synchronized (connection.f) {
                                            connection.e.add(source);
                                            source.a.k(new l_2(connection, source, 1));
                                        }
                                        synchronized (connection.f) {
                                            if (connection.k.getAndIncrement() > 0) {
                                                final E1.d_2 connectionLogger = connection.b;
                                                if (Log.isLoggable("PlayCore", 3)) {
                                                    Log.d("PlayCore",
                                                            E1.d_2.b(connectionLogger.a, "Already connected to the service.", new Object[0]));
                                                }
                                            }
                                        }
                                        connection.a().post(new H2.h_2(connection, source, requestTask, 0));
                                        request = source.a;
                                    }
                                    request.k(new ReviewFlowListener(f, reviewManager));
                                }
                            }
                        }
                    }
                } else if (owner.canShowRewardedAd()) {
                    if (app.config.RemoteConfigManager.getInstance().getBoolean("forbid_no_ad_loaded_for_suspicious_reason") && ViewUtils.adLoadSuspicious) {
                        owner.handleAdUnavailable();
                    } else {
                        final Context context = owner.getContext();
                        Et builder = new Et(context);
                        builder.q(2131886224);
                        final Spanned[] items = new Spanned[]{
                                Html.fromHtml(owner.getString(2131886223)),
                                Html.fromHtml("" + owner.getString(2131886222))
                        };
                        final DialogParams params = (DialogParams) builder.s;
                        params.items = items;
                        params.onClickListener = new DialogDismissListener(1);
                        params.checkedItem = 0;
                        params.isSingleChoice = true;
                        builder.p(2131886228, new DialogClickListener(7, owner));
                        final DialogParams negativeParams = (DialogParams) builder.s;
                        negativeParams.negativeButtonText = negativeParams.context.getText(2131886221);
                        negativeParams.negativeButtonListener = new DialogDismissListener(2);
                        builder.l().show();
                    }
                } else if (owner.checkBatteryOptimization()) {
                    owner.launchJiggler(true);
                }

                return;

            default:
                pI.R(owner.getActivity(), new ReviewNoOpListener());
        }
    }
}
