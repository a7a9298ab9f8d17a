// Stand-in for AdMob RequestConfiguration: -1 means unset.
package p1;

public final class RequestConfiguration {
    public int tagForChildDirectedTreatment = -1;
    public int tagForUnderAgeOfConsent = -1;
}
