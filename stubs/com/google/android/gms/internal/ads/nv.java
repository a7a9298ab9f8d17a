// Stand-in for the ads SDK ObjectWrapper unwrap.
package com.google.android.gms.internal.ads;

import wrapper.WrappedObject;

public final class nv {
    public static Object x2(WrappedObject wrapped) { return null; }
}
