/*
 * Implements Navigator2 by turning each request into a call on the host MainActivity or a
 * startActivity for another screen, while tip dialogs are simply created and returned. Deep-link
 * ride requests first store the deep link in a DeepLinkViewModel resolved through Koin, then start
 * MainActivity's ride-request intent. Restarting the app builds a fresh MainActivity intent and
 * hands it to ProcessPhoenix to relaunch the process.
 */
package app.navigation2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import deeplink.DeepLinkViewModel
import app.passenger.ride.Navigator2
import com.jakewharton.processphoenix.ProcessPhoenix
import org.koin.java.KoinJavaComponent.inject
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.feature.ride.tip.InRideTipScreen
import taxi.tap30.passenger.feature.tip.EndRideTipActivity
import taxi.tapsi.passenger.feature.directdebit.navigation.DirectDebitRegistrationActivity

/**
 * Methods that cast to MainActivity throw ClassCastException for any other host (except
 * navigateToHomePage, which leaves other hosts alone); the rest only start activities from the
 * given one.
 */
class MainScreenNavigator : Navigator2 {
    override fun getTipDialog(rideId: RideId, source: String?): BaseBottomSheetDialogFragment {
        return InRideTipScreen.create(rideId, source)
    }



    override fun navigateToHomePage(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {
        // Screens hosted elsewhere (the store rating in FragmentActivity) finish their activity,
        // which returns to MainActivity's home.
        (activity as? MainActivity)?.openHomePage()
    }

    override fun openBlockServicePage(activity: FragmentActivity) {
        (activity as MainActivity).openBlockServicePage()
    }

    override fun openCoreServiceLoading(activity: Activity) {
        (activity as MainActivity).openCoreServiceLoadingPage()
    }

    /**
     * Resolved lazily by Koin on first access, which here happens only in the deep-link overload
     * of openRideRequestScreen.
     */
    private val tipViewModel: DeepLinkViewModel by inject(DeepLinkViewModel::class.java)
    override fun openCredit(
        activity: Activity,
        directDebitRegistered: Boolean,
        tapsiWallet: Boolean
    ) {
        // Order decides the state when both flags are set: tapsiWallet=true with
        // directDebitRegistered=true gives TapsiWallet, and only both false gives
        // DirectDebitNotRegistered.
        val screenState = when {
            tapsiWallet -> DirectDebitRegistrationActivity.Companion.State.TapsiWallet
            directDebitRegistered -> DirectDebitRegistrationActivity.Companion.State.DirectDebitRegistered
            else -> DirectDebitRegistrationActivity.Companion.State.DirectDebitNotRegistered
        }
        val directDebitRegistrationIntent = DirectDebitRegistrationActivity.createIntent(
            activity,
            screenState
        )
        activity.startActivity(directDebitRegistrationIntent)
    }

    override fun openEndRideTipActivity(
        activity: Activity,
        rideId: RideId,
    ) {
        EndRideTipActivity.start(activity,rideId)
    }

    override fun openHomePage(activity: Activity, deepLink: Bundle?) {
        // Starts MainActivity instead of casting the host, so unlike navigateToHomePage this works
        // from any activity.
        MainActivity.startHome(activity, deepLink, true)
    }

    /**
     * The extras bundle is not used; MainActivity opens the screen on its own.
     */
    override fun openRideRequestScreen(activity: Activity, extras: Bundle?) {
        (activity as MainActivity).openRideRequestScreen()
    }

    override fun openRideRequestScreen(
        activity: Activity,
        deepLinkDefinition: DeepLinkDefinition
    ) {
        // The deep link is set on the view model before the activity is started, and is also
        // passed to getRideRequestIntent.
        tipViewModel.setDeepLink(deepLinkDefinition)
        activity.startActivity(
            MainActivity.getRideRequestIntent(
                activity, deepLinkDefinition
            )
            ,
            Bundle()
        )
    }

    override fun restartApp(context: Context) {
        val intent = Intent(context, MainActivity::class.java)
        // NEW_TASK lets a non-activity context start it, and CLEAR_TASK with CLEAR_TOP drop any
        // existing activities so MainActivity starts alone in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        ProcessPhoenix.triggerRebirth(context, intent)
    }
}
