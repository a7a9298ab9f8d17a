// Stand-in for androidx CursorAdapter (auto-requery flag, cursor, data-valid flag).
package R;

import android.database.Cursor;

public class CursorSource {
    public boolean observing;
    public Cursor cursor;
    public boolean result;
}
