// Stand-in for Play Core's review service client (com.google.android.play.core.review.zzi).
package G2;

import android.content.Context;

public final class f_2 {
    public static final E1.d_2 c = new E1.d_2("ReviewService");
    public final H2.j_2 a = new H2.j_2(c);
    public final String b;

    public f_2(Context context) {
        this.b = context.getPackageName();
    }
}
