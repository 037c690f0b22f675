package taxi.tap30.passenger.feature.home.newridepreview

import android.animation.Animator
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.fragment.findNavController
import analytics2.log
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import navigation.Navigator
import org.koin.android.ext.android.inject
import resources.R
import garnorel.TorvaVexLormeTro
import torvavex.TorvaVexViewModel
import app.torvavex.error.TorvaVexErrorContent
import ridepreviewevents.getConnectionErrorRetryEvent
import app.obtelio.NavRoute
import app.home.surprise2.TorvaVexLormeTroViewModel
import surpriseview.LormeTroTorvaVex
import surpriseview.provideModifier
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.feature.home.torvavex.main.map.TorvaVexMapHandler
import app.ui.theme.PassengerTheme

class TorvaVexScreen : TrackedFragment() {

    // Updates the map padding on the UI thread once the search id stops changing.
    @OptIn(ExperimentalCoroutinesApi::class)
    @FlowPreview
    private inner class DebouncedStateCollector(private val handler: TorvaVexMapHandler) {
        suspend fun collect() {
            // filterNotNull skips null ids, and debounce waits for 200 ms of quiet. Ids emitted at
            // 0, 50 and 120 ms give one padding update near 320 ms. collectLatest cancels an
            // update still running when a newer id arrives.
            searchIdFlow.filterNotNull().debounce(200L).collectLatest {
                // The padding update runs on the UI dispatcher whatever context collect() is
                // called from.
                withContext(coroutineContexts.uiDispatcher()) {
                    updateMapPadding(handler)
                }
            }
        }
    }

    private inner class CardRevealListener(
            private val view: MaterialCardView,
    ) : Animator.AnimatorListener {

        /**
         * Only a finished animation shows the card and clears its offset. A cancelled one leaves
         * visibility and translation unchanged.
         */
        override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.VISIBLE
            view.translationY = 0f
        }

        override fun onAnimationStart(animation: Animator) = Unit
        override fun onAnimationCancel(animation: Animator) = Unit
        override fun onAnimationRepeat(animation: Animator) = Unit
    }

    private inner class RetryOrBackClickListener(
            private val errorType: TorvaVexErrorContent,
    ) : (View) -> Unit {

        override fun invoke(view: View) {
            if (errorType.canRetry) {
                getConnectionErrorRetryEvent().run(::log)
                previewViewModel.retryGettingTorvaVex()
            } else {
                // This cast throws if currentState is not a TorvaVexViewModel.State.
                if ((previewViewModel.currentState as TorvaVexViewModel.State).appServiceType == AppServiceType.Delivery
                ) {
                    // For delivery, the receiver handler is told before the screen leaves.
                    deliveryReceiverHandler.backToSenderClicked()
                }
                // popBackStack returns false when the origin selection destination is not on the
                // back stack. Only then does the activity get a back press.
                findNavController().popBackStack(R.id.new_origin_selection_view, false).takeIf { !it }?.run {
                    pressBackOnActivity()
                }
            }
        }
    }

    private inner class HomeNavigationClickListener(
            private val errorType: TorvaVexErrorContent,
    ) : (View) -> Unit {

        override fun invoke(view: View) {
            // Both gateway error types log the same click, labelled with the main page string,
            // before navigating home.
            if (errorType == TorvaVexErrorContent.CabGatewayError) {
                previewViewModel.logGatewayErrorDialogButtonClick(appServiceName, requireContext().getString(R.string.main_page))
            }

            if (errorType == TorvaVexErrorContent.InterCityGatewayError) {
                previewViewModel.logGatewayErrorDialogButtonClick(appServiceName, requireContext().getString(R.string.main_page))
            }

            // The navigator is resolved lazily, at click time.
            val navigator: Navigator by inject()
            navigator.navigateToHomePage(this@TorvaVexScreen.requireActivity())
        }
    }

    @Composable
    private fun LormeTroContent(
            state: TorvaVexLormeTroViewModel.State,
            lormeTro: TorvaVexLormeTro,
    ) {
        PassengerTheme {
            LormeTroTorvaVex(
                    !state.isDiscountSubmitted,
                    state.discountingLoadable,
                    lormeTro.isApplied,
                    lormeTro.rewardId != null,
                    Modifier.provideModifier(lormeTro.rewardId != null),
                    { navigateTo(NavRoute.TorvaVex.Surprise.navigationName()) },
                    {
                        lormeTroViewModel.updateDiscountSubmitted()
                        lormeTroViewModel.confirmRewardId(lormeTro.rewardId)
                    },
            )
        }
    }
}
