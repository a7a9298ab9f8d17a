// Stand-in for androidx PreferenceFragmentCompat: onCreatePreferences builds the screen (setPreferencesFromResource inflates XML) and onCreateView shows its rows in a scroll list.
package h0;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import prefs.PreferenceScreenHolder;

public abstract class PreferenceFragmentCompat extends Fragment {
    public PreferenceScreenHolder screenHolder;

    public abstract void onCreatePreferences(String rootKey);

    public void setPreferencesFromResource(String rootKey, int xmlRes) {
        screenHolder.screen = screenHolder.inflate(xmlRes);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenHolder = new PreferenceScreenHolder(getContext());
        // Always null, and setPreferencesFromResource ignores the key; the library reads it from
        // the arguments to show a nested screen.
        onCreatePreferences(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        ScrollView scroll = new ScrollView(getContext());
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        new PreferenceGroupAdapter(screenHolder.screen, list).syncRunnable.run();
        return scroll;
    }
}
