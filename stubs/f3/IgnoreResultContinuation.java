// Stand-in for Firebase Remote Config's "ignore the result" success continuation (kinds 1 and 2).
package f3;

import com.google.android.gms.internal.ads.GmsHelpers;

public final class IgnoreResultContinuation implements d2.Continuation {
    public final int kind;

    public IgnoreResultContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public d2.Task then(d2.Task task) {
        return GmsHelpers.forResult(null);
    }
}
