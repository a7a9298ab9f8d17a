// Stand-in for the ads SDK ad request factory.
package adloader;

import android.content.Context;

public final class AdRequestFactory {
    public Context context;
    public AdRequestFactory response;

    public AdRequestFactory createRequest(Context context, Object size, String format, Object a, Object b) { return null; }

    public Object unwrap() { return null; }
}
