// Stand-in for androidx FragmentActivity: hosts fragments and moves them through the activity's lifecycle.
package androidx.fragment.app;

import android.app.Activity;

/**
 * This extends the framework Activity directly, while androidx FragmentActivity extends
 * ComponentActivity.
 */
public class FragmentActivity extends Activity {
    public final FragmentHostCallbacks fragmentHost = new FragmentHostCallbacks(this);

    @Override
    protected void onStart() {
        super.onStart();
        fragmentHost.fragmentManager.moveTo(FragmentManager.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragmentHost.fragmentManager.moveTo(FragmentManager.RESUMED);
    }

    @Override
    protected void onPause() {
        fragmentHost.fragmentManager.moveTo(FragmentManager.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragmentHost.fragmentManager.moveTo(FragmentManager.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragmentHost.fragmentManager.moveTo(FragmentManager.DESTROYED);
        super.onDestroy();
    }
}
