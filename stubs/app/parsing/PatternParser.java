// Stand-in for a shrunk listener helper, called on an element of an always-empty listener list.
package app.parsing;

public final class PatternParser {
    public static void checkElement(Object element) {}
}
