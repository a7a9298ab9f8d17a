// Stand-in for a GMS measurement change flag.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ChangeFlag {
    public final AtomicBoolean changed = new AtomicBoolean();
}
