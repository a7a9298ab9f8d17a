package be.mm.mousejiggler2.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import app.settings.SettingsStore;

import be.mm.mousejiggler2.ui.faq.OnBoardingActivity;
import be.mm.mousejiggler2.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EntryActivityTest {
    static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstRunRoutesToOnboardingThenToMain() {
        Activity first = Robolectric.buildActivity(EntryActivity.class).setup().get();
        assertEquals(OnBoardingActivity.class.getName(), next(first));
        assertTrue(first.isFinishing());

        new SettingsStore(RuntimeEnvironment.getApplication()).resetFlag("pref_settingBluetoothGuide");
        Activity later = Robolectric.buildActivity(EntryActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), next(later));
    }
}
