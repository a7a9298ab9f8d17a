/*
 * Startup activity that configures remote config, installs in-app defaults, and starts a
 * fetch-then-activate chain whose completion is reported on the main thread through a listener
 * tied to this activity's lifecycle. It then resets the shared session counters and flags and
 * routes to onboarding or the main screen, finishing itself in both cases. onCreate does not wait
 * for any of the config tasks before routing.
 */
package be.mm.mousejiggler2.ui;

import E1.ConfigContainerBuilder;

import L1.SupportLifecycleFragmentImpl;

import V2.DirectExecutor;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.emoji2.text.ConfigSettingsBuilder;
import androidx.fragment.app.FragmentManager;

import app.config.RemoteConfigManager;

import app.listeners.CompletionCallback;
import app.session.SessionState;
import app.settings.SettingsStore;

import be.mm.mousejiggler2.ui.faq.OnBoardingActivity;
import be.mm.mousejiggler2.ui.main.MainActivity;

import com.google.android.gms.internal.ads.GmsHelpers;

import d2.TaskExecutors;
import d2.ExecutorOnCompleteListener;
import d2.TaskOnStopCallback;
import d2.TaskImpl;

import e.ActionBarHost;

import f3.IgnoreResultContinuation;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import z3.ConfigContainer;
import z3.ConfigFetchHandler;

