// Stand-in for AdMob RewardedAdLoadCallback: a = failed to load, b = loaded.
package z1;

import p1.k_2;

public abstract class b_2 {
    public abstract void a(k_2 error);

    public abstract void b(Object ad);
}
