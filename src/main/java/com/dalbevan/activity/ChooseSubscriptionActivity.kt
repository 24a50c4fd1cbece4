/*
 * Lists the packages of the current RevenueCat offering and lets the user buy one or restore
 * earlier purchases through PaymentManager. onCreate binds the views and click listeners, then
 * getOfferings fills the adapter asynchronously. Tapping a row reaches onItemClicked, which asks
 * for confirmation before purchasing. Both the purchase path and the restore path end in
 * openHomeIfPro, which opens HomeActivity only when the entitlement is active. PaymentManager
 * errors go to ErrorReporter as non-fatal reports and are not shown to the user.
 */
package com.dalbevan.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalbevan.R
import com.dalbevan.adapter.SubscriptionListAdapter
import com.dalbevan.errorReporting.ErrorReporter
import com.dalbevan.payment.PaymentManager
import com.dalbevan.utils.Logger
import com.dalbevan.utils.SharedPreferencesWrapper
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaserInfo
import com.revenuecat.purchases.PurchasesError
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ChooseSubscriptionActivity : Hilt_ChooseSubscriptionActivity(),
    View.OnClickListener,
    SubscriptionListAdapter.OnItemClickedListener {

    @Inject
    lateinit var errorReporter: ErrorReporter
    @Inject
    lateinit var logger: Logger
    @Inject
    lateinit var paymentManager: PaymentManager

    @Inject
    lateinit var sharedPreferencesWrapper: SharedPreferencesWrapper
    internal lateinit var subscriptionListAdapter: SubscriptionListAdapter
    internal lateinit var rv_subscriptionlist: RecyclerView
    internal lateinit var tv_back: TextView
    internal lateinit var tv_restore_subscription: TextView
    /**
     * Assigned only when the current offering exists and has at least one package.
     */
    internal lateinit var rvSubscriptionList: List<Package>
    /**
     * A value of "login" makes the back button clear the stored token and return to registration.
     */
    lateinit var page: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_subscription)
        // page is assigned only when the "page" extra is present.
        if (intent != null) {
            val stringExtra = intent.getStringExtra("page")
            if (stringExtra != null) {
                page = stringExtra
            }
        }
        rv_subscriptionlist = findViewById(R.id.rv_subscriptionlist)
        tv_back = findViewById(R.id.tv_back)
        tv_restore_subscription = findViewById(R.id.tv_restore_subscription)
        tv_back.setOnClickListener(this)
        tv_restore_subscription.setOnClickListener(this)
        rv_subscriptionlist.setLayoutManager(LinearLayoutManager(baseContext))
        // Tells RecyclerView that adapter changes do not resize it, so it can skip a full
        // relayout.
        rv_subscriptionlist.setHasFixedSize(true)
        getOfferings()
    }

    private fun getOfferings() {
        // The first lambda handles a failed fetch, and the second receives the offerings.
        paymentManager.getOfferings(
            { purchasesError: PurchasesError ->
                errorReporter.reportNonFatal(IllegalStateException(purchasesError.toString()))
            },
            { offerings ->
                val current = offerings.current
                if (current != null) {
                    val packages = current.availablePackages
                    if (packages.isNotEmpty()) {
                        // Reads the same list as packages; current was already checked non-null
                        // just above.
                        rvSubscriptionList = offerings.current?.availablePackages!!
                        println("rv_SUBS-->$rvSubscriptionList")
                    }
                }
                // A new adapter is built on every successful fetch, and the click listener is
                // attached to that instance.
                subscriptionListAdapter =
                    SubscriptionListAdapter(rvSubscriptionList, errorReporter)
                rv_subscriptionlist.setAdapter(subscriptionListAdapter)
                subscriptionListAdapter.setOnItemClickListener(this@ChooseSubscriptionActivity)
            }
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Coming from login, back saves an empty ACCESS_TOKEN and restarts registration; from
            // anywhere else it only closes this screen.
            R.id.tv_back -> if (page == "login") {
                sharedPreferencesWrapper.saveString("ACCESS_TOKEN", "")
                val intent = Intent(baseContext, RegistrationActivity::class.java)
                startActivity(intent)
                finish()
            } else {
                finish()
            }
            R.id.tv_restore_subscription -> showRestoreAlert()
        }
    }

    /**
     * The position is ignored; only the tapped Package is used.
     */
    override fun onItemClicked(position: Int, packageToPurchase: Package) {
        logger.log("Selected_Package: $packageToPurchase")
        showBuyAlert(packageToPurchase)
    }

    /**
     * Nothing is charged until the user taps Proceed; Cancel dismisses without touching
     * PaymentManager. A user cancellation is still reported as non-fatal, with userCancelled
     * included in the message.
     */
    private fun showBuyAlert(packageToPurchase: Package) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Do you want to purchase this subscription ?")
            .setCancelable(true)
            .setPositiveButton(
                "Proceed"
            ) { _, _ ->
                paymentManager.purchasePackage(
                    this,
                    packageToPurchase,
                    { purchasesError, userCancelled ->
                        errorReporter.reportNonFatal(IllegalStateException("$purchasesError, userCancelled: $userCancelled"))
                    },
                    fun(product, purchaserInfo) {
                        // On success the purchaser info decides whether the user moves on.
                        println("product--->$product")
                        println("purchaserInfo--->$purchaserInfo")
                        openHomeIfPro(purchaserInfo)
                    }
                )
            }
            .setNegativeButton(
                "Cancel"
            ) { dialog, id -> dialog.cancel() }
        val alert = builder.create()
        // The dialog title comes from the package's store product.
        alert.setTitle(packageToPurchase.product.title)
        alert.show()
    }

    /**
     * If the entitlement is missing or inactive, the user stays on this screen with no message.
     */
    private fun openHomeIfPro(purchaserInfo: PurchaserInfo) {
        // Go to the home screen once the pro entitlement is active
        val entitlement = purchaserInfo.entitlements["affirm_it_pro"]
        if (entitlement != null) {
            if (entitlement.isActive) {
                val intent =
                    Intent(this@ChooseSubscriptionActivity, HomeActivity::class.java)
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * The restore runs only after confirmation, and a successful restore goes through the same
     * entitlement check as a purchase.
     */
    private fun showRestoreAlert() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Do you want to purchase this subscription ?")
            .setCancelable(true)
            .setPositiveButton(
                "Restore"
            ) { _, _ ->
                paymentManager.restorePurchases(
                    { purchasesError: PurchasesError ->
                        errorReporter.reportNonFatal(
                            IllegalStateException(
                                purchasesError.toString()
                            )
                        )
                    },
                    fun(purchaserInfo: PurchaserInfo) {
                        openHomeIfPro(purchaserInfo)
                    }
                )
            }
            .setNegativeButton(
                "Cancel"
            ) { dialog, id -> dialog.cancel() }
        val alert = builder.create()
        alert.setTitle("Restore Previous Subscription")
        alert.show()
    }
}
