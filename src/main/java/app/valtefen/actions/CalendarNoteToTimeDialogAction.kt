package app.valtefen.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import net.selrario.weeklycalendar_notes.R

class CalendarNoteToTimeDialogAction(
    val date: java.util.Date
) : NavDirections {
  @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // java.util.Date is Serializable and not Parcelable, so the date is always stored with
            // putSerializable under "date".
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
      get() = R.id.action_calendarNoteFragment_to_timeDialogFragment

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Requires the exact same class, then compares dates, so two actions with equal dates are
    // equal and hash alike.
    if (other == null || other::class != this::class) return false

    return (other as CalendarNoteToTimeDialogAction).run {
        this@CalendarNoteToTimeDialogAction.date == this.date
    }
  }

    override fun hashCode(): Int {
        return this.date.hashCode()
    }

    override fun toString(): String {
    var result = "ActionCalendarNoteFragmentToTimeDialogFragment("
    result += "date=" + this.date
    result += ")"
    return result
  }
}
