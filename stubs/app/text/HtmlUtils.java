// Stand-in for androidx HtmlCompat: parses HTML text.
package app.text;

import android.text.Html;

public final class HtmlUtils {
    public static CharSequence fromHtml(String source, int flags) {
        return Html.fromHtml(source, flags);
    }
}
