// Stand-in for Guava MoreObjects.ToStringHelper (tail = last value holder).
package app.text;

import androidx.activity.result.d_2;

public final class ToStringBuilder {
    public final String className;
    public Object tail = new d_2(0);

    public ToStringBuilder(String className, int unused) {
        this.className = className;
    }

    @Override
    public String toString() { return className; }
}
