// Stand-in for the ads SDK ObjectWrapper unwrap.
package com.google.android.gms.internal.ads;

import wrapper.WrappedObject;

public final class ObjectWrapper {
    /**
     * Always null; the real unwrap returns the wrapped object.
     */
    public static Object unwrap(WrappedObject wrapped) { return null; }
}
