// Stand-in for kotlinx AbortFlowException.
package c4;

import java.util.concurrent.CancellationException;

public final class AbortFlowException extends CancellationException {
    /**
     * Drops owner, unlike kotlinx, which keeps it.
     */
    public AbortFlowException(Object owner) {}
}
