// Stand-in for the GMS measurement ServiceConnection.
package app.measurement;

public final class ServiceConnectionListener {
    public ServiceConnector connector;
}
