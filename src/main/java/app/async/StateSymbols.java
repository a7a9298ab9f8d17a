package app.async;

/**
 * Single shared marker objects, one per state.
 */
public abstract class StateSymbols {

    public static final M1.p_2 NONE = new M1.p_2("NONE");

    public static final M1.p_2 PENDING = new M1.p_2("PENDING");
}
