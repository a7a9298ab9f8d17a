/*
 * Tests EntryActivity's two jobs: routing to onboarding or to the main screen, and pushing the
 * in-app defaults into remote config. Routing is read from the started-activity queue of the
 * finished entry activity.
 */
package be.mm.mousejiggler2.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.config.RemoteConfigManager;
import app.settings.SettingsStore;

import be.mm.mousejiggler2.ui.faq.OnBoardingActivity;
import be.mm.mousejiggler2.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EntryActivityTest {
    static String next(Activity activity) {
        // Removes the intent it returns from the queue, and throws if no activity was started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstRunRoutesToOnboardingThenToMain() {
        Activity first = Robolectric.buildActivity(EntryActivity.class).setup().get();
        assertEquals(OnBoardingActivity.class.getName(), next(first));
        // EntryActivity finishes itself after routing, so back does not return to it.
        assertTrue(first.isFinishing());

        // After this flag is reset in the settings store, a second start routes to MainActivity
        // instead of onboarding.
        new SettingsStore(RuntimeEnvironment.getApplication()).resetFlag("pref_settingBluetoothGuide");
        Activity later = Robolectric.buildActivity(EntryActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), next(later));
    }

    @Test
    public void inAppDefaultsReachRemoteConfigAndFetchCompletes() {
        RemoteConfigManager config = RemoteConfigManager.getInstance();
        // Clearing the defaults cache makes the first getBoolean read false, so the later true can
        // only come from EntryActivity.
        config.defaultConfigsCache.put(null); // no defaults yet
        assertFalse(config.getBoolean("show_banner_ad"));
        Robolectric.buildActivity(EntryActivity.class).setup();
        // The defaults are applied through main-thread posts, so the looper must be idled before
        // reading.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(config.getBoolean("show_banner_ad") && config.getBoolean("can_show_rewarded_ad"));
        assertEquals("CU_IR_KP_SY_RU", z3.ConfigGetParameterHandler.getStringFromCache(config.getHandler.defaultConfigsCache, "ad_mob_restricted_countries"));
        // The first RemoteConfig log line records that the fetch completed without new parameters.
        assertEquals("Config params updated: false", ShadowLog.getLogsForTag("RemoteConfig").get(0).msg);
    }
}
