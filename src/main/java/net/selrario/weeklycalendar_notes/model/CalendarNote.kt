/*
 * A calendar note, stored as a row of calendar_note_table and passed between screens as a
 * Parcelable. Every constructor parameter has a default, and @JvmOverloads gives Java callers
 * constructors that omit trailing parameters. writeToParcel and CREATOR must handle the same
 * fields in the same order, or later fields are read from the wrong bytes.
 */
package net.selrario.weeklycalendar_notes.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * Unless given values, each note gets a fresh random id and a fresh random recurringId, so two
 * default notes never share either one.
 */
@Entity(tableName = "calendar_note_table")
data class CalendarNote @JvmOverloads constructor(

    @PrimaryKey
    val id: UUID = UUID.randomUUID(),

    val title: String = "",
    val noteText: String = "",

    val colorNumber: Int = 0,
    val priority: CalendarNotePriority = CalendarNotePriority.NONE,
    val status: CalendarNoteStatus = CalendarNoteStatus.NONE,
    val progressLevel: Int = -1,

    val calendarDate: CalendarDate = CalendarDate(),
    val isTimeEnabled: Boolean = false,

    val isRecurring: Boolean = false,
    val recurringId: UUID = UUID.randomUUID(),

    val type: CalendarNoteType = CalendarNoteType.DEFAULT,
    val textCursorPosition: CalendarTextCursorPosition = CalendarTextCursorPosition.START,
    val flagList: List<Boolean> = emptyList()

    ) : Parcelable {

    override fun describeContents() = 0


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(id)
        dest.writeString(title)
        dest.writeString(noteText)
        dest.writeInt(colorNumber)
        // Enums are written by name and read back through valueOf, so renaming a constant breaks
        // reading a parcel that holds the old name.
        dest.writeString(priority.name)
        dest.writeString(status.name)
        dest.writeInt(progressLevel)
        // CalendarDate writes its own fields inline at this point, and createFromParcel reads them
        // back at the same position through CalendarDate.CREATOR.
        calendarDate.writeToParcel(dest, flags)
        // Booleans are stored as 1 or 0 and read back as true only for 1.
        dest.writeInt(if (isTimeEnabled) 1 else 0)
        dest.writeInt(if (isRecurring) 1 else 0)
        dest.writeSerializable(recurringId)
        dest.writeString(type.name)
        dest.writeString(textCursorPosition.name)
        //Write flagList to dest
        dest.writeInt(flagList.size)
        // The count comes first, then one int per flag: [true, false] is written as 2, 1, 0, and
        // reading builds a list of that count.
        flagList.forEach { dest.writeInt(if (it) 1 else 0) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CalendarNote> = object : Parcelable.Creator<CalendarNote> {
            // Reads in exactly the write order. The readSerializable results are cast to UUID, so
            // any other object in that position throws ClassCastException.
            override fun createFromParcel(parcel: Parcel) = CalendarNote(
                id = parcel.readSerializable() as UUID,
                title = parcel.readString().orEmpty(),
                noteText = parcel.readString().orEmpty(),
                colorNumber = parcel.readInt(),
                priority = CalendarNotePriority.valueOf(parcel.readString().orEmpty()),
                status = CalendarNoteStatus.valueOf(parcel.readString().orEmpty()),
                progressLevel = parcel.readInt(),
                calendarDate = CalendarDate.CREATOR.createFromParcel(parcel),
                isTimeEnabled = parcel.readInt() == 1,
                isRecurring = parcel.readInt() == 1,
                recurringId = parcel.readSerializable() as UUID,
                type = CalendarNoteType.valueOf(parcel.readString().orEmpty()),
                textCursorPosition = CalendarTextCursorPosition.valueOf(parcel.readString().orEmpty()),
                //Read flagList from parcel
                flagList = List(parcel.readInt()) { parcel.readInt() == 1 }
            )

            override fun newArray(size: Int): Array<CalendarNote?> = arrayOfNulls(size)
        }
    }
}
