// Stand-in for the UMP SDK's consent preferences.
package consent;

import appcontext.ApplicationHolder;

public class ConsentPreferences {
    public ConsentPreferences(ApplicationHolder holder, ConsentHolder context) {}
}
