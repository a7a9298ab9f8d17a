// Stand-in for the GMS measurement package settings.
package app.measurement;

public final class PackageSettings {
    public AppContext appContext;
}
