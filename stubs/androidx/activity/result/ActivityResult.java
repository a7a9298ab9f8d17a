// Stand-in for androidx ActivityResult.
package androidx.activity.result;

import android.content.Intent;

public final class ActivityResult {
    public int resultCode;
    public Intent data;
}
