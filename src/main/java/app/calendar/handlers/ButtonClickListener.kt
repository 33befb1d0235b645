/*
 * Handles clicks for several screens and widgets through one listener, where an action code picks
 * what a click does to the target object. The actions are: open the note list for the week shown
 * in the calendar pager, confirm a picker, clear a text field, open a menu icon, toggle password
 * visibility, save a recurrence, and start a purchase. Every branch casts target to the type it
 * expects.
 */
package app.calendar.handlers

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
import android.text.method.PasswordTransformationMethod
import android.view.View
import textfield.ClearTextEndIcon
import textfield.PasswordToggleEndIcon
import app.calendar.DateUtils
import net.selrario.weeklycalendar_notes.MainActivity
import net.selrario.weeklycalendar_notes.ui.calendar.CalendarFragment
import net.selrario.weeklycalendar_notes.ui.recurrence.RecurrenceFragment
import net.selrario.weeklycalendar_notes.ui.store.StoreFragment
import androidx.navigation.fragment.findNavController
import net.selrario.weeklycalendar_notes.R

/**
 * action must agree with the runtime type of target. Each branch casts without checking, so a
 * mismatch throws ClassCastException. Any code other than 0 to 5 is treated as a store click.
 */
class ButtonClickListener(
    val action: Int,
    val target: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val calendar = target as CalendarFragment
                val baseDate = calendar.viewModel.selectedDate
                // The binding must exist, so the view must be created, or this throws. For
                // example, currentItem 101 gives selectedDate plus 14 days, and 98 gives 7 days
                // earlier.
                val binding = calendar.binding!!
                // Page 99 is the base week; each page step moves by seven days.
                val date = DateUtils.addDays(baseDate, (binding.pager.currentItem - 99) * 7)
                val entry = calendar.findNavController().currentBackStackEntry
                // The navigation runs only while the calendar is the current destination. Once it
                // has navigated away, further taps do nothing.
                if (entry != null && entry.destination.id == R.id.calendarFragment) {
                    val navController = calendar.findNavController()
                    navController.navigate(ActionCalendarFragmentToCalendarNoteList(date))
                }
            }
            1 -> {
                (target as com.google.android.material.datepicker.PickerConfirmAction).confirm()
                throw NullPointerException()
            }
            2 -> {
                val clearIcon = target as ClearTextEndIcon
                val editText = clearIcon.editText
                // Without an edit text, the click neither clears anything nor refreshes the icon.
                if (editText != null) {
                    editText.text?.clear()
                    clearIcon.refreshIconState()
                }
            }
            3 -> (target as textfield.MenuEndIcon).onIconClick()
            4 -> {
                val passwordToggle = target as PasswordToggleEndIcon
                val editText = passwordToggle.editText
                if (editText != null) {
                    // The cursor end is saved before the transformation method is swapped and
                    // restored afterwards, so the caret stays where the user left it.
                    val selectionEnd = editText.selectionEnd
                    val current = passwordToggle.editText
                    // A PasswordTransformationMethod means the text is hidden, so it is removed to
                    // show the text. Any other state, including no method, gets the password
                    // method to hide it.
                    if (current != null && current.transformationMethod is PasswordTransformationMethod) {
                        passwordToggle.editText!!.transformationMethod = null
                    } else {
                        passwordToggle.editText!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // selectionEnd is -1 when the field has no selection, and that value is not
                    // passed to setSelection.
                    if (selectionEnd >= 0) {
                        passwordToggle.editText!!.setSelection(selectionEnd)
                    }
                    passwordToggle.refreshIconState()
                }
            }
            5 -> (target as RecurrenceFragment).saveRecurrence()
            else -> {
                val store = target as StoreFragment
                // The purchase starts only when premium is checked and product details are loaded.
                // Otherwise the click is ignored.
                if (store.premiumChecked) {
                    val listener = store.productDetails
                    if (listener != null) {
                        val params = ProductDetailsParams.newBuilder().setProductDetails(listener)
                        // Subscription products need an offer token; a one-time product has none.
                        val offerToken = listener.subscriptionOfferDetails?.firstOrNull()?.offerToken
                        if (offerToken != null) {
                            params.setOfferToken(offerToken)
                        }
                        // The flow is launched for exactly one product.
                        val productDetailsParamsList = listOf(params.build())
                        val flowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList)
                            .build()
                        // requireActivity throws if the fragment is detached, and the cast
                        // requires the host to be MainActivity.
                        store.billingClient.launchBillingFlow(store.requireActivity() as MainActivity, flowParams)
                    }
                }
            }
        }
    }
}
