// Stand-in for the GMS measurement preferences (trigger URI timestamps).
package app.measurement;

import android.util.SparseArray;

public final class Preferences {
    public SparseArray getTriggerUriTimestamps() { return new SparseArray(); }

    public void setTriggerUriTimestamps(SparseArray timestamps) {}
}
