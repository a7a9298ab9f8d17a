// Stand-in for a GMS measurement cached-value holder (u = lock, v = cache, s = reset, w = listeners).
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Collection;

public final class S1_2 {
    public final Object u = new Object();
    public volatile Object v;
    public Runnable s;
    public final Collection w = new ArrayList();
}
