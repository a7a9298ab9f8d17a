/*
 * Main screen for Bluetooth setup. onCreate logs analytics, records a first-launch flag, wires the
 * add-device button, and sends an asynchronous consent-info update through the consent loader's
 * executor. If consent already allows ads, it starts ad loading once. On Android 12 and later,
 * missing Bluetooth permissions are requested first, and BluetoothSettingsFragment is then added
 * from onRequestPermissionsResult if the first result is granted; otherwise onCreate adds the
 * fragment itself. The menu offers guides, contact, the store link, sharing, privacy options and
 * eleven languages applied through applyLocale. onDestroy broadcasts a package-local event and
 * stops the foreground service.
 */
package be.mm.mousejiggler2.ui.main;

import app.locale.LocaleTags;
import app.locale.PlatformLocaleList;

import app.privacy.ConsentFormStatus;
import app.privacy.ConsentParameters;

import app.settings.SettingsStore;

import app.consent.ConsentHolder;
import app.consent.ConsentRegistry;
import app.consent.ConsentState;
import app.consent.Platform;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.PopBackStackState;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.BackStackRecord;

import be.mm.mousejiggler2.R;
import be.mm.mousejiggler2.ui.devices.MouseJigglerForegroundService2;
import be.mm.mousejiggler2.ui.faq.BlueToothGuideActivity;
import be.mm.mousejiggler2.ui.faq.TrackpadGuideActivity;

import com.google.android.gms.internal.ads.AlertDialogBuilder;
import com.google.android.gms.internal.ads.GmsHelpers;
import com.google.android.gms.internal.measurement.SetUserPropertyTask;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import e.ActionBarHost;
import e.LocaleListApi;
import e.LocaleManagerApi;
import e.LocaleDelegate;
import e.ClickListener;

