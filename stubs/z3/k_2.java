// Stand-in for Firebase Remote Config ConfigMetadataClient: a = the settings preferences.
package z3;

import android.content.SharedPreferences;

public final class k_2 {
    public final SharedPreferences a;

    public k_2(SharedPreferences a) {
        this.a = a;
    }
}
