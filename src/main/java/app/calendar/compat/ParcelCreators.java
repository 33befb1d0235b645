/*
 * Rebuilds many parcelable types from a Parcel through one Parcelable.Creator whose creatorId
 * picks the type, and writes two of those types back out. Most branches of createFromParcel walk a
 * bounded object of tagged fields: they take the end position, read one header int per field,
 * dispatch on its low 16 bits as the field id, skip ids they do not know, and check the end before
 * building the object. Branches 12 to 17 instead read plain Parcel values in a fixed order, so
 * they must match their writers value for value. newArray allocates arrays by the same id, and the
 * two static writers emit the tagged layouts that branches 4 and 9 read back.
 */
package app.calendar.compat;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.zzk;
import com.google.android.gms.common.zzo;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;
import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzbe;
import com.google.android.gms.measurement.internal.zzbg;
import com.google.android.gms.measurement.internal.zzog;
import com.google.android.gms.measurement.internal.zzol;
import com.google.android.gms.measurement.internal.zzon;
import com.google.android.gms.measurement.internal.zzop;
import com.google.android.gms.measurement.internal.zzpk;
import com.google.android.gms.measurement.internal.zzr;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import net.selrario.weeklycalendar_notes.model.CalendarDate;
import net.selrario.weeklycalendar_notes.model.CalendarNote;
import net.selrario.weeklycalendar_notes.model.CalendarNotePriority;
import net.selrario.weeklycalendar_notes.model.CalendarNoteStatus;
import net.selrario.weeklycalendar_notes.model.CalendarNoteType;
import net.selrario.weeklycalendar_notes.model.CalendarTextCursorPosition;
import net.selrario.weeklycalendar_notes.model.MonthlyDays;
import net.selrario.weeklycalendar_notes.model.MonthlyPattern;
import net.selrario.weeklycalendar_notes.model.MonthlyWeekends;
import net.selrario.weeklycalendar_notes.model.Recurrence;
import net.selrario.weeklycalendar_notes.model.RecurrenceEndType;
import net.selrario.weeklycalendar_notes.model.RecurrencePattern;
import net.selrario.weeklycalendar_notes.ui.calendar.CalendarConfig;
import net.selrario.weeklycalendar_notes.ui.calendar.FirstDayOfWeek;
import net.selrario.weeklycalendar_notes.ui.calendar.FirstWeekOfYear;

import reader.ParcelReader;
import writer.ParcelWriter;

/**
 * Shared Parcelable creator; {@link #creatorId} selects which type is read or allocated.
 */
public final class ParcelCreators implements Parcelable.Creator {

    /**
     * Set once at construction and never changed. createFromParcel and newArray both switch on it,
     * so one instance always reads and allocates the same type. Values 0 to 27 each select a
     * listed type, and every other value, negative ones included, falls to the last branch of both
     * switches.
     */
    public final int creatorId;

    /**
     * Stores the selector as given, with no range check. An out-of-range value is not rejected
     * here; it makes this creator read and allocate the type of the default branches.
     */
    public ParcelCreators(int i) {
        this.creatorId = i;
    }

