// Stand-in for androidx AbsSavedState.EMPTY_STATE's class.
package app.state;

public final class EmptyState extends SavedState {}
