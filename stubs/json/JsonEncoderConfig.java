// Stand-in for the Firebase JSON data encoder config.
package json;

import java.util.Map;

public final class JsonEncoderConfig {
    public Map objectEncoders, valueEncoders;
    public Object fallbackEncoder;
    public boolean ignoreNullValues;
}
