// Stand-in for UMP ConsentInformation: ads may be requested once the consent form was answered; privacy options are required unless privacyOptions says otherwise.
package app.consent;

import app.privacy.ConsentFormStatus;
import app.privacy.ConsentParameters;

public final class ConsentState {
    public final Object lock = new Object();
    public boolean updateRequested;
    public boolean busy;
    public ConsentParameters parameters;
    public final ConsentLoader loader = new ConsentLoader();

    /** Set when the user answers the consent form (UMP keeps it across starts). */
    public boolean consentObtained;

    public boolean canRequestAds() {
        // False until the form closes, even where UMP would report consent as not required.
        return consentObtained;
    }

    /** What the consent servers answered for this user (REQUIRED in the EEA and UK). */
    public ConsentFormStatus privacyOptions = ConsentFormStatus.REQUIRED;

    public ConsentFormStatus getPrivacyOptionsStatus() {
        return privacyOptions;
    }
}
