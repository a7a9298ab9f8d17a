/*
 * Shows the trackpad guide, with a layout that depends on the boolean extra EXTRA_FIRST_SCREEN.
 * When it is true, or missing, a continue button is shown and there is no up arrow. When it is
 * false, the button is hidden, the up arrow is enabled, and Up acts as Back. An analytics event is
 * logged on every creation.
 */
package be.mm.mousejiggler2.ui.faq;

import be.mm.mousejiggler2.R;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.analytics.FirebaseAnalytics;

import e.SupportActionBar;
import e.ClickListener;
import e.ActionBarHost;

public class TrackpadGuideActivity extends ActionBarHost {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trackpad_guide);
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.trackpad_guide_title);
        Button button = findViewById(R.id.trackpad_guide_continue_button);
        // Defaulting to true means an intent without this extra is treated as the first screen;
        // the menu entries in InputActivity and MainActivity pass false explicitly.
        boolean firstScreen = getIntent().getBooleanExtra("EXTRA_FIRST_SCREEN", true);
        button.setVisibility(firstScreen ? View.VISIBLE : View.GONE);
        // The listener is attached in both cases, but a GONE button cannot be tapped, so it only
        // matters on the first screen.
        button.setOnClickListener(new ClickListener(3,this));
        SupportActionBar actionBar = getSupportActionBar();
        if (actionBar != null && !firstScreen) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        FirebaseAnalytics.getInstance(this).logEvent("show_trackpad_guide");
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
