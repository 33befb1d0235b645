/*
 * Stand-in for the SafeParcel writer that ParcelCreators was written against (play-services' writer
 * under its shrunk names): objects, strings and parcelables hand on to play-services-basement's
 * SafeParcelWriter; a bare field header, which SafeParcelWriter keeps private, is written here in the
 * same format that SafeParcelReader reads.
 */
package writer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** Starts an object; the only object header id in use is SafeParcelWriter's own (20293). */
    public static int beginObject(Parcel parcel, int headerId) {
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static void finishObject(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        SafeParcelWriter.writeString(parcel, id, value, false);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, false);
    }

    /** A field header: the id in the low 16 bits, the size in the high 16 bits or in a following int. */
    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }
}
