// Stand-in for UMP's consent information holder.
package app.consent;

public final class ConsentHolder {
    private final ConsentState consent = new ConsentState();

    public Object getConsent() {
        return consent;
    }
}
