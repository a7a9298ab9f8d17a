// Stand-in for Firebase Remote Config ConfigContainer.Builder.
package E1;

import org.json.JSONException;
import org.json.JSONObject;

public final class r_2 {
    public JSONObject r = new JSONObject();

    /** build */
    public z3.e_2 a() throws JSONException {
        return new z3.e_2(new JSONObject(r.toString()));
    }
}
