// Stand-in for Firebase Remote Config ConfigContainer.Builder.
package E1;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigContainerBuilder {
    public JSONObject builderConfigsJson = new JSONObject();

    public z3.ConfigContainer build() throws JSONException {
        return new z3.ConfigContainer(new JSONObject(builderConfigsJson.toString()));
    }
}
