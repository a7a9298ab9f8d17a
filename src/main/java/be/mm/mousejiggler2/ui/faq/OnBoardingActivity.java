package be.mm.mousejiggler2.ui.faq;

import app.onboarding.ButtonClickListener;
import app.onboarding.PageAdapter;

import android.os.Bundle;
import android.widget.Button;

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
        setContentView(2131492896);
        Toolbar toolbar = (Toolbar) findViewById(2131296822);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(2131886113);
        ViewPager2 viewpager = (ViewPager2) findViewById(2131296840);
        this.pager = viewpager;
        // Only one layout id is listed, so the pager shows a single page; pageIds keeps the same
        // list the adapter was built from.
        List<Integer> layoutIds = Arrays.asList(2131493005);
        this.pageIds = layoutIds;
        PageAdapter pageAdapter = new PageAdapter(layoutIds);
        viewpager.setAdapter(pageAdapter);
        ((Button) findViewById(2131296366)).setOnClickListener(new ButtonClickListener(0,this));
        FirebaseAnalytics.getInstance(this).logEvent("show_onboarding_guide");
    }
}
