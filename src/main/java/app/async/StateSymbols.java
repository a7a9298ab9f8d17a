/*
 * Holds two named M1.Symbol constants, NONE and PENDING, as shared markers.
 */
package app.async;

public abstract class StateSymbols {

    public static final M1.Symbol NONE = new M1.Symbol("NONE");

    public static final M1.Symbol PENDING = new M1.Symbol("PENDING");
}
