/*
 * Hosts the main screen: a fragment container with a bottom bar of five buttons. Four of the
 * buttons switch the container to a top-level tab, and the fifth opens an add menu. On creation it
 * builds the Retrofit ServiceClient, shows HomeFragment, and opens a collection when the launching
 * intent carries a deep link. It also starts payment and push registration from the stored user.
 * Every screen change goes through loadFragment, which replaces the container and pushes a
 * back-stack entry. Creation dialogs open only after a fresh default_ call succeeds and its
 * response is stored under DEFAULT.
 */
package com.dalbevan.activity

import android.app.AlertDialog
import android.app.FragmentManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.dalbevan.R
import com.dalbevan.dailog_fragment.Add_Home_DialogFragment
import com.dalbevan.dailog_fragment.CollectionCreatedListener
import com.dalbevan.dailog_fragment.CreateAffirmationDialogFragment
import com.dalbevan.dailog_fragment.CreateCollectionDialogFragment
import com.dalbevan.databinding.ActivityHomeBinding
import com.dalbevan.deeplink.DeeplinkType
import com.dalbevan.errorReporting.ErrorReporter
import com.dalbevan.fragment.AffirmationListTabFragment
import com.dalbevan.fragment.HomeFragment
import com.dalbevan.fragment.MyFileFragment
import com.dalbevan.fragment.ProfileFragment
import com.dalbevan.notification.OneSignalFacade
import com.dalbevan.payment.PaymentManager
import com.dalbevan.retrofitApi.RetrofitResponse
import com.dalbevan.retrofitApi.RetrofitServiceGenerator
import com.dalbevan.retrofitApi.ServiceClient
import com.dalbevan.settings.SettingsFragment
import com.dalbevan.utils.SharedPreferencesWrapper
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import javax.inject.Inject

/**
 * These are intent extra keys. TITLE_KEY, HEADER_IMAGE_URL_KEY, COLLECTION_ID_KEY and
 * DEEPLINK_TYPE are read by handleDeepLinkIfNecessary when a collection deep link arrives.
 */