    /**
     * Writes a zzbg as a tagged object with fields at ids 2 to 5 in id order, between beginObject
     * and finishObject. Branch 4 of createFromParcel reads exactly these ids and types back, so an
     * id or type changed here has to change there too. The flags reach only the nested parcelable
     * at id 3.
     */
    public static void writeToParcel(zzbg value, Parcel parcel, int flags) {
        // The int returned by beginObject is handed back to finishObject, so every field write of
        // this object has to sit between the two calls.
        int docType = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, value.p);
        ParcelWriter.writeParcelable(parcel, 3, value.q, flags);
        ParcelWriter.writeString(parcel, 4, value.r);
        long longValue = value.s;
        // The long at id 5 is written by hand: a header naming id 5 with a size of 8, then the
        // 8-byte value. Branch 4 reads it with readLong, so the declared size and the written type
        // must agree.
        ParcelWriter.writeHeader(parcel, 5, 8);
        parcel.writeLong(longValue);
        ParcelWriter.finishObject(parcel, docType);
    }

    /**
     * Writes a zzpk as a tagged object. Ids 1, 2, 3, 6 and 7 are always present; ids 4 and 8
     * appear only when their boxed value is non-null. Branch 9 reads this layout, and an id it
     * does not see keeps its null or zero default there. This method never writes id 5, so branch
     * 9 leaves that value null for parcels made here.
     */
    public static void writeNullableToParcel(zzpk value, Parcel parcel) {
        int p = value.p;
        int fileType = ParcelWriter.beginObject(parcel, 20293);
        // The header for id 1 declares 4 bytes, matching the single writeInt that follows it.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(p);
        ParcelWriter.writeString(parcel, 2, value.q);
        long longValue = value.r;
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(longValue);
        Long nullableLong = value.s;
        // A null Long is expressed by leaving id 4 out entirely, with no marker written. Example:
        // s null and v equal to 2.5 give ids 1, 2, 3, 6, 7 and 8, and branch 9 rebuilds s as null
        // and v as 2.5.
        if (nullableLong != null) {
            ParcelWriter.writeHeader(parcel, 4, 8);
            parcel.writeLong(nullableLong);
        }
        ParcelWriter.writeString(parcel, 6, value.t);
        ParcelWriter.writeString(parcel, 7, value.u);
        // Same rule as id 4: only a non-null Double produces the id 8 header and its 8 bytes.
        Double nullableDouble = value.v;
        if (nullableDouble != null) {
            ParcelWriter.writeHeader(parcel, 8, 8);
            parcel.writeDouble(nullableDouble);
        }
        // Closes the object opened above. It must come after the optional fields so that they fall
        // inside the object's bounds.
        ParcelWriter.finishObject(parcel, fileType);
    }

    /**
     * Dispatches on creatorId to one reader per type. The parcel position must be at the start of
     * the object, and each branch moves it past what it reads, so a caller can read further values
     * afterwards. Branches use one of three formats: a bounded tagged object, a plain fixed-order
     * sequence, or a direct hand-off to another creator.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.creatorId) {
            case 0: {
                // validateHeader yields the position where this object ends. The loop below stops
                // there, and ensureAtEnd is called with the same position.
                int end = ParcelReader.validateHeader(parcel);
                long field1 = 0;
                long field3 = 0;
                int field2 = 0;
                // Fields may arrive in any order. Each pass reads one header int and lets the
                // matching reader consume that field's payload.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting to char keeps the low 16 bits of the header, which serve as the
                    // field id; the whole header is still passed to each ParcelReader call.
                    char id = (char) header;
                    if (id == 1) {
                        field1 = ParcelReader.readLong(parcel, header);
                    } else if (id == 2) {
                        field2 = ParcelReader.readInt(parcel, header);
                    } else if (id != 3) {
                        // Unknown ids are skipped rather than rejected, so a parcel carrying extra
                        // fields still reads. An absent id leaves its local at its initial value,
                        // 0 here.
                        ParcelReader.skipField(parcel, header);
                    } else {
                        field3 = ParcelReader.readLong(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow id order 1, 2, 3, so the int from id 2 sits between the two
                // longs.
                return new zzaf(field1, field2, field3);
            }
            // Reads ids 2 to 12. There is no id 1 case, so a header with id 1 is skipped like any
            // unknown id. Ids 8, 10 and 12 each hold a nested zzbg read through zzbg.CREATOR, and
            // id 4 holds a nested zzpk.
            case 1: {
                int end = ParcelReader.validateHeader(parcel);
                String field2 = null;
                String field3 = null;
                zzpk field4 = null;
                String field7 = null;
                zzbg field8 = null;
                zzbg field10 = null;
                zzbg field12 = null;
                long field5 = 0;
                long field9 = 0;
                long field11 = 0;
                // When their ids are absent, the strings and nested objects stay null, the longs 0
                // and the boolean false.
                boolean field6 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = ParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelReader.readString(parcel, header);
                            break;
                        case 4:
                            // readParcelable is given the nested type's own creator, so that
                            // creator parses the nested payload and the cast matches what it
                            // returns.
                            field4 = (zzpk) ParcelReader.readParcelable(parcel, header, zzpk.CREATOR);
                            break;
                        case 5:
                            field5 = ParcelReader.readLong(parcel, header);
                            break;
                        case 6:
                            field6 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 7:
                            field7 = ParcelReader.readString(parcel, header);
                            break;
                        case 8:
                            field8 = (zzbg) ParcelReader.readParcelable(parcel, header, zzbg.CREATOR);
                            break;
                        case 9:
                            field9 = ParcelReader.readLong(parcel, header);
                            break;
                        case 10:
                            field10 = (zzbg) ParcelReader.readParcelable(parcel, header, zzbg.CREATOR);
                            break;
                        case 11:
                            field11 = ParcelReader.readLong(parcel, header);
                            break;
                        case 12:
                            field12 = (zzbg) ParcelReader.readParcelable(parcel, header, zzbg.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new zzah(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12);
            }
            // Only id 1 is read, as a Bundle, and any other id is skipped. Without id 1 the object
            // is built with a null Bundle.
            case 2: {
                int end = ParcelReader.validateHeader(parcel);
                Bundle field1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        field1 = ParcelReader.readBundle(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new zzao(field1);
            }
            // Same shape as the previous branch but keyed on id 2. A field with id 1 is skipped
            // here, not read.
            case 3: {
                int end = ParcelReader.validateHeader(parcel);
                Bundle field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 2) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        field2 = ParcelReader.readBundle(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new zzbe(field2);
            }
            // Reads the layout that writeToParcel produces: strings at ids 2 and 4, a nested zzbe
            // at id 3 and a long at id 5.
            case 4: {
                int end = ParcelReader.validateHeader(parcel);
                long field5 = 0;
                String field2 = null;
                zzbe field3 = null;
                String field4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 2) {
                        field2 = ParcelReader.readString(parcel, header);
                    } else if (id == 3) {
                        field3 = (zzbe) ParcelReader.readParcelable(parcel, header, zzbe.CREATOR);
                    } else if (id == 4) {
                        field4 = ParcelReader.readString(parcel, header);
                    } else if (id != 5) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        field5 = ParcelReader.readLong(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new zzbg(field2, field3, field4, field5);
            }
            // Reads a string at id 1, a long at id 2 and an int at id 3. The constructor then
            // receives them in reverse id order: int, long, string.
            case 5: {
                int end = ParcelReader.validateHeader(parcel);
                String field1 = null;
                int field3 = 0;
                long field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        field1 = ParcelReader.readString(parcel, header);
                    } else if (id == 2) {
                        field2 = ParcelReader.readLong(parcel, header);
                    } else if (id != 3) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        field3 = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new zzog(field3, field2, field1);
            }
            // Reads seven ids, one for each constructor argument in id order. Id 2, a byte array,
            // is read by hand.
            case 6: {
                int end = ParcelReader.validateHeader(parcel);
                long field6 = 0;
                String field3 = null;
                int field5 = 0;
                Bundle field4 = null;
                String field7 = null;
                byte[] field2 = null;
                long field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readLong(parcel, header);
                            break;
                        case 2:
                            // A size of 0 means the field holds no array, and the result is null.
                            // Otherwise the array is created from the current position, and the
                            // position is then set to the field start plus the declared size. The
                            // next header is therefore read where the size says the field ends,
                            // not wherever createByteArray stopped.
                            int size = ParcelReader.readSize(parcel, header);
                            int position = parcel.dataPosition();
                            if (size == 0) {
                                field2 = null;
                            } else {
                                field2 = parcel.createByteArray();
                                parcel.setDataPosition(position + size);
                            }
                            break;
                        case 3:
                            field3 = ParcelReader.readString(parcel, header);
                            break;
                        case 4:
                            field4 = ParcelReader.readBundle(parcel, header);
                            break;
                        case 5:
                            field5 = ParcelReader.readInt(parcel, header);
                            break;
                        case 6:
                            field6 = ParcelReader.readLong(parcel, header);
                            break;
                        case 7:
                            field7 = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new zzol(field1, field2, field3, field4, field5, field6, field7);
            }
            // Reads id 1 by hand as a list of Integer. Other ids are skipped, and without id 1 the
            // list stays null.
            case 7: {
                int end = ParcelReader.validateHeader(parcel);
                ArrayList list = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        // After the size, the payload is a count followed by that many ints.
                        // Example: a count of 3 reads three ints into the list, then the position
                        // jumps to the field start plus size, so any bytes after the last int
                        // inside the field are passed over. A size of 0 yields null, not an empty
                        // list.
                        int size = ParcelReader.readSize(parcel, header);
                        int position = parcel.dataPosition();
                        if (size != 0) {
                            list = new ArrayList();
                            int count = parcel.readInt();
                            for (int index = 0; index < count; index++) {
                                list.add(Integer.valueOf(parcel.readInt()));
                            }
                            parcel.setDataPosition(position + size);
                        } else {
                            list = null;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new zzon(list);
            }
            // Id 1 is a typed list whose elements are each built by zzol.CREATOR. Other ids are
            // skipped, and without id 1 the list is null.
            case 8: {
                int end = ParcelReader.validateHeader(parcel);
                ArrayList list = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        list = ParcelReader.readTypedList(parcel, header, zzol.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new zzop(list);
            }
            // Reads the layout written by writeNullableToParcel. Ids 4, 5 and 8 become boxed
            // values that stay null when the id is absent or its size is 0. Ids 1 to 3, 6 and 7
            // fall back to 0 or null.
            case 9: {
                int end = ParcelReader.validateHeader(parcel);
                long field3 = 0;
                Long field4 = null;
                String field2 = null;
                String field6 = null;
                String field7 = null;
                Float field5 = null;
                Double field8 = null;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = ParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelReader.readLong(parcel, header);
                            break;
                        case 4: {
                            // A present id 4 must declare 8 bytes, which checkSize checks before
                            // readLong. A size of 0 gives null and reads nothing.
                            int size = ParcelReader.readSize(parcel, header);
                            if (size == 0) {
                                field4 = null;
                                break;
                            } else {
                                ParcelReader.checkSize(parcel, size, 8);
                                field4 = Long.valueOf(parcel.readLong());
                                break;
                            }
                        }
                        case 5: {
                            // Id 5 is a nullable Float. When present it must declare 4 bytes.
                            int size = ParcelReader.readSize(parcel, header);
                            if (size == 0) {
                                field5 = null;
                                break;
                            } else {
                                ParcelReader.checkSize(parcel, size, 4);
                                field5 = Float.valueOf(parcel.readFloat());
                                break;
                            }
                        }
                        case 6:
                            field6 = ParcelReader.readString(parcel, header);
                            break;
                        case 7:
                            field7 = ParcelReader.readString(parcel, header);
                            break;
                        case 8: {
                            // Id 8 follows the same pattern with an 8-byte Double.
                            int size = ParcelReader.readSize(parcel, header);
                            if (size == 0) {
                                field8 = null;
                                break;
                            } else {
                                ParcelReader.checkSize(parcel, size, 8);
                                field8 = Double.valueOf(parcel.readDouble());
                                break;
                            }
                        }
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new zzpk(field1, field2, field3, field4, field5, field6, field7, field8);
            }
            // Reads ids between 2 and 38. Ids 1, 13, 17, 19, 20, 24 and 33 have no case and are
            // skipped like unknown ones. Several locals below start from non-zero defaults, and
            // those defaults reach the constructor whenever their id is absent.
            case 10: {
                int end = ParcelReader.validateHeader(parcel);
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                Boolean field21 = null;
                long field6 = 0;
                long field7 = 0;
                // Ids 25, 26, 31 and 36 start as an empty string rather than null, so an absent
                // field reaches the constructor as an empty, non-null string.
                String field25 = "";
                String field26 = "";
                String field31 = "";
                String field36 = "";
                String field8 = null;
                ArrayList<String> field23 = null;
                String field12 = null;
                String field27 = null;
                long field14 = 0;
                long field22 = 0;
                long field29 = 0;
                long field34 = 0;
                // When id 11 is absent, this negative value is passed on unchanged. Id 30 likewise
                // defaults to 100, and ids 9 and 16 default to true. Example: a parcel with only
                // ids 2 and 30 yields field30 from the parcel, while field9 stays true and field11
                // keeps this default.
                long field11 = -2147483648L;
                int field15 = 0;
                int field30 = 100;
                String field35 = null;
                long field37 = 0;
                int field32 = 0;
                int field38 = 0;
                boolean field9 = true;
                boolean field16 = true;
                boolean field10 = false;
                boolean field18 = false;
                boolean field28 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = ParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelReader.readString(parcel, header);
                            break;
                        case 4:
                            field4 = ParcelReader.readString(parcel, header);
                            break;
                        case 5:
                            field5 = ParcelReader.readString(parcel, header);
                            break;
                        case 6:
                            field6 = ParcelReader.readLong(parcel, header);
                            break;
                        case 7:
                            field7 = ParcelReader.readLong(parcel, header);
                            break;
                        case 8:
                            field8 = ParcelReader.readString(parcel, header);
                            break;
                        case 9:
                            field9 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 10:
                            field10 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 11:
                            field11 = ParcelReader.readLong(parcel, header);
                            break;
                        case 12:
                            field12 = ParcelReader.readString(parcel, header);
                            break;
                        case 14:
                            field14 = ParcelReader.readLong(parcel, header);
                            break;
                        case 15:
                            field15 = ParcelReader.readInt(parcel, header);
                            break;
                        case 16:
                            field16 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 18:
                            field18 = ParcelReader.readBoolean(parcel, header);
                            break;
                        // Id 21 is a nullable Boolean stored as a 4-byte int. A size of 0 gives
                        // null, a non-zero int gives true and 0 gives false.
                        case 21: {
                            int size = ParcelReader.readSize(parcel, header);
                            if (size == 0) {
                                field21 = null;
                                break;
                            } else {
                                ParcelReader.checkSize(parcel, size, 4);
                                field21 = Boolean.valueOf(parcel.readInt() != 0);
                                break;
                            }
                        }
                        case 22:
                            field22 = ParcelReader.readLong(parcel, header);
                            break;
                        // Id 23 is a string list. createStringArrayList reads it, then the
                        // position moves to the field start plus its size, so the next header is
                        // found at the declared boundary. A size of 0 gives null.
                        case 23: {
                            int size = ParcelReader.readSize(parcel, header);
                            int position = parcel.dataPosition();
                            if (size == 0) {
                                field23 = null;
                                break;
                            } else {
                                field23 = parcel.createStringArrayList();
                                parcel.setDataPosition(position + size);
                                break;
                            }
                        }
                        case 25:
                            field25 = ParcelReader.readString(parcel, header);
                            break;
                        case 26:
                            field26 = ParcelReader.readString(parcel, header);
                            break;
                        case 27:
                            field27 = ParcelReader.readString(parcel, header);
                            break;
                        case 28:
                            field28 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 29:
                            field29 = ParcelReader.readLong(parcel, header);
                            break;
                        case 30:
                            field30 = ParcelReader.readInt(parcel, header);
                            break;
                        case 31:
                            field31 = ParcelReader.readString(parcel, header);
                            break;
                        case 32:
                            field32 = ParcelReader.readInt(parcel, header);
                            break;
                        case 34:
                            field34 = ParcelReader.readLong(parcel, header);
                            break;
                        case 35:
                            field35 = ParcelReader.readString(parcel, header);
                            break;
                        case 36:
                            field36 = ParcelReader.readString(parcel, header);
                            break;
                        case 37:
                            field37 = ParcelReader.readLong(parcel, header);
                            break;
                        case 38:
                            field38 = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes the read values in ascending id order. Ids that have no
                // case never reach it.
                return new zzr(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field14, field15, field16, field18, field21, field22, field23, field25, field26, field27, field28, field29, field30, field31, field32, field34, field35, field36, field37, field38);
            }
            case 11:
                // No header is read here. The parcel is handed as is to the ParcelImpl
                // creator.
                return ParcelImpl.CREATOR.createFromParcel(parcel);
            // Unlike the tagged branches, there is no length or id here. Five ints are read in a
            // fixed order and passed on in that order, so the writer must emit exactly five ints
            // in the same sequence.
            case 12: {
                // A null parcel fails at once with NullPointerException, before any read.
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int value1 = parcel.readInt();
                int value2 = parcel.readInt();
                int value3 = parcel.readInt();
                int value4 = parcel.readInt();
                int value5 = parcel.readInt();
                return new CalendarDate(value1, value2, value3, value4, value5);
            }
            case 13: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Values are read strictly in writer order, with no ids or bounds. The UUIDs come
                // back through Java serialization and are cast, so any other serialized type fails
                // with ClassCastException.
                UUID uuid = (UUID) parcel.readSerializable();
                String string = parcel.readString();
                String string2 = parcel.readString();
                int number1 = parcel.readInt();
                // Enum constants travel by name. valueOf throws IllegalArgumentException for a
                // name the enum lacks, and NullPointerException for a null string.
                CalendarNotePriority calendarNotePriorityValueOf = CalendarNotePriority.valueOf(parcel.readString());
                CalendarNoteStatus calendarNoteStatusValueOf = CalendarNoteStatus.valueOf(parcel.readString());
                int number2 = parcel.readInt();
                // The nested CalendarDate is read inline with no length prefix. Its creator must
                // consume exactly the bytes its writer produced, or every later value shifts.
                CalendarDate calendarDateCreateFromParcel = CalendarDate.CREATOR.createFromParcel(parcel);
                // Booleans are stored as ints: 0 is false and any other value is true.
                boolean flag1 = parcel.readInt() != 0;
                boolean flag2 = parcel.readInt() != 0;
                UUID uuid2 = (UUID) parcel.readSerializable();
                CalendarNoteType calendarNoteTypeValueOf = CalendarNoteType.valueOf(parcel.readString());
                CalendarTextCursorPosition calendarTextCursorPositionValueOf = CalendarTextCursorPosition.valueOf(parcel.readString());
                // The list is prefixed by its count, then holds one int per element. Example: a
                // count of 2 followed by 1 and 0 gives [true, false]. A count of 0 gives an empty
                // list, and a negative count makes the ArrayList constructor throw
                // IllegalArgumentException before the loop runs.
                int count = parcel.readInt();
                ArrayList<Boolean> arrayList = new ArrayList<>(count);
                int index = 0;
                while (index != count) {
                    arrayList.add(Boolean.valueOf(parcel.readInt() != 0));
                    index++;
                }
                return new CalendarNote(uuid, string, string2, number1, calendarNotePriorityValueOf, calendarNoteStatusValueOf, number2, calendarDateCreateFromParcel, flag1, flag2, uuid2, calendarNoteTypeValueOf, calendarTextCursorPositionValueOf, arrayList);
            }
            // Reads seventeen values in fixed order, with no field ids. They are a serialized
            // UUID, an enum name, two serialized Dates, an int, an enum name, an int, seven
            // int-encoded booleans and three more enum names.
            case 14: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                UUID uuid3 = (UUID) parcel.readSerializable();
                RecurrencePattern recurrencePatternValueOf = RecurrencePattern.valueOf(parcel.readString());
                Date date = (Date) parcel.readSerializable();
                Date date2 = (Date) parcel.readSerializable();
                int number1 = parcel.readInt();
                RecurrenceEndType recurrenceEndTypeValueOf = RecurrenceEndType.valueOf(parcel.readString());
                int number2 = parcel.readInt();
                boolean flag1 = parcel.readInt() != 0;
                boolean flag2 = parcel.readInt() != 0;
                boolean flag3 = parcel.readInt() != 0;
                boolean flag4 = parcel.readInt() != 0;
                boolean flag5 = parcel.readInt() != 0;
                boolean flag6 = parcel.readInt() != 0;
                int flag7 = parcel.readInt();
                // The three Monthly enum names are read inside the argument list. Java evaluates
                // arguments left to right, so they are consumed after the flag ints, in the order
                // MonthlyPattern, MonthlyDays, MonthlyWeekends.
                return new Recurrence(uuid3, recurrencePatternValueOf, date, date2, number1, recurrenceEndTypeValueOf, number2, flag1, flag2, flag3, flag4, flag5, flag6, flag7 != 0, MonthlyPattern.valueOf(parcel.readString()), MonthlyDays.valueOf(parcel.readString()), MonthlyWeekends.valueOf(parcel.readString()));
            }
            case 15:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Left-to-right argument evaluation fixes the read order: two enum names, a float,
                // then an int that becomes a boolean (0 is false, anything else true).
                return new CalendarConfig(FirstDayOfWeek.valueOf(parcel.readString()), FirstWeekOfYear.valueOf(parcel.readString()), parcel.readFloat(), parcel.readInt() != 0);
            case 16: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int resultCode = parcel.readInt();
                // The result code comes first, then an int presence flag. A flag of 0 means no
                // Intent and nothing more is read; any other value is followed by the Intent
                // itself. Example: -1 then 0 builds ActivityResult(-1, null).
                return new ActivityResult(resultCode, parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel));
            }
            case 17: {
                Intrinsics.checkNotNullParameter(parcel, "inParcel");
                // The sender is read as a parcelable with IntentSender's class loader and must be
                // non-null, or checkNotNull throws. The Intent after it may be null, and two ints
                // close the record.
                Parcelable parcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                Intrinsics.checkNotNull(parcelable);
                IntentSender sender = (IntentSender) parcelable;
                Intent intent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
                int number1 = parcel.readInt();
                int number2 = parcel.readInt();
                return new IntentSenderRequest(sender, intent, number1, number2);
            }
            case 18: {
                int end = ParcelReader.validateHeader(parcel);
                String field4 = null;
                int field1 = 0;
                int field2 = 0;
                PendingIntent field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        field1 = ParcelReader.readInt(parcel, header);
                    } else if (id == 2) {
                        field2 = ParcelReader.readInt(parcel, header);
                    } else if (id == 3) {
                        field3 = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    } else if (id != 4) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        field4 = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The constructor receives the int at id 2, the PendingIntent at id 3 and the
                // string at id 4.
                return new ConnectionResult(field2, field3, field4);
            }
            case 19: {
                int end = ParcelReader.validateHeader(parcel);
                String field1 = null;
                int field2 = 0;
                // When id 3 is absent, the long stays -1 rather than 0, so the Feature is built
                // with -1.
                long field3 = -1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        field1 = ParcelReader.readString(parcel, header);
                    } else if (id == 2) {
                        field2 = ParcelReader.readInt(parcel, header);
                    } else if (id != 3) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        field3 = ParcelReader.readLong(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new Feature(field1, field2, field3);
            }
            case 20: {
                // The position is saved before validateHeader, so the rewind below lands on the
                // object header and zzo.CREATOR reads the whole object, header included. The
                // locals filled by the loop are not used after the rewind.
                int start = parcel.dataPosition();
                int end = ParcelReader.validateHeader(parcel);
                String field1 = null;
                IBinder field4 = null;
                boolean field2 = false;
                boolean field3 = false;
                boolean field5 = false;
                boolean field6 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readString(parcel, header);
                            break;
                        case 2:
                            field2 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 4:
                            field4 = ParcelReader.readBinder(parcel, header);
                            break;
                        case 5:
                            field5 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            field6 = ParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Built outside its package only through its own creator, from the start of the object.
                parcel.setDataPosition(start);
                return zzo.CREATOR.createFromParcel(parcel);
            }
            // Same parse-then-rewind pattern for zzq, over a boolean, a string and two ints at ids
            // 1 to 4.
            case 21: {
                int start = parcel.dataPosition();
                int end = ParcelReader.validateHeader(parcel);
                boolean field1 = false;
                int field4 = 0;
                String field2 = null;
                int field3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        field1 = ParcelReader.readBoolean(parcel, header);
                    } else if (id == 2) {
                        field2 = ParcelReader.readString(parcel, header);
                    } else if (id == 3) {
                        field3 = ParcelReader.readInt(parcel, header);
                    } else if (id != 4) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        field4 = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Built outside its package only through its own creator, from the start of the object.
                parcel.setDataPosition(start);
                return zzq.CREATOR.createFromParcel(parcel);
            }
            // Same pattern for zzs, over a string, a binder and two booleans at ids 1 to 4.
            case 22: {
                int start = parcel.dataPosition();
                int end = ParcelReader.validateHeader(parcel);
                boolean field3 = false;
                String field1 = null;
                IBinder field2 = null;
                boolean field4 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        field1 = ParcelReader.readString(parcel, header);
                    } else if (id == 2) {
                        field2 = ParcelReader.readBinder(parcel, header);
                    } else if (id == 3) {
                        field3 = ParcelReader.readBoolean(parcel, header);
                    } else if (id != 4) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        field4 = ParcelReader.readBoolean(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Built outside its package only through its own creator, from the start of the object.
                parcel.setDataPosition(start);
                return zzs.CREATOR.createFromParcel(parcel);
            }
            // The loop still walks ids 1 and 2 to reach the object's end. Without id 2, Scope
            // receives null.
            case 23: {
                int end = ParcelReader.validateHeader(parcel);
                String field2 = null;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        field1 = ParcelReader.readInt(parcel, header);
                    } else if (id != 2) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        field2 = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Scope takes the string at id 2; the int at id 1 is its version.
                return new Scope(field2);
            }
            // The loop walks ids 1 to 4, reading the nested PendingIntent and ConnectionResult
            // through their own creators, before Status.CREATOR rereads the object from its start.
            case 24: {
                int start = parcel.dataPosition();
                int end = ParcelReader.validateHeader(parcel);
                String field2 = null;
                ConnectionResult field4 = null;
                int field1 = 0;
                PendingIntent field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        field1 = ParcelReader.readInt(parcel, header);
                    } else if (id == 2) {
                        field2 = ParcelReader.readString(parcel, header);
                    } else if (id == 3) {
                        field3 = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    } else if (id != 4) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        field4 = (ConnectionResult) ParcelReader.readParcelable(parcel, header, ConnectionResult.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Built outside its package only through its own creator, from the start of the object.
                parcel.setDataPosition(start);
                return Status.CREATOR.createFromParcel(parcel);
            }
            // Id 1 is an int and id 2 a typed list whose elements MethodInvocation.CREATOR builds.
            // Without id 2 the list is null.
            case 25: {
                int end = ParcelReader.validateHeader(parcel);
                ArrayList field2 = null;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        field1 = ParcelReader.readInt(parcel, header);
                    } else if (id != 2) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        field2 = ParcelReader.readTypedList(parcel, header, MethodInvocation.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new TelemetryData(field1, field2);
            }
            // Nine ids map in order to the constructor's nine arguments. Id 9 defaults to -1 when
            // absent, every other number defaults to 0 and the strings default to null.
            case 26: {
                int end = ParcelReader.validateHeader(parcel);
                int field9 = -1;
                int field1 = 0;
                int field2 = 0;
                int field3 = 0;
                int field8 = 0;
                String field6 = null;
                String field7 = null;
                long field4 = 0;
                long field5 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            field4 = ParcelReader.readLong(parcel, header);
                            break;
                        case 5:
                            field5 = ParcelReader.readLong(parcel, header);
                            break;
                        case 6:
                            field6 = ParcelReader.readString(parcel, header);
                            break;
                        case 7:
                            field7 = ParcelReader.readString(parcel, header);
                            break;
                        case 8:
                            field8 = ParcelReader.readInt(parcel, header);
                            break;
                        case 9:
                            field9 = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new MethodInvocation(field1, field2, field3, field4, field5, field6, field7, field8, field9);
            }
            // Five ids map in order to the constructor's arguments. Absent ids leave 0 or false.
            case 27: {
                int end = ParcelReader.validateHeader(parcel);
                int field1 = 0;
                boolean field2 = false;
                boolean field3 = false;
                int field4 = 0;
                int field5 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        field1 = ParcelReader.readInt(parcel, header);
                    } else if (id == 2) {
                        field2 = ParcelReader.readBoolean(parcel, header);
                    } else if (id == 3) {
                        field3 = ParcelReader.readBoolean(parcel, header);
                    } else if (id == 4) {
                        field4 = ParcelReader.readInt(parcel, header);
                    } else if (id != 5) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        field5 = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new RootTelemetryConfiguration(field1, field2, field3, field4, field5);
            }
            // Reached for every creatorId outside 0 to 27, negatives included. It walks ids 1 to 4
            // and then rebuilds a zzk from the object's start.
            default: {
                int start = parcel.dataPosition();
                int end = ParcelReader.validateHeader(parcel);
                Bundle field1 = null;
                ConnectionTelemetryConfiguration field4 = null;
                int field3 = 0;
                Feature[] field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        field1 = ParcelReader.readBundle(parcel, header);
                    } else if (id == 2) {
                        // Id 2 is a typed array whose elements Feature.CREATOR builds. The result
                        // is cast to Feature[].
                        field2 = (Feature[]) ParcelReader.readTypedArray(parcel, header, Feature.CREATOR);
                    } else if (id == 3) {
                        field3 = ParcelReader.readInt(parcel, header);
                    } else if (id != 4) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        field4 = (ConnectionTelemetryConfiguration) ParcelReader.readParcelable(parcel, header, ConnectionTelemetryConfiguration.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // zzk is built outside its package only through its own creator, from the start of
                // the object: its fields (ids 1 to 4) are not public.
                parcel.setDataPosition(start);
                return zzk.CREATOR.createFromParcel(parcel);
            }
        }
    }

    /**
     * Allocates an array of length i for the type chosen by creatorId. Its cases match
     * createFromParcel one for one, so a new type needs a case with the same id in both switches.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (this.creatorId) {
            case 0:
                return new zzaf[i];
            case 1:
                return new zzah[i];
            case 2:
                return new zzao[i];
            case 3:
                return new zzbe[i];
            case 4:
                return new zzbg[i];
            case 5:
                return new zzog[i];
            case 6:
                return new zzol[i];
            case 7:
                return new zzon[i];
            case 8:
                return new zzop[i];
            case 9:
                return new zzpk[i];
            case 10:
                return new zzr[i];
            case 11:
                return new ParcelImpl[i];
            case 12:
                return new CalendarDate[i];
            case 13:
                return new CalendarNote[i];
            case 14:
                return new Recurrence[i];
            case 15:
                return new CalendarConfig[i];
            case 16:
                return new ActivityResult[i];
            case 17:
                return new IntentSenderRequest[i];
            case 18:
                return new ConnectionResult[i];
            case 19:
                return new Feature[i];
            case 20:
                return new zzo[i];
            case 21:
                return new zzq[i];
            case 22:
                return new zzs[i];
            case 23:
                return new Scope[i];
            case 24:
                return new Status[i];
            case 25:
                return new TelemetryData[i];
            case 26:
                return new MethodInvocation[i];
            case 27:
                return new RootTelemetryConfiguration[i];
            // As in createFromParcel, any creatorId outside 0 to 27 lands here and yields a zzk
            // array.
            default:
                return new zzk[i];
        }
    }
}
