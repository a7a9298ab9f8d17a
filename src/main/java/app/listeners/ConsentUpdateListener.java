package app.listeners;

import app.consent.ConsentRegistry;
import app.pairing.StatusHandler;

import be.mm.mousejiggler2.ui.main.MainActivity;

/**
 * Consent information updated: the consent form is loaded and shown if required, and its
 * dismissal goes to StatusHandler kind 1, which starts the ads and refreshes the menu.
 */
public final class ConsentUpdateListener {
    public final int kind;
    public final MainActivity activity;

    public ConsentUpdateListener(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    public void onConsentInfoUpdateSuccess() {
        ConsentRegistry.loadAndShowConsentFormIfRequired(activity, new StatusHandler(activity, 1));
    }
}
