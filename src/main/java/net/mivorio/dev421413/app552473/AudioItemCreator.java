/*
 * Parcelable creator that reads nothing from the parcel and builds each AudioItem through its
 * byte-argument constructor; arrays are sized as requested.
 */
package net.mivorio.dev421413.app552473;

import android.os.Parcel;
import android.os.Parcelable;

final class AudioItemCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel in) {
        return new AudioItem((byte) 0);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new AudioItem[size];
    }
}
