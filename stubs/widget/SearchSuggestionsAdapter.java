// Stand-in for appcompat SuggestionsAdapter.
package widget;

import R.CursorSource;
import R.SuggestionAdapter;

import android.app.SearchableInfo;
import android.database.Cursor;
import android.view.View;

public final class SearchSuggestionsAdapter extends CursorSource implements SuggestionAdapter {
    public View searchView;
    public SearchableInfo searchable;

    public CharSequence convertToString(Cursor cursor) { return null; }

    /**
     * Always null, so no suggestions show; appcompat queries the searchable's provider.
     */
    public Cursor getSuggestions(SearchableInfo searchable, String query) { return null; }

    public void changeCursor(Cursor cursor) { this.cursor = cursor; }
}
