/*
 * Shows a bottom sheet of passenger-count options for one service and reports the picked count
 * through setResult. The service is looked up lazily in the home view model's service list. If no
 * available service matches the argument id, the sheet dismisses itself after its views are set
 * up.
 */
package taxi.tap30.passenger.feature.home.passengercount

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import locale.isRtl
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.passenger.ui.NavigationActions
import app.passenger.ui.PassengerCountAdapter
import app.passenger.ui.PassengerCountScreenArgs
import resources.R
import taxi.tap30.common.models.Loaded
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.datastore.LegacyTorvaVex
import taxi.tap30.passenger.datastore.LegacyTorvaVexService
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.HomeViewModel
import clicks.setSafeOnClickListener

class PassengerCountScreen : BaseBottomSheetDialogFragment(R.layout.screen_passenger_count) {

    // region_fragment_models
    private val args by navArgs<PassengerCountScreenArgs>()

    val homeViewModel by sharedViewModel<HomeViewModel>()
    // endregion_fragment_models

    // region_view_binding
    private val viewBinding by viewBound(PassengerCountBinder)
    // endregion_view_binding

    private val availableService by lazy {
        // Requires the service list to already be in the Loaded state when this is first read,
        // which happens in onViewCreated.
        val servicesList = (homeViewModel.torvaVex.value as Loaded<LegacyTorvaVex>).data.services
        // Yields null both when no service has the argument key and when the matching service is
        // not an available one.
        servicesList.firstOrNull { it.key == args.torvaVexServiceId } as? LegacyTorvaVexService.AvailableTorvaVexService
    }

    // region_functions

    // region observing results in fragments
    companion object {
        data class PassengerCountResult(val count: Int)

        object PassengerCountDismissed
    }
    // endregion observing results in fragments

    private fun setupHelpChip() {
        // The chip gets the opposite of the locale's direction: LTR in right-to-left locales and
        // RTL otherwise.
        ViewCompat.setLayoutDirection(
            viewBinding.passengerCountHelpChip,
            if (!isRtl()) ViewCompat.LAYOUT_DIRECTION_RTL else ViewCompat.LAYOUT_DIRECTION_LTR
        )
        // The passenger list is only populated through this call.
        setupPassengerList()
        viewBinding.passengerCountHelpChip.setSafeOnClickListener {
            findNavController().navigate(
                NavigationActions.actionGlobalToGuideScreen(
                    false,
                    args.torvaVexServiceId
                )
            )
        }
    }

    private fun setupPassengerList() {
        with(viewBinding.passengerCountListRecyclerView) {
            val adapter = PassengerCountAdapter { item ->
                val count = item.numberOfPassenger
                // The sheet is popped first, and then the chosen item's numberOfPassenger is
                // passed to setResult.
                findNavController().popBackStack()
                setResult(PassengerCountDismissed, PassengerCountResult(count))
            }
            // Each pricing entry becomes one row, in the argument's order.
            adapter.submitList(args.pricing.toList())
            this.adapter = adapter
        }
    }
    // endregion_functions

    // region_lifecycle

    /** Executed after fragment's [onCreateView] execution */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupHelpChip()
        // This first read runs the lazy lookup, and it comes after the views are built, so a sheet
        // with no matching service still fills its list and then dismisses.
        if (availableService == null) {
            dismiss()
        }
    }
    // endregion_lifecycle
}