const val TITLE_KEY = "TITLE_KEY"
const val HEADER_IMAGE_URL_KEY = "HEADER_IMAGE_URL_KEY"
const val COLLECTION_ID_KEY = "COLLECTION_ID_KEY"
const val DEEPLINK_DATA = "DEEPLINK_DATA"
const val DEEPLINK_TYPE = "DEEPLINK_TYPE"

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity() {
    private lateinit var binding: ActivityHomeBinding

    /**
     * The injected fields are filled by Hilt during super.onCreate, so they can be used from
     * initView onward.
     */
    @Inject
    lateinit var errorReporter: ErrorReporter

    @Inject
    lateinit var paymentManager: PaymentManager

    @Inject
    lateinit var oneSignalFacade: OneSignalFacade

    @Inject
    lateinit var retrofitServiceGenerator: RetrofitServiceGenerator

    @Inject
    lateinit var sharedPreferencesWrapper: SharedPreferencesWrapper


    //Retrofit service, created in initView
    internal lateinit var serviceClient: ServiceClient

    /**
     * Refreshed from the container's current fragment in initView and onBackPressed. loadFragment
     * does not update it, so it can lag behind what is shown between those calls.
     */
    internal var currentFragment: Fragment? = null
    /**
     * Built with this activity. doOnDefaultsFetched uses it to run the default_ call and receive
     * its JSON body and HTTP code.
     */
    internal lateinit var retrofitResponse: RetrofitResponse

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        initInteractions()
    }

    // A push brings a running HomeActivity to the front with its deep link as the new intent.
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes the intent property return the new intent, which
        // handleDeepLinkIfNecessary reads. Without it the extras from the original launch would be
        // examined again.
        setIntent(intent)
        handleDeepLinkIfNecessary()
    }

    private fun initView() {
        // Must run before any default_ request, because doOnDefaultsFetched relies on
        // serviceClient being initialised.
        serviceClient = retrofitServiceGenerator.createService(ServiceClient::class.java)

        retrofitResponse = RetrofitResponse(this)

        // After recreation the container may already hold a restored HomeFragment. Replacing the
        // content only when it is something else avoids adding a duplicate home entry.
        currentFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainerView)
        if (currentFragment !is HomeFragment) {
            loadFragment(HomeFragment(), "HomeFragment")
        }
        // Runs after the home fragment is queued. A deep-linked collection therefore replaces it,
        // and back returns to home.
        handleDeepLinkIfNecessary()

        sharedPreferencesWrapper.saveString("RANDOM", "")
        initSession()
    }

    private fun handleDeepLinkIfNecessary() {
        // The type extra is read as a serializable; with no extra the cast yields null and nothing
        // happens. Only COLLECTION opens a screen, and any other type is ignored.
        val deeplinkType = intent.getSerializableExtra(DEEPLINK_TYPE) as DeeplinkType?
        if (deeplinkType != null) {
            when (deeplinkType) {
                DeeplinkType.COLLECTION -> {
                    val title = intent.getStringExtra(TITLE_KEY)
                    val collectionId = intent.getStringExtra(COLLECTION_ID_KEY)
                    val headerImageUrl = intent.getStringExtra(HEADER_IMAGE_URL_KEY)
                    // Builds the collection shape passed to AffirmationListTabFragment: _id, name,
                    // and an image object whose image field holds the header URL. In org.json,
                    // passing a null extra to put removes that key rather than storing null.
                    val collection = JSONObject().apply {
                        put("_id", collectionId)
                        put("name", title)
                        put("image", JSONObject().put("image", headerImageUrl))
                    }

                    loadFragment(
                        AffirmationListTabFragment(collection, errorReporter),
                        "AffirmationListTabCollectionFragment"
                    )
                }
                else -> {}
            }
        }
    }

    private fun initSession() {
        // The stored USER value must parse as a JSON object, or the JSONObject constructor throws.
        // Payment and push setup happen only when the object has both _id and email.
        val user = sharedPreferencesWrapper.getString("USER")
        val userJson = JSONObject(user)
        if (userJson.has("_id") && userJson.has("email")) {
            val userId = userJson.getString("_id")
            val email = userJson.getString("email")
            paymentManager.init(this, userId, email)
            oneSignalFacade.register(userId)
        }
    }

    private fun initInteractions() {
        binding.homeIconContainer.setOnClickListener { onHomeButtonClicked() }
        binding.addIconContainer.setOnClickListener { onAddButtonClicked() }
        binding.settingsIconContainer.setOnClickListener { onSettingsButtonClicked() }
        binding.fileIconContainer.setOnClickListener { onFileButtonClicked() }
        binding.profileIconContainer.setOnClickListener { onProfileButtonClicked() }
    }

    //Home Button is clicked, creates the Home fragment
    private fun onHomeButtonClicked() {
        //Popping all back stack
        if (fragmentManager != null) {
            // Passing a null name with POP_BACK_STACK_INCLUSIVE pops every entry of the
            // fragmentManager back stack before the home tab is loaded.
            fragmentManager!!.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            loadFragment(HomeFragment(), "HomeFragment")
        }

        // Exactly one of the four tab icons gets its active drawable. Each tab handler repeats
        // this pattern with its own icon marked active.
        findViewById<ImageView>(R.id.homeIcon).background =
            ContextCompat.getDrawable(baseContext, R.drawable.foot_icon_home_active)
        findViewById<ImageView>(R.id.profileIcon).background =
            ContextCompat.getDrawable(baseContext, R.drawable.foot_icon_mine)
        findViewById<ImageView>(R.id.fileIcon).background =
            ContextCompat.getDrawable(baseContext, R.drawable.foot_icon_learn)
        findViewById<ImageView>(R.id.settingsIcon).background =
            ContextCompat.getDrawable(baseContext, R.drawable.foot_icon_settings)
    }

    //Profile Button is clicked, creates the Profile fragment
    private fun onProfileButtonClicked() {
        //Popping all back stack
        if (fragmentManager != null) {
            fragmentManager!!.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            loadFragment(ProfileFragment(), "ProfileFragment")
        }

        findViewById<ImageView>(R.id.homeIcon).background =
            ContextCompat.getDrawable(baseContext, R.drawable.foot_icon_home)
        findViewById<ImageView>(R.id.profileIcon).background =
            ContextCompat.getDrawable(baseContext, R.drawable.foot_icon_mine_active)
        findViewById<ImageView>(R.id.fileIcon).background =
            ContextCompat.getDrawable(baseContext, R.drawable.foot_icon_learn)
        findViewById<ImageView>(R.id.settingsIcon).background =
            ContextCompat.getDrawable(baseContext, R.drawable.foot_icon_settings)
    }

    //Add Button is clicked, shows the Add dialog
    private fun onAddButtonClicked() {
        //Displays the Add Home Dialog Fragment
        Add_Home_DialogFragment(baseContext).apply {
            // show only schedules the dialog's transaction, so the listener is in place before the
            // user can tap an option.
            show(supportFragmentManager, "Add_Home_DialogFragment")
            setOnItemClickListenerdialog(object : Add_Home_DialogFragment.OnItemClickListenerDialog {

                //Create Affirmation clicked, Displays the Create Affirmation Dialog Fragment
                override fun onCreateAffirmationClicked() {
                    // The create dialog opens only after default_ succeeds. For any other response
                    // code it is not shown, and a Toast gives the error instead.
                    doOnDefaultsFetched {
                        CreateAffirmationDialogFragment(baseContext).show(
                            supportFragmentManager,
                            "Create_Affirmation_DialogFragment"
                        )
                    }
                }

                //Create Collection clicked, Displays the Create Collection Dialog Fragment
                override fun onCreateCollectionClicked() {
                    doOnDefaultsFetched {
                        val createCollectionDialog = CreateCollectionDialogFragment(baseContext)
                        createCollectionDialog.show(supportFragmentManager, "Create_Collection_DialogFragment")
                        createCollectionDialog.setCollectionCreatedListener(object : CollectionCreatedListener {
                            override fun onCollectionCreated() {
                                // A newly created collection resets the screen to the home tab,
                                // through the same path as tapping the home button.
                                onHomeButtonClicked()
                            }
                        })
                    }
                }
            })
        }
    }

    //Learn Buttonn is clicked, creates the Learn fragment
    private fun onFileButtonClicked() {
        //Popping all back stack
        if (fragmentManager != null) {
            fragmentManager!!.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            loadFragment(MyFileFragment(), "MyFileFragment")
        }

        findViewById<ImageView>(R.id.homeIcon).background =
            ContextCompat.getDrawable(baseContext, R.drawable.foot_icon_home)
        findViewById<ImageView>(R.id.profileIcon).background =
            ContextCompat.getDrawable(baseContext, R.drawable.foot_icon_mine)
        findViewById<ImageView>(R.id.fileIcon).background =
            ContextCompat.getDrawable(baseContext, R.drawable.foot_icon_learn_active)
        findViewById<ImageView>(R.id.settingsIcon).background =
            ContextCompat.getDrawable(baseContext, R.drawable.foot_icon_settings)
    }

    //Settings Button is clicked, creates the Settings fragment
    private fun onSettingsButtonClicked() {
        //Popping all back stack
        if (fragmentManager != null) {
            fragmentManager!!.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            loadFragment(SettingsFragment(), "SettingsFragment")
        }
        findViewById<ImageView>(R.id.homeIcon).background =
            ContextCompat.getDrawable(baseContext, R.drawable.foot_icon_home)
        findViewById<ImageView>(R.id.profileIcon).background =
            ContextCompat.getDrawable(baseContext, R.drawable.foot_icon_mine)
        findViewById<ImageView>(R.id.fileIcon).background =
            ContextCompat.getDrawable(baseContext, R.drawable.foot_icon_learn)
        findViewById<ImageView>(R.id.settingsIcon).background =
            ContextCompat.getDrawable(baseContext, R.drawable.foot_icon_settings_active)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Re-reads the container because loadFragment doesn't update currentFragment. From any of
        // the four top-level tabs, back asks before finishing. From a pushed screen such as a
        // deep-linked collection, it pops one entry and returns to the fragment that screen
        // replaced.
        currentFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainerView)
        if (currentFragment is HomeFragment) {
            showExitConfirmationDialog()
        } else if (currentFragment is MyFileFragment) {
            showExitConfirmationDialog()
        } else if (currentFragment is ProfileFragment) {
            showExitConfirmationDialog()
        } else if (currentFragment is SettingsFragment) {
            showExitConfirmationDialog()
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    private fun showExitConfirmationDialog() {
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setTitle("Do you want to exit?")
            .setPositiveButton("Yes") { _, _ -> finish() }
            .setNegativeButton("Cancel", null)
        val alertDialog = dialogBuilder.create()
        alertDialog.show()
    }

    /**
     * Every call both replaces the container and records a back-stack entry. Each tab switch or
     * deep link is therefore one step for supportFragmentManager.popBackStack in onBackPressed.
     */
    fun loadFragment(fragment: Fragment, tag: String) {
        // The same enter and exit pair is also passed as the pop animations, so going back also
        // slides in from the right.
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()

        // Seting custom animations to indicate the direction of navigation
        transaction.setCustomAnimations(
            R.animator.enter_anim_from_right,
            R.animator.exit_anim_to_left,
            R.animator.enter_anim_from_right,
            R.animator.exit_anim_to_left
        )

        //Container view and replace the fragment
        transaction.replace(R.id.fragmentContainerView, fragment, tag)

        // Adding the transaction to the back stack
        transaction.addToBackStack(null)

        // Committing the transaction
        transaction.commit()
    }

    //Function to show the bottom navigation view
    fun showBottomNavigation() {
        // Reverses hideBottomNavigation on the same two views.
        val bottomBar: LinearLayout = findViewById(R.id.bottomBar)
        bottomBar.visibility = View.VISIBLE

        val divider: View = findViewById(R.id.divider)
        divider.visibility = View.VISIBLE
    }

    //Function to hide the bottom navigation view
    fun hideBottomNavigation() {
        // GONE rather than INVISIBLE, so the bar and divider give their space back to the layout.
        binding.bottomBar.visibility = View.GONE
        binding.divider.visibility = View.GONE
    }

    private fun doOnDefaultsFetched(onFetched: () -> Unit) {
        // Builds a Bearer header from the stored ACCESS_TOKEN on every call. No cached DEFAULT is
        // consulted, so default_ is requested each time a create option is picked.
        val accessToken = "Bearer ${sharedPreferencesWrapper.getString("ACCESS_TOKEN")}"
        val call = serviceClient.default_(accessToken)

        retrofitResponse.getWebServiceResponse(
            call,
            object : RetrofitResponse.DataFetchResult {
                override fun onDataFetchComplete(jsonResponse: JSONObject, code: Int) {
                    // Only code 200 counts as success. The response is stored as a string under
                    // DEFAULT before onFetched runs, so it is already saved when the dialog opens.
                    if (code == 200) {
                        sharedPreferencesWrapper.saveString("DEFAULT", jsonResponse.toString())
                        onFetched()
                    } else {
                        // Any other code is reported as non-fatal, and the first entry of the
                        // errors array is shown. A body without an errors array makes getJSONArray
                        // throw.
                        errorReporter.reportNonFatal(IllegalStateException("Default failed, code: $code, jsonResponse: $jsonResponse"))
                        val errorMsg = "" + jsonResponse.getJSONArray("errors").get(0)
                        Toast.makeText(baseContext, errorMsg, Toast.LENGTH_LONG).show()
                    }
                }
            }
        )
    }
}
