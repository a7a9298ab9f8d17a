/*
 * Creates one shared ApiClient on the first getInstance call and returns that same client
 * afterwards. Creation and reads are serialized on INSTANCE.
 */
package app.context;

import api.ApiClient;

import android.content.Context;

public final class InstanceProvider {

    public static final InstanceProvider INSTANCE;
    public ApiClient client;

    static {
        InstanceProvider provider = new InstanceProvider();
        provider.client = null;
        INSTANCE = provider;
    }

    public static ApiClient getInstance(Context context) {
        ApiClient apiClient;
        InstanceProvider instanceProvider = INSTANCE;
        synchronized (instanceProvider) {
            if (instanceProvider.client == null) {
                // The application context is used when it is non-null, otherwise the passed
                // context. Later calls ignore their context argument.
                Context applicationContext = context.getApplicationContext();
                if (applicationContext != null) {
                    context = applicationContext;
                }
                instanceProvider.client = new ApiClient(context, 1);
            }
            apiClient = instanceProvider.client;
        }
        return apiClient;
    }
}
