// Stand-in for a FlatBuffers shared helper.
package app.text;

public final class PatternProvider {
    public static PatternProvider shared;

    public PatternProvider(int kind) {}
}
