// Stand-in for UMP ConsentInformation.PrivacyOptionsRequirementStatus.
package app.privacy;

public enum ConsentFormStatus {
    UNKNOWN, REQUIRED, NOT_REQUIRED
}
