/*
 * A rating prompt fragment whose three buttons each report the user's choice to HomeViewModelState
 * and then leave the screen. Every path goes through navigateHomeAndFinish, which opens the home
 * page and finishes the host activity. The rate button also sends a store intent after that.
 * viewContext is captured in onViewCreated and is the only source of the package name used in the
 * store check and link.
 */
package taxi.tap30.passenger.ui.controller

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.ui.binding3.AppStoreRatingBinding
import intents.startActivityIfExists
import app.passenger.ride.Navigator2
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import home.HomeViewModelState
import statusbar.zero
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tapsi.passengers.R

class AppStoreRatingScreen : BaseFragment() {

    private val viewModel: HomeViewModelState by viewModel()

    private val homeNavigator: Navigator2 by inject()

    /**
     * Stays null until onViewCreated. If it is still null, the package check below fails and the
     * link holds the text null.
     */
    var viewContext: Context? = null

    override val layoutId = R.layout.controller_appstore_rating

    override val applyTopMargin: Boolean
        get() = true

    private val viewBinding by viewBound(AppStoreRatingBinding::bind)

    fun onRateClick(view: View) {
        viewModel.rateToApplicationAction()
        openStore(null)
    }

    fun onNeverShowClick(view: View) {
        viewModel.cancelRatingAction()
        closeScreen()
    }

    fun onRemindLaterClick(view: View) {
        viewModel.remindMeLaterAction()
        closeScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewContext = view.context

        zero(activity)
            .translucent(true)
            .statusBarColor(R.color.white)
            .lightStatusBarTint()
            .dawn()

        viewBinding.btnRatingOk.setOnClickListener(this::onRateClick)
        viewBinding.btnRatingNeverShow.setOnClickListener(this::onNeverShowClick)
        viewBinding.btnRatingRemindMeLater.setOnClickListener(this::onRemindLaterClick)
    }

    fun closeScreen() {
        navigateHomeAndFinish()
    }

    fun openStore(packageName: String?) {

        try {
            // Home is opened and the activity finished before the store intent is sent, so when
            // the user returns from the store they land on home rather than on this prompt.
            navigateHomeAndFinish()

            val link = viewContext?.applicationInfo?.packageName
            if (link == "taxi.tap30.passenger") {
                val myIntent = Intent(Intent.ACTION_EDIT)
                myIntent.data = Uri.parse("bazaar://details?id=${viewContext?.packageName}")
                myIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                myIntent.setPackage("com.farsitel.bazaar")
                activity?.let {
                    it.startActivityIfExists(myIntent)
                }
            } else {

                val browseIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=${viewContext?.packageName}")
                ).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }

                activity?.let {
                    it.startActivityIfExists(browseIntent)
                }
            }
        } catch (e: android.content.ActivityNotFoundException) {
            e.printStackTrace()
        }
    }




    /**
     * requireActivity throws if the fragment is not attached, so this must run while attached. It
     * is only reached from the button handlers, while the view exists.
     */
    fun navigateHomeAndFinish() {
        homeNavigator.navigateToHomePage(requireActivity())
        requireActivity().finish()
    }
}
