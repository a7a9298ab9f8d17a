/*
 * Any value other than SMALL_MOVE, null included, yields 0.
 */
package pattern;

/**
 * Maps the pref_pattern value to the jiggle pattern code: BIG_MOVE 0 (±10 px), SMALL_MOVE 1 (±2 px).
 */
public final class PatternParser {
    public static int parse(String value) {
        return "SMALL_MOVE".equals(value) ? 1 : 0;
    }
}
