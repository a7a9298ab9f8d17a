// Stand-in for AdMob AdRequest.Builder.
package e;

import android.os.Bundle;

public final class ScheduleConfig {
    public final int kind;
    public Bundle extras;

    public ScheduleConfig(int kind) {
        this.kind = kind;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }
}
