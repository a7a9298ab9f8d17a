// Stand-in for the GMS measurement ConditionalUserPropertyParcel.
package app.measurement;

import android.os.Parcelable;

public final class ConditionalUserPropertyParcel extends ParcelBase {
    public static final Parcelable.Creator CREATOR = null;
}
