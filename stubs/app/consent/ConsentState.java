// Stand-in for UMP ConsentInformation: ads may be requested and privacy options are required.
package app.consent;

import app.privacy.ConsentFormStatus;
import app.privacy.ConsentParameters;

public final class ConsentState {
    public final Object lock = new Object();
    public boolean updateRequested;
    public boolean busy;
    public ConsentParameters parameters;
    public final ConsentLoader loader = new ConsentLoader();

    public boolean canRequestAds() {
        return true;
    }

    public ConsentFormStatus getPrivacyOptionsStatus() {
        return ConsentFormStatus.REQUIRED;
    }
}
