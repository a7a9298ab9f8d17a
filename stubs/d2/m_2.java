// Stand-in for GMS Tasks zzj: an OnCompleteListener run on its executor.
package d2;

import java.util.concurrent.Executor;

public final class m_2 implements c_2 {
    public final Executor executor;
    public final c_2 listener;

    public m_2(Executor executor, c_2 listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void a(h_2 task) {
        executor.execute(() -> listener.a(task));
    }
}
