/*
 * Shows, hides and labels the safety FAB on the destination selection screen from the status that
 * SafetyScreenViewModel publishes. As a lifecycle observer, every ON_START calls observeViewModel.
 * That method attaches observers, the squared style and the click listener once per fragment view
 * lifecycle; on later starts it only reapplies the latest status. A FAB click logs an event and
 * opens the safety share dialog.
 */
package taxi.tap30.passenger.ride.request.destination

import analytics2.log
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.navigation.fragment.findNavController
import android.view.View
import app.ride.navigation2.RideNavigationDirections
import org.koin.androidx.viewmodel.ext.android.getViewModel
import safety.SafetyEvents
import app.safety2.SafetyScreenViewModel
import app.di.StringResources
import taxi.tap30.passenger.domain.entity.TimeEpoch
import app.ui.binding2.ScreenDestinationSelectionBinding
import app.ui.binding3.SafetyV3Binding
import app.api.errors.syncDeviceTimeWithServer
import app.util2.setVisible
import app.ui.input.gone
import app.ui.input.visible

/**
 * Handles the safety FAB on the destination selection screen.
 */
class HomeSafetyContainer(private val fragment: Fragment)
    : LifecycleObserver {

    /**
     * Resolved from the fragment on first use, under a lock, and reused afterwards.
     */
    private val viewModel: SafetyScreenViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        fragment.getViewModel<SafetyScreenViewModel>()
    }

    /**
     * Owner the observers were last attached to; an identity mismatch means a new view whose
     * observers must be wired again.
     */
    private var observedOwner: LifecycleOwner? = null

    /**
     * Rebound from the fragment's current view on each access; requireView throws when the
     * fragment has no view.
     */
    private val viewBinding get() = ScreenDestinationSelectionBinding.bind(fragment.requireView())
    private val safetyViewBinding: SafetyV3Binding get() = viewBinding.destinationSafetyFab

    private fun updateSafetyFab(status: SafetyScreenViewModel.SafetyStatus) {
        // With safety V3 disabled the FAB stays hidden whatever the status.
        if (!viewModel.currentState.isSafetyV3Enabled) {
            viewBinding.destinationSafetyFab.root.gone()
            return
        }

        if (status is SafetyScreenViewModel.SafetyStatus.CountdownStatus) {
            // A missing or already passed expiry hides the FAB
            val isDismissed =
                status.expiredAt?.let {
                    // The server-synced expiry gives a diff to now; a diff of 0 or less counts as
                    // passed and hides the FAB.
                    syncDeviceTimeWithServer(it).diffToNow() <= 0
                } ?: true

            viewBinding.destinationSafetyFab.root.setVisible(!isDismissed)
        } else if (status is SafetyScreenViewModel.SafetyStatus.InProgressStatus) {
            viewBinding.destinationSafetyFab.root.visible()
            // In progress shows the FAB in its progress style with the in-progress label.
            safetyViewBinding.safetyV3SafetyFab.isInProgress(true)
            safetyViewBinding.safetyV3SafetyFab.setText(fragment.getString(StringResources.safety_in_progress))
        } else if (status == SafetyScreenViewModel.SafetyStatus.IdleStatus) {
            // Idle hides the FAB; statuses matching no branch leave it unchanged.
            viewBinding.destinationSafetyFab.root.gone()
        }
    }

    private fun navigateToSafety(view: View) {
        log(SafetyEvents.safetyAfterRideSelect)
        // Opens the safety dialog with the argument "origin".
        fragment.findNavController().navigate(
            RideNavigationDirections.actionGlobalSafetyWithShareDialog("origin")
        )
    }

    fun observeViewModel() {
        if (observedOwner === fragment.viewLifecycleOwner) {
            // A later start rechecks the latest status: a countdown may have run out meanwhile.
            viewModel.status.value?.let { updateSafetyFab(it) }
            return
        }
        observedOwner = fragment.viewLifecycleOwner
        // Attaches the view model itself to the view lifecycle with an empty callback; only the
        // status observer below reacts to changes.
        viewModel.observe(fragment.viewLifecycleOwner) {}
        viewModel.status.observe(fragment.viewLifecycleOwner) { updateSafetyFab(it) }

        // Styling and the click listener belong to the current view, so they are set once per view
        // lifecycle along with the observers.
        safetyViewBinding.safetyV3SafetyFab.squared()
        safetyViewBinding.safetyV3SafetyFab.setOnClickListener {
            navigateToSafety(it)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun created() {
        // Runs on every ON_START; observers are added once per view lifecycle.
        observeViewModel()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun destroyed() {
    }
}
