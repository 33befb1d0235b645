package app.calendar.handlers

import A1.BillingFlowParams
import A1.FragmentCalendarBinding
import A1.MultiRoleHelper
import S0.ParamsValidator
import S0.ProductDetails
import S0.ProductDetailsParams
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.internal.play_billing.zzco
import e2.ClearTextEndIcon
import e2.PasswordToggleEndIcon
import app.calendar.DateUtils
import net.selrario.weeklycalendar_notes.MainActivity
import net.selrario.weeklycalendar_notes.ui.calendar.CalendarFragment
import net.selrario.weeklycalendar_notes.ui.recurrence.RecurrenceFragment
import net.selrario.weeklycalendar_notes.ui.store.StoreFragment
import o0.ViewModelAccessor

/**
 * The action picks the branch, and the target must be that branch's type or the cast throws.
 * Values above 5 fall through to the store branch.
 */
class ButtonClickListener(
    val action: Int,
    val target: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val calendar = target as CalendarFragment
                val baseDate = calendar.getCalendarModel().baseDate
                val binding = calendar.binding!!
                // Page 99 is the base week; each page step moves by seven days.
                val date = DateUtils.addDays(baseDate, ((binding.target as ViewPager2).currentItem - 99) * 7)
                val entry = ViewModelAccessor.from(calendar).history.current()
                // The click navigates only when the current history entry has this destination id.
                // Otherwise it does nothing.
                if (entry != null && entry.destination.id == 2131296406) {
                    val viewModel = ViewModelAccessor.from(calendar)
                    viewModel.navigate(ShowListPageAction(date))
                }
            }
            1 -> {
                (target as com.google.android.material.datepicker.m_2).c0()
                throw NullPointerException()
            }
            2 -> {
                val clearIcon = target as ClearTextEndIcon
                val editText = clearIcon.editText
                if (editText != null) {
                    editText.text?.clear()
                    // The icon is refreshed after clearing so its state follows the now empty
                    // field.
                    clearIcon.refreshIconState()
                }
            }
            3 -> (target as e2.MenuEndIcon).onIconClick()
            4 -> {
                val passwordToggle = target as PasswordToggleEndIcon
                val editText = passwordToggle.editText
                if (editText != null) {
                    // The cursor position is read before the transformation is swapped so it can
                    // be put back. A value below zero is never restored.
                    val selectionEnd = editText.selectionEnd
                    val current = passwordToggle.editText
                    // Only an active password mask is removed. Any other state, including none,
                    // gets masked.
                    if (current != null && current.transformationMethod is PasswordTransformationMethod) {
                        passwordToggle.editText!!.transformationMethod = null
                    } else {
                        passwordToggle.editText!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        passwordToggle.editText!!.setSelection(selectionEnd)
                    }
                    passwordToggle.refreshIconState()
                }
            }
            5 -> (target as RecurrenceFragment).saveRecurrence()
            else -> {
                val store = target as StoreFragment
                // A purchase starts only when premium is checked and a listener exists. Otherwise
                // the click is ignored.
                if (store.premiumChecked) {
                    val listener = store.billingListener
                    if (listener != null) {
                        val params = FragmentCalendarBinding(17)
                        params.target = listener
                        if (listener.oneTimeOffer() != null) {
                            val offerToken = listener.oneTimeOffer()!!.offerToken
                            if (offerToken != null) {
                                params.extra = offerToken
                            }
                        }

                        if (params.target == null)
                            throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams.")

                        // Subscription products need an offer token. Without one this throws
                        // before any billing flow is built.
                        if ((params.target as ProductDetails).subscriptionOffers != null) {
                            if (params.extra == null)
                                throw NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.")
                        }

                        val productDetailsParamsList = listOf(ProductDetailsParams(params))
                        val paramsList = ArrayList(productDetailsParamsList)
                        // The list always holds one element here, so this check does not throw.
                        val isEmpty = paramsList.isEmpty()
                        if (isEmpty) throw IllegalArgumentException("Details of the products must be provided.")

                        // Every entry is validated before the flow parameters are assembled.
                        paramsList.forEach(ParamsValidator())

                        val billingFlowParams = BillingFlowParams()
                        // This is true only when the first product's JSON has a non-empty
                        // packageName.
                        val isEmaSkuDetails = !isEmpty && !(paramsList[0]).productDetails.json.optString("packageName").isEmpty()
                        billingFlowParams.hasPackageName = isEmaSkuDetails

                        val hasOldSkuPurchaseInformation =
                            !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null))
                        val hasOldExternalTransactionId = !TextUtils.isEmpty(null)
                        if (hasOldSkuPurchaseInformation && hasOldExternalTransactionId)
                            throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")

                        billingFlowParams.updateParams = MultiRoleHelper(15)
                        billingFlowParams.extraItems = ArrayList()
                        billingFlowParams.productParams = zzco.l(paramsList)

                        val flowParams = billingFlowParams
                        // The fragment's host must be MainActivity, or the cast throws.
                        store.billingClient.launchBillingFlow(store.i() as MainActivity, flowParams)
                    }
                }
            }
        }
    }
}
