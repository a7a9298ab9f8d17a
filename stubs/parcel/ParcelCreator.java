// Stand-in for androidx AbsSavedState's Parcelable.Creator.
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    public ParcelCreator(int kind) {}

    /**
     * Gives null, not AbsSavedState's empty state.
     */
    @Override
    public Object createFromParcel(Parcel source) { return null; }

    @Override
    public Object[] newArray(int size) { return new Object[size]; }
}
