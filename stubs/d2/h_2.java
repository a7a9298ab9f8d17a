// Stand-in for GMS Tasks Task (the abstract result of an operation).
package d2;

import java.util.concurrent.Executor;

public abstract class h_2 {
    /** isSuccessful */
    public abstract boolean i();

    /** getResult */
    public abstract Object g();

    /** getException */
    public abstract Exception f();

    /** continueWithTask(executor, continuation): the continuation always runs. */
    public abstract h_2 e(Executor executor, Object continuation);

    /** onSuccessTask(executor, continuation): a failure skips the continuation and is passed on. */
    public abstract p_2 j(Executor executor, Object continuation);
}
