// Stand-in for androidx ContextCompat: a(context, id) reads a colour.
package B;

import android.content.Context;

public final class c_2 {
    public static int a(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
