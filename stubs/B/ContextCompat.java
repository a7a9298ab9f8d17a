// Stand-in for androidx ContextCompat: getColor(context, id) reads a colour.
package B;

import android.content.Context;

public final class ContextCompat {
    public static int getColor(Context context, int colorRes) {
        // This always calls Context.getColor, while androidx falls back to Resources.getColor
        // below API 23.
        return context.getColor(colorRes);
    }
}
