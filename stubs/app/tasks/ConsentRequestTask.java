// Stand-in for UMP's consent-info update request: the update succeeds.
package app.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.consent.ConsentLoader;
import app.handlers.ConsentErrorHandler;
import app.listeners.ConsentUpdateListener;
import app.privacy.ConsentParameters;

public final class ConsentRequestTask implements Runnable {
    public final ConsentUpdateListener onSuccess;
    public final ConsentErrorHandler onError;

    public ConsentRequestTask(ConsentLoader loader, Activity activity, ConsentParameters parameters,
            ConsentUpdateListener onSuccess, ConsentErrorHandler onError, int kind, int flags) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public void run() {
        // Posts success to the main thread without a request; onError never runs.
        new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
    }
}
