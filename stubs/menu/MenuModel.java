// Stand-in for appcompat MenuBuilder.
package menu;

public class MenuModel {
    public MenuModel rootMenu() { return this; }

    /**
     * Empty here; MenuBuilder closes its presenters.
     */
    public void close(boolean allMenusAreClosing) {}
}