public class EntryActivity extends ActionBarHost {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RemoteConfigManager remoteConfig = RemoteConfigManager.getInstance();
        ConfigSettingsBuilder settingsBuilder = new ConfigSettingsBuilder();
        settingsBuilder.fetchTimeoutInSeconds = 60L;
        settingsBuilder.minimumFetchInterval = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
        // Applies the settings on remoteConfig.executor; the returned task is ignored, so nothing
        // below waits for the settings to take effect.
        GmsHelpers.call(new b3.SetConfigSettingsCallable(remoteConfig, 1, settingsBuilder), remoteConfig.executor);
        HashMap defaults = new HashMap();
        // The restricted country codes are packed into one underscore-separated string value.
        defaults.put("ad_mob_restricted_countries", "CU_IR_KP_SY_RU");
        Boolean bool = Boolean.TRUE;
        defaults.put("can_show_rewarded_ad", bool);
        defaults.put("forbid_no_ad_loaded_for_suspicious_reason", bool);
        defaults.put("show_banner_ad", bool);
        defaults.put("top_banner_ad_collapsible", bool);
        defaults.put("show_bottom_banner_ad", bool);
        defaults.put("show_rate_us_screen", bool);
        HashMap stringDefaults = new HashMap();
        // Converts every default to a string because the container is built from a JSON object:
        // byte arrays are decoded with the platform charset and everything else uses toString, so
        // Boolean.TRUE becomes "true".
        for (Map.Entry entry : (Set<Map.Entry>) defaults.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                stringDefaults.put(entry.getKey(), new String((byte[]) value));
            } else {
                stringDefaults.put(entry.getKey(), value.toString());
            }
        }
        // If building the JSON container fails, the error is logged and onCreate carries on
        // without stored defaults.
        try {
            ConfigContainerBuilder defaultsBuilder = ConfigContainer.newBuilder();
            defaultsBuilder.builderConfigsJson = new JSONObject(stringDefaults);
            // Stores the built container in the defaults cache asynchronously; onCreate does not
            // wait for the write.
            remoteConfig.defaultConfigsCache.put(defaultsBuilder.build()).onSuccessTask(DirectExecutor.INSTANCE, new IgnoreResultContinuation(1));
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            GmsHelpers.forResult(null);
        }
        ConfigFetchHandler fetchHandler = remoteConfig.fetchHandler;
        // Uses the stored interval and falls back to DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS if
        // none is saved.
        long fetchInterval = fetchHandler.frcMetadata.frcMetadata.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);
        // Copies the headers so that the fetch-type header does not change fetchHandler.customHttpHeaders.
        HashMap headers = new HashMap(fetchHandler.customHttpHeaders);
        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        // The fetch is chained after the cached fetched-configs read: FetchContinuation runs on
        // fetchHandler.executor with the interval and headers, and its result then passes through
        // one more success step on DirectExecutor.
        d2.Task cachedTask = fetchHandler.fetchedConfigsCache.get();
        k1.FetchContinuation fetchContinuation = new k1.FetchContinuation(fetchHandler, fetchInterval, headers);
        TaskImpl fetchTask = cachedTask.continueWithTask(fetchHandler.executor, fetchContinuation).onSuccessTask(DirectExecutor.INSTANCE, new IgnoreResultContinuation(2));
        y3.ActivateContinuation activateContinuation = new y3.ActivateContinuation(remoteConfig);
        // Activation runs on remoteConfig.executor only after the fetch chain succeeds.
        TaskImpl activateTask = fetchTask.onSuccessTask(remoteConfig.executor, activateContinuation);
        CompletionCallback callback = new CompletionCallback(0, this);
        // Wraps the callback so completion is delivered on the main thread.
        ExecutorOnCompleteListener completionListener = new ExecutorOnCompleteListener(TaskExecutors.MAIN_THREAD, callback);
        // Registers the listener before activateTask.runListeners() runs.
        activateTask.listenerQueue.add(completionListener);
        // Ties the completion listener to this activity's lifecycle
        WeakHashMap lifecycleFragments = SupportLifecycleFragmentImpl.fragmentsByActivity;
        // Looks for a lifecycle fragment already cached for this activity; the map holds weak keys
        // and weak values, so an entry does not keep either one alive.
        Reference reference = (WeakReference) lifecycleFragments.get(this);
        SupportLifecycleFragmentImpl lifecycleFragment;
        if (reference == null || (lifecycleFragment = (SupportLifecycleFragmentImpl) reference.get()) == null) {
            try {
                // On a cache miss, looks for a fragment already added to this activity under the
                // same tag.
                lifecycleFragment = (SupportLifecycleFragmentImpl) fragments.getSupportFragmentManager().findFragmentByTag("SupportLifecycleFragmentImpl");
            } catch (ClassCastException e) {
                throw new IllegalStateException("Fragment with tag SupportLifecycleFragmentImpl is not a SupportLifecycleFragmentImpl",
                        e);
            }
            // A missing fragment, or one being removed, is replaced by a new one added under the
            // tag without a container view and committed with state loss allowed.
            if (lifecycleFragment == null || lifecycleFragment.removing) {
                lifecycleFragment = new SupportLifecycleFragmentImpl();
                FragmentManager fragmentManager = fragments.getSupportFragmentManager();
                androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
                transaction.doAddOp(0, lifecycleFragment, "SupportLifecycleFragmentImpl", 1);
                transaction.commitInternal(true);
            }
            lifecycleFragments.put(this, new WeakReference<>(lifecycleFragment));
        }
        TaskOnStopCallback stopCallback;
        // Lookup and creation of the stop callback happen under the fragment's lock, so they act
        // as one step for that fragment.
        synchronized (lifecycleFragment) {
            stopCallback = (TaskOnStopCallback) lifecycleFragment.getCallbackOrNull(TaskOnStopCallback.class, "TaskOnStopCallback");
            if (stopCallback == null) {
                stopCallback = new TaskOnStopCallback(lifecycleFragment);
            }
        }
        synchronized (stopCallback.listeners) {
            // The stop callback keeps only a weak reference to the completion listener.
            stopCallback.listeners.add(new WeakReference(completionListener));
        }
        activateTask.runListeners();
        // Each launch resets both counters to 0 and both flags to FALSE.
        SessionState.secondaryCounter = SessionState.primaryCounter = 0;
        SessionState.secondaryFlag = SessionState.primaryFlag = Boolean.FALSE;
        // A true pref_settingBluetoothGuide opens OnBoardingActivity and a false one opens
        // MainActivity; either way this activity finishes, so Back does not return to it.
        if (new SettingsStore(this).readBoolean("pref_settingBluetoothGuide")) {
            startActivity(new Intent(this, OnBoardingActivity.class));
            finish();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }
}
