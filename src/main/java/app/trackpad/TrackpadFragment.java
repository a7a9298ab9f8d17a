/*
 * Hosts a trackpad screen that routes touches on a surface to a gesture handler and lets the user
 * start or stop a mouse jiggler, either in-app or as a foreground service gated by a rewarded ad.
 * onCreate builds the MouseController, schedules its periodic tick and starts an ad load.
 * onCreateView wires the touch surface and floating button and picks the running or idle UI, and
 * onDestroy tears the schedule and device callback down again. launchJiggler, stopJiggler and
 * onPause share the tri-state foregroundRequested field to decide whether leaving the screen stops
 * the jiggler. When no ad is ready, handleAdUnavailable explains why in a red snackbar that
 * showSnackbar builds and queues with the snackbar manager directly.
 */
package app.trackpad;

import A2.SnackbarManager;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import app.adapter.DelegateHolder;
import app.bluetooth2.MouseJiggler;
import app.settings.SettingsStore;
import app.settings.MouseController;
import app.settings.TapRecorder;

import be.mm.mousejiggler2.R;
import be.mm.mousejiggler2.ui.devices.MouseJigglerForegroundService2;
import be.mm.mousejiggler2.ui.input.InputActivity;

import com.google.android.gms.internal.ads.AlertDialogBuilder;
import com.google.android.gms.internal.ads.RewardedAd;
import com.google.android.gms.internal.measurement.TrackpadGestures;
import com.google.android.gms.internal.measurement.SetUserPropertyTask;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.config.RemoteConfigManager;
import app.consent.ConsentHolder;
import app.consent.ConsentRegistry;
import app.consent.ConsentState;
import app.privacy.ConsentFormStatus;
import app.review.ClickDispatcher;
import app.snackbar.ActionSnackbar;

import e.ActionBarHost;
import e.ScheduleConfig;

