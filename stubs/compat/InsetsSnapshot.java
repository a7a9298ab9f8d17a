// Stand-in for androidx WindowInsetsCompat.
package compat;

public final class InsetsSnapshot {
    /**
     * Always 0; androidx reports the window's insets.
     */
    public int bottomInset() { return 0; }

    public int leftInset() { return 0; }

    public int rightInset() { return 0; }
}