import app.bluetooth2.BluetoothSettingsFragment;
import app.dialog.DialogClickListener;
import app.handlers.ConsentErrorHandler;
import app.listeners.ConsentUpdateListener;
import app.pairing.StatusHandler;
import app.pairing.AdLoadTask;
import app.tasks.ConsentRequestTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public class MainActivity extends ActionBarHost {
    /**
     * Runtime Bluetooth permissions required from API 31; onCreate checks each one and requests
     * only those not yet granted.
     */
    public static final List<String> bluetoothPermissions = Arrays.asList(
            "android.permission.BLUETOOTH_ADVERTISE",
            "android.permission.BLUETOOTH_CONNECT",
            "android.permission.BLUETOOTH_SCAN");
    /**
     * getAndSet tests and sets in one atomic step, so AdLoadTask starts at most once for this
     * activity instance even if the check runs again.
     */
    public final AtomicBoolean adsStarted = new AtomicBoolean(false);
    public FirebaseAnalytics analytics;
    /**
     * Filled from ConsentRegistry in onCreate and null until then, which is why
     * onCreateOptionsMenu checks it before reading the privacy status.
     */
    public ConsentState consentInformation;
    public ExtendedFloatingActionButton extendedFab;

    /**
     * Sets the app-wide locale from a language tag. Where the platform locale manager is
     * supported, the tags are converted to a platform LocaleList and passed to it; if no manager
     * is found, nothing happens. Otherwise, the new list replaces LocaleDelegate.appLocales under
     * localeLock and is applied, but only when it differs from the current list, so choosing the
     * current language again changes nothing.
     */
    public static void applyLocale(String tag) {
        LocaleTags localeListCompat = LocaleTags.forLanguageTags(tag);
        // A null result from forLanguageTags throws NullPointerException here, before any locale
        // state changes.
        Objects.requireNonNull(localeListCompat);
        if (Platform.supportsLocaleManager()) {
            Object localeManager = LocaleDelegate.getLocaleManager();
            if (localeManager != null) {
                LocaleManagerApi.setApplicationLocales(localeManager, LocaleListApi.forLanguageTags(((PlatformLocaleList) localeListCompat.impl).localeList.toLanguageTags()));
            }
        } else if (!localeListCompat.equals(LocaleDelegate.appLocales)) {
            synchronized (LocaleDelegate.localeLock) {
                LocaleDelegate.appLocales = localeListCompat;
                LocaleDelegate.applyAppLocales();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 22 is logged. Any result other than RESULT_OK, including a cancel,
        // counts as a refusal.
        if (requestCode == 22) {
            if (resultCode != Activity.RESULT_OK) {
                this.analytics.logEvent("user_refuse_activate_bluetooth");
            } else {
                this.analytics.logEvent("user_accept_activate_bluetooth");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The progress bar is hidden on every back press, whether the press pops a fragment or
        // leaves the activity.
        findViewById(R.id.progressBar).setVisibility(View.GONE);
        FragmentManager fragmentManager = fragments.getSupportFragmentManager();
        // The count adds one when transitioningOp is set. Example: two entries plus transitioningOp
        // gives 3. A positive count pops the fragment stack instead of leaving the activity.
        int backStackEntryCount = fragmentManager.backStack.size() + (fragmentManager.transitioningOp != null ? 1 : 0);
        if (backStackEntryCount > 0) {
            FragmentManager manager = fragments.getSupportFragmentManager();
            // Enqueues a pop of the top entry (id -1, flags 0), the same request popBackStack()
            // makes; the pop runs later from the manager's action queue, not inline.
            manager.enqueueAction(new PopBackStackState(manager, -1, 0), false);
        } else  {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Keeps the display awake while this screen is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.main_title);
        this.analytics = FirebaseAnalytics.getInstance(this);
        this.analytics.logEvent("show_main_activity");
        SettingsStore settings = new SettingsStore(this);
        // The flag is read and then cleared, so the first-time event and the trackpad_used
        // property are recorded only while the flag is still set.
        if (settings.readBoolean("pref_settingMainActivityNeverShown")) {
            this.analytics.logEvent("show_main_activity_first_time");
            settings.resetFlag("pref_settingMainActivityNeverShown");
            // Sets the "trackpad_used" user property to "false"
            analytics.client.execute(new SetUserPropertyTask(analytics.client, null, "trackpad_used", "false", false));
        }
        extendedFab = findViewById(R.id.add_device_fab);
        extendedFab.setOnClickListener(new ClickListener(4,this));
        // Consent request parameters. false means users are not under age of consent.
        ConsentParameters params = new ConsentParameters();
        params.underAgeOfConsent = false;
        params.debugSettings = null;
        params.appId = null;

        // Must be assigned before the consent update below, which writes into this same state
        // object.
        this.consentInformation = (ConsentState) ((ConsentHolder) ConsentRegistry.get(this).consentHolder).getConsent();

        // Listeners called when the consent info update succeeds or fails.
        ConsentUpdateListener onUpdated = new ConsentUpdateListener(1, this);
        ConsentErrorHandler onError = new ConsentErrorHandler(0);
        // updateRequested is written under the state's own lock so other code that takes that lock
        // sees it; the parameters are stored just after, outside the lock.
        synchronized (consentInformation.lock) {
            consentInformation.updateRequested = true;
        }
        consentInformation.parameters = params;
        // The request runs on the loader's executor rather than inline; its outcome is reported to
        // onUpdated or onError.
        ConsentRequestTask requestTask = new ConsentRequestTask(consentInformation.loader, this, params, onUpdated, onError, 3, 0);
        consentInformation.loader.executor.execute(requestTask);

        // Start loading ads once, when consent allows it
        if (consentInformation.canRequestAds() && !adsStarted.getAndSet(true)) {
            // Ad loading runs on a new thread so it does not block onCreate.
            new Thread(new AdLoadTask(this,0)).start();
        }

        // Only API 31 and later check these permissions; older versions go straight to adding the
        // fragment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ArrayList missingPermissions = new ArrayList();
            for (String permissionName : bluetoothPermissions) {
                if (checkSelfPermission(permissionName) != PackageManager.PERMISSION_GRANTED) {
                    missingPermissions.add(permissionName);
                }
            }
            if (!missingPermissions.isEmpty()) {
                // Requests the missing permissions with code 1 and returns early, so on this path
                // the fragment is added from onRequestPermissionsResult instead.
                requestPermissions((String[]) missingPermissions.toArray(new String[0]), 1);
                return;
            }
        }
        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only on a fresh start.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = fragments.getSupportFragmentManager();
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.replace(R.id.fragment_content, BluetoothSettingsFragment.class);
            transaction.commitInternal(false);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        MenuItem item = menu.findItem(R.id.menu_privacy);
        // The privacy entry is offered only when consent state exists and reports privacy options
        // as REQUIRED.
        item.setVisible(consentInformation != null && consentInformation.getPrivacyOptionsStatus() == ConsentFormStatus.REQUIRED);
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Intent intent = new Intent("ACTION_MAIN_ACTIVITY_DESTROYED");
        // setPackage limits delivery of the broadcast to receivers in this app.
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
        Intent service = new Intent(this, MouseJigglerForegroundService2.class);
        // Stops the foreground service, so destroying this screen also ends that service.
        stopService(service);
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intent intent;
        int itemId = menuItem.getItemId();
        // Ids without their own case fall to the outer default, which handles privacy and share
        // and hands anything else to super; for example, menu_share reaches the inner switch and
        // returns true.
        switch (itemId) {
            default:
                switch (itemId) {
                    case R.id.menu_privacy:
                        analytics.logEvent("click_on_show_privacy");
                        // Opens the privacy options form, with a StatusHandler for this activity
                        // receiving the result.
                        GmsHelpers.showPrivacyOptionsForm(this, new StatusHandler(this,0));
                        return true;
                    case R.id.menu_share:
                        analytics.logEvent("click_on_share");
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text));
                        share.setType("text/plain");
                        startActivity(Intent.createChooser(share, null));
                        return true;
                    default:
                        return super.onOptionsItemSelected(menuItem);
                }
            case R.id.menu_trackpad_guide:
                intent = new Intent(this, TrackpadGuideActivity.class).putExtra("EXTRA_FIRST_SCREEN", false);
                startActivity(intent);
                return true;
            case R.id.menu_faq:
                intent = new Intent(this, BlueToothGuideActivity.class);
                startActivity(intent);
                return true;
            case R.id.menu_contact:
                analytics.logEvent("click_on_contact_by_email");
                String mailto = getString(R.string.contact_email)
                        + "?subject=" + Uri.encode("Help");
                intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse(mailto));
                startActivity(Intent.createChooser(intent, getString(R.string.email_chooser_title)));
                return true;
            case R.id.menu_open_link:
                android.net.Uri uri = Uri.parse(getString(R.string.store_page_url));
                intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, R.string.no_browser_error, Toast.LENGTH_LONG).show();
                }
                return true;
            // Each language item passes a language-region tag to applyLocale; for example, this
            // German item sets de-DE app-wide.
            case R.id.menu_lang_de:
                applyLocale("de-DE");
                return true;
            case R.id.menu_lang_es:
                applyLocale("es-ES");
                return true;
            case R.id.menu_lang_en:
                applyLocale("en-US");
                return true;
            case R.id.menu_lang_fr:
                applyLocale("fr-FR");
                return true;
            case R.id.menu_lang_hi:
                applyLocale("hi-IN");
                return true;
            case R.id.menu_lang_id:
                applyLocale("id-ID");
                return true;
            case R.id.menu_lang_it:
                applyLocale("it-IT");
                return true;
            case R.id.menu_lang_ja:
                applyLocale("ja-JP");
                return true;
            case R.id.menu_lang_ko:
                applyLocale("ko-KR");
                return true;
            case R.id.menu_lang_ru:
                applyLocale("ru-RU");
                return true;
            case R.id.menu_lang_pt:
                applyLocale("pt-PT");
                return true;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled, and only the first grant result is checked: if it is
        // granted, the settings fragment is added; otherwise a dialog is shown.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                FragmentManager fragmentManager = fragments.getSupportFragmentManager();
                BackStackRecord transaction = new BackStackRecord(fragmentManager);
                transaction.replace(R.id.fragment_content, BluetoothSettingsFragment.class);
                transaction.commitInternal(false);

            } else {

                AlertDialogBuilder builder = new AlertDialogBuilder(this);
                builder.setTitle(R.string.permission_refused_title);
                // The message text is set directly on the builder's params, read from the context
                // as a string resource.
                builder.P.message = builder.P.context.getText(R.string.permission_refused_message);
                builder.setPositiveButton(R.string.permission_refused_button, new DialogClickListener(1,this));
                // With cancelable false, the dialog cannot be dismissed by Back or by tapping
                // outside it, so the user has to press its button.
                builder.P.cancelable = false;
                builder.show();
            }
        }
    }
}
