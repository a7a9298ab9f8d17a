// Stand-in for the Firebase JSON value object encoder context.
package json;

import java.io.Writer;
import java.util.Map;

public final class JsonObjectWriter {
    public final Writer writer;

    public JsonObjectWriter(Writer writer, Map objectEncoders, Map valueEncoders, Object fallback, boolean ignoreNulls) {
        this.writer = writer;
    }

    /**
     * Writes nothing; Firebase's encoder writes JSON.
     */
    public void add(Object value) {}

    public void finish() {}
}
