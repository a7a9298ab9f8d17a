package app.pairing;

/**
 * Listener handed to the ads SDK's initialization. The app does not wait for the initialization
 * status, so there is nothing to do when it ends.
 */
public final class InitializationListener {
}
