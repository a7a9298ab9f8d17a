// Stand-in for androidx PreferenceGroupAdapter: syncRunnable lays the group's rows out by order on the handler's thread.
package h0;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.DelegatingRunnable;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import java.util.ArrayList;
import java.util.Comparator;

public final class PreferenceGroupAdapter {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final DelegatingRunnable syncRunnable;

    public PreferenceGroupAdapter(PreferenceGroup screen, LinearLayout list) {
        screen.listener = this;
        // All rows are built at once into a LinearLayout, not recycled as in the
        // RecyclerView-based library.
        syncRunnable = new DelegatingRunnable(() -> {
            list.removeAllViews();
            ArrayList<Preference> rows = new ArrayList<>(screen.children);
            rows.sort(Comparator.comparingInt(row -> row.order));
            for (Preference row : rows) {
                row.listener = this;
                View view = row.row();
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                list.addView(view);
            }
        });
    }
}
