// Stand-in for Play Core's review error tables: code to message, code to constant name.
package I2;

import java.util.HashMap;

public final class ReviewErrors {
    public static final HashMap errorMessages = new HashMap();
    public static final HashMap errorNames = new HashMap();
}
