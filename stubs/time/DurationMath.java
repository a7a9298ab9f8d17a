// Stand-in for a kotlin Duration static.
package time;

public final class DurationMath {
    public static int FLAGS;
}
