// Stand-in for the ads SDK device utilities.
package utils;

import android.content.Context;

public final class DeviceUtils {
    public static boolean isFocused(Context context) { return false; }
}
