// Stand-in for androidx FragmentManager.LaunchedFragmentInfo: who launched an intent sender, with its request code.
package androidx.fragment.app;

public final class LaunchedFragmentInfo {
    public String who;
    public int requestCode;
}
