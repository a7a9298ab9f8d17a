// Stand-in for Firebase Remote Config's activate continuation: makes the fetched config (if any) active.
package y3;

import app.config.RemoteConfigManager;

import com.google.android.gms.internal.ads.pI;

public final class a_2 implements d2.a_2 {
    public final RemoteConfigManager remoteConfig;

    public a_2(RemoteConfigManager remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public d2.h_2 a(d2.h_2 task) {
        z3.e_2 fetched = remoteConfig.c.c();
        if (fetched == null) return pI.q(Boolean.FALSE);
        remoteConfig.d.d(fetched);
        return pI.q(Boolean.TRUE);
    }
}
