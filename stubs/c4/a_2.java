// Stand-in for kotlinx AbortFlowException.
package c4;

import java.util.concurrent.CancellationException;

public final class a_2 extends CancellationException {
    public a_2(Object owner) {}
}
