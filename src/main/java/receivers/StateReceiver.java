package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class StateReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object owner;

    public StateReceiver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Kind 3 (owner HidConnectionManager, ACTION_BATTERY_CHANGED): what it did is not
        // recoverable from the code; this no-op keeps register/unregister balanced.
    }
}
