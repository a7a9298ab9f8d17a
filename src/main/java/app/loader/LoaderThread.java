// Stand-in for the GMS dynamite loader thread.
package app.loader;

public final class LoaderThread extends Thread {
    public LoaderThread(ThreadGroup group, String name) {
        super(group, name);
    }
}
