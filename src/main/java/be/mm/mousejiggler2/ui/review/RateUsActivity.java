/*
 * Asks the user for a review, showing a randomly chosen picture and a randomly chosen line from
 * QUOTES above two buttons. onCreate sets the toolbar title, picks both items with one Random, and
 * gives each button a ClickDispatcher that shares a single FirebaseAnalytics instance.
 */
package be.mm.mousejiggler2.ui.review;

import app.review.ClickDispatcher;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import be.mm.mousejiggler2.R;

import com.google.firebase.analytics.FirebaseAnalytics;

import e.SupportActionBar;
import e.ActionBarHost;

import java.util.Random;

/**
 * An activity that will ask the user to leave a review.
 */
public class RateUsActivity extends ActionBarHost {
	
	/**
	 * Entries may be added or removed freely: the pick below is bounded by QUOTES.length, so every
	 * entry can be chosen and no index goes out of range.
	 */
	public static final String[] QUOTES = {
	    "Rate us, spread the joy of doing less !",
	    "Help others live more. Leave a review !",
	    "Your review could be someone\u2019s ticket to relaxation. Rate us !",
	    "Spread the \u2018work less, live more\u2019 mantra. Leave a review !",
	    "Got a minute to spare? Use it to rate us and help others work less !",
	    "Help us help others to work less. Rate us on the Play Store !",
	    "Your review helps others embrace the joy of doing less. Rate us !",
	    "Join the \u2018work less\u2019 revolution. Leave a review !",
	    "Rate us and help others discover the art of working less !",
	    "Your stars bring more \u2018live more\u2019 moments to others. Rate us !",
	    "Your stars can help others to work less. Rate us !",
	    "Help us spread the \u2018work less\u2019 philosophy. Leave a review !",
	    "Your review helps us promote the joy of living more. Rate us !",
	    "Help others discover the secret to working less. Rate us !",
	    "Your review could be the key to someone\u2019s relaxed life. Rate us !",
	    "Rate us and help others embrace the \u2018live more\u2019 lifestyle !",
	    "Your stars can bring more \u2018work less\u2019 moments to others. Rate us !",
	    "Join us in promoting the \u2018live more\u2019 mantra. Leave a review !",
	    "Your review helps others work less and live more. Rate us !",
	    "Rate us and help others discover the joy of doing less !",
	    "Help us make \u2018work less, live more\u2019 a reality for others. Rate us !",
	    "Your stars help us spread the \u2018work less\u2019 revolution. Rate us !",
	    "Help others live more by leaving a review. Rate us !",
	    "Your review could help someone work less and live more. Rate us !",
	    "Rate us and help others join the \u2018work less\u2019 revolution !",
	    "Your stars can help others embrace the \u2018live more\u2019 philosophy. Rate us !",
	    "Help us spread the \u2018work less, live more\u2019 lifestyle. Leave a review !",
	    "Your review helps us promote the \u2018work less\u2019 revolution. Rate us !",
	    "Join the \u2018live more\u2019 movement. Leave a review !"
	};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rate_us);

		
		// Set toolbar as actionbar
		Toolbar toolbar = findViewById(R.id.my_toolbar);
		setSupportActionBar(toolbar);

		// Get a ActionBar corresponding to this toolbar
		SupportActionBar actionBar = getSupportActionBar();

		// Set the title
		actionBar.setTitle(R.string.rate_us_title); 
		
		ImageView imageView = findViewById(R.id.imageView);
		TextView quoteTextView = findViewById(R.id.quoteTextView);
		Button mouseJigglerButtonRateUs = findViewById(R.id.mouseJigglerButtonRateUs);
		Button mouseJigglerButtonDontAskAnymore = findViewById(R.id.mouseJigglerButtonDontAskAnymore);

		// One Random serves both picks; they are independent, so any image can appear with any
		// quote.
		Random random = new Random();
		// nextInt(62) returns 0 to 61, so adding 1 gives 1 to 62; for example 0 gives image_1 and
		// 61 gives image_62. The drawables image_1 through image_62 are expected to exist, and the
		// 62 must change if that set does.
		int randomImageNumber = random.nextInt(62) + 1; 
		String resourceString = "image_" + randomImageNumber;
		// The drawable is found by name at run time; getIdentifier returns 0 when no resource of
		// that name and type exists in this package.
		int resourceId = getResources().getIdentifier(resourceString, "drawable", getPackageName());
		imageView.setImageResource(resourceId);
		// The index runs from 0 to QUOTES.length - 1; with the 29 quotes above that is 0 to 28.
		int randomQuoteIndex = random.nextInt(QUOTES.length);
		quoteTextView.setText(QUOTES[randomQuoteIndex]);
		
		FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
		// The second argument is 0 for the rate-us button and 1 for the don't-ask-anymore button,
		// and both listeners get the same analytics instance.
		mouseJigglerButtonRateUs.setOnClickListener(new ClickDispatcher(this, 0, analytics));
		mouseJigglerButtonDontAskAnymore.setOnClickListener(new ClickDispatcher(this, 1, analytics));
		
    }	

}
