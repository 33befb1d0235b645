package app.valtefen.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import net.selrario.weeklycalendar_notes.R
import net.selrario.weeklycalendar_notes.ui.dialogs.DateDialogType

/**
 * Directions to the date dialog, carrying a dialog type and a date.
 */
class CalendarNoteToDateDialogAction(
    val dateDialogType: DateDialogType,
    val date: java.util.Date
) : NavDirections {
  @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(DateDialogType::class.java)) {
                result.putParcelable("dateDialogType", this.dateDialogType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DateDialogType::class.java)) {
                result.putSerializable("dateDialogType", this.dateDialogType as Serializable)
            } else {
                throw UnsupportedOperationException(DateDialogType::class.java.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // java.util.Date is Serializable and not Parcelable, so date always goes through
            // putSerializable and its throw branch is never reached.
            if (Parcelable::class.java.isAssignableFrom(java.util.Date::class.java)) {
                result.putParcelable("date", this.date as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(java.util.Date::class.java)) {
                result.putSerializable("date", this.date as Serializable)
            } else {
                throw UnsupportedOperationException(java.util.Date::class.java.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

  override val actionId: Int
      get() = R.id.action_calendarNoteFragment_to_dateDialogFragment

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Exact class comparison, so an instance of a subclass is never equal to this one.
    if (other == null || other::class != this::class) return false

    return (other as CalendarNoteToDateDialogAction).run {
        this@CalendarNoteToDateDialogAction.dateDialogType == this.dateDialogType
        && this@CalendarNoteToDateDialogAction.date == this.date
    }
  }

    override fun hashCode(): Int {
        // Uses the same two fields as equals: the type's hash times 31, plus the date's hash.
        return this.dateDialogType.hashCode() * 31 + this.date.hashCode()
    }

    override fun toString(): String {
    var result = "ActionCalendarNoteFragmentToDateDialogFragment("
    result += "dateDialogType=" + this.dateDialogType
      result += ", date=" + this.date
    result += ")"
    return result
  }
}
