// Stand-in for GMS Tasks zzw (the Task implementation): completes once and then runs its queued listeners.
package d2;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class p_2 extends h_2 {
    /** Listener queue. */
    public static final class Queue {
        final ArrayList<c_2> list = new ArrayList<>();

        public synchronized void c(Object listener) {
            list.add((c_2) listener);
        }
    }

    public final Queue b = new Queue();
    private boolean done;
    private Object result;
    private Exception error;

    @Override public synchronized boolean i() { return done && error == null; }
    @Override public synchronized Object g() { return result; }
    @Override public synchronized Exception f() { return error; }

    /** Completes the task with a result or an exception, then runs the listeners. */
    public void m(Object value, Exception exception) {
        synchronized (this) {
            done = true;
            result = value;
            error = exception;
        }
        p();
    }

    /** Runs the queued listeners if the task is complete. */
    public void p() {
        ArrayList<c_2> ready;
        synchronized (this) {
            if (!done) return;
            synchronized (b) {
                ready = new ArrayList<>(b.list);
                b.list.clear();
            }
        }
        for (c_2 listener : ready) listener.a(this);
    }

    /** addOnCompleteListener: the listener is called on the main thread. */
    public h_2 k(c_2 listener) {
        b.c(new m_2(j_2.a, listener));
        p();
        return this;
    }

    @Override public h_2 e(Executor executor, Object continuation) { return then(executor, (a_2) continuation, false); }

    @Override public p_2 j(Executor executor, Object continuation) { return then(executor, (a_2) continuation, true); }

    private p_2 then(Executor executor, a_2 continuation, boolean onSuccess) {
        p_2 next = new p_2();
        b.c(new m_2(executor, task -> {
            if (onSuccess && !task.i()) {
                next.m(null, task.f());
                return;
            }
            try {
                p_2 inner = (p_2) continuation.a(task);
                inner.b.c((c_2) t -> next.m(t.g(), t.f()));
                inner.p();
            } catch (Exception e) {
                next.m(null, e);
            }
        }));
        p();
        return next;
    }
}
