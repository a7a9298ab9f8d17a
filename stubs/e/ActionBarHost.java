// Stand-in for androidx AppCompatActivity: the toolbar becomes the action bar, fragments live in `fragments`.
package e;

import android.app.ActionBar;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import app.adapter.DelegateHolder;

public class ActionBarHost extends FragmentActivity {
    public final DelegateHolder fragments = new DelegateHolder(fragmentHost);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocaleDelegate.active = this;
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public SupportActionBar getSupportActionBar() {
        ActionBar actionBar = getActionBar();
        // Wraps the framework action bar afresh on every call; AppCompat returns the same
        // instance.
        return actionBar == null ? null : new SupportActionBar(actionBar);
    }
}
