// Stand-in for UMP OnConsentFormDismissedListener.
package J2;

public interface OnConsentFormDismissedListener {
    void onConsentFormDismissed(FormError formError);
}
