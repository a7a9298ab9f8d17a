// Stand-in for a shaded immutable set of event names.
package eventset;

import java.util.HashSet;

public final class EventSet extends HashSet<String> {}
