/*
 * Shows a Bluetooth help screen. onCreate inflates the layout, installs the toolbar as the action
 * bar with an up arrow, renders an HTML string resource into a text view with tappable links, and
 * logs an analytics event. The up arrow is then handled like the Back button.
 */
package be.mm.mousejiggler2.ui.faq;

import be.mm.mousejiggler2.R;
import app.text.HtmlUtils;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.analytics.FirebaseAnalytics;

import e.SupportActionBar;
import e.ActionBarHost;

public class BlueToothGuideActivity extends ActionBarHost {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_guide);
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.bluetooth_guide_title);
        SupportActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        TextView textView = findViewById(R.id.bluetooth_guide_text);
        // LinkMovementMethod has to be set for links inside the HTML text to react to taps;
        // without it they are drawn as links but do nothing when touched.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(HtmlUtils.fromHtml(getString(R.string.bluetooth_guide_body), 0));
        FirebaseAnalytics.getInstance(this).logEvent("show_bluetooth_guide");
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // Up acts as Back, so the guide returns to whichever screen opened it rather than to a
            // fixed parent.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
