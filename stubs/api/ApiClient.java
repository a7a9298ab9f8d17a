// Stand-in for a library API client singleton.
package api;

import android.content.Context;

public final class ApiClient {
    public ApiClient(Context context, int kind) {}
}
