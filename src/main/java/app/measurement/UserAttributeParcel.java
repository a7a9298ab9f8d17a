// Stand-in for the GMS measurement UserAttributeParcel (a user property).
package app.measurement;

import android.os.Parcelable;

public final class UserAttributeParcel extends ParcelBase {
    public static final Parcelable.Creator CREATOR = null;
    public String name;

    public Object getValue() { return null; }
}
