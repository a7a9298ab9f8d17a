// Stand-in for androidx CursorFilter.CursorFilterClient.
package R;

public interface SuggestionAdapter {}
