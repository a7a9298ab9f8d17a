// Stand-in for androidx CursorAdapter (auto-requery flag, cursor, data-valid flag).
package R;

import android.database.Cursor;

public class CursorSource {
    public boolean autoRequery;
    public Cursor cursor;
    public boolean dataValid;
}
