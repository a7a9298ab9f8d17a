// Stand-in for an androidx merged Runnable: runs the body it was given.
package androidx.activity;

public final class j_2 implements Runnable {
    final Runnable body;

    public j_2(Runnable body) {
        this.body = body;
    }

    @Override
    public void run() {
        body.run();
    }
}
