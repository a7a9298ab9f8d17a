// Stand-in for a library event type.
package app.event;

public final class Event {}
