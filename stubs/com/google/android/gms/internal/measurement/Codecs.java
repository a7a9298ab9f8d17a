// Stand-in for the GMS parcel helper (typed-object write and read).
package com.google.android.gms.internal.measurement;

import android.os.Parcel;
import android.os.Parcelable;

public final class Codecs {

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) parcel.writeInt(0);
        else { parcel.writeInt(1); value.writeToParcel(parcel, 0); }
    }

    public static Object createParcelable(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
