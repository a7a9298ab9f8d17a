// Stand-in for GMS Tasks Task (the abstract result of an operation).
package d2;

import java.util.concurrent.Executor;

public abstract class Task {
    public abstract boolean isSuccessful();

    public abstract Object getResult();

    public abstract Exception getException();

    /** The continuation always runs. */
    public abstract Task continueWithTask(Executor executor, Object continuation);

    /** A failure skips the continuation and is passed on. */
    public abstract TaskImpl onSuccessTask(Executor executor, Object continuation);
}
