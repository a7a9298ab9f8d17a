// Stand-in for an androidx compat static.
package compat;

public final class ThemeCompat {
    public static Object theme;
}
