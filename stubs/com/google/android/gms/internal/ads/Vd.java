// Stand-in for an ads SDK internal type.
package com.google.android.gms.internal.ads;

public final class Vd {}
