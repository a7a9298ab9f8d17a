// Stand-in for androidx FragmentStore: fragments are not tracked by who-id here.
package fragments;

import androidx.fragment.app.Fragment;

public final class FragmentRegistry {
    public Fragment findByWho(String who) {
        // Always null here, unlike FragmentStore, which searches its active fragments.
        return null;
    }
}
