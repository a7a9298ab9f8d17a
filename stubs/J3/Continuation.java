// Stand-in for kotlin Continuation.
package J3;

public interface Continuation {}
