// Stand-in for appcompat ActionMenuPresenter.
package appwidget;

import menu.MenuModel;
import menu.MenuPresenterCallback;

public final class OverflowMenuPresenter {
    public MenuPresenterCallback callback;
    public MenuModel menu;

    /**
     * Always false; appcompat reports the open popup.
     */
    public boolean isOverflowShowing() { return false; }
}
