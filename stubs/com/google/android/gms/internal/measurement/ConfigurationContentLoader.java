// Stand-in for a GMS measurement cached-value holder (lock, cache, reset, listeners).
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Collection;

public final class ConfigurationContentLoader {
    public final Object cacheLock = new Object();
    public volatile Object cachedMap;
    public Runnable processCacheInvalidator;
    public final Collection listeners = new ArrayList();
}
