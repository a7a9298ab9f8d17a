// Stand-in for a measurement upload response listener.
package measurement;

import java.util.Map;

public interface ResponseListener {
    void onResponse(String name, int status, Throwable error, byte[] body, Map headers);
}
