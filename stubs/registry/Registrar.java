// Stand-in for a UMP SDK factory interface.
package registry;

public interface Registrar {
    Object createConsentState();
}
