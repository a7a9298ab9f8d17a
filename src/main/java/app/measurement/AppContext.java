// Stand-in for the GMS measurement app context component.
package app.measurement;

public final class AppContext {}
