// Stand-in for Play Core's review error tables: a = code to message, b = code to constant name.
package I2;

import java.util.HashMap;

public final class a_2 {
    public static final HashMap a = new HashMap();
    public static final HashMap b = new HashMap();
}
