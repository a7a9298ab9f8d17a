// Stand-in for Firebase Remote Config ConfigContainer: b = the config values.
package z3;

import org.json.JSONObject;

public final class e_2 {
    public final JSONObject b;

    public e_2(JSONObject configs) {
        this.b = configs;
    }

    /** newBuilder */
    public static E1.r_2 c() {
        return new E1.r_2();
    }
}
