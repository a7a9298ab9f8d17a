// Stand-in for AdMob AdRequest.
package p1;

import e.ScheduleConfig;

public final class AdRequestWrapper {
    public final ScheduleConfig builder;

    public AdRequestWrapper(ScheduleConfig builder) {
        this.builder = builder;
    }
}
