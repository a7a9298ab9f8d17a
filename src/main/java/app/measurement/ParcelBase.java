// Stand-in for the GMS measurement parcelables' common base (nothing is written).
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelBase implements Parcelable {
    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {}
}
