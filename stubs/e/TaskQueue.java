// Stand-in for androidx AppCompatDelegate's serial executor: runs each task in turn on the caller's thread.
package e;

import java.util.concurrent.Executor;

public final class TaskQueue implements Executor {
    @Override
    public synchronized void execute(Runnable task) {
        task.run();
    }
}
