// Stand-in for androidx ActivityResult (q = resultCode, r = data).
package androidx.activity.result;

import android.content.Intent;

public final class ActivityResult {
    public int q;
    public Intent r;
}
