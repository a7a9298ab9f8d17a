// Stand-in for the UMP SDK's form loader.
package consent;

import appcontext.ApplicationHolder;

public final class FormLoader {
    public FormLoader(ApplicationHolder holder, ConsentHolder context) {}
}
