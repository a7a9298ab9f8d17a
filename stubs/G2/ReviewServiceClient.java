// Stand-in for Play Core's review service client (com.google.android.play.core.review.zzi).
package G2;

import android.content.Context;

public final class ReviewServiceClient {
    public static final E1.PlayCoreLogger logger = new E1.PlayCoreLogger("ReviewService");
    public final H2.ReviewServiceConnection connection = new H2.ReviewServiceConnection(logger);
    public final String packageName;

    public ReviewServiceClient(Context context) {
        this.packageName = context.getPackageName();
    }
}
