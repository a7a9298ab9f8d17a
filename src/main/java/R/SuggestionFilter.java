/*
 * Runs search-suggestion queries in performFiltering and hands the resulting cursor to the adapter
 * in publishResults. The adapter is read as a SearchSuggestionsAdapter for queries and string
 * conversion, and as a CursorSource for the cursor it currently shows.
 */
package R;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

import widget.SearchSuggestionsAdapter;

public final class SuggestionFilter extends Filter {
    public SuggestionAdapter adapter;

    @Override
    public final CharSequence convertResultToString(Object resultValue) {
        return ((SearchSuggestionsAdapter) this.adapter).convertToString((Cursor) resultValue);
    }

    @Override
    public final Filter.FilterResults performFiltering(CharSequence constraint) {
        Cursor cursor;
        SearchSuggestionsAdapter suggestionsAdapter = (SearchSuggestionsAdapter) this.adapter;
        // A null constraint is queried as an empty string rather than skipped.
        String query = constraint == null ? "" : constraint.toString();
        View view = suggestionsAdapter.searchView;
        // No query runs unless both the view and its window are visible, and a hidden view yields
        // no results.
        if (view.getVisibility() != View.VISIBLE || view.getWindowVisibility() != View.VISIBLE) {
            cursor = null;
        } else {
            try {
                Cursor suggestions = suggestionsAdapter.getSuggestions(suggestionsAdapter.searchable, query);
                cursor = null;
                if (suggestions != null) {
                    // The count is read here and discarded. If that read throws a
                    // RuntimeException, the catch below runs and the cursor is not kept.
                    suggestions.getCount();
                    cursor = suggestions;
                }
            } catch (RuntimeException e) {
                // A failing query is logged and then treated like no suggestions: count 0 and null
                // values.
                Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
                cursor = null;
            }
        }
        Filter.FilterResults filterResults = new Filter.FilterResults();
        if (cursor != null) {
            filterResults.count = cursor.getCount();
            filterResults.values = cursor;
        } else {
            filterResults.count = 0;
            filterResults.values = null;
        }
        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence constraint, Filter.FilterResults results) {
        Cursor cursor = ((CursorSource) this.adapter).cursor;
        Object values = results.values;
        // Null results leave the current cursor in place, and so does the cursor already shown, so
        // changeCursor is never handed the cursor it already holds.
        if (values == null || values == cursor) {
            return;
        }
        ((SearchSuggestionsAdapter) this.adapter).changeCursor((Cursor) values);
    }
}
