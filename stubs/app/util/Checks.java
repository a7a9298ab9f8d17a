// Stand-in for GMS Preconditions: the one null and empty check helper.
package app.util;

public final class Checks {
    /**
     * Throws with no message, unlike GMS Preconditions, which says "null reference".
     */
    public static Object checkNotNull(Object value) {
        if (value == null) throw new NullPointerException();
        return value;
    }

    public static Object checkNotNull(Object value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }

    public static String checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) throw new IllegalArgumentException("Given String is empty or null");
        return value;
    }
}
