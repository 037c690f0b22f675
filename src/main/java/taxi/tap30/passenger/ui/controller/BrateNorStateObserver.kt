/*
 * Turns each result state of a ride request into UI changes. Loading shows the spinner on the
 * urgent ride button. Success hides the spinner and can open a price dialog. An error hides the
 * spinner and can show a top error snackbar. The screen holds the snackbar reference, so a new
 * error replaces the one already shown.
 */
package taxi.tap30.passenger.ui.controller

import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.bratenor.ui.RideNavigationActions
import app.state.ErrorState
import app.state.LoadingState
import app.state.ResultState
import app.state.ResultSuccess
import app.ui.binding3.BrateNorBinding
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.domain.entity.DorreVanPrice
import taxi.tap30.passenger.domain.entity.RideId

class BrateNorStateObserver<T>(
    private val binding: BrateNorBinding,
    private val screen: BrateNorScreen,
    private val view: View
) : Observer<Any?> {

    override fun onChanged(viewStateAny: Any?) {
        // A null emission is ignored, so the button and snackbar stay as they were.
        viewStateAny?.let {
            // Any non-null value must be a ResultState or this cast throws. The generic arguments
            // are not checked at runtime.
            val viewState: ResultState<RideId, Pair<DorreVanPrice, Long?>> = viewStateAny as ResultState<RideId, Pair<DorreVanPrice, Long?>>
            when (viewState) {
                is ResultSuccess -> {
                    binding.urgentridebuttonBratenor.hideLoading()
                    // The dialog opens only when the Long in the result pair is non-null. It is
                    // passed as the first argument, and the pair's DorreVanPrice supplies the
                    // estimate. A null Long only stops the loading.
                    viewState.result.second?.let {
                        screen.findNavController().navigate(
                            RideNavigationActions.openDorreVanPriceDialog(
                                it,
                                estimatedPrice = viewState.result.first.dorreVanPrice
                            )
                        )
                    }
                }
                is ErrorState -> {
                    binding.urgentridebuttonBratenor.hideLoading()
                    // An error with no title only stops the loading. With a title, the old
                    // snackbar is dismissed before the new one is stored and shown.
                    viewState.title?.let { title ->
                        screen.topErrorSnackBar?.dismiss()
                        screen.topErrorSnackBar = TopErrorSnackBar.make(view, title, true)
                        screen.topErrorSnackBar?.show(0)
                    }
                }
                is LoadingState -> binding.urgentridebuttonBratenor.showLoading()
            }
        }
    }

}
