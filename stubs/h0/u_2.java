// Stand-in for androidx PreferenceGroupAdapter: i lays the group's rows out by order (w) on handler h's thread.
package h0;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.j_2;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import java.util.ArrayList;
import java.util.Comparator;

public final class u_2 {
    public final Handler h = new Handler(Looper.getMainLooper());
    public final j_2 i;

    public u_2(PreferenceGroup screen, LinearLayout list) {
        screen.X = this;
        i = new j_2(() -> {
            list.removeAllViews();
            ArrayList<Preference> rows = new ArrayList<>(screen.children);
            rows.sort(Comparator.comparingInt(row -> row.w));
            for (Preference row : rows) {
                row.X = this;
                View view = row.row();
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                list.addView(view);
            }
        });
    }
}
