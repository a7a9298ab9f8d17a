/*
 * Hosts a single-page onboarding pager. onCreate titles the toolbar, builds a list holding one
 * page layout id, and stores that same list in pageIds while handing it to a PageAdapter on the
 * ViewPager2. It then wires the continue button to a ButtonClickListener given this activity and
 * logs an analytics event.
 */
package be.mm.mousejiggler2.ui.faq;

import be.mm.mousejiggler2.R;
import app.onboarding.ButtonClickListener;
import app.onboarding.PageAdapter;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.analytics.FirebaseAnalytics;

import e.ActionBarHost;

import java.util.Arrays;
import java.util.List;

public class OnBoardingActivity extends ActionBarHost {
    public ViewPager2 pager;
    public List pageIds;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.onboarding_title);
        ViewPager2 viewpager = findViewById(R.id.onboarding_pager);
        this.pager = viewpager;
        // The list has exactly one layout id, so the adapter is given one page.
        List<Integer> layoutIds = Arrays.asList(R.layout.onboarding_page);
        this.pageIds = layoutIds;
        PageAdapter pageAdapter = new PageAdapter(layoutIds);
        viewpager.setAdapter(pageAdapter);
        // The listener gets 0 and this activity; what a click does is decided inside
        // ButtonClickListener.
        findViewById(R.id.onboarding_continue_button).setOnClickListener(new ButtonClickListener(0,this));
        FirebaseAnalytics.getInstance(this).logEvent("show_onboarding_guide");
    }
}
