/*
 * Shows a single in-app product purchase screen and handles its Google Play Billing results.
 * onCreateView binds the layout by hand into a FragmentLayoutBinding, onViewCreated logs an
 * analytics event and registers a menu provider, and onResume picks which views are visible from
 * y1_2.r, then builds and connects a fresh BillingClient whose purchase updates come back to
 * onPurchasesUpdated. Completed or already-owned purchases flow into acknowledgePurchases, which
 * either sends an acknowledgement or sets y1_2.r and stores a flag in the default shared
 * preferences. The binding is valid only between onCreateView and onDestroyView, and billingClient
 * only after the first onResume.
 */
package net.selrario.weeklycalendar_notes.ui.store

import shared.DecorViewWrapper
import net.selrario.weeklycalendar_notes.databinding.FragmentLayoutBinding
import app.calendar.handlers.ButtonClickListener
import app.calendar.handlers.ScreenMenuProvider
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import insets.LegacyWindowInsetsController
import insets.WindowInsetsControllerApi30
import insets.WindowInsetsControllerApi35
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.android.billingclient.api.Purchase
import androidx.preference.PreferenceManager
import androidx.viewbinding.ViewBindings
import net.selrario.weeklycalendar_notes.UserPreferences
import com.google.android.gms.internal.measurement.y1_2
import org.json.JSONObject
import com.google.android.material.button.MaterialButton
import com.google.firebase.analytics.FirebaseAnalytics
import net.selrario.weeklycalendar_notes.MainActivity
import net.selrario.weeklycalendar_notes.R

class StoreFragment: Fragment(), PurchasesUpdatedListener {

    var _binding: FragmentLayoutBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView sets _binding or after onDestroyView
     * clears it, so use it only while the view exists.
     */
    private val binding get() = _binding!!
    /**
     * Set in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.store_layout, container, false)
        // Binds the layout by hand; the id checked last names the missing view
        var missingId = R.id.bought_layout
        val boughtLayout = ViewBindings.findChildViewById<View>(view, R.id.bought_layout) as LinearLayout?
        if (boughtLayout != null) {
            missingId = R.id.premium_header
            val headerText = ViewBindings.findChildViewById<View>(view, R.id.premium_header) as TextView?
            if (headerText != null) {
                // Example: if the layout has no purchase_button, the chain stops here with
                // missingId still R.id.purchase_button, and the exception at the end reports that
                // resource name.
                missingId = R.id.purchase_button
                val purchaseButton = ViewBindings.findChildViewById<View>(view, R.id.purchase_button) as MaterialButton?
                if (purchaseButton != null) {
                    missingId = R.id.purchase_features
                    val featureList = ViewBindings.findChildViewById<View>(view, R.id.purchase_features) as LinearLayout?
                    if (featureList != null) {
                        missingId = R.id.purchase_note
                        // purchase_note only has to exist; it is not passed into the binding.
                        if ((ViewBindings.findChildViewById<View>(view, R.id.purchase_note) as TextView?) != null) {
                            // The cast throws ClassCastException if the layout's root is not a
                            // LinearLayout.
                            val root = view as LinearLayout
                            _binding = FragmentLayoutBinding(root, boughtLayout, headerText, purchaseButton, featureList, 5)
                            return root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding the destroyed view hierarchy; any
        // binding access after this throws.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).supportActionBar?.setTitle(getString(R.string.premium_title))
        // When y1_2.r is true only first is shown and second and fourth are hidden; otherwise the
        // reverse, and third also gets a ButtonClickListener. Each cast requires that binding slot
        // to hold that view type.
        if (y1_2.r) {
            (binding.second as TextView).visibility = View.GONE
            (binding.fourth as LinearLayout).visibility = View.GONE
            (binding.first as LinearLayout).visibility = View.VISIBLE
        } else {
            (binding.second as TextView).visibility = View.VISIBLE
            (binding.fourth as LinearLayout).visibility = View.VISIBLE
            (binding.first as LinearLayout).visibility = View.GONE
            (binding.third as MaterialButton).setOnClickListener(ButtonClickListener(6, this))
        }
        val context = requireContext()
        // A new BillingClient is built and connected on every resume, with this fragment as the
        // PurchasesUpdatedListener, so purchase results arrive in onPurchasesUpdated.
        val builder = BillingClient.newBuilder(context)
        // Pending purchases for one-time products must be enabled before build(); such purchases
        // later arrive with a pending state and are skipped by acknowledgePurchases.
        builder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        builder.setListener(this)
        billingClient = builder.build()
        // The connection is asynchronous; its outcome goes to BillingSetupListener, not to this
        // method.
        billingClient.startConnection(BillingSetupListener(19, this))
        val window = (activity as AppCompatActivity).window
        val sdk = Build.VERSION.SDK_INT
        if (sdk <= 34) {
            window.statusBarColor = requireContext().getColor(R.color.app_window_bg_color)
        }
        // On API 30 to 34 appearance goes through an insets controller chosen by SDK level; below
        // 30 the older systemUiVisibility flags are used.
        if (sdk <= 34) {
            if (sdk >= 30) {
                val decorViewWrapper = DecorViewWrapper(window.decorView)
                val insetsController = if (Build.VERSION.SDK_INT >= 35) {
                    WindowInsetsControllerApi35(window, decorViewWrapper)
                } else if (Build.VERSION.SDK_INT >= 30) {
                    WindowInsetsControllerApi30(window, decorViewWrapper)
                } else {
                    LegacyWindowInsetsController(window, decorViewWrapper)
                }
                insetsController.setLightAppearance(false)
            } else {
                // Light status bar flag, then light navigation bar flag
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                // The OR keeps the light status bar flag set by the previous assignment, which
                // itself replaced any flags already on the decor view.
                window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        val preferences = UserPreferences.preferences
        // The event is logged unless pp_app is stored as false; a missing key counts as true.
        if (preferences.getBoolean("pp_app", true)) {
            firebaseAnalytics.logEvent("store_page", Bundle().apply {
                putString("store_page_event", "opened")
            })
        }
        (activity as AppCompatActivity).supportActionBar?.show()
        // Tied to viewLifecycleOwner, the provider is added while the view is at least RESUMED and
        // removed when it drops below that or is destroyed.
        requireActivity().addMenuProvider(ScreenMenuProvider(4, this),
            viewLifecycleOwner,
            Lifecycle.State.RESUMED)
    }

    /**
     * Must stay declared above productList: property initializers run in declaration order, so
     * productList reads this value during construction and would otherwise read it before it is
     * assigned.
     */
    val productId = "premium_product"
    /**
     * Assigned on each onResume; onPurchasesUpdated and acknowledgePurchases throw
     * UninitializedPropertyAccessException if they run before the first resume.
     */
    lateinit var billingClient: BillingClient

