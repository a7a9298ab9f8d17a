// Stand-in for androidx FragmentActivity: hosts fragments and moves them through the activity's lifecycle.
package androidx.fragment.app;

import android.app.Activity;

public class C_2 extends Activity {
    public final B_2 fragmentHost = new B_2(this);

    @Override
    protected void onStart() {
        super.onStart();
        fragmentHost.t.moveTo(FragmentManager.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragmentHost.t.moveTo(FragmentManager.RESUMED);
    }

    @Override
    protected void onPause() {
        fragmentHost.t.moveTo(FragmentManager.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragmentHost.t.moveTo(FragmentManager.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragmentHost.t.moveTo(FragmentManager.DESTROYED);
        super.onDestroy();
    }
}
