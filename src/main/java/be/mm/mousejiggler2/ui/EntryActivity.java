package be.mm.mousejiggler2.ui;

import E1.r_2;

import L1.E_2;

import V2.i_2;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.emoji2.text.t_2;
import androidx.fragment.app.FragmentManager;

import app.adapter.DelegateHolder;
import app.config.RemoteConfigManager;

import app.listeners.CompletionCallback;
import app.session.SessionState;
import app.settings.SettingsStore;

import be.mm.mousejiggler2.ui.faq.OnBoardingActivity;
import be.mm.mousejiggler2.ui.main.MainActivity;

import com.google.android.gms.internal.ads.pI;

import d2.j_2;
import d2.m_2;
import d2.o_2;
import d2.p_2;

import e.ActionBarHost;

import f3.a_2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import z3.e_2;
import z3.h_2;
import z3.k_2;

public class EntryActivity extends ActionBarHost {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        RemoteConfigManager remoteConfig = RemoteConfigManager.getInstance();
        long minimumFetchInterval = h_2.i;
        t_2 settingsBuilder = new t_2();
        settingsBuilder.a = 60L;
        settingsBuilder.b = minimumFetchInterval;
        pI.f(new b3.n_2(remoteConfig, 1, settingsBuilder), remoteConfig.b);
        // In-app defaults, used until a fetched config is active.
        HashMap hashMap = new HashMap();
        // Underscore-separated list of country codes.
        hashMap.put("ad_mob_restricted_countries", "CU_IR_KP_SY_RU");
        Boolean bool = Boolean.TRUE;
        hashMap.put("can_show_rewarded_ad", bool);
        hashMap.put("forbid_no_ad_loaded_for_suspicious_reason", bool);
        hashMap.put("show_banner_ad", bool);
        hashMap.put("top_banner_ad_collapsible", bool);
        hashMap.put("show_bottom_banner_ad", bool);
        hashMap.put("show_rate_us_screen", bool);
        HashMap hashMap2 = new HashMap();
        // Every value is stored as a string: Boolean.TRUE becomes "true", byte arrays use the
        // platform charset, and a null value would throw.
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                hashMap2.put(entry.getKey(), new String((byte[]) value));
            } else {
                hashMap2.put(entry.getKey(), value.toString());
            }
        }
        try {
            r_2 defaultsBuilder = e_2.c();
            defaultsBuilder.r = new JSONObject(hashMap2);
            remoteConfig.e.d(defaultsBuilder.a()).j(i_2.INSTANCE, new a_2(1));
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            pI.q((Object) null);
        }
        h_2 fetchHandler = remoteConfig.f;
        k_2 metadataClient = fetchHandler.g;
        long defaultInterval = h_2.i;
        // Uses the stored interval and falls back to h_2.i if none is saved.
        long fetchInterval = metadataClient.a.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
        // Copies the headers so that the fetch-type header does not change fetchHandler.h.
        HashMap hashMap3 = new HashMap(fetchHandler.h);
        hashMap3.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        d2.h_2 cachedTask = fetchHandler.e.b();
        k1.i_2 fetchContinuation = new k1.i_2(fetchHandler, fetchInterval, hashMap3);
        p_2 fetchTask = cachedTask.e(fetchHandler.c, fetchContinuation).j(i_2.INSTANCE, new a_2(2));
        y3.a_2 activateContinuation = new y3.a_2(remoteConfig);
        p_2 activateTask = fetchTask.j(remoteConfig.b, activateContinuation);
        CompletionCallback callback = new CompletionCallback(0, this);
        m_2 completionListener = new m_2(j_2.a, callback);
        // Registers the listener before activateTask.p() runs.
        activateTask.b.c(completionListener);
        // Ties the completion listener to this activity's lifecycle
        DelegateHolder host = fragments;
        WeakHashMap fragments = E_2.o0;
        Reference reference = (WeakReference) fragments.get(this);
        E_2 lifecycleFragment;
        // Looks in the weak cache first, then searches by tag, and creates the fragment only as a
        // last resort.
        if (reference == null || (lifecycleFragment = (E_2) reference.get()) == null) {
            try {
                lifecycleFragment = (E_2) host.getSupportFragmentManager().findFragmentByTag("SupportLifecycleFragmentImpl");
            } catch (ClassCastException e) {
                throw new IllegalStateException("Fragment with tag SupportLifecycleFragmentImpl is not a SupportLifecycleFragmentImpl",
                        e);
            }
            if (lifecycleFragment == null || lifecycleFragment.B_3) {
                lifecycleFragment = new E_2();
                FragmentManager fragmentManager = host.getSupportFragmentManager();
                androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
                transaction.doAddOp(0, lifecycleFragment, "SupportLifecycleFragmentImpl", 1);
                transaction.commitInternal(true);
            }
            fragments.put(this, new WeakReference<>(lifecycleFragment));
        }
        o_2 stopCallback;
        // Locks the fragment so two threads cannot each create a stop callback.
        synchronized (lifecycleFragment) {
            stopCallback = (o_2) lifecycleFragment.d(o_2.class, "TaskOnStopCallback");
            if (stopCallback == null) {
                stopCallback = new o_2(lifecycleFragment);
            }
        }
        synchronized (stopCallback.r) {
            // Stored as a weak reference, so this list does not keep the listener reachable.
            stopCallback.r.add(new WeakReference(completionListener));
        }
        activateTask.p();
        // Resets the counters and flags each time the app starts through this screen.
        SessionState.secondaryCounter = SessionState.primaryCounter = 0;
        SessionState.secondaryFlag = SessionState.primaryFlag = Boolean.FALSE;
        if (new SettingsStore(this).readBoolean("pref_settingBluetoothGuide")) {
            // Both branches call finish, so Back never returns to this screen.
            startActivity(new Intent(this, OnBoardingActivity.class));
            finish();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }
}
