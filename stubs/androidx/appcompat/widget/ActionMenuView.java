// Stand-in for androidx ActionMenuView: holds the overflow presenter J.
package androidx.appcompat.widget;

import appwidget.OverflowMenuPresenter;

public final class ActionMenuView {
    public OverflowMenuPresenter J;
}
