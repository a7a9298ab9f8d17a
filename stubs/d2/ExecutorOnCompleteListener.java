// Stand-in for GMS Tasks zzj: an OnCompleteListener run on its executor.
package d2;

import java.util.concurrent.Executor;

public final class ExecutorOnCompleteListener implements OnCompleteListener {
    public final Executor executor;
    public final OnCompleteListener listener;

    public ExecutorOnCompleteListener(Executor executor, OnCompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(Task task) {
        executor.execute(() -> listener.onComplete(task));
    }
}
