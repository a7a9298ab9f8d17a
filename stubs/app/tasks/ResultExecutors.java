// Stand-in for the Play services TaskExecutors.
package app.tasks;

import app.executor.ImmediateExecutor;

public final class ResultExecutors {
    public static final ImmediateExecutor IMMEDIATE = new ImmediateExecutor();
}
