// Stand-in for a GMS measurement cached-value holder (t = lock, u = cache, r = reset, v = listeners).
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Collection;

public final class e2_2 {
    public final Object t = new Object();
    public volatile Object u;
    public Runnable r;
    public final Collection v = new ArrayList();
}
