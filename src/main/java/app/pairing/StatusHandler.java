/*
 * Reacts to a consent form being dismissed for MainActivity. Kind 0 only toasts any error message.
 * Other kinds log the error, start ad loading once consent allows it, and refresh the options menu
 * when privacy options are required.
 */
package app.pairing;

import app.consent.ConsentState;
import app.privacy.ConsentFormStatus;

import android.util.Log;
import android.widget.Toast;

import be.mm.mousejiggler2.ui.main.MainActivity;

public final class StatusHandler implements J2.OnConsentFormDismissedListener {
    public final int kind;
    public final MainActivity activity;

    public StatusHandler(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed(J2.FormError formError) {
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0: {
                if (formError != null) {
                    Toast.makeText(mainActivity, formError.message, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            }
            default: {
                if (formError != null) {
                    Log.w("MainActivity", formError.errorCode + ": " + formError.message);
                }
                // getAndSet lets only the first caller that finds ads allowed start the thread;
                // later dismissals see true and skip it.
                if (mainActivity.consentInformation.canRequestAds() && !mainActivity.adsStarted.getAndSet(true)) {
                    new Thread(new AdLoadTask(mainActivity, 0)).start();
                }
                ConsentState consentInformation = mainActivity.consentInformation;
                if (consentInformation != null && consentInformation.getPrivacyOptionsStatus() == ConsentFormStatus.REQUIRED) {
                    // invalidateOptionsMenu makes the system rebuild the options menu, so menu
                    // setup runs again with the REQUIRED status.
                    mainActivity.invalidateOptionsMenu();
                    return;
                }
                return;
            }
        }
    }
}
