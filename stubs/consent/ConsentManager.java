// Stand-in for the UMP SDK's consent manager.
package consent;

import appcontext.ApplicationHolder;

public final class ConsentManager {
    public ConsentManager(ApplicationHolder holder, ConsentHolder defaults, ConsentHolder context, ConsentHolder schedule,
            ConsentHolder preferences, ConsentCoordinator coordinator, ConsentHolder executor) {}
}
