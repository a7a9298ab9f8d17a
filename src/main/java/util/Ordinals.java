/*
 * Compares two ints for equality; neither is range-checked.
 */
package util;

public final class Ordinals {
    /** True when the pattern code is the given ordinal. */
    public static boolean matches(int ordinal, int code) {
        return ordinal == code;
    }
}
