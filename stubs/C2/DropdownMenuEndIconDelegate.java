// Stand-in for a shrunk library class read by TouchHandler's dead branch.
package C2;

public final class DropdownMenuEndIconDelegate {
    public long dropdownPopupActivatedAt;
    public boolean dropdownPopupDirty;

    /**
     * The body is empty here, while Material's version shows or hides the dropdown popup.
     */
    public void showHideDropdown() {}
}
