// Stand-in for the GMS measurement screen tracker.
package app.measurement;

import android.os.Bundle;

public final class ScreenTracker extends EventTarget {
    public ScreenInfo current;

    public void trackScreen(ScreenInfo screen, ScreenInfo previous, long now, boolean flag, Bundle params) {}
}
