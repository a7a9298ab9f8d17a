// Stand-in for androidx AppCompatActivity: the toolbar becomes the action bar, fragments live in `fragments`.
package e;

import android.app.ActionBar;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.C_2;

import app.adapter.DelegateHolder;

public class ActionBarHost extends C_2 {
    public final DelegateHolder fragments = new DelegateHolder(fragmentHost);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocaleDelegate.active = this;
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public b_2 getSupportActionBar() {
        ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new b_2(actionBar);
    }
}
