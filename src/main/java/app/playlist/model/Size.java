/*
 * Parcelable pair of ints, width then height, also exposed as first and second. The parcel holds
 * the two ints in that order and nothing else.
 */
package app.playlist.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class Size implements Parcelable {
    public static final android.os.Parcelable.Creator<Size> CREATOR = new Creator();

    public final int width;

    public final int height;

    /** width and height under the names the search list reads them by (category, channel); not stored. */
    public final transient int first;

    public final transient int second;

    /**
     * Rebuilds a Size from a parcel written by writeToParcel.
     */
    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the first int read becomes width and the
            // second height, matching the write order; for 10 and 20 written, Size(10, 20) comes
            // back.
            return new Size(parcel.readInt(), parcel.readInt());
        }

        @Override
        public final Object[] newArray(int i) {
            return new Size[i];
        }
    }

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
        // first and second are set only here, so after createFromParcel they match width and
        // height again without being written.
        this.first = width;
        this.second = height;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
    }
}