    val productList = listOf(
        QueryProductDetailsParams.Product.newBuilder()
            .apply {
                setProductId(this@StoreFragment.productId)
                setProductType("inapp")
            }
            .build()
    )
    var productDetails: ProductDetails? = null
    var premiumChecked = false

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Any other response code is ignored.
        when (billingResult.responseCode) {
            // Purchase completed
            0 -> {
                if (purchases != null) {
                    acknowledgePurchases(purchases)
                }
            }
            // Item already owned: look up the existing in-app purchases
            7 -> {
                val params = QueryPurchasesParams.newBuilder()
                params.setProductType("inapp")
                // The owned purchases come back through PurchaseCallbackListener, not through
                // onPurchasesUpdated.
                billingClient.queryPurchasesAsync(params.build(), PurchaseCallbackListener(this, 0))
            }
        }
    }

    /**
     * Walks each purchase's product ids and acts only on the first that equals productId. A
     * missing acknowledged key counts as acknowledged, and a missing purchaseState defaults to 1,
     * so it is not treated as pending. Example: state 0 with acknowledged false sends one
     * acknowledgement and does not set y1_2.r in this pass; the same purchase with acknowledged
     * true sets y1_2.r and writes weeklycalendar_notes.act as true.
     */
    fun acknowledgePurchases(purchases: List<Purchase>) {
        for (purchase in purchases) {
            val productsArray = purchase.products
            // Parsed before the empty check, so malformed originalJson throws JSONException even
            // for a purchase with no products.
            val json = JSONObject(purchase.originalJson)
            if (productsArray.isEmpty()) {
                continue
            }
            for (product in productsArray) {
                if (product == productId) {
                    val purchaseState = json.optInt("purchaseState", 1)
                    // State 4 is a pending purchase
                    if (purchaseState != 4) {
                        val isAcknowledged = json.optBoolean("acknowledged", true)
                        if (!isAcknowledged) {
                            // The token is read from the token key, falling back to purchaseToken
                            // when token is absent.
                            val purchaseToken = json.optString("token", json.optString("purchaseToken"))
                            purchaseToken ?: throw IllegalArgumentException("Purchase token must be set")
                            val acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                            acknowledgeParams.setPurchaseToken(purchaseToken)
                            billingClient.acknowledgePurchase(acknowledgeParams.build(), PurchaseCallbackListener(this, 1))
                            // Leaves the product loop for this purchase; the outer loop goes on
                            // with the next purchase.
                            break
                        }
                        // Reached only for a non-pending, already acknowledged purchase of
                        // productId.
                        y1_2.r = true
                        val context = requireContext()
                        // Written to the default shared preferences file with apply, which saves
                        // to disk asynchronously.
                        context
                            .getSharedPreferences(android.preference.PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
                            .edit().putBoolean("weeklycalendar_notes.act", true).apply()
                    }
                    // Stops after the first matching product id, whatever its state.
                    break
                }
            }
        }
    }
}
