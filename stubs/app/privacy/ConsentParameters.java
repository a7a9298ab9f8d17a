// Stand-in for UMP ConsentRequestParameters.
package app.privacy;

public final class ConsentParameters {
    public boolean underAgeOfConsent;
    public Object debugSettings;
    public String appId;
}
