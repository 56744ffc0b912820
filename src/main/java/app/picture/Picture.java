package app.picture;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaMetadata;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/** A picture together with its mime type, description, dimensions and data. */
public final class Picture implements com.google.android.exoplayer2.metadata.Metadata.Entry {

    /** The type of the picture. */
    public final int pictureType;
    /** The mime type. */
    public final String mimeType;
    /** A description of the picture. */
    public final String description;
    /** The width of the picture. */
    public final int width;
    /** The height of the picture. */
    public final int height;
    /** The color depth of the picture. */
    public final int colorDepth;
    /** The number of colors used. */
    public final int colorCount;
    /** The picture data. */
    public final byte[] pictureData;

    /**
     * Construct a Picture.
     *
     * @param pictureType The type of the picture.
     * @param mimeType    The mime type.
     * @param description A description of the picture.
     * @param width       The width of the picture.
     * @param height      The height of the picture.
     * @param colorDepth  The color depth of the picture.
     * @param colorCount  The number of colors used.
     * @param pictureData The picture data.
     */
    public Picture(int pictureType, String mimeType, String description, int width, int height,
                   int colorDepth, int colorCount, byte[] pictureData) {
        this.pictureType = pictureType;
        this.mimeType = mimeType;
        this.description = description;
        this.width = width;
        this.height = height;
        this.colorDepth = colorDepth;
        this.colorCount = colorCount;
        this.pictureData = pictureData;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Changing the order on either
     * side silently puts values into the wrong fields.
     */
    public Picture(Parcel in) {
        this.pictureType = in.readInt();
        this.mimeType = in.readString();
        this.description = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.colorDepth = in.readInt();
        this.colorCount = in.readInt();
        this.pictureData = in.createByteArray();
    }

    /**
     * Hands the raw bytes and the picture type to the builder. The other fields are not passed on.
     */
    @Override
    public void populateMediaMetadata(MediaMetadata.Builder builder) {
        builder.maybeSetArtworkData(pictureData, pictureType);
    }

    @Override
    public Format getWrappedMetadataFormat() {
        return null;
    }

    @Override
    public byte[] getWrappedMetadataBytes() {
        return null;
    }

    /**
     * Compares every field, and compares pictureData by content, so two pictures built from equal
     * arrays are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Picture other = (Picture) obj;
        return pictureType == other.pictureType
                && mimeType.equals(other.mimeType)
                && description.equals(other.description)
                && width == other.width
                && height == other.height
                && colorDepth == other.colorDepth
                && colorCount == other.colorCount
                && Arrays.equals(pictureData, other.pictureData);
    }

    @Override
    public int hashCode() {
        // Covers the same fields as equals, so equal pictures hash alike. Starting from 17 with
        // pictureType 3, the first step gives 31 * 17 + 3 = 530.
        int result = 17;
        result = 31 * result + pictureType;
        result = 31 * result + mimeType.hashCode();
        result = 31 * result + description.hashCode();
        result = 31 * result + width;
        result = 31 * result + height;
        result = 31 * result + colorDepth;
        result = 31 * result + colorCount;
        result = 31 * result + Arrays.hashCode(pictureData);
        return result;
    }

    /**
     * Prints only the mime type and the description. The byte array and the dimensions are left
     * out.
     */
    @Override
    public String toString() {
        return "Picture: mimeType=" + mimeType + ", description=" + description;
    }

    /**
     * Zero because the parcel holds only ints, strings and a byte array, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is a contract with Picture(Parcel). Add new fields at the same position in
     * both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pictureType);
        dest.writeString(mimeType);
        dest.writeString(description);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(colorDepth);
        dest.writeInt(colorCount);
        dest.writeByteArray(pictureData);
    }

    /**
     * Parcelable requires this public static field named CREATOR. Without it, Picture cannot be
     * read back from a Parcel.
     */
    public static final Parcelable.Creator<Picture> CREATOR =
            new Parcelable.Creator<Picture>() {

                @Override
                public Picture createFromParcel(Parcel in) {
                    return new Picture(in);
                }

                @Override
                public Picture[] newArray(int size) {
                    return new Picture[size];
                }
            };

}
