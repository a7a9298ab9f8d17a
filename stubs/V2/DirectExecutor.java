// Stand-in for the GMS direct executor: runs each command on the calling thread.
package V2;

import java.util.concurrent.Executor;

public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
