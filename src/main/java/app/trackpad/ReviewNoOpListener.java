/*
 * Ignores the consent form dismissal, including any form error it receives.
 */
package app.trackpad;

public final class ReviewNoOpListener implements J2.OnConsentFormDismissedListener {
    @Override
    public final void onConsentFormDismissed(final J2.FormError formError) {
    }
}
