// Stand-in for Play Core's review-flow result receiver: any result completes the flow.
package G2;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public final class ReviewResultReceiver extends ResultReceiver {
    public final d2.TaskCompletionSource source;

    public ReviewResultReceiver(Handler handler, d2.TaskCompletionSource source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.setResult(null);
    }
}
