// Stand-in for the GMS measurement consent/event state record.
package app.measurement;

public final class EventRecord {}
