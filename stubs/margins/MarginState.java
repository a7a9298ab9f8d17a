// Stand-in for Material BaseTransientBottomBar's inset margins.
package margins;

public final class MarginState {
    public int bottomInset, leftInset, rightInset;

    /**
     * Empty here; Material applies these margins to the bar.
     */
    public void updateMargins() {}
}
