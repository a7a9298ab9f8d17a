// Stand-in for Play Core's zzt: when a review request ends, it leaves the service connection's pending list.
package L1;

public final class PendingSourceRemover implements d2.OnCompleteListener {
    public final H2.ReviewServiceConnection connection;
    public final d2.TaskCompletionSource source;
    public final int kind;

    public PendingSourceRemover(H2.ReviewServiceConnection connection, d2.TaskCompletionSource source, int kind) {
        this.connection = connection;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void onComplete(d2.Task task) {
        synchronized (connection.lock) {
            connection.pendingSources.remove(source);
        }
    }
}
