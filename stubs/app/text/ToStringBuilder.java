// Stand-in for Guava MoreObjects.ToStringHelper (tail = last value holder).
package app.text;

import androidx.activity.result.ValueHolder;

public final class ToStringBuilder {
    public final String className;
    public Object tail = new ValueHolder(0);

    public ToStringBuilder(String className, int unused) {
        this.className = className;
    }

    @Override
    public String toString() { return className; }
}
