// Stand-in for the GMS measurement trigger URI parcel.
package app.measurement;

import android.os.Parcelable;

public final class TriggerUriParcel extends ParcelBase {
    public static final Parcelable.Creator CREATOR = null;
    public int source;
    public long timestamp;
    public String uri;
}
