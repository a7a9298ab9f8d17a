// Stand-in for an R8-merged library class: clx listener registration (r), value holder (s, t), consent provider.
package androidx.activity.result;

import consent.InstanceProvider;

public final class d_2 implements InstanceProvider {
    public Object r;
    public Object s;
    public d_2 t;

    public d_2(int kind) {}

    public d_2(Object sdk, Object callback) {
        this.r = callback;
    }

    public d_2(Object a, Object b, Object c, int kind, int unused) {}

    @Override
    public Object get() { return null; }
}
