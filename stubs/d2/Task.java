// Stand-in for GMS Tasks Task (the abstract result of an operation).
package d2;

import java.util.concurrent.Executor;

public abstract class Task {
    /** isSuccessful */
    public abstract boolean isSuccessful();

    /** getResult */
    public abstract Object getResult();

    /** getException */
    public abstract Exception getException();

    /** continueWithTask(executor, continuation): the continuation always runs. */
    public abstract Task continueWithTask(Executor executor, Object continuation);

    /** onSuccessTask(executor, continuation): a failure skips the continuation and is passed on. */
    public abstract TaskImpl onSuccessTask(Executor executor, Object continuation);
}
