// Stand-in for androidx Fragment: lifecycle letters A onCreate, B onCreateView, J onStart, H onResume, G onPause, C onDestroy.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    public boolean T;
    public View V;
    C_2 host;
    String tag;

    public void A(Bundle savedInstanceState) {
        T = true;
    }

    public View B(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void C() {
        T = true;
    }

    public void G() {
        T = true;
    }

    public void H() {
        T = true;
    }

    public void J() {
        T = true;
    }

    public C_2 getActivity() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    public String q(int resId) {
        return host.getString(resId);
    }

    public void startActivity(Intent intent) {
        host.startActivity(intent);
    }

    public void y(int requestCode, int resultCode, Intent data) {
    }
}
