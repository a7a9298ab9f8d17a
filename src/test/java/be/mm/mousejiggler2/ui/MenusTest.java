/*
 * Checks that the toolbar options menus of the main, input and new-device screens start the
 * expected intents. Every test assigns the shared controller field, and tearDown then drives that
 * activity through pause, stop and destroy. The click helper performs a menu action by id and
 * returns the intent that action started. assertSharedItems walks the items the main and input
 * screens have in common and ends with the no-browser case, because that case turns on activity
 * checking in the shadow application for the rest of the test.
 */
package be.mm.mousejiggler2.ui;

import static be.mm.mousejiggler2.ui.GuidesTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.LocaleManager;
import android.content.Intent;
import android.view.Menu;
import android.widget.Toolbar;

import be.mm.mousejiggler2.R;
import be.mm.mousejiggler2.ui.faq.BlueToothGuideActivity;
import be.mm.mousejiggler2.ui.faq.TrackpadGuideActivity;
import be.mm.mousejiggler2.ui.input.InputActivity;
import be.mm.mousejiggler2.ui.main.NewDeviceActivity;
import be.mm.mousejiggler2.ui.preference.MouseJigglerPreferenceActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {
    /**
     * Controller of the activity under test. Each test sets it, and tearDown shuts it down.
     */
    ActivityController<? extends Activity> controller;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /** The options menu the activity put in its toolbar. */
    static Menu menu(Activity a) {
        return ((Toolbar) a.findViewById(R.id.my_toolbar)).getMenu();
    }

    /**
     * Fails unless an item with this id handled the action. It returns the next started intent, or
     * null when the action started nothing. getNextStartedActivity consumes what it returns, so
     * each click reads only its own intent.
     */
    static Intent click(Activity a, int id) {
        assertTrue(menu(a).performIdentifierAction(id, 0));
        return shadowOf(a).getNextStartedActivity();
    }

    static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * The contact and share items wrap their real intents in a chooser, so the inner intent is
     * read from EXTRA_INTENT before its action and data are checked.
     */
    static void assertSharedItems(Activity a) {
        Intent mail = click(a, R.id.menu_contact);
        assertEquals(a.getString(R.string.email_chooser_title), mail.getStringExtra(Intent.EXTRA_TITLE));
        Intent sendTo = mail.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SENDTO, sendTo.getAction());
        assertEquals("mailto:support@example.com?subject=Help", sendTo.getDataString());
        Intent share = click(a, R.id.menu_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(a.getString(R.string.share_text), send.getStringExtra(Intent.EXTRA_TEXT));
        // The contact and share clicks must both have been recorded as events by this point.
        assertTrue(logged("click_on_contact_by_email") && logged("click_on_share"));
        Intent link = click(a, R.id.menu_open_link);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(a.getString(R.string.store_page_url), link.getDataString());
        assertEquals(BlueToothGuideActivity.class.getName(), target(click(a, R.id.menu_faq)));
        Intent guide = click(a, R.id.menu_trackpad_guide);
        assertEquals(TrackpadGuideActivity.class.getName(), target(guide));
        // The default of true makes the check fail if the extra is missing, so the menu must pass
        // false explicitly.
        assertFalse(guide.getBooleanExtra("EXTRA_FIRST_SCREEN", true));
        shadowOf(a.getApplication()).checkActivities(true); // no app can open the link
        // With activity checking on, the view intent cannot be resolved. Nothing is started, click
        // returns null, and the screen shows the no-browser toast instead.
        assertNull(click(a, R.id.menu_open_link));
        assertEquals(a.getString(R.string.no_browser_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mainMenuItemsStartTheirIntents() throws Exception {
        // Gets past the consent flow and returns the controller of the main screen.
        controller = ConsentTest.startMain();
        assertSharedItems(controller.get());
    }

    @Test
    public void inputMenuItemsStartTheirIntentsAndSettings() {
        controller = Robolectric.buildActivity(InputActivity.class).setup().visible();
        Activity a = controller.get();
        // Discarding this intent keeps the first click in assertSharedItems from reading the guide
        // instead of the mail chooser.
        shadowOf(a).getNextStartedActivity(); // the first visit's trackpad guide
        assertSharedItems(a);
        assertEquals(MouseJigglerPreferenceActivity.class.getName(), target(click(a, R.id.menu_settings)));
    }

    @Test
    public void newDeviceMenuOpensTheGuideAndHomeGoesBack() {
        controller = Robolectric.buildActivity(NewDeviceActivity.class).setup().visible();
        Activity a = controller.get();
        assertEquals(BlueToothGuideActivity.class.getName(), target(click(a, R.id.menu_faq)));
        // The home (up) item finishes the screen rather than starting another activity.
        shadowOf(a).clickMenuItem(android.R.id.home);
        assertTrue(a.isFinishing());
    }

    @Test
    public void languageItemsSetTheApplicationLocales() throws Exception {
        controller = ConsentTest.startMain();
        Activity a = controller.get();
        // ids and tags are parallel arrays, and index i of one pairs with index i of the other.
        // For example, clicking menu_lang_pt must leave the application locales as exactly
        // "pt-PT".
        int[] ids = {R.id.menu_lang_de, R.id.menu_lang_en, R.id.menu_lang_es, R.id.menu_lang_fr, R.id.menu_lang_hi,
            R.id.menu_lang_id, R.id.menu_lang_it, R.id.menu_lang_ja, R.id.menu_lang_ko, R.id.menu_lang_pt, R.id.menu_lang_ru};
        String[] tags = {"de-DE", "en-US", "es-ES", "fr-FR", "hi-IN", "id-ID", "it-IT", "ja-JP", "ko-KR", "pt-PT", "ru-RU"};
        for (int i = 0; i < ids.length; i++) {
            click(a, ids[i]);
            assertEquals(tags[i], a.getSystemService(LocaleManager.class).getApplicationLocales().toLanguageTags());
        }
    }
}
