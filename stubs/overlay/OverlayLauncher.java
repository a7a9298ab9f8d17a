// Stand-in for the ads SDK overlay launcher.
package overlay;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public final class OverlayLauncher {
    /**
     * Opens no overlay activity here.
     */
    public static void launch(Context context, AdOverlayInfoParcel info, boolean newTask) {}
}
