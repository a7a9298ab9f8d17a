/*
 * Starts the rate-us screen and checks that it shows one of the bundled images and one of the
 * class's quotes. It then checks that the rate button opens the store link and logs its event, and
 * that the don't-ask button moves on to the main screen and logs a separate event.
 */
package be.mm.mousejiggler2.ui;

import static be.mm.mousejiggler2.ui.GuidesTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import be.mm.mousejiggler2.R;
import be.mm.mousejiggler2.ui.review.RateUsActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RateUsActivityTest {
    @Test
    public void showsImageAndQuoteThenRatesOrOpensMain() {
        Activity a = GuidesTest.start(RateUsActivity.class, null);
        int image = shadowOf(((ImageView) a.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId();
        // The pattern accepts only image_1 to image_62: [1-9] covers 1 to 9, [1-5][0-9] covers 10
        // to 59, and 6[0-2] covers 60 to 62. So image_0 or image_63 would fail.
        assertTrue(a.getResources().getResourceEntryName(image).matches("image_([1-9]|[1-5][0-9]|6[0-2])"));
        String quote = ((TextView) a.findViewById(R.id.quoteTextView)).getText().toString();
        assertTrue(Arrays.asList(RateUsActivity.QUOTES).contains(quote));

        a.findViewById(R.id.mouseJigglerButtonRateUs).performClick();
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(a.getString(R.string.app_store_link), store.getDataString());
        assertTrue(logged("click_on_rate_us"));

        // Both buttons are pressed on the same activity. The store intent was already consumed
        // above, so the next started activity read here belongs to this button.
        a.findViewById(R.id.mouseJigglerButtonDontAskAnymore).performClick();
        assertEquals("be.mm.mousejiggler2.ui.main.MainActivity", EntryActivityTest.next(a));
        assertTrue(logged("click_on_do_not_rate_us"));
    }
}
