// Stand-in for androidx FragmentManager's MenuProvider: lets the toolbar prepare the fragments' menus.
package androidx.fragment.app;

public final class FragmentMenuProvider {
    public FragmentManager fragmentManager;
}
