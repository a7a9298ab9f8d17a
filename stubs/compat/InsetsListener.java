// Stand-in for androidx OnApplyWindowInsetsListener.
package compat;

import android.view.View;

public interface InsetsListener {
    InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets);
}
