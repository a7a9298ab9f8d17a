package app.session;

/**
 * This run's ad load record, reset by EntryActivity at each start: primaryCounter counts failed
 * loads, secondaryCounter successful ones; primaryFlag is set once the loads look suspicious,
 * secondaryFlag once a load succeeded.
 */
public final class SessionState {
    public static int primaryCounter;
    public static int secondaryCounter;
    public static Boolean primaryFlag = Boolean.FALSE;
    public static Boolean secondaryFlag = Boolean.FALSE;
}
