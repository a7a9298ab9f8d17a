// Stand-in for the GMS measurement component base class.
package app.measurement;

import android.content.Context;

public abstract class EventTarget {
    public Logger getLogger() { return null; }

    public void checkThread() {}

    public Context getContext() { return null; }

    public Object getClock() { return null; }
}
