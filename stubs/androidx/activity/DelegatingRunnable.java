// Stand-in for an androidx merged Runnable: runs the body it was given.
package androidx.activity;

public final class DelegatingRunnable implements Runnable {
    final Runnable body;

    public DelegatingRunnable(Runnable body) {
        this.body = body;
    }

    @Override
    public void run() {
        body.run();
    }
}
