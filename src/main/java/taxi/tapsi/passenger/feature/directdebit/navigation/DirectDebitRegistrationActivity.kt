/*
 * Hosts the Compose direct debit page and chooses its start destination from a State value carried
 * in the intent. createIntent puts that value under the DirectDebitState key, and onCreate reads
 * it back and maps it to a route name. The activity is also a TipScreenHost: the tip button opens
 * a tip dialog built by the injected Navigator2, and the history button opens the credit history
 * fragment through ChatNavigator. Any tip screen is closed when the activity is destroyed.
 */
package taxi.tapsi.passenger.feature.directdebit.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity
import app.directdebit.nav.DirectDebitRoute
import deeplink.FragmentDestination
import app.passenger.ride.ChatNavigator
import app.passenger.ride.Navigator2
import app.ride.tip.TipScreenHost
import app.ui.theme.PassengerTheme
import analytics2.log
import directdebit.DirectDebitRegistrationPage
import directdebit.events.creditTipButton
import directdebit.events.creditTransactionsScreen
import org.koin.android.ext.android.inject
import taxi.tap30.core.framework.utils.base.activity.BaseActivity
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.domain.entity.RideId

internal class DirectDebitRegistrationActivity : BaseActivity(), TipScreenHost {

    private val tipDialogFactory by inject<Navigator2>()
    private val navigator by inject<ChatNavigator>()

    override val tipActivity: FragmentActivity
        get() = this

    /**
     * The page's tip button always passes a null invoiceId.
     */
    override fun createTipScreen(rideId: RideId, invoiceId: String?): BaseBottomSheetDialogFragment {
        return tipDialogFactory.getTipDialog(rideId, invoiceId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An intent without this extra makes the cast throw, so the activity should be started
        // through createIntent.
        val screenState = intent.getSerializableExtra(DirectDebitState) as State
        // Registered and not registered map to fixed route names, while TapsiWallet, for example,
        // starts at the credit route's navigation name.
        val navTarget = when (screenState) {
            State.DirectDebitRegistered -> "Contract"
            State.DirectDebitNotRegistered -> "Registration"
            State.TapsiWallet -> DirectDebitRoute.CreditRoute.navigationName()
        }
        setContent {
            PassengerTheme {
                DirectDebitRegistrationPage(
                    onTipButtonClicked = {
                        log(creditTipButton)
                        this.showInRideTipDialog(it, null)
                    },
                    onHistoryClicked = {
                        log(creditTransactionsScreen)
                        navigator.showFragment(this, FragmentDestination.CreditHistory)
                    },
                    startDestination = navTarget
                )
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the tip screen together with the activity.
        closeTipScreen()
    }

    companion object {
        /**
         * Extra key shared by createIntent and onCreate.
         */
        const val DirectDebitState = "state"

        fun createIntent(
            context: Context,
            state: State
        ): Intent {
            val intent = Intent(context, DirectDebitRegistrationActivity::class.java)
            intent.putExtra(DirectDebitState, state)
            return intent
        }

        /**
         * Being an enum, State is Serializable, so putExtra stores it and getSerializableExtra
         * restores it.
         */
        enum class State {
            DirectDebitRegistered,
            DirectDebitNotRegistered,
            TapsiWallet
        }

    }
}
