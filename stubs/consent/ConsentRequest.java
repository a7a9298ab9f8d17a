// Stand-in for the UMP SDK's consent request.
package consent;

import app.privacy.ConsentParameters;

public final class ConsentRequest {
    public ConsentRequest(ConsentParameters parameters, ConsentListener listener) {}
}
