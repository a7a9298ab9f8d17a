// Stand-in for the GMS measurement app instance info parcel.
package app.measurement;

import android.os.Parcelable;

public final class AppInstanceInfoParcel extends ParcelBase {
    public static final Parcelable.Creator CREATOR = null;
}
