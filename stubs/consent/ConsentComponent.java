// Stand-in for the UMP SDK's dagger component.
package consent;

import appcontext.ApplicationHolder;

import schedule.ScheduleConfig;

public final class ConsentComponent {
    public ConsentComponent self;
    public ApplicationHolder applicationHolder;
    public ConsentHolder contextProvider, defaultProvider, scheduleProvider, executorProvider, managerProvider;
    public ScheduleConfig schedule;
    public ConsentPreferences preferences;
    public FormLoader formLoader;
    public ConsentCoordinator coordinator;
    public ConsentManager manager;
}
