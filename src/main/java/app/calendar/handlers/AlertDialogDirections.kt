/*
 * Carries the nine arguments for the navigation action from the calendar screen to the alert
 * dialog, and packs them into a Bundle under fixed string keys whenever arguments is read. The
 * page type is stored as Parcelable or Serializable, depending on what its class implements, while
 * the eight text fields go in as plain strings. equals and hashCode use the same nine fields, so
 * two instances built from identical values compare equal and hash alike.
 */
package app.calendar.handlers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import net.selrario.weeklycalendar_notes.R
import net.selrario.weeklycalendar_notes.ui.dialogs.AlertDialogType

class AlertDialogDirections(
    public val pageType: AlertDialogType,
    public val title: String,
    public val message: String,
    public val positiveButtonText: String,
    public val neutralButtonText: String,
    public val negativeButtonText: String,
    public val positiveButtonResponseText: String,
    public val neutralButtonResponseText: String,
    public val negativeButtonResponseText: String,
) : NavDirections {
    /**
     * Every instance targets this one action, whatever its arguments hold.
     */
    public override val actionId: Int = R.id.actionCalendarFragmentToAlertDialogFragment

    public override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            // A new Bundle is built on every read, so changes made to a returned Bundle never
            // reach this object; each value goes under a key spelled like its property.
            val result = Bundle()
            // The test looks at the declared class, not at pageType's runtime value, so the branch
            // taken is fixed for the type. A Kotlin enum extends java.lang.Enum, which is
            // Serializable, so an enum lands in the second branch unless it also implements
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(AlertDialogType::class.java)) {
                result.putParcelable("pageType", this.pageType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AlertDialogType::class.java)) {
                result.putSerializable("pageType", this.pageType as Serializable)
            } else {
                // This is raised only when arguments is read, not when the object is constructed.
                throw UnsupportedOperationException(AlertDialogType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }

            // Each of the eight strings is written even when empty, so the Bundle always holds all
            // nine keys.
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

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // Comparing runtime classes instead of using an is check means an object of any other
        // class is never equal, even if it has the same fields.
        if (other == null || this::class != other::class) {
            return false
        }

        other as AlertDialogDirections

        // Fields are compared in declaration order, and the first mismatch ends the check.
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

    public override fun hashCode(): Int {
        // Folds the same nine fields as equals with the multiply-by-31 step, so equal objects give
        // equal hashes; Int overflow simply wraps around.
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

    public override fun toString(): String =
            "ActionCalendarFragmentToAlertDialogFragment(pageType=$pageType, title=$title, message=$message, positiveButtonText=$positiveButtonText, neutralButtonText=$neutralButtonText, negativeButtonText=$negativeButtonText, positiveButtonResponseText=$positiveButtonResponseText, neutralButtonResponseText=$neutralButtonResponseText, negativeButtonResponseText=$negativeButtonResponseText)"
}
