// Stand-in for a kotlin Duration static.
package time;

public final class Durations {
    public static int FLAGS;
}
