package app.listeners;

import android.util.Log;

/**
 * Called when the remote config fetch-and-activate ends; logs its outcome.
 */
public final class CompletionCallback implements d2.c_2 {
    public final int kind;
    public final Object owner;

    public CompletionCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void a(d2.h_2 task) {
        if (task.i()) {
            Log.d("RemoteConfig", "Config params updated: " + task.g());
        } else {
            Log.d("RemoteConfig", "Fetch failed", task.f());
        }
    }
}
