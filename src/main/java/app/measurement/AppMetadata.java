// Stand-in for the GMS measurement AppMetadata parcel.
package app.measurement;

public final class AppMetadata extends ParcelBase {}
