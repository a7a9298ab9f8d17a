// Stand-in for UMP OnConsentInfoUpdateFailureListener: logs the error.
package app.handlers;

import android.util.Log;

public final class ConsentErrorHandler {
    public final int kind;

    public ConsentErrorHandler(int kind) {
        this.kind = kind;
    }

    public void onConsentInfoUpdateFailure(J2.FormError formError) {
        Log.w("ConsentErrorHandler", formError.errorCode + ": " + formError.message);
    }
}
