// Stand-in for Play Core ReviewException.
package G2;

import com.google.android.gms.common.api.Status;

public final class a_2 extends Exception {
    public final Status q;

    public a_2(Status status) {
        super(status.r);
        this.q = status;
    }
}
