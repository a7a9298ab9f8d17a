/*
 * Reads and clears boolean flags in a private SharedPreferences file, falling back to a fixed
 * defaults map in which every listed key is true.
 */
package app.settings;

import collect.FrozenMap;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.ImmutableMapBuilder;

public final class SettingsStore {

    public static final FrozenMap DEFAULTS;
    public final SharedPreferences prefs;

    static {
        ImmutableMapBuilder builder = new ImmutableMapBuilder(4);
        Boolean trueBoolean = Boolean.TRUE;
        builder.put("pref_settingBluetoothGuide", trueBoolean);
        builder.put("pref_settingTrackpadGuide", trueBoolean);
        builder.put("pref_settingBatteryDialog", trueBoolean);
        builder.put("pref_settingMainActivityNeverShown", trueBoolean);
        builder.put("pref_settingTrackpadNeverShown", trueBoolean);
        DEFAULTS = builder.build();
    }

    public SettingsStore(Context context) {
        // Fails fast with a NullPointerException on a null context.
        context.getClass();
        this.prefs = context.getApplicationContext()
                .getSharedPreferences("be.mm.mousejiggler2.SETTINGS", Context.MODE_PRIVATE);
    }

    public final boolean readBoolean(String key) {
        // Unboxing throws a NullPointerException for a key absent from DEFAULTS, so only the five
        // listed keys can be read.
        boolean defaultValue = (Boolean) DEFAULTS.get(key);
        return prefs.getBoolean(key, defaultValue);
    }

    public final void resetFlag(String key) {
        // apply() persists asynchronously, but later reads through prefs see false at once.
        prefs.edit().putBoolean(key, false).apply();
    }
}
