// Stand-in for a UMP SDK dagger component part.
package schedule;

import consent.ConsentComponent;

public final class ScheduleConfig {
    public ScheduleConfig(int kind, ConsentComponent component) {}
}
