package net.selrario.weeklycalendar_notes.ui.store

import shared.DecorViewWrapper
import app.calendar.compat.FragmentLayoutBinding
import shared.ListenerOption
import app.calendar.handlers.ButtonClickListener
import app.calendar.handlers.ScreenMenuProvider
import billing.BillingClient
import billing.BillingClientBuilder
import billing.BillingResult
import billing.ProductDetails
import billing.ProductQueryBuilder
import billing.PurchasesUpdatedListener
import requests.BillingRequest
import callbacks.BillingSetupListener
import listeners.PurchaseCallbackListener
import insets.LegacyWindowInsetsController
import insets.WindowInsetsControllerApi30
import insets.WindowInsetsControllerApi35
import fragments.BaseFragment
import compat.AppCompatActivity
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
import com.google.android.gms.internal.measurement.BuildFlags
import com.google.android.gms.internal.measurement.PreferenceHolder
import com.google.android.material.button.MaterialButton
import com.google.firebase.analytics.FirebaseAnalytics
import net.selrario.weeklycalendar_notes.MainActivity
import net.selrario.weeklycalendar_notes.R
import helpers.PackageNameHelper

class StoreFragment: BaseFragment(), PurchasesUpdatedListener {

    var _binding: FragmentLayoutBinding? = null
    private val binding get() = _binding!!
    lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(2131492916, container, false)
        // Binds the layout by hand; the id checked last names the missing view
        var missingId = 2131296361
        val premiumLayout = BuildFlags.findChildViewById(view, 2131296361) as LinearLayout?
        if (premiumLayout != null) {
            missingId = 2131296826
            val headerText = BuildFlags.findChildViewById(view, 2131296826) as TextView?
            if (headerText != null) {
                missingId = 2131296848
                val purchaseButton = BuildFlags.findChildViewById(view, 2131296848) as MaterialButton?
                if (purchaseButton != null) {
                    missingId = 2131296849
                    val featureList = BuildFlags.findChildViewById(view, 2131296849) as LinearLayout?
                    if (featureList != null) {
                        missingId = 2131296850
                        if ((BuildFlags.findChildViewById(view, 2131296850) as TextView?) != null) {
                            val root = view as LinearLayout
                            _binding = FragmentLayoutBinding(root, premiumLayout, headerText, purchaseButton, featureList, 5)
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
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).supportActionBar?.setTitle(getString(R.string.premium_title))
        if (BuildFlags.isPremium) {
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
        val builder = BillingClientBuilder(context)
        builder.pendingOption = ListenerOption(15)
        builder.listener = this
        billingClient = builder.build()
        billingClient.startConnection(BillingSetupListener(19, this))
        val window = (activity as AppCompatActivity).window
        val sdk = Build.VERSION.SDK_INT
        if (sdk <= 34) {
            window.statusBarColor = requireContext().getColor(R.color.app_window_bg_color)
        }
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
                window.decorView.systemUiVisibility = 8192
                window.decorView.systemUiVisibility = 16
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        val preferences = PreferenceHolder.user_preferences
        if (preferences.getBoolean("pp_app", true)) {
            firebaseAnalytics.logEvent(Bundle().apply {
                putString("store_page_event", "opened")
            }, "store_page")
        }
        (activity as AppCompatActivity).supportActionBar?.show()
        requireActivity().addMenuProvider(ScreenMenuProvider(4, this),
            viewLifecycleOwner,
            Lifecycle.State.RESUMED)
    }

    val productId = "premium_product"
    lateinit var billingClient: BillingClient

    val productList = listOf(
        ProductQueryBuilder()
            .apply {
                productId = this@StoreFragment.productId
                productType = "inapp"
            }
            .build()
    )
    var productDetails: ProductDetails? = null
    var premiumChecked = false

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            // Purchase completed
            0 -> {
                if (purchases != null) {
                    acknowledgePurchases(purchases)
                }
            }
            // Item already owned: look up the existing in-app purchases
            7 -> {
                val params = BillingRequest()
                params.value = "inapp"
                billingClient.queryPurchasesAsync(params.build(), PurchaseCallbackListener(this, 0))
            }
        }
    }

    fun acknowledgePurchases(purchases: List<Purchase>) {
        for (purchase in purchases) {
            val productsArray = purchase.products
            val json = purchase.jsonObject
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
                            val purchaseToken = json.optString("token", json.optString("purchaseToken"))
                            purchaseToken ?: throw IllegalArgumentException("Purchase token must be set")
                            val acknowledgeParams = BillingRequest()
                            acknowledgeParams.value = purchaseToken
                            billingClient.acknowledgePurchase(acknowledgeParams, PurchaseCallbackListener(this, 1))
                            break
                        }
                        BuildFlags.isPremium = true
                        val context = requireContext()
                        context
                            .getSharedPreferences(PackageNameHelper.prefsName(context), Context.MODE_PRIVATE)
                            .edit().putBoolean("weeklycalendar_notes.act", true).apply()
                    }
                    break
                }
            }
        }
    }
}
