// Stand-in for AdMob's executors (a, b): run each command on the calling thread.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class AdsExecutors {
    public static final Executor a = Runnable::run;
    public static final Executor b = Runnable::run;
}
