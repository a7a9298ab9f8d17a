// Stand-in for the GMS measurement SQLite store.
package app.measurement;

import android.database.sqlite.SQLiteDatabase;

public final class EventDatabase extends EventTarget {
    public EventDatabase(AppMeasurementApp app) {}

    public void initialize() {}

    public void initializeSchema() {}

    public void ensureOpen() {}

    public SQLiteDatabase getWritableDatabase() { return null; }
}
