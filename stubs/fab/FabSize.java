// Stand-in for Material ExtendedFloatingActionButton.Size.
package fab;

import android.view.ViewGroup;

public interface FabSize {
    int getWidth();

    int getHeight();

    int getPaddingStart();

    int getPaddingEnd();

    ViewGroup.LayoutParams getLayoutParams();
}
