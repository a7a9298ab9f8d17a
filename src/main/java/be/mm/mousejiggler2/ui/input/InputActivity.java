/*
 * Screen that hosts the trackpad. onCreate places two adaptive banner ads sized to the window
 * width: a top one whose visibility and collapsible extras come from remote config, and a bottom
 * one that starts hidden. Each banner gets a ViewStateCallback listener. If the stored
 * trackpad-guide flag is set, the flag is cleared and the guide opens as a first screen instead of
 * TrackpadFragment being added. The screen is kept on, and the options menu opens email, guides,
 * the store page, sharing and settings.
 */
package be.mm.mousejiggler2.ui.input;

import app.trackpad.ViewStateCallback;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.BackStackRecord;

import be.mm.mousejiggler2.R;
import be.mm.mousejiggler2.ui.faq.BlueToothGuideActivity;
import be.mm.mousejiggler2.ui.faq.TrackpadGuideActivity;
import be.mm.mousejiggler2.ui.preference.MouseJigglerPreferenceActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import e.ScheduleConfig;
import e.SupportActionBar;
import e.ActionBarHost;

import p1.AdRequestWrapper;
import p1.AdSize;
import p1.AdView;

import app.settings.SettingsStore;
import app.trackpad.TrackpadFragment;

import app.config.RemoteConfigManager;

public class InputActivity extends ActionBarHost {
    public FirebaseAnalytics analytics;

    /**
     * Bottom banner, kept as a field while the top banner lives only as a local in onCreate; it is
     * created with visibility GONE.
     */
    public AdView bottomBannerAd;

    /**
     * Computes an anchored adaptive banner size for the current orientation from the available
     * width in dp, so both banners span the full width.
     */
    public final AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int adWidthPixels = displayMetrics.widthPixels;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From API 30, the width comes from the current window's bounds, which follow the
            // window rather than the whole display.
            adWidthPixels = getWindowManager().getCurrentWindowMetrics().getBounds().width();
        } else {
            adWidthPixels = displayMetrics.widthPixels;
        }

        // Converts pixels to dp by dividing by density and truncating; for example, 1080 px at
        // density 2.625 is 411.43, stored as 411.
        int adWidth = (int) (adWidthPixels / displayMetrics.density);

        // Ad size for the screen width in dp.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input);

        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);

        // Configure top banner ad
        AdView topBannerAd = new AdView(this);
        topBannerAd.setAdSize(getAdSize());
        topBannerAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // The top banner is still added and loaded when remote config hides it; only its
        // visibility changes.
        if (RemoteConfigManager.getInstance().getBoolean("show_banner_ad")) {
            topBannerAd.setVisibility(View.VISIBLE);
        } else {
            topBannerAd.setVisibility(View.GONE);
        }
        LinearLayout topLayout = findViewById(R.id.banner_ad_container);
        topLayout.addView(topBannerAd);
        Bundle extras = new Bundle();
        extras.putString("collapsible", "top");

        AdRequestWrapper adRequest;
        // The collapsible extras bundle is attached to the request only when the remote config key
        // top_banner_ad_collapsible is true; otherwise a plain request is built.
        if (RemoteConfigManager.getInstance().getBoolean("top_banner_ad_collapsible")) {
            ScheduleConfig config = new ScheduleConfig(12);
            config.setExtras(extras);
            adRequest = new AdRequestWrapper(config);
        } else {
            adRequest = new AdRequestWrapper(
                    new ScheduleConfig(12));
        }
        topBannerAd.loadAd(adRequest);

        // Both banners share the ViewStateCallback class and are told apart by its second
        // argument: 0 for this top banner and 1 for the bottom one.
        topBannerAd.setAdListener(new ViewStateCallback(this,0));

        // Configure bottom banner ad
        bottomBannerAd = new AdView(this);
        bottomBannerAd.setAdSize(getAdSize());
        bottomBannerAd.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
        bottomBannerAd.setVisibility(View.GONE);
        LinearLayout bottomLayout = findViewById(R.id.bottom_banner_container);
        bottomLayout.addView(bottomBannerAd);
        bottomBannerAd.loadAd(new AdRequestWrapper(new ScheduleConfig(12)));

        bottomBannerAd.setAdListener(new ViewStateCallback(this,1));

        SupportActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        SettingsStore settings = new SettingsStore(this);
        // The flag is read and then cleared, so the guide is shown as a first screen only while
        // the flag is set; on that visit the trackpad fragment is not added here.
        if (settings.readBoolean("pref_settingTrackpadGuide")) {
            settings.resetFlag("pref_settingTrackpadGuide");
            Intent intent = new Intent(this, TrackpadGuideActivity.class).putExtra("EXTRA_FIRST_SCREEN", true);
            startActivity(intent);
        } else {
            FragmentManager fragmentManager = fragments.getSupportFragmentManager();
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.replace(R.id.trackpad_container, new TrackpadFragment());
            // commitInternal(false) is the regular commit, not the state-loss-tolerant one, so it
            // has to run before state is saved, as it does in onCreate.
            transaction.commitInternal(false);
        }

        // onOptionsItemSelected relies on this field being set; menu events arrive after onCreate
        // has finished.
        this.analytics = FirebaseAnalytics.getInstance(this);

        // The Bluetooth guide flag is cleared on every creation, whatever the trackpad flag was.
        settings.resetFlag("pref_settingBluetoothGuide");

        // Keeps the display awake while this window is visible, so the device does not sleep
        // during trackpad use.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.input_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        String mailto;
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == R.id.menu_contact) {
            analytics.logEvent("click_on_contact_by_email");
            // Appends an encoded subject to the contact address; ACTION_SENDTO with that URI
            // limits the chooser to apps that handle it.
            mailto = getString(R.string.contact_email)
                    + "?subject=" + Uri.encode("Help");
            intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse(mailto));
            startActivity(Intent.createChooser(intent, getString(R.string.email_chooser_title)));
            return true;
        } else if (id == R.id.menu_faq
        ) {
            intent = new Intent(this, BlueToothGuideActivity.class);
            startActivity(intent);
            return true;
        } else if (id == R.id.menu_trackpad_guide
        ) {
            intent = new Intent(this, TrackpadGuideActivity.class)
                    .putExtra("EXTRA_FIRST_SCREEN", false);
            startActivity(intent);
            return true;
        } else if (id == R.id.menu_open_link
        ) {
            Uri uri = Uri.parse(getString(R.string.store_page_url));
            intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If no app can open the store URL, startActivity throws ActivityNotFoundException and
            // a long toast is shown instead.
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, R.string.no_browser_error, Toast.LENGTH_LONG).show();
            }
            return true;
        } else if (id == R.id.menu_share
        ) {
            analytics.logEvent("click_on_share");
            Intent share = new Intent(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text));
            share.setType("text/plain");
            // A null chooser title leaves the title to the system default.
            startActivity(Intent.createChooser(share, null));
            return true;
        } else if (id == R.id.menu_settings
        ) {
            startActivity(new Intent(this, MouseJigglerPreferenceActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }
}
