// Stand-in for androidx TypefaceCompat StyleExtractor.
package fonts;

public interface FontStyleResolver {
    int getWeight(Object font);

    boolean isItalic(Object font);
}
