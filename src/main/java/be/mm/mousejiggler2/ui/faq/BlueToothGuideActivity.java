package be.mm.mousejiggler2.ui.faq;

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
        setContentView(2131492892);
        Toolbar toolbar = (Toolbar) findViewById(2131296822);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(2131886167);
        SupportActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        TextView textView = (TextView) findViewById(2131296796);
        // Without link movement, anchors in the HTML text would render but ignore taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(HtmlUtils.fromHtml(getString(2131886177), 0));
        FirebaseAnalytics.getInstance(this).logEvent("show_bluetooth_guide");
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow acts like the back button and closes the guide.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
