// Stand-in for androidx PreferenceFragmentCompat: X builds the screen (Y inflates XML) and B shows its rows in a scroll list.
package h0;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import prefs.PreferenceScreenHolder;

public abstract class r_2 extends Fragment {
    public PreferenceScreenHolder screenHolder;

    public abstract void X(String rootKey);

    public void Y(String rootKey, int xmlRes) {
        screenHolder.screen = screenHolder.inflate(xmlRes);
    }

    @Override
    public void A(Bundle savedInstanceState) {
        super.A(savedInstanceState);
        screenHolder = new PreferenceScreenHolder(getContext());
        X(null);
    }

    @Override
    public View B(LayoutInflater inflater, ViewGroup container) {
        ScrollView scroll = new ScrollView(getContext());
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        new u_2(screenHolder.screen, list).i.run();
        return scroll;
    }
}
