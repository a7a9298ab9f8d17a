// Stand-in for androidx PreferenceManager: inflates preference XML into the `screen` group; getDefaultSharedPreferencesName(Context) names the default preferences file.
package prefs;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.SeekBarPreference;
import androidx.preference.SwitchPreferenceCompat;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public final class PreferenceScreenHolder {
    public PreferenceGroup screen;
    final Context context;

    public PreferenceScreenHolder(Context context) {
        this.context = context;
    }

    public static String getDefaultSharedPreferencesName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public PreferenceGroup inflate(int xmlRes) {
        PreferenceGroup root = null;
        try (XmlResourceParser parser = context.getResources().getXml(xmlRes)) {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                Preference preference;
                // Only these tags map to classes; any other name becomes a plain Preference, where
                // the library inflates the named class.
                switch (parser.getName()) {
                    case "PreferenceScreen":
                        preference = new PreferenceGroup(context, attrs);
                        break;
                    case "ListPreference":
                        preference = new ListPreference(context, attrs);
                        break;
                    case "SeekBarPreference":
                        preference = new SeekBarPreference(context, attrs);
                        break;
                    case "SwitchPreferenceCompat":
                        preference = new SwitchPreferenceCompat(context, attrs);
                        break;
                    default:
                        preference = new Preference(context, attrs);
                }
                if (root == null) {
                    root = (PreferenceGroup) preference;
                } else {
                    // Every later element joins the root, flattening nested groups the library
                    // would keep.
                    root.addPreference(preference);
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException("Bad preference XML", e);
        }
        return root;
    }
}
