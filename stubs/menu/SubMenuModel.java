// Stand-in for appcompat SubMenuBuilder.
package menu;

import android.view.MenuItem;

/**
 * rootMenu gives itself, not the parent menu.
 */
public final class SubMenuModel extends MenuModel {
    public MenuItem item;
}
