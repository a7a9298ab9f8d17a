/*
 * Tests the trackpad screen's jiggler under Robolectric against a simulated paired computer. The
 * FAB either runs an in-app loop that nudges the pointer or starts a foreground service. Which one
 * happens depends on a choice dialog, the battery-optimization state, whether a rewarded ad is
 * available, and remote-config flags. setUp connects a fake HID host, clears the trackpad-guide
 * flag, saves the remote-config defaults and installs the ones EntryActivity sets. tearDown
 * restores those defaults and every static state the tests touch, because that state outlives a
 * test. Time runs on the paused main looper, so idle(n) advances virtual time, and the move and
 * report counts follow from it.
 */
package be.mm.mousejiggler2.ui.input;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.ads.ViewUtils;
import app.bluetooth.BluetoothHub;
import app.config.RemoteConfigManager;
import app.consent.ConsentHolder;
import app.consent.ConsentRegistry;
import app.consent.ConsentState;
import app.privacy.ConsentFormStatus;
import app.session.SessionState;
import app.settings.SettingsStore;
import app.trackpad.ClickHandler;
import app.trackpad.TrackpadFragment;

import be.mm.mousejiggler2.R;
import be.mm.mousejiggler2.host.HostHidDevice;
import be.mm.mousejiggler2.host.HostSetup;
import be.mm.mousejiggler2.ui.devices.MouseJigglerForegroundService2;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class JigglerTest {
    /**
     * Class name that started and stopped service intents must point at.
     */
    static final String SERVICE = MouseJigglerForegroundService2.class.getName();
    Application app;
    HostHidDevice host;
    ActivityController<InputActivity> screen;
    ServiceController<MouseJigglerForegroundService2> service;
    View fab;
    TrackpadFragment fragment;
    /**
     * Remote-config defaults in force before setUp, put back in tearDown.
     */
    z3.ConfigContainer savedDefaults;
    /**
     * Captured when the test instance is built, so tearDown can undo a test's Locale.setDefault.
     */
    Locale locale = Locale.getDefault();
    ConsentState consent;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        host = HostSetup.setUp(app);
        new SettingsStore(app).resetFlag("pref_settingTrackpadGuide");
        // Kept so tests can switch the privacy-options status and tearDown can reset it to
        // REQUIRED.
        consent = (ConsentState) ((ConsentHolder) ConsentRegistry.get(app).consentHolder).getConsent();
        savedDefaults = RemoteConfigManager.getInstance().defaultConfigsCache.getBlocking();
        // The in-app defaults EntryActivity sets.
        JSONObject defaults = new JSONObject().put("ad_mob_restricted_countries", "CU_IR_KP_SY_RU");
        // Flags are stored as the strings "true" and "false", the same form remote() writes.
        for (String key : new String[] {"can_show_rewarded_ad", "forbid_no_ad_loaded_for_suspicious_reason",
                "show_banner_ad", "top_banner_ad_collapsible", "show_bottom_banner_ad", "show_rate_us_screen"}) {
            defaults.put(key, "true");
        }
        RemoteConfigManager.getInstance().defaultConfigsCache.put(new z3.ConfigContainer(defaults));
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        RemoteConfigManager.getInstance().defaultConfigsCache.put(savedDefaults);
        consent.privacyOptions = ConsentFormStatus.REQUIRED;
        SessionState.primaryCounter = SessionState.secondaryCounter = 0;
        SessionState.primaryFlag = SessionState.secondaryFlag = Boolean.FALSE;
        ViewUtils.adLoadSuspicious = false;
        // Clears both snackbar slots so a snackbar left by one test does not carry into the next.
        A2.SnackbarManager.getInstance().currentSnackbar = A2.SnackbarManager.getInstance().nextSnackbar = null;
        Locale.setDefault(locale);
    }

    /** The trackpad screen, its ads loaded, connected to the computer. */
    void open() {
        screen = Robolectric.buildActivity(InputActivity.class).setup();
        // One second of looper time lets the screen's ad loads finish before the computer is
        // selected.
        idle(1);
        BluetoothHub.INSTANCE.onDeviceSelected(HostSetup.computer);
        idle(0);
        fab = screen.get().findViewById(R.id.extended_fab_trackpad);
        // The FAB's listener is a ClickHandler whose owner is the trackpad fragment. Tests reach
        // into that fragment's fields directly: lastLaunchTime, rewardedAd and adLoading.
        fragment = ((ClickHandler) shadowOf(fab).getOnClickListener()).owner;
    }

    /** FAB, then the item and OK in the choice dialog. */
    void choose(int item) {
        fab.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.launch_dialog_title), shadowOf(dialog).getTitle().toString());
        dialog.getListView().setItemChecked(item, true);
        click(dialog, BUTTON_POSITIVE);
    }

    static void click(AlertDialog dialog, int button) {
        // idle(0) then runs whatever the button click posted to the main looper.
        dialog.getButton(button).performClick();
        idle(0);
    }

    /**
     * Advances the main looper's clock by the given number of seconds, running every task that
     * falls due. idle(0) runs only tasks that are already due.
     */
    static void idle(int seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static void remote(String key, boolean value) throws Exception {
        // Builds a new JSON object from the current defaults and sets key to "true" or "false".
        // Installing it as a new container means later reads in the same test see the changed
        // flag.
        JSONObject values = new JSONObject(RemoteConfigManager.getInstance().defaultConfigsCache.getBlocking().configsJson.toString()).put(key, "" + value);
        RemoteConfigManager.getInstance().defaultConfigsCache.put(new z3.ConfigContainer(values));
    }

    SharedPreferences.Editor prefs() {
        // Editor for the app's default shared-preferences file, where the tests write pref_delay
        // and pref_pattern.
        return app.getSharedPreferences(prefs.PreferenceScreenHolder.getDefaultSharedPreferencesName(app), 0).edit();
    }

    /**
     * Replaces the active network info on the shadow connectivity manager and returns the old
     * value. A test can pass null to go offline and later pass the saved value back.
     */
    NetworkInfo network(NetworkInfo info) {
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        NetworkInfo old = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(info);
        return old;
    }

    /**
     * Counts log lines under this tag that equal "logEvent: " plus name exactly. For example, two
     * logged launches give 2, and a longer name sharing the prefix does not count.
     */
    static int events(String name) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            count += item.msg.equals("logEvent: " + name) ? 1 : 0;
        }
        return count;
    }

    /** Pointer moves that reached the computer (report id 2, x and y). */
    List<byte[]> moves() {
        List<byte[]> moves = new ArrayList<>();
        for (HostHidDevice.Report r : new ArrayList<>(host.reports)) {
            if (r.id == 2 && (r.data[1] != 0 || r.data[2] != 0)) {
                moves.add(r.data);
            }
        }
        return moves;
    }

    /**
     * Everything sent that is not a move: reports with zero deltas, and reports with any other id.
     */
    int empties() {
        return host.reports.size() - moves().size();
    }

    /**
     * Each move must carry no buttons and the same magnitude on both axes in either sign. For
     * example, size 10 accepts both (0, -10, 10) and (0, 10, 10).
     */
    void assertMoves(int count, int size) {
        List<byte[]> moves = moves();
        assertEquals(count, moves.size());
        for (byte[] move : moves) {
            assertEquals(0, move[0]);
            assertEquals(size, Math.abs(move[1]));
            assertEquals(size, Math.abs(move[2]));
        }
    }

    /**
     * running true expects the stop title, a visible progress bar and the stop icon on the FAB.
     * false expects the start title, a hidden (GONE) bar and the trackpad icon.
     */
    void assertUi(boolean running) {
        InputActivity activity = screen.get();
        assertEquals(app.getString(running ? R.string.menu_title_stop : R.string.menu_title_start),
                activity.getActionBar().getTitle().toString());
        assertEquals(running ? View.VISIBLE : View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertEquals(running ? R.drawable.tab_fab_stop : R.drawable.ic_trackpad,
                shadowOf(((ImageView) fab).getDrawable()).getCreatedFromResId());
    }

    String snackbarText() {
        // The snackbar is looked up inside the content view, where it is attached, and its text
        // view is read.
        return ((TextView) screen.get().findViewById(android.R.id.content).findViewById(R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void inAppChoiceNudgesThePointerEveryDelay() {
        // With pref_delay 2, moves arrive at 0, 3, 6 and 9 seconds. After 2 seconds there is still
        // one move but at least two more empty reports, a second follows at 3 seconds, and 6 more
        // seconds give 4 in all.
        prefs().putInt("pref_delay", 2).commit();
        open();
        assertUi(false);
        fab.performClick();
        ListView items = ShadowAlertDialog.getLatestAlertDialog().getListView();
        assertTrue(items.getItemAtPosition(0).toString().startsWith("In the background"));
        assertTrue(items.getItemAtPosition(1).toString().startsWith("In the app"));
        // The background option is preselected when the dialog opens.
        assertEquals(0, items.getCheckedItemPosition());
        choose(1);
        assertMoves(1, 10);
        int empties = empties();
        idle(2);
        assertMoves(1, 10);
        assertTrue(empties() >= empties + 2);
        idle(1);
        assertMoves(2, 10);
        idle(6);
        assertMoves(4, 10);
        assertUi(true);
        assertEquals(1, events("launch_mj_foreground"));
        // An in-app run starts no service.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void backgroundChoiceChecksBatteryShowsAdAndRunsTheService() {
        // SMALL_MOVE nudges by 2 on each axis. With pref_delay 1, moves are 2 seconds apart.
        prefs().putInt("pref_delay", 1).putString("pref_pattern", "SMALL_MOVE").commit();
        open();
        choose(0);
        AlertDialog battery = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.battery_settings_dialog_title), shadowOf(battery).getTitle().toString());
        ((CheckBox) battery.findViewById(R.id.checkBoxDoNotShowAgain)).setChecked(true);
        click(battery, BUTTON_POSITIVE);
        Intent fix = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, fix.getAction());
        assertEquals("package:" + app.getPackageName(), fix.getDataString());
        // Opening the settings screen starts no service, so the jiggler has not begun yet.
        assertNull(shadowOf(app).getNextStartedService());

        choose(0); // the box was ticked: no battery dialog, the ad shows and rewards at once
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SERVICE, started.getComponent().getClassName());
        assertEquals(1, events("rewarded_ad_dismissed"));
        assertEquals(1, events("launch_mj_background_with_ad"));
        assertUi(true);

        // Robolectric records the start intent but does not run the service, so the test creates
        // the service from that intent itself.
        service = Robolectric.buildService(MouseJigglerForegroundService2.class, started).create();
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals(app.getString(R.string.KeepJigglerRunning), notification.extras.getString(Notification.EXTRA_TITLE));
        idle(0);
        // The first move goes out at once. Four more seconds at a 2-second spacing bring the total
        // to 3.
        assertMoves(1, 2);
        idle(4);
        assertMoves(3, 2);

        // The system lists the running service; the FAB stops it, and the system destroys it.
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        // With the service listed as running, the FAB click stops it instead of opening the choice
        // dialog.
        info.service = started.getComponent();
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(info));
        fab.performClick();
        assertEquals(SERVICE, shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertUi(false);
        service.destroy();
        service = null;
        assertFalse(lock.isHeld());
        int reports = host.reports.size();
        idle(6);
        assertMoves(3, 2);
        // After the stop and destroy, six seconds add no move and at most one report, and the wake
        // lock taken at create has been released.
        assertTrue(host.reports.size() <= reports + 1);
    }

    @Test
    public void withoutRewardedAdsTheServiceStartsWithoutAd() throws Exception {
        // With rewarded ads turned off, the FAB skips the choice dialog and goes straight to the
        // battery check.
        remote("can_show_rewarded_ad", false);
        open();
        fab.performClick(); // no choice: the battery check comes first
        AlertDialog battery = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.battery_settings_dialog_title), shadowOf(battery).getTitle().toString());
        // The negative button skips the settings screen and still starts the service, with no ad
        // shown.
        click(battery, BUTTON_NEGATIVE);
        assertEquals(SERVICE, shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(1, events("launch_mj_background_without_ad"));
        assertEquals(0, events("rewarded_ad_dismissed"));
        assertUi(true);
    }

    @Test
    public void stopEndsTheRunAndAsksForReviewOncePerDayAfterFiveMinutes() {
        long now = new Date().getTime();
        // The first-open date is set eight days back, and below the run start is set six minutes
        // back, so that stopping qualifies for the review prompt.
        new SettingsStore(app).prefs.edit().putLong("pref_settingFirstOpenDate", now - 8 * 86400000L).commit();
        open();
        choose(1);
        idle(3);
        // Backdating the launch time stands in for six minutes of running.
        fragment.lastLaunchTime = now - 6 * 60000L;
        fab.performClick();
        assertEquals(SERVICE, shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertUi(false);
        int moves = moves().size();
        int reports = host.reports.size();
        idle(5);
        // After the stop, five seconds add no moves.
        assertEquals(moves, moves().size());
        assertTrue(host.reports.size() <= reports + 1); // at most the trackpad's release, no keep-alive
        assertEquals(1, events("initiate_ask_for_review"));

        // A second long run on the same day does not log the review prompt again, so the count
        // stays at 1.
        choose(1); // a second long run the same day
        fragment.lastLaunchTime = now - 6 * 60000L;
        fab.performClick();
        idle(1);
        assertUi(false);
        assertEquals(1, events("initiate_ask_for_review"));
    }

    @Test
    public void onlyAListedCountryBlocksTheRewardedAd() {
        open();
        // ru-RU matches a country in the restricted list, which blocks the ad and logs the event
        // once. Plain "en" has no country, so it passes without logging again.
        Locale.setDefault(new Locale("ru", "RU"));
        assertFalse(fragment.canShowRewardedAd());
        assertEquals(1, events("user_from_restricted_admob_country"));
        Locale.setDefault(new Locale("en"));
        assertTrue(fragment.canShowRewardedAd());
        assertEquals(1, events("user_from_restricted_admob_country"));
    }

    @Test
    public void leavingTheScreenStopsOnlyAnInAppJiggler() {
        // With battery optimizations ignored, no battery dialog appears, so choice 0 starts the
        // service directly.
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        open();
        choose(1);
        // Pausing stops the in-app run: five seconds add no moves, and a stop for the service is
        // recorded.
        screen.pause();
        int moves = moves().size();
        idle(5);
        assertEquals(moves, moves().size());
        assertNotNull(shadowOf(app).getNextStoppedService());
        screen.resume();
        choose(0);
        assertEquals(SERVICE, shadowOf(app).getNextStartedService().getComponent().getClassName());
        // A background run survives a pause, so no stop is recorded.
        screen.pause();
        assertNull(shadowOf(app).getNextStoppedService());
        screen.resume();
    }

    @Test
    public void failingAdLoadsMakeTheFabShowTheNoAdSnackbar() throws Exception {
        // A null active network means the device is offline.
        network(null);
        open(); // both banners and the rewarded ad fail
        // Both banners and the rewarded ad fail to load, giving a counter of 3 and three
        // not-loaded events. The loads are marked suspicious once.
        assertEquals(3, SessionState.primaryCounter);
        assertTrue(ViewUtils.adLoadSuspicious);
        assertEquals(3, events("ad_not_loaded"));
        assertEquals(1, events("ad_load_suspicious"));
        fab.performClick();
        // While the forbid flag is true, the FAB shows the no-internet snackbar instead of the
        // dialog. Once the flag is false, the dialog opens again.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(app.getString(R.string.error_ad_not_loaded_no_internet), snackbarText());
        remote("forbid_no_ad_loaded_for_suspicious_reason", false);
        fab.performClick();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void withoutRewardedAdEachCauseHasItsSnackbarAndTheAdLoadsAgain() throws Exception {
        // With the forbid flag off, the dialog always opens. Choosing background without an ad
        // shows a snackbar picked by cause: first offline, then consent not required, then a load
        // still in flight, then consent required.
        remote("forbid_no_ad_loaded_for_suspicious_reason", false);
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        NetworkInfo online = network(null);
        open();
        choose(0);
        assertEquals(app.getString(R.string.error_ad_not_loaded_no_internet), snackbarText());
        idle(1); // the new load fails too

        network(online);
        consent.privacyOptions = ConsentFormStatus.NOT_REQUIRED;
        choose(0);
        assertEquals(app.getString(R.string.rewarded_video_ad_not_loaded_error_msg), snackbarText());
        // These two fields stand for a load in flight with no ad yet, so the snackbar must report
        // loading and no new ad may appear.
        fragment.rewardedAd = null;
        fragment.adLoading = true; // a load still in flight is not started again
        choose(0);
        assertEquals(app.getString(R.string.error_ad_not_loaded_loading), snackbarText());
        assertNull(fragment.rewardedAd);
        fragment.adLoading = false;

        consent.privacyOptions = ConsentFormStatus.REQUIRED;
        choose(0);
        assertEquals(app.getString(R.string.error_ad_not_loaded), snackbarText());
        TextView action = screen.get().findViewById(R.id.snackbar_action);
        assertEquals(app.getString(R.string.error_ad_not_loaded_action), action.getText().toString());
        // The action opens the privacy options form and dismisses the snackbar without starting
        // the service. One second later the reload succeeds and the suspicious flag is cleared.
        action.performClick();
        assertTrue(ShadowLog.getLogsForTag("UserMessagingPlatform").stream().anyMatch(l -> l.msg.equals("showPrivacyOptionsForm")));
        assertNull(screen.get().findViewById(R.id.snackbar_action));
        assertNull(shadowOf(app).getNextStartedService());
        idle(1);
        assertNotNull(fragment.rewardedAd);
        assertFalse(ViewUtils.adLoadSuspicious);
    }
}