import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TrackpadFragment extends Fragment {

    /**
     * Passed as the int argument to the touch handler of the trackpad surface and to the click
     * handler of the floating button.
     */
    public static final int NO_FLAGS = 0;

    public MouseJiggler mouseJiggler;
    public TapRecorder tapRecorder;
    public MouseController mouseController;
    /**
     * loadRewardedAd only requests an ad while this is null, and launchJiggler shows it when it is
     * set.
     */
    public RewardedAd rewardedAd;
    /**
     * Set to true when loadRewardedAd starts a request. launchJiggler reads it to avoid starting a
     * second load, and handleAdUnavailable reads it to pick the snackbar text.
     */
    public boolean adLoading = false;
    public long lastLaunchTime = 0L;
    /**
     * Tri-state launch mode: null means nothing is launched, TRUE means a service launch and FALSE
     * means an in-app launch. onPause acts only on FALSE.
     */
    public Boolean foregroundRequested = null;

    public FirebaseAnalytics analytics;
    public FloatingActionButton floatingButton;
    public FrameLayout contentFrame;
    public TrackpadGestures gestures;
    public View rootView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The controller is built first because TapRecorder wraps it, and onCreateView later
        // builds the gestures from tapRecorder, so this setup must precede view creation.
        MouseController controller = new MouseController(new ReviewCompleteListener(this));
        mouseController = controller;
        Context context = getContext();
        controller.connectionManager.register(context, controller.deviceCallback);
        // Start the periodic task once
        if (controller.pendingTask == null) {
            // A single thread runs the tick with no initial delay every 11250 microseconds, that
            // is every 11.25 ms. Both the executor and the future live on the controller so
            // onDestroy can stop them.
            controller.pendingTask = (controller.executor = new ScheduledThreadPoolExecutor(1))
                    .scheduleAtFixedRate(new androidx.activity.TrackpadReportTick(11, controller), 0L, 11250L, TimeUnit.MICROSECONDS);
        }

        tapRecorder = new TapRecorder(controller);

        analytics = FirebaseAnalytics.getInstance(getActivity());

        // The in-app jiggler is started by launchJiggler(false) and stopped by stopJiggler, and
        // isJigglerServiceRunning checks its running flag before scanning services.
        mouseJiggler = new MouseJiggler(getContext());

        // Starts an ad request as soon as the fragment is created so an ad may already be loaded
        // when the user asks for a service launch.
        loadRewardedAd();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // The view is inflated without attaching it to the container, because the fragment returns
        // it at the end.
        rootView = inflater.inflate(R.layout.fragment_trackpad, container, false);

        gestures = new TrackpadGestures(getContext(), tapRecorder);

        rootView.findViewById(R.id.trackpad_surface)
                .setOnTouchListener(new TouchHandler(NO_FLAGS, this));

        contentFrame = getActivity().findViewById(android.R.id.content);
        floatingButton = rootView.findViewById(R.id.extended_fab_trackpad);

        // Restores the matching UI when the view is recreated. The running UI appears if either
        // the in-app jiggler or the foreground service is active.
        if (isJigglerServiceRunning()) {
            showRunningUi();
        } else {
            showIdleUi();
        }

        floatingButton.setOnClickListener(new ClickHandler(this, NO_FLAGS));

        analytics.logEvent("show_trackpad");

        SettingsStore settings = new SettingsStore(getActivity());
        // When the flag reads true, the first-time event is logged, resetFlag is called on it and
        // the trackpad_used user property is set.
        if (settings.readBoolean("pref_settingTrackpadNeverShown")) {
            analytics.logEvent("show_trackpad_first_time");
            settings.resetFlag("pref_settingTrackpadNeverShown");
            // The user property is written as the string "true" through a task queued on the
            // analytics client's own executor.
            analytics.client.execute(new SetUserPropertyTask(analytics.client, null, "trackpad_used", "true", false));
        }

        return rootView;
    }

    @Override
    public final void onDestroy() {
        MouseController controller = this.mouseController;
        Context context = getContext();
        // The executor is shut down and the future cleared so a later call to onCreate can start a fresh
        // one. Without nulling the future, onCreate would skip scheduling.
        if (controller.pendingTask != null) {
            // shutdownNow drops queued ticks and interrupts a running one, and cancel(true) marks
            // the future cancelled.
            controller.executor.shutdownNow();
            controller.pendingTask.cancel(true);
            controller.pendingTask = null;
        }
        // This undoes the register call made in onCreate, using the same callback instance.
        controller.connectionManager.unregister(context, controller.deviceCallback);
        called = true;
    }

    @Override
    public final void onPause() {
        called = true;
        // Only an in-app launch (FALSE) is stopped when the screen is left. Null means nothing
        // runs, and TRUE means the service should keep going in the background.
        if (Boolean.FALSE.equals(foregroundRequested)) {
            stopJiggler();
        }
    }

    @Override
    public final void onResume() {
        called = true;
        view.requestFocus();
    }

    @Override
    public final void onStart() {
        called = true;
    }

    /**
     * Decides whether a rewarded ad may gate a service launch. A locale country on the remote
     * restricted list blocks it, and otherwise the remote flag can_show_rewarded_ad decides.
     */
    public final boolean canShowRewardedAd() {
        String countryCode = Locale.getDefault().getCountry();
        // An empty or null country code skips the restriction check and goes straight to the
        // remote flag.
        if (countryCode != null && !countryCode.isEmpty()) {
            // The restricted list is looked up in the active cache first, then in the defaults cache, and
            // falls back to an empty string, which restricts no country.
            z3.ConfigGetParameterHandler handler = RemoteConfigManager.getInstance().getHandler;
            z3.ConfigCacheClient activeCache = handler.activatedConfigsCache;
            String restrictedAdMobCountries = z3.ConfigGetParameterHandler.getStringFromCache(activeCache, "ad_mob_restricted_countries");
            if (restrictedAdMobCountries != null) {
                // When the active cache supplies the value, listeners are notified with the active
                // config.
                handler.callListeners(activeCache.getBlocking(), "ad_mob_restricted_countries");
            } else {
                restrictedAdMobCountries = z3.ConfigGetParameterHandler.getStringFromCache(handler.defaultConfigsCache, "ad_mob_restricted_countries");
                if (restrictedAdMobCountries == null) {
                    z3.ConfigGetParameterHandler.logParameterValueDoesNotExist("ad_mob_restricted_countries", "String");
                    restrictedAdMobCountries = "";
                }
            }
            // This is a substring test on the upper-cased code. For example, the list "FR,DE" with
            // locale country "de" gives "DE", which is contained, so the event is logged and false
            // is returned.
            if (!restrictedAdMobCountries.isEmpty()
                && restrictedAdMobCountries.contains(countryCode.toUpperCase())) {
                analytics.logEvent("user_from_restricted_admob_country");
                return false;
            }
        }
        return RemoteConfigManager.getInstance().getBoolean("can_show_rewarded_ad");
    }

    /**
     * Shows the battery optimization dialog when the app is not exempt and the dialog is enabled.
     *
     * @return true if battery optimizations are ignored or the dialog is disabled, false otherwise
     */
    public final boolean checkBatteryOptimization() {
        String packageName = getActivity().getPackageName();
        PowerManager powerManager = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
        boolean isIgnoringBatteryOptimizations = powerManager.isIgnoringBatteryOptimizations(
            packageName);
        SettingsStore settingsStore = new SettingsStore(
            getActivity());

        // The dialog appears only when the app is not exempt and the pref reads true.
        if (!isIgnoringBatteryOptimizations && settingsStore.readBoolean(
            "pref_settingBatteryDialog")) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View dialogView = inflater.inflate(R.layout.dialog_battery_settings,
                null);
            CheckBox checkBoxDoNotShow = dialogView.findViewById(
                R.id.checkBoxDoNotShowAgain);
            AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(
                getContext());
            dialogBuilder.setTitle(R.string.battery_settings_dialog_title);
            dialogBuilder.P.view = dialogView;
            // One listener class serves both buttons. It is built with 1 for the positive fix
            // button and 0 for the negative one, and both get the checkbox and the store.
            dialogBuilder.setPositiveButton(R.string.dialog_button_fix,
                new BatteryDialogClickListener(this, checkBoxDoNotShow, settingsStore, 1));
            BatteryDialogClickListener negativeListener =
                new BatteryDialogClickListener(this, checkBoxDoNotShow, settingsStore, 0);
            e.DialogParams alertParams = dialogBuilder.P;
            // The negative button is set through the builder's params, and its text is resolved
            // with the params' own context.
            alertParams.negativeButtonText = alertParams.context.getText(R.string.dialog_button_negative);
            dialogBuilder.P.negativeButtonListener = negativeListener;
            dialogBuilder.show();
        }
        // The pref is read again here, so a case that showed the dialog returns false. For
        // example, not exempt with the pref on returns false, while exempt returns true and shows
        // no dialog.
        return isIgnoringBatteryOptimizations
            || !settingsStore.readBoolean("pref_settingBatteryDialog");
    }

    public final boolean isJigglerServiceRunning() {
        if (mouseJiggler.running) {
            return true;
        }

        ActivityManager manager = (ActivityManager) getActivity().getSystemService(
            Context.ACTIVITY_SERVICE);

        // Each running service entry is compared by class name with the foreground service, and
        // the first match returns true.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(
            Integer.MAX_VALUE)) {
            if (MouseJigglerForegroundService2.class.getName().equals(
                service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public final void launchJiggler(boolean requestForegroundExecution) {
        // Records the launch time in epoch milliseconds.
        lastLaunchTime = new Date().getTime();
        if (requestForegroundExecution) {
            // This is set before the ad is shown so that onPause leaves a foreground launch running.
            foregroundRequested = true;
            if (canShowRewardedAd()) {
                // A loaded ad gets a fresh full-screen content callback bound to this fragment
                // before it is shown, and DelegateHolder is passed as the show listener.
                if (rewardedAd != null) {
                    rewardedAd.callbacks.fullScreenContentCallback = new RewardedAdCallback(
                        this);
                    rewardedAd.show(getActivity(), new DelegateHolder(this));
                } else {
                    // With no ad loaded, the snackbar explains why, and a new load starts only if
                    // none is already in flight.
                    handleAdUnavailable();
                    if (!adLoading) {
                        loadRewardedAd();
                    }
                }
            } else {
                // When ads may not be shown, the foreground service starts at once without an ad.
                Intent jigglerService = new Intent(getActivity(),
                    MouseJigglerForegroundService2.class);
                getActivity().startForegroundService(jigglerService);
                showRunningUi();
                analytics.logEvent("launch_mj_background_without_ad");
            }
        } else {
            // An in-app launch is marked FALSE so onPause stops it when the user leaves the
            // screen.
            foregroundRequested = false;
            mouseJiggler.start();
            showRunningUi();
            analytics.logEvent("launch_mj_foreground");
        }
    }

    public final void loadRewardedAd() {
        if (rewardedAd == null) {
            // The flag is raised before the request so launchJiggler and handleAdUnavailable see
            // the load as in flight right away.
            adLoading = true;
            RewardedAd.load(getContext(), "ca-app-pub-0000000000000000/0000000000",
                new p1.AdRequestWrapper(new ScheduleConfig(12)),
                new RewardedAdLoadCallback(this));
        }
    }

    /**
     * Casts the host to both ActionBarHost and InputActivity, so the activity must be both. The
     * bottom banner shows only when the remote flag show_bottom_banner_ad is on.
     */
    public final void showRunningUi() {
        ((ActionBarHost) getActivity()).getSupportActionBar().setTitle(R.string.menu_title_stop);
        getActivity().findViewById(
            R.id.progressBar).setVisibility(View.VISIBLE);
        ((InputActivity) getActivity()).bottomBannerAd.setVisibility(
            RemoteConfigManager.getInstance().getBoolean("show_bottom_banner_ad") ? View.VISIBLE : View.GONE);
        floatingButton.setImageResource(R.drawable.tab_fab_stop);
    }

    public final void showIdleUi() {
        ((ActionBarHost) getActivity()).getSupportActionBar().setTitle(R.string.menu_title_start);
        getActivity().findViewById(
            R.id.progressBar).setVisibility(View.GONE);
        ((InputActivity) getActivity()).bottomBannerAd.setVisibility(View.GONE);
        floatingButton.setImageResource(R.drawable.ic_trackpad);
    }

    /**
     * Builds a red snackbar with white text and an optional action, then registers it with the
     * snackbar manager using a timeout adjusted for accessibility.
     */
    public final void showSnackbar(Integer duration, String message, String buttonLabel,
        ClickHandler listener) {
        // Find the view the snackbar attaches to
        View view = this.rootView;
        ViewGroup parentGroup = null;
        // Walks up from rootView. A CoordinatorLayout or the android content frame ends the
        // search. Any other FrameLayout is kept as a fallback, and each later one overrides the
        // earlier, so the outermost one is used.
        do {
            if (view instanceof CoordinatorLayout) {
                parentGroup = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    parentGroup = (ViewGroup) view;
                    break;
                }
                parentGroup = (ViewGroup) view;
            }
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent instanceof View) {
                    view = (View) parent;
                } else {
                    view = null;
                }
            }
        } while (view != null);
        // A null rootView, or a chain with no FrameLayout or CoordinatorLayout, ends the loop with
        // no parent, and the method throws.
        if (parentGroup == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        Context context = parentGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        TypedArray attributes = context.obtainStyledAttributes(ActionSnackbar.ATTRS);
        // The styled layout is used only when both theme attributes resolve. A value of -1 for
        // either falls back to the plain layout.
        int buttonStyleId = attributes.getResourceId(0, -1);
        int textViewStyleId = attributes.getResourceId(1, -1);
        attributes.recycle();
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) inflater.inflate(
            buttonStyleId != -1 && textViewStyleId != -1 ? R.layout.snackbar_include_styled : R.layout.snackbar_include, parentGroup, false);
        ActionSnackbar snackbar = new ActionSnackbar(context, parentGroup, contentLayout, contentLayout);
        ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView().setText(message);
        int timeout = -2;
        snackbar.duration = -2;
        Button actionView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
        // An action button is shown only when the label is non-empty and a listener is given.
        // Otherwise it is hidden and its listener cleared.
        if (!TextUtils.isEmpty(buttonLabel) && listener != null) {
            snackbar.hasAction = true;
            actionView.setVisibility(View.VISIBLE);
            actionView.setText(buttonLabel);
            actionView.setOnClickListener(new ClickDispatcher(snackbar, 2, listener));
        } else {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
            snackbar.hasAction = false;
        }
        ColorStateList backgroundTint = ColorStateList.valueOf(
            B.ContextCompat.getColor(getContext(), android.R.color.holo_red_dark));
        snackbar.view.setBackgroundTintList(backgroundTint);
        snackbar.duration = duration;
        ((TextView) snackbar.view.findViewById(R.id.snackbar_action)).setTextColor(B.ContextCompat.getColor(getContext(), android.R.color.white));
        TextView messageView = snackbar.view.findViewById(R.id.snackbar_text);
        messageView.setTextColor(B.ContextCompat.getColor(getContext(), android.R.color.white));
        messageView.setMaxLines(10);

        // Show the snackbar with a timeout adjusted for accessibility
        SnackbarManager manager = SnackbarManager.getInstance();
        // A duration of -2 skips adjustment and is passed on as -2. Before API 29 the duration is
        // used as is, unless there is an action and touch exploration is on. For example, 4000
        // with no action stays 4000, but with an action under touch exploration the timeout stays
        // -2.
        int configuredDuration = snackbar.duration;
        if (configuredDuration != -2) {
            AccessibilityManager accessibilityManager = snackbar.accessibilityManager;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On API 29 and later the accessibility service may lengthen the timeout. The flags
                // say the snackbar has text and icons, and controls are added when an action button is
                // shown. For example, a 14000 ms snackbar with an action can be held on screen
                // longer for users who asked for more time.
                timeout = accessibilityManager.getRecommendedTimeoutMillis(configuredDuration,
                    (snackbar.hasAction ? AccessibilityManager.FLAG_CONTENT_CONTROLS : 0)
                        | AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT);
            } else if (!snackbar.hasAction || !accessibilityManager.isTouchExplorationEnabled()) {
                timeout = configuredDuration;
            }
        }
        A2.SnackbarManagerCallback callback = snackbar.managerCallback;
        // Manager state is read and changed only under its lock, so queue updates from other
        // callers cannot interleave.
        synchronized (manager.lock) {
            // If this snackbar is already current, only its timeout is updated and rescheduled
            // after its pending messages are removed.
            if (manager.isCurrentSnackbarLocked(callback)) {
                manager.currentSnackbar.duration = timeout;
                manager.handler.removeCallbacksAndMessages(manager.currentSnackbar);
                manager.scheduleTimeoutLocked(manager.currentSnackbar);
            } else {
                // A queued record for the same callback is updated in place. Otherwise a new
                // record replaces whatever was queued.
                if (manager.nextSnackbar != null && callback != null && manager.nextSnackbar.callback.get() == callback) {
                    manager.nextSnackbar.duration = timeout;
                } else {
                    manager.nextSnackbar = new A2.SnackbarRecord(timeout, callback);
                }
                // With no current snackbar, or when cancelling the current one fails, the queued
                // record is shown at once. Otherwise it stays queued in nextSnackbar.
                if (manager.currentSnackbar == null || !manager.cancelSnackbarLocked(manager.currentSnackbar, 4)) {
                    manager.currentSnackbar = null;
                    manager.showNextSnackbarLocked();
                }
            }
        }
    }

    public final void handleAdUnavailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = false;

        // A missing ConnectivityManager leaves isConnected false, so it is reported as no
        // internet.
        if (connectivityManager != null) {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        }

        // Branch order matters. Lack of connectivity is reported first, then a ConsentFormStatus.REQUIRED
        // status with an action button, then an in-flight load, then a generic error. Durations
        // are in milliseconds.
        if (!isConnected) {
            analytics.logEvent("snackbar_cannot_load_ad_1");
            showSnackbar(
                8000,
                getString(R.string.error_ad_not_loaded_no_internet),
                null,
                null);
        } else if (!adLoading && ((ConsentState) ((ConsentHolder) ConsentRegistry.get(getContext()).consentHolder).getConsent()).getPrivacyOptionsStatus() == ConsentFormStatus.REQUIRED) {
            analytics.logEvent("snackbar_cannot_load_ad_2");
            // For example, when online, with no load in flight and a REQUIRED privacy options
            // status, a 14000 ms snackbar with an action appears, and its click goes to a
            // ClickHandler built with 1.
            showSnackbar(
                14000,
                getString(R.string.error_ad_not_loaded),
                getString(R.string.error_ad_not_loaded_action),
                new ClickHandler(this, 1));
        } else if (adLoading) {
            // This branch logs no analytics event, unlike the other three.
            showSnackbar(
                4000,
                getString(R.string.error_ad_not_loaded_loading),
                null,
                null);
        } else {
            analytics.logEvent("snackbar_cannot_load_ad_4");
            showSnackbar(
                4000,
                getString(R.string.rewarded_video_ad_not_loaded_error_msg),
                null,
                null);
        }
    }

    /**
     * Stops the mouse jiggler service and the running jiggle tasks.
     */
    public final void stopJiggler() {
        analytics.logEvent("stop_mouse_jiggler");
        Intent jigglerService = new Intent(getActivity(),
            MouseJigglerForegroundService2.class);
        // The service stop request is sent whichever path launched the jiggler, so this method
        // also ends an in-app run.
        getActivity().stopService(jigglerService);
        MouseJiggler jiggler = this.mouseJiggler;
        // Each scheduled jiggle task is removed from the handler only if it exists.
        if (jiggler.moveTask != null) {
            jiggler.handler.removeCallbacks(jiggler.moveTask);
        }
        if (jiggler.keepAliveTask != null) {
            jiggler.handler.removeCallbacks(jiggler.keepAliveTask);
        }
        // Clearing the flag makes isJigglerServiceRunning fall through to the service scan.
        jiggler.running = false;
        showIdleUi();
        // This resets to the not-launched state so onPause does not stop the jiggler again.
        foregroundRequested = null;
    }
}
