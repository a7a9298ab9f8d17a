// Stand-in for a measurement upload response handler.
package measurement;

import java.util.Map;

public interface UploadHandler {
    void handleResponse(String name, int status, Throwable error, byte[] body, Map headers);
}
