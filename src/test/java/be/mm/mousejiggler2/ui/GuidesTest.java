/*
 * Drives the onboarding, Bluetooth and trackpad guides through their visible controls. Each test
 * starts a guide to a shown window, acts on it, and checks the next started activity, the
 * finishing state or the action bar options. Analytics events are checked through the log lines
 * the analytics SDK writes.
 */
package be.mm.mousejiggler2.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import be.mm.mousejiggler2.R;
import be.mm.mousejiggler2.ui.faq.BlueToothGuideActivity;
import be.mm.mousejiggler2.ui.faq.OnBoardingActivity;
import be.mm.mousejiggler2.ui.faq.TrackpadGuideActivity;
import be.mm.mousejiggler2.ui.input.InputActivity;
import be.mm.mousejiggler2.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GuidesTest {
    /** True if the analytics stand-in logged the event. */
    static boolean logged(String event) {
        // Matches the whole message exactly, so the event name must equal the logged one character
        // for character.
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.equals("logEvent: " + event));
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // A null intent starts the activity with its default extras.
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    @Test
    public void onboardingShowsItsPageAndGoesOnToMain() {
        Activity a = start(OnBoardingActivity.class, null);
        assertEquals(a.getString(R.string.onboarding_title), a.getActionBar().getTitle());
        ViewGroup pager = a.findViewById(R.id.onboarding_pager);
        // Only the pager's first child is checked, the page shown first.
        assertEquals(a.getString(R.string.onboarding_page_text), ((TextView) pager.getChildAt(0)).getText().toString());
        a.findViewById(R.id.onboarding_continue_button).performClick();
        assertEquals(MainActivity.class.getName(), EntryActivityTest.next(a));
        assertTrue(a.isFinishing() && logged("show_onboarding_guide"));
    }

    @Test
    public void bluetoothGuideShowsWorkingLinks() {
        Activity a = start(BlueToothGuideActivity.class, null);
        TextView text = a.findViewById(R.id.bluetooth_guide_text);
        // Without LinkMovementMethod the spans would show but not react to taps.
        assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);
        URLSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class);
        // Exactly two links are expected; only the first one is clicked.
        assertEquals(2, links.length);
        links[0].onClick(text);
        Intent video = shadowOf(a).getNextStartedActivity();
        // Clicking the span starts an ACTION_VIEW intent for the link's address.
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https://www.youtube.com/watch?v=HZK8sipFZsg", video.getDataString());
        // The up item alone finishes the guide.
        shadowOf(a).clickMenuItem(android.R.id.home);
        assertTrue(a.isFinishing());
    }

    @Test
    public void trackpadGuideButtonOnFirstScreenUpArrowFromMenu() {
        Activity first = start(TrackpadGuideActivity.class, null);
        View button = first.findViewById(R.id.trackpad_guide_continue_button);
        assertEquals(View.VISIBLE, button.getVisibility());
        // Opened as the first screen, the guide shows no up arrow, so the continue button is the
        // only way forward.
        assertEquals(0, first.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        button.performClick();
        assertEquals(InputActivity.class.getName(), EntryActivityTest.next(first));
        assertTrue(first.isFinishing());

        Activity fromMenu = start(TrackpadGuideActivity.class,
                new Intent().putExtra("EXTRA_FIRST_SCREEN", false));
        assertEquals(View.GONE, fromMenu.findViewById(R.id.trackpad_guide_continue_button).getVisibility());
        assertTrue((fromMenu.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }
}
