// Stand-in for androidx ActionBar: G sets the title, E shows the Up arrow.
package e;

import android.app.ActionBar;

public final class b_2 {
    final ActionBar bar;

    b_2(ActionBar bar) {
        this.bar = bar;
    }

    public void G(int titleRes) {
        bar.setTitle(titleRes);
    }

    public void E(boolean showUp) {
        bar.setDisplayHomeAsUpEnabled(showUp);
    }
}
