// Stand-in for AdMob's adapter creator passed at initialization.
package com.google.android.gms.internal.ads;

public final class AdapterCreator {
}
