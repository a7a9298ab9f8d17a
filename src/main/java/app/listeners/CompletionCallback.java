package app.listeners;

import android.util.Log;

/**
 * Called when the remote config fetch-and-activate ends; logs its outcome.
 */
public final class CompletionCallback implements d2.OnCompleteListener {
    public final int kind;
    public final Object owner;

    public CompletionCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onComplete(d2.Task task) {
        if (task.isSuccessful()) {
            Log.d("RemoteConfig", "Config params updated: " + task.getResult());
        } else {
            Log.d("RemoteConfig", "Fetch failed", task.getException());
        }
    }
}
