/*
 * Shows the settings screen. onCreate sets the toolbar as action bar with an Up button, places a
 * SettingsFragment in fragment_content, opens the shared preferences file and builds a change
 * listener, then logs an analytics event. The listener is attached to those preferences only
 * between onResume and onPause. SettingsFragment inflates pref_mousejiggler and gives the pattern
 * and delay preferences summary providers when they are found.
 */
package be.mm.mousejiggler2.ui.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.SeekBarPreference;

import app.prefs.PrefsChangeListener;
import app.prefs.SummaryProvider;

import be.mm.mousejiggler2.R;

import com.google.firebase.analytics.FirebaseAnalytics;

import e.SupportActionBar;
import e.ActionBarHost;

import h0.PreferenceFragmentCompat;
import prefs.PreferenceScreenHolder;

import y2.SimpleSummaryProvider;

/**
 * This class will show a menu with all preferences.
 */
public class MouseJigglerPreferenceActivity extends ActionBarHost {

	/**
	 * Opened in onCreate under the name PreferenceScreenHolder gives for this context; onResume
	 * and onPause use it without a null check, which works because onCreate always runs before
	 * them.
	 */
	public SharedPreferences sharedPreferences;
	/**
	 * The same instance must be passed to both register and unregister, since unregistering only
	 * removes the listener that was registered.
	 */
	public PrefsChangeListener preferenceChangeListener;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mousejigglerv2_preference);

		Toolbar toolbar = findViewById(R.id.my_toolbar);
		setSupportActionBar(toolbar);

		// Get a ActionBar corresponding to this toolbar
		getSupportActionBar().setTitle(R.string.settings_title); 
		SupportActionBar actionBar = getSupportActionBar();

		// Enable the Up button
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		// show the preference fragment
		FragmentManager fragmentManager = fragments.getSupportFragmentManager();
		// The transaction replaces whatever fills fragment_content with a SettingsFragment built
		// from its class, so a recreated activity does not stack a second copy.
		androidx.fragment.app.BackStackRecord fragmentTransaction = new androidx.fragment.app.BackStackRecord(
				fragmentManager);
		fragmentTransaction.replace(R.id.fragment_content, SettingsFragment.class);
		fragmentTransaction.commitInternal(false);

		sharedPreferences = getSharedPreferences(
				PreferenceScreenHolder.getDefaultSharedPreferencesName(this), Context.MODE_PRIVATE);
		preferenceChangeListener = new PrefsChangeListener(0, this);

		// Obtain the FirebaseAnalytics instance.
		FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
		analytics.logEvent("show_mouse_jiggler_settings");

	}

	/**
	 * Go back when the 'Up' button is pressed.
	 */
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * This is a preference fragment.
	 */
	public static class SettingsFragment extends PreferenceFragmentCompat {
		
		@Override
	    public final void onCreatePreferences(String rootKey) {
	        // The hierarchy must be inflated before the lookups below; otherwise
	        // screenHolder.screen has nothing to search.
	        setPreferencesFromResource(rootKey, R.xml.pref_mousejiggler);

			 // look up the pattern preference in the preference screen
			 Preference patternPreference = null;
			 // Either screenHolder or its screen may be null; then the lookup is skipped and
			 // patternPreference stays null.
			 if (this.screenHolder != null) {
				 PreferenceGroup preferenceScreen = this.screenHolder.screen;
				 if (preferenceScreen != null) {
					 patternPreference = preferenceScreen.findPreference("pref_pattern");
				 }
			 }
	        
			 // The cast requires "pref_pattern" to be a ListPreference in the XML; a null
			 // reference passes the cast and the block below is skipped.
			 ListPreference jigglePattern = (ListPreference) patternPreference;
			 if (jigglePattern != null) {
		        	// The SimpleSummaryProvider instance is kept in the static field
		        	// SimpleSummaryProvider.instance. It is built once and then reused by every later
		        	// SettingsFragment.
		        	if (SimpleSummaryProvider.instance == null) {
		        		
		        		 // not made yet. Make one.
		        		SimpleSummaryProvider.instance = new SimpleSummaryProvider(14, null); 
		        	}
		        	
		        	jigglePattern.summaryProvider = SimpleSummaryProvider.instance;          
		        	// notifyChanged redraws the preference so the summary from the new provider
		        	// shows at once.
		        	jigglePattern.notifyChanged();
		     }

			 // look up the delay preference in the preference screen
			 Preference delayPreference = null;
			 if (this.screenHolder != null) {
				 PreferenceGroup preferenceScreen = this.screenHolder.screen;
				 if (preferenceScreen != null) {
					 delayPreference = preferenceScreen.findPreference("pref_delay");
				 }
			 }
		        
			 // Same null handling as the pattern lookup; "pref_delay" must be a SeekBarPreference
			 // for this cast to succeed.
			 SeekBarPreference jiggleDelayPreference = (SeekBarPreference) delayPreference;
			 if (jiggleDelayPreference != null) {
				 jiggleDelayPreference.summaryProvider = new SummaryProvider(this);
				 jiggleDelayPreference.notifyChanged();
				 // Two separate SummaryProvider objects are made, each bound to this fragment.
				 jiggleDelayPreference.secondSummaryProvider = new SummaryProvider(this);
			 }
		    }
	}

	@Override
	public final void onPause() {
		super.onPause();

		// Undoes the registration made in onResume, so changes are only heard while the screen is
		// in the foreground.
		sharedPreferences
				.unregisterOnSharedPreferenceChangeListener(this.preferenceChangeListener);
	}

	@Override
	public final void onResume() {
		super.onResume();
		sharedPreferences
				.registerOnSharedPreferenceChangeListener(this.preferenceChangeListener);
	}
}
