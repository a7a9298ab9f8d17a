/*
 * Base Parcelable for saved view state that wraps a parent superState. EMPTY_STATE stands for an
 * absent parent: the Parcelable constructor maps it to null, while reading from a Parcel maps null
 * to it. superState is written first, so a subclass must read it through the Parcel constructor
 * before reading its own fields.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelCreator;

public abstract class SavedState implements Parcelable {

    public static final EmptyState EMPTY_STATE;
    public static final Parcelable.Creator<SavedState> CREATOR;
    public final Parcelable superState;

    static {
        EMPTY_STATE = new EmptyState();
        int creatorKind = 3;
        CREATOR = new ParcelCreator(creatorKind);
    }

    public SavedState() {
        this.superState = null;
    }

    public SavedState(Parcelable parcelable) {
        if (parcelable == null) {
            // Callers with no parent state pass EMPTY_STATE instead of null.
            throw new IllegalArgumentException("superState must not be null");
        }
        if (parcelable == EMPTY_STATE) {
            parcelable = null;
        }
        this.superState = parcelable;
    }

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        Parcelable parcelable = parcel.readParcelable(classLoader);
        if (parcelable == null) {
            parcelable = EMPTY_STATE;
        }
        this.superState = parcelable;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.superState, flags);
    }
}
