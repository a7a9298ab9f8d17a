// Stand-in for Play Core ReviewManager: the review service client and the main-thread handler.
package v1;

import android.os.Handler;
import android.os.Looper;

public final class ReviewManager {
    public final Object service;
    public final Object handler = new Handler(Looper.getMainLooper());

    public ReviewManager(G2.ReviewServiceClient service) {
        this.service = service;
    }
}
