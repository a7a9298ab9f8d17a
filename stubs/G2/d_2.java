// Stand-in for Play Core's review-flow result receiver: any result completes the flow.
package G2;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public final class d_2 extends ResultReceiver {
    public final d2.i_2 source;

    public d_2(Handler handler, d2.i_2 source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.b(null);
    }
}
