// Stand-in for androidx Fragment: the lifecycle callbacks onCreate, onCreateView, onStart, onResume, onPause and onDestroy.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    public boolean called;
    public View view;
    FragmentActivity host;
    String tag;

    public void onCreate(Bundle savedInstanceState) {
        called = true;
    }

    /**
     * This takes no saved-state Bundle, unlike androidx's onCreateView(inflater, container,
     * savedInstanceState).
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onDestroy() {
        called = true;
    }

    public void onPause() {
        called = true;
    }

    public void onResume() {
        called = true;
    }

    public void onStart() {
        called = true;
    }

    public FragmentActivity getActivity() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    public String getString(int resId) {
        return host.getString(resId);
    }

    public void startActivity(Intent intent) {
        host.startActivity(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
