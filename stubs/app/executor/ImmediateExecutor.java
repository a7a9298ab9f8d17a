// Stand-in for the Play services Tasks direct executor: runs each task inline.
package app.executor;

import java.util.concurrent.Executor;

public final class ImmediateExecutor implements Executor {
    @Override
    public void execute(Runnable command) { command.run(); }
}
