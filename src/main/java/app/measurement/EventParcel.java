// Stand-in for the GMS measurement EventParcel.
package app.measurement;

public final class EventParcel extends ParcelBase {}
