/*
 * Builds the navigation request from the note details screen to the alert dialog. The request
 * carries a dialog type and eight strings: the title, the message, three button labels and three
 * response texts. The Navigation library reads actionId to find the route and arguments to fill
 * the destination's argument bundle. The getter builds a new Bundle on every read, so two reads
 * never share one. equals, hashCode and toString all use all nine values, so two actions built
 * from the same values compare equal, hash alike and print alike.
 */
package app.valtefen.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import net.selrario.weeklycalendar_notes.R
import net.selrario.weeklycalendar_notes.ui.dialogs.AlertDialogType

/**
 * Directions to the alert dialog. Each constructor value is put in arguments under a key with the
 * same name.
 */
class CalendarNoteToAlertDialogAction(
    val pageType: AlertDialogType,
    val title: String,
    val message: String,
    val positiveButtonText: String,
    val neutralButtonText: String,
    val negativeButtonText: String,
    val positiveButtonResponseText: String,
    val neutralButtonResponseText: String,
    val negativeButtonResponseText: String
) : NavDirections {
  /**
   * Silences the cast warning on the casts below. Each cast runs only after isAssignableFrom has
   * confirmed the same interface for AlertDialogType.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // pageType is stored as Parcelable if its class allows it, otherwise as Serializable.
            // A class that is neither throws when arguments is read, not when the action is built.
            if (Parcelable::class.java.isAssignableFrom(AlertDialogType::class.java)) {
                // The check is on the class, not on this instance, so every action of this type
                // takes the same branch.
                result.putParcelable("pageType", this.pageType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AlertDialogType::class.java)) {
                result.putSerializable("pageType", this.pageType as Serializable)
            } else {
                throw UnsupportedOperationException(AlertDialogType::class.java.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The constructor parameters are non-null Strings, so none of these eight keys holds
            // null in the bundle.
            result.putString("title", this.title)
            result.putString("message", this.message)
            result.putString("positiveButtonText", this.positiveButtonText)
            result.putString("neutralButtonText", this.neutralButtonText)
            result.putString("negativeButtonText", this.negativeButtonText)
            result.putString("positiveButtonResponseText", this.positiveButtonResponseText)
            result.putString("neutralButtonResponseText", this.neutralButtonResponseText)
            result.putString("negativeButtonResponseText", this.negativeButtonResponseText)
            return result
        }

  /**
   * NavController resolves this id from its current destination and passes the arguments bundle
   * along to the alert dialog.
   */
  public override val actionId: Int
      get() = R.id.action_calendarNoteFragment_to_alertDialogFragment

    /**
     * Two actions are equal only when all nine values match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalendarNoteToAlertDialogAction) return false
        // Checks run in declaration order and return at the first mismatch. Kotlin's != calls
        // equals, so strings are compared by content, not identity.
        if (this.pageType != other.pageType) {
            return false
        }
        if (this.title != other.title) {
            return false
        }
        if (this.message != other.message) {
            return false
        }
        if (this.positiveButtonText != other.positiveButtonText) {
            return false
        }
        if (this.neutralButtonText != other.neutralButtonText) {
            return false
        }
        if (this.negativeButtonText != other.negativeButtonText) {
            return false
        }
        if (this.positiveButtonResponseText != other.positiveButtonResponseText) {
            return false
        }
        if (this.neutralButtonResponseText != other.neutralButtonResponseText) {
            return false
        }
        if (this.negativeButtonResponseText != other.negativeButtonResponseText) {
            return false
        }
        return true
    }

  /**
   * Uses the same nine values as equals, in declaration order, multiplying by 31 at each step, so
   * equal actions get equal hashes.
   */
  public override fun hashCode(): Int {
    // Each step multiplies the running value by 31 and adds the next hash. For example, with
    // pageType hash 2 and title hash 5, result is 31 × 2 + 5 = 67 after the title step. Int
    // overflow over the nine steps wraps silently and never throws.
    var result = this.pageType.hashCode()
      result = 31 * result + this.title.hashCode()
      result = 31 * result + this.message.hashCode()
      result = 31 * result + this.positiveButtonText.hashCode()
      result = 31 * result + this.neutralButtonText.hashCode()
      result = 31 * result + this.negativeButtonText.hashCode()
      result = 31 * result + this.positiveButtonResponseText.hashCode()
      result = 31 * result + this.neutralButtonResponseText.hashCode()
    result = 31 * result + this.negativeButtonResponseText.hashCode()
    return result
  }

  /**
   * Values print in the same declaration order that equals and hashCode use.
   */
  public override fun toString(): String {
    // The printed name is ActionCalendarNoteFragmentToAlertDialogFragment, not the class name.
    var result = "ActionCalendarNoteFragmentToAlertDialogFragment("
    result += "pageType=" + this.pageType
    result += ", title=" + this.title
    result += ", message=" + this.message
    result += ", positiveButtonText=" + this.positiveButtonText
    result += ", neutralButtonText=" + this.neutralButtonText
    result += ", negativeButtonText=" + this.negativeButtonText
    result += ", positiveButtonResponseText=" + this.positiveButtonResponseText
    result += ", neutralButtonResponseText=" + this.neutralButtonResponseText
    result += ", negativeButtonResponseText=" + this.negativeButtonResponseText
    result += ")"
    return result
  }
}
