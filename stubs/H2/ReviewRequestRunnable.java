// Stand-in for Play Core's review request runnables: kind 0 runs the request on the connection, kind 2 answers it.
package H2;

public final class ReviewRequestRunnable implements Runnable {
    public final Object owner;
    public final d2.TaskCompletionSource source;
    public final Object payload;
    public final int kind;

    public ReviewRequestRunnable(Object owner, d2.TaskCompletionSource source, Object payload, int kind) {
        this.owner = owner;
        this.source = source;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((Runnable) payload).run();
        } else {
            // The stand-in service answers with a no-op review info: the flow completes at once.
            source.setResult(new G2.ReviewInfoImpl(null, true));
        }
    }
}
