// Stand-in for Firebase Remote Config ConfigContainer: the config values.
package z3;

import org.json.JSONObject;

public final class ConfigContainer {
    public final JSONObject configsJson;

    public ConfigContainer(JSONObject configs) {
        this.configsJson = configs;
    }

    public static E1.ConfigContainerBuilder newBuilder() {
        return new E1.ConfigContainerBuilder();
    }
}
