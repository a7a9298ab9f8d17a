// Stand-in for an ads SDK internal interface.
package com.google.android.gms.internal.ads;

import android.content.Context;

public interface ll {
    void C(boolean isForeground, Context context, Si si);
}
