// Stand-in for the Firebase log source enum.
package measurement;

public enum LogSource { UNINITIALIZED }
