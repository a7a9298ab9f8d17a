// Stand-in for androidx FragmentManager.LaunchedFragmentInfo: who launched an intent sender, with its request code.
package androidx.fragment.app;

public final class M_2 {
    public String q;
    public int r;
}
