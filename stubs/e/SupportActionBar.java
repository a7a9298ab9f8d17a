// Stand-in for androidx ActionBar: sets the title and the Up arrow on the framework action bar.
package e;

import android.app.ActionBar;

public final class SupportActionBar {
    final ActionBar bar;

    SupportActionBar(ActionBar bar) {
        this.bar = bar;
    }

    public void setTitle(int titleRes) {
        bar.setTitle(titleRes);
    }

    public void setDisplayHomeAsUpEnabled(boolean showUp) {
        bar.setDisplayHomeAsUpEnabled(showUp);
    }
}
