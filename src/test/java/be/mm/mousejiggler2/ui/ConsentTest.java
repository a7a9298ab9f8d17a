/*
 * Checks consent and banner behaviour on MainActivity. The tests change the shared ConsentState
 * and the remote config cache, and tearDown undoes the privacy status and activated configs, so
 * each test starts from REQUIRED privacy options and no activated values. Helpers start
 * MainActivity on the prepared host and poll for the banner view that the ad thread adds, while
 * the consent SDK's log tag shows which forms were opened.
 */
package be.mm.mousejiggler2.ui;

import static be.mm.mousejiggler2.ui.GuidesTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.config.RemoteConfigManager;
import app.consent.ConsentHolder;
import app.consent.ConsentRegistry;
import app.consent.ConsentState;
import app.privacy.ConsentFormStatus;

import be.mm.mousejiggler2.R;
import be.mm.mousejiggler2.host.HostSetup;
import be.mm.mousejiggler2.ui.main.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    ActivityController<MainActivity> controller;

    /**
     * Reads the single ConsentState held by the registry; tests write its fields directly.
     */
    static ConsentState consent() {
        return (ConsentState) ((ConsentHolder) ConsentRegistry.get(null).consentHolder).getConsent();
    }

    /** Starts MainActivity on the host and waits for the banner that its ad thread adds. */
    static ActivityController<MainActivity> startMain() throws InterruptedException {
        HostSetup.setUp(RuntimeEnvironment.getApplication());
        return waitForBanner(Robolectric.buildActivity(MainActivity.class).setup().visible());
    }

    static ActivityController<MainActivity> waitForBanner(ActivityController<MainActivity> c) throws InterruptedException {
        // Up to 300 rounds of 10 ms, about 3 seconds. Each round idles the main looper, because
        // the banner is added through a main-thread post. If no banner appears the controller is
        // still returned, and the assertions report it.
        for (int i = 0; i < 300 && banner(c.get()).getChildCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return c;
    }

    static ViewGroup banner(MainActivity a) {
        return a.findViewById(R.id.banner_ad_container);
    }

    static boolean umpLogged(String message) {
        return ShadowLog.getLogsForTag("UserMessagingPlatform").stream().anyMatch(l -> l.msg.equals(message));
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        // Only privacyOptions is put back; consentObtained keeps whatever value the last test set.
        consent().privacyOptions = ConsentFormStatus.REQUIRED;
        // Putting null clears the activated values, so the next test reads only the in-app
        // defaults.
        RemoteConfigManager.getInstance().activatedConfigsCache.put(null);
    }

    @Test
    public void firstStartShowsConsentFormWhoseDismissalStartsTheBanner() throws Exception {
        // Runs EntryActivity first only so that it loads the in-app defaults into remote config.
        Robolectric.buildActivity(EntryActivity.class).setup(); // the in-app defaults: show_banner_ad true
        consent().consentObtained = false;
        HostSetup.setUp(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(MainActivity.class).create();
        // Checked after create alone, before start or resume: the consent form has not been shown
        // yet.
        assertFalse(controller.get().adsStarted.get()); // no consent yet: onCreate starts no ads
        // start, resume and visible bring up the consent form; its dismissal starts the ads, which
        // then add the banner.
        waitForBanner(controller.start().resume().visible());
        assertTrue(umpLogged("consent form shown"));
        assertEquals(1, banner(controller.get()).getChildCount());
        assertEquals(View.VISIBLE, banner(controller.get()).getChildAt(0).getVisibility());
        assertTrue(w1.MobileAdsManager.getInstance().initialized);
        assertTrue(MenusTest.menu(controller.get()).findItem(R.id.menu_privacy).isVisible());
    }

    @Test
    public void laterStartLoadsOneBannerAsRemoteConfigSaysAndHidesPrivacyWhenNotRequired() throws Exception {
        consent().consentObtained = true;
        consent().privacyOptions = ConsentFormStatus.NOT_REQUIRED;
        // The value is the string "false"; with it the banner view is still added once but left
        // GONE.
        RemoteConfigManager.getInstance().activatedConfigsCache.put(new z3.ConfigContainer(new JSONObject().put("show_banner_ad", "false")));
        controller = startMain();
        // Extra wait and idle so that a second banner, if one were loaded, would show up in the
        // child count.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(umpLogged("consent form shown"));
        assertEquals(1, banner(controller.get()).getChildCount());
        assertEquals(View.GONE, banner(controller.get()).getChildAt(0).getVisibility());
        assertFalse(MenusTest.menu(controller.get()).findItem(R.id.menu_privacy).isVisible());
    }

    @Test
    public void privacyItemOpensTheFormAndToastsOnlyOnError() throws Exception {
        controller = startMain();
        MainActivity activity = controller.get();
        assertTrue(MenusTest.menu(activity).performIdentifierAction(R.id.menu_privacy, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("click_on_show_privacy"));
        assertTrue(umpLogged("showPrivacyOptionsForm"));
        // With a network available the form opens and no toast appears.
        assertNull(ShadowToast.getLatestToast());

        // With no active network, the same menu action must toast the error message.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MenusTest.menu(activity).performIdentifierAction(R.id.menu_privacy, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No internet connection.", ShadowToast.getTextOfLatestToast());
    }
}
