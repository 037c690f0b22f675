/*
 * Shows a ride-preview step where the passenger chooses how many people ride with the selected
 * service before moving on. The fragment binds the selected service card through a binder fed by
 * the shared view model's mapped data. On each view model state that has a selected service, it
 * shows the disclaimer and rebuilds the passenger-count controls. While plus and minus are tapped,
 * the count stays in passengerCount on this screen. It reaches the view model only when the
 * navigation's submit click arrives while the step is RideRatingState, which onResume sets.
 */
package taxi.tap30.passenger.feature.home.newridepreview.line

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.map
import androidx.navigation.fragment.findNavController
import androidx.transition.ChangeBounds
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ride.preview.TorvaVexSelectedItemBinder
import app.resources7.DrawableResources
import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.passenger.ride.TorvaVexSubmitState
import app.passenger.ride.RideScreenState
import app.garrevel.TorvaVexNavigation
import garnorel.RideNavDirections
import torvavex.TorvaVexViewModel
import garnorel.toServiceCardData
import clicks.setSafeOnClickListener
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.extension.viewBound
import app.ui.binding2.RidePassengerCountBinding
import taxi.tap30.passenger.feature.home.newridepreview.navigator.TorvaVexButtonHandler
import taxi.tap30.passenger.feature.home.newridepreview.toNto
import app.util2.toLocaleDigits

class TorvaVexLineScreen : BaseFragment() {
    /**
     * Holds the current step and the submit button data; this screen sets its step in onResume and
     * moves it forward on submit.
     */
    val torvaVexNavigation: TorvaVexNavigation by inject()

    val torvaVexViewModel by sharedViewModel<TorvaVexViewModel>()
    val viewBinding by viewBound(RidePassengerCountBinding::bind)
    /**
     * Starts at 1 and is replaced by the service's numberOfPassengers each time bindPassengerCount
     * runs; the submit handler reads it back.
     */
    var passengerCount = 1

    override val layoutId = LayoutIds.ride_preview_line

    /**
     * Returning true marks the back press as handled after this destination is popped.
     */
    override fun onBackPressed(): Boolean {
        findNavController().popBackStack()
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both transitions are set before the view is inflated, so shared elements animate their
        // bounds on enter and on return.
        sharedElementEnterTransition = ChangeBounds()
        sharedElementReturnTransition = ChangeBounds()

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Marks this step as current on every resume, which is the state the submit handler
        // registered in bindPassengerCount checks for.
        torvaVexNavigation.setCurrentStep(RideScreenState.RideRatingState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val handler = TorvaVexButtonHandler(
            torvaVexNavigation,
            viewLifecycleOwner,
        )

        val selectedServiceItemBinder = TorvaVexSelectedItemBinder()
        selectedServiceItemBinder.viewCreated(
            viewBinding.torvaVexSelected,

            torvaVexViewModel.selectedServiceCardData().map { it.toServiceCardData() },
            viewLifecycleOwner,
        )
        // Runs on every state emission; the disclaimer is set only when it is non-null, so a
        // missing disclaimer leaves the previous text in place.
        subscribeOnView(torvaVexViewModel) {
            it.torvaVexSelectedService?.let { selectedTorvaVexService ->
                selectedTorvaVexService.disclaimer?.let { it ->
                    viewBinding.passengerHintText.setText(it)
                }
                // Each emission calls this again, which resets the shown count to the service's
                // stored count.
                bindPassengerCount(selectedTorvaVexService, handler)
            }
        }

        // The non-null assertion throws if the layout has no view with this id.
        view.findViewById<ImageView>(ViewIds.torvaVexSelectedItemGuideImageView)!!
            .setOnClickListener {
                findNavController().navigate(RideNavDirections.actionToGuide(false))
            }
        // Called once here; it does nothing when the current service or its request title is null.
        updateSubmitButton()
    }

    /**
     * Shows the two-person icon above 1 and the single icon at 1, and leaves the icon unchanged
     * for 0 or below. Minus is enabled above 1 and plus below the max; for example, count 2 with
     * max 2 gives minus on and plus off.
     */
    fun updatePassengerCount(count: Int, maxCount: Int) {
        viewBinding.run {
            if (count > 1) {
                passengerCountImagePerson.setImageResource(DrawableResources.ic_two_person_gray)
            } else if (count == 1) {
                passengerCountImagePerson.setImageResource(DrawableResources.ic_person_gray)
            }

            passengerCount = count
            passengerCountButtonMinus.isEnabled = count > 1
            passengerCountButtonMinus.setImageResource(
                if (passengerCountButtonMinus.isEnabled) DrawableResources.ic_minus_active else DrawableResources.ic_minus_deactive,
            )

            passengerCountButtonPlus.isEnabled = count < maxCount
            passengerCountButtonPlus.setImageResource(
                if (passengerCountButtonPlus.isEnabled) DrawableResources.ic_plus_orange_active else DrawableResources.ic_plus_gray_deactive,
            )
            passengerCountTextPersonCount.setText(count.toLocaleDigits())
        }
    }

    fun updateSubmitButton() {
        // Passes the title with the flags false and true.
        torvaVexViewModel.currentSelectedService?.torvaVexServiceConfig?.requestTitle?.let {
            torvaVexNavigation.updateSubmitButtonData(
                TorvaVexSubmitState.TorvaVexSubmitButtonData(
                    it,
                    false,
                    true,
                ),
            )
        }
    }

    fun bindPassengerCount(
        service: TorvaVexViewModel.SelectedTorvaVexService,
        handler: TorvaVexButtonHandler,
    ) {
        // Returns before anything is bound when there is no current service, so the controls keep
        // their earlier state.
        val currentService = torvaVexViewModel.currentSelectedService ?: return

        // A null config or max gives 1, and values below 1 are raised to 1, so plus stays disabled
        // in those cases; for example, max 4 stays 4 and max 0 becomes 1.
        val maxSupportedPassenger =
            service.torvaVexService.torvaVexServiceConfig.passengerCountConfig
                ?.maxPassengerCount
                ?.coerceAtLeast(1)
                ?: 1

        updatePassengerCount(
            count = service.numberOfPassengers,
            maxCount = maxSupportedPassenger,
        )
        // Consumes the submit click only on this step
        handler.setOnClickListener { state ->

            if (state is RideScreenState.RideRatingState) {
                // Only here does the locally chosen count reach the view model; the step then
                // moves to whatever getNextStep returns for the service converted by toNto.
                torvaVexViewModel.onNumberOfPassengerChanged(passengerCount)

                torvaVexNavigation.setCurrentStep(
                    torvaVexNavigation.getNextStep(currentService.toNto()),
                )
                true
            } else {
                false
            }
        }

        viewBinding.passengerCountButtonPlus.setSafeOnClickListener {
            // Reads the locally chosen count and clamps the next value to 1..max, e.g. max
            // 3 and current 3 gives 3.
            val currentCount =
                passengerCount
            updatePassengerCount(
                count = (currentCount + 1).coerceIn(
                    minimumValue = 1,
                    maximumValue = maxSupportedPassenger,
                ),
                maxCount = maxSupportedPassenger,
            )
        }

        // Mirrors plus: with the current count at 1, the value clamps to 1 and the count and icons
        // stay as they were.
        viewBinding.passengerCountButtonMinus.setSafeOnClickListener {
            val currentCount =
                passengerCount
            updatePassengerCount(
                count = (currentCount - 1).coerceIn(
                    minimumValue = 1,
                    maximumValue = maxSupportedPassenger,
                ),
                maxCount = maxSupportedPassenger,
            )
        }
    }
}
