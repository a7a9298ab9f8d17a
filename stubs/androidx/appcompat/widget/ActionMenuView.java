// Stand-in for androidx ActionMenuView: holds the overflow presenter.
package androidx.appcompat.widget;

import appwidget.OverflowMenuPresenter;

public final class ActionMenuView {
    public OverflowMenuPresenter presenter;
}
