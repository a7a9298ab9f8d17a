// Stand-in for the UMP SDK's consent coordinator.
package consent;

public final class ConsentCoordinator {
    public ConsentCoordinator(ConsentHolder executor, FormLoader formLoader, ConsentHolder context) {}
}
