// Stand-in for an androidx emoji2 font-change observer target.
package androidx.emoji2.text;

public class FontRequestMetadataLoader {
    public void loadInternal() {}
}
