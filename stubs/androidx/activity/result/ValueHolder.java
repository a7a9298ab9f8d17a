// Stand-in for an R8-merged library class: clx listener registration (callback), value holder (value, next), consent provider.
package androidx.activity.result;

import consent.InstanceProvider;

public final class ValueHolder implements InstanceProvider {
    public Object callback;
    public Object value;
    public ValueHolder next;

    public ValueHolder(int kind) {}

    public ValueHolder(Object sdk, Object callback) {
        this.callback = callback;
    }

    public ValueHolder(Object a, Object b, Object c, int kind, int unused) {}

    @Override
    public Object get() { return null; }
}
