/*
 * Shows the passenger's ride history as a paged list, which can be preceded by the latest
 * prebooking and, in ticketing mode, by a row for picking the current ride. State from
 * RideHistoryViewModel and PreBookViewModel flows into buildItems, which rebuilds the whole
 * adapter list whenever either state changes, and updateEmptyState then toggles the empty text. An
 * EndlessScrollListener asks the view model for more pages as the list scrolls, and
 * updatePagination tells it whether the last page has arrived. Row taps open details, a support
 * ticket, a new ride request, or a naming dialog whose result pins a home-screen shortcut through
 * pendingShortcutItem.
 */
package taxi.tap30.passenger.feature.history

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.util2.setUpAsLinear
import app.extensions.toLocalDateTime
import app.time.Timestamp
import app.util2.toLocaleFormat
import ride.safety.RideHistoryEntry
import ridehistory.RideHistoryMapper
import historystore.RideHistoryStore
import app.state.LoadingResource
import app.state.PagedResourceRequest
import loadable.PagedResourceStale
import loadable.PagedResourceSuccess
import app.state.Success
import loadable.isLoaded
import app.passenger.ride.Navigator2
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.api.errors.EndlessScrollListener
import app.prebook.PreBookViewModel
import ridehistory2.RideHistoryAdapter
import ridehistory2.RideHistoryScreenArgs
import ridehistory2.RideHistoryViewModel
import ridehistory2.SupportNavigation
import ridehistory2.SupportNavigator
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.MainActivity
import app.ui.binding3.RideHistoryBinding
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideHistory
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.history.shortcut.AddRideHistoryShortcutScreen
import taxi.tapsi.passengers.R

internal class RideHistoryScreen : BaseFragment() {

    override val layoutId: Int = R.layout.screen_ridehistory

    /**
     * Kept in a field so that dispose can dismiss a snackbar that is still showing.
     */
    private var snackBar: TopErrorSnackBar? = null

    private val rideHistoryViewModel: RideHistoryViewModel by viewModel()

    private val preBookViewModel: PreBookViewModel by sharedViewModel()

    private val viewBinding by viewBound(this) { RideHistoryBinding.bind(it) }

    private val navArgs by navArgs<RideHistoryScreenArgs>()

    private val rideHistoryMapper by inject<RideHistoryMapper>()

    private val rideHistoryService by inject<Navigator2>()

    /**
     * Read on first use. It selects ticketing mode for building items, for the toolbar title and
     * for whether prebook updates are observed.
     */
    private val isFromTicketing by lazy { navArgs.fromTicketing }

    /**
     * Assigned in onViewCreated before any observer is registered, so the updatePagination and
     * onLoadMore calls always find it set.
     */
    private lateinit var loadManager: EndlessScrollListener

    private val rideHistoryLocalSource by inject<RideHistoryStore>()

    /**
     * Together with isFirstRideLoad, this lets updateRide skip a ride equal to the one already
     * recorded, but never on the first call.
     */
    private var ride: Ride? = null

    private var isFirstRideLoad: Boolean = true

    /**
     * Set when a row's add-shortcut action opens the naming dialog and read when the dialog's
     * result arrives. It is not cleared afterwards.
     */
    private var pendingShortcutItem: RideHistoryEntry? = null

    override fun showError(errorMessage: String) {
        snackBar = TopErrorSnackBar.make(viewBinding.layoutRidehistoryRoot, errorMessage, true)
        snackBar?.show()
    }

    /**
     * Builds from the view models' current states and then refreshes the empty text. That order
     * keeps the empty text in step with the items just shown.
     */
    private fun updateRideHistory(
        rideHistory: List<RideHistory>?,
        adapter: RideHistoryAdapter,
    ) {
        buildItems(adapter)
        updateEmptyState()
    }

    private fun buildItems(
        adapter: RideHistoryAdapter
    ) {
        val items = mutableListOf<RideHistoryAdapter.RideHistoryViewItem>()
        // Only the first prebooking is shown, and never in ticketing mode. When it is present, a
        // header row follows it to separate it from the rides.
        val lastPreBook = preBookViewModel.currentState.preBookingList.data?.firstOrNull()
        val preBook = lastPreBook?.takeIf { !isFromTicketing }
        preBook?.let {
            items.add(
                RideHistoryAdapter.RideHistoryViewItem.Prebooking(it) { prebookId ->
                    findNavController().navigate(SupportNavigator.openCancelPrebookScreen(prebookId))
                })
            items.add(RideHistoryAdapter.RideHistoryViewItem.HeaderItem)
        }
        // isInRide is taken when the list is built. The click handler reads the ride again at
        // click time, so it uses the latest ride and does nothing if there is none.
        if (isFromTicketing) {
            val ride = rideHistoryViewModel.currentState.ride.data
            items.add(RideHistoryAdapter.RideHistoryViewItem.Ticketing(
                isInRide = ride != null,
                onCurrentRideClicked = {
                    val currentRide =
                        rideHistoryViewModel.currentState.ride.data ?: return@Ticketing
                    navigateToSendingTicket(currentRide.id, currentRide.createdAt)
                }))
        }
        // Checked once per rebuild and passed to every row to decide whether the shortcut action
        // is offered.
        val isPinAvailable: Boolean =
            ShortcutManagerCompat.isRequestPinShortcutSupported(requireContext())
        // A null history becomes an empty list before mapping. With three entries the indices are
        // 0, 1 and 2, so dividers appear above the second and third rows only.
        items.addAll(rideHistoryMapper.apply(
            rideHistoryViewModel.currentState.rideHistory.data.orEmpty())
            .mapIndexed { index, rideHistoryEntry ->
                val showDivider = index > 0
                // Retry is offered only when the view model allows retrying previous rides and the
                // screen is not in ticketing mode.
                val isRideRetriable = rideHistoryViewModel.currentState.canRetryPreviousRides && !isFromTicketing

                RideHistoryAdapter.RideHistoryViewItem.RideHistoryItem(
                    rideHistoryEntry,
                    showDivider,
                    isPinAvailable,
                    onClicked = { item ->
                        if (isFromTicketing) {
                            navigateToSendingTicket(item.rideHistory.id, item.rideHistory.createdAt)
                        } else {
                            openRideHistoryDetails(item.rideHistory)
                        }
                    },
                    onRetryClicked = { rideHistoryItem ->
                        openRideRequest(rideHistoryItem)

                    },
                    onAddShortcutClicked = { item ->
                        pendingShortcutItem = item
                        val dialog = AddRideHistoryShortcutScreen()
                        dialog.show(childFragmentManager, "AddRideHistoryShortcutScreen")
                    },
                    hasRetry = isRideRetriable
                )
            })
        // Replaces the adapter's items as a whole on every rebuild instead of appending pages.
        adapter.setItemsAndNotify(items)
    }

    /**
     * The empty text shows only when there are no prebookings (a null list counts as empty) and
     * the history has loaded empty. While the history is still loading the text stays hidden, even
     * with no data yet.
     */
    private fun updateEmptyState() {
        viewBinding.noRideHistoryText.apply {
            val isPreboxEmpty = preBookViewModel.currentState.preBookingList.data.orEmpty().isEmpty()
            val isEmptyRideHistory =
                rideHistoryViewModel.currentState.rideHistory.data.orEmpty().isEmpty()
            val isEmptyRideHistoryAndLoaded =
                rideHistoryViewModel.currentState.rideHistory.isLoaded() && isEmptyRideHistory

            if (isPreboxEmpty && isEmptyRideHistoryAndLoaded) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    private fun updateRide(loadedRide: Ride, adapter: RideHistoryAdapter) {
        // Records the ride and clears the first-load flag. The adapter argument is not touched
        // here.
        if (loadedRide == ride && !isFirstRideLoad) {
            return
        }
        isFirstRideLoad = false
        ride = loadedRide

    }

    override fun dispose() {
        super.dispose()
        snackBar?.dismiss()
    }

    /**
     * Puts the destination coordinates first, then the origin, then the URI-encoded name. For
     * destination 35.7,51.4, origin 35.6,51.3 and name Home this gives
     * daddr=35.7,51.4&origin=35.6,51.3&shortcutName=Home. A ride with no destination pins nothing.
     */
    private fun createPinShortcut(rideHistoryEntry: RideHistoryEntry, shortcutName: String) {
        val originLat = rideHistoryEntry.rideHistory.origin.location.latitude
        val originLng = rideHistoryEntry.rideHistory.origin.location.longitude

        val destination = rideHistoryEntry.rideHistory.destinations.firstOrNull() ?: return
        val destinationLat = destination.location.latitude
        val destinationLng = destination.location.longitude

        val shortcutLinkPrefix = "tapsi://ride?daddr="
        val shortcutLink =
            "$shortcutLinkPrefix$destinationLat,$destinationLng&origin=$originLat,$originLng&shortcutName=${Uri.encode(shortcutName)}"

        // Opens MainActivity with ACTION_MAIN and carries the link as the intent data for
        // deep-link handling.
        val intent = Intent(requireContext(), MainActivity::class.java).apply {
            data = Uri.parse(shortcutLink)
            action = Intent.ACTION_MAIN
        }

        // The link also serves as the shortcut id, so the same coordinates and name always give
        // the same id.
        val pinShortcutInfo =
            ShortcutInfoCompat.Builder(requireContext(), shortcutLink).setIntent(intent)
                .setShortLabel(shortcutName)
                .setIcon(IconCompat.createWithResource(requireContext(), 2131231643))
                .build()

        // Passing a null callback means the fragment gets no notice of whether the user accepted
        // the pin.
        ShortcutManagerCompat.requestPinShortcut(requireContext(), pinShortcutInfo, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the toolbar listener when the view goes away, so the old view no longer holds
        // the click lambda.
        viewBinding.rideHistoryToolbar.setNavigationOnClickListener(null)
    }

    /**
     * For the shortcut dialog's request, the result is read as a RideHistoryShortcutResult. Its
     * title becomes the shortcut name for the pending item, and true marks the result as handled.
     * Any other request goes to the base class.
     */
    override fun onResultProvided(request: Any, result: Any): Boolean {
        return if (request is AddRideHistoryShortcutScreen.Companion.Cancelled) {
            val shortcutResult = (result as AddRideHistoryShortcutScreen.Companion.RideHistoryShortcutResult)
            pendingShortcutItem?.let {
                createPinShortcut(it, shortcutResult.title)
            }
            true
        } else {
            super.onResultProvided(request, result)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isFromTicketing) {
            viewBinding.rideHistoryToolbar.setTitle(getString(R.string.ticketing_choose_ride_toolbar_title))
        }

        viewBinding.rideHistoryToolbar.apply {

            setNavigationOnClickListener {
                pressBackOnActivity()
            }
        }
        // Prebooks are reloaded each time the view is created. Outside ticketing mode, the
        // subscription below rebuilds the list when they load.
        preBookViewModel.reloadPrebooks()

        val adapter = RideHistoryAdapter()
        // The layout manager set up here is cast to LinearLayoutManager for the scroll listener
        // below.
        viewBinding.recyclerviewRidehistoryList.setUpAsLinear(adapter = adapter)
        viewBinding.recyclerviewRidehistoryList.setAdapter(adapter)

        loadManager = EndlessScrollListener(
            viewBinding.recyclerviewRidehistoryList.layoutManager as LinearLayoutManager,
            object : EndlessScrollListener.OnLoadMoreListener {
                override fun onLoadMore() {
                    // loadMore reports whether further pages exist. When it reports false,
                    // loadFinished is called straight away so the listener is not left waiting for
                    // a page.
                    val hasMorePages = rideHistoryViewModel.loadMore()
                    if (!hasMorePages) {
                        loadManager.loadFinished()
                    }
                }
            }
        )
        viewBinding.recyclerviewRidehistoryList.addOnScrollListener(loadManager)

        // A successful ride resource is recorded first. Success and Stale history both set
        // pagination and rebuild the list, and any other state leaves the list as it is.
        rideHistoryViewModel.observe(viewLifecycleOwner) { state ->
            val rideResource = state.ride
            if (rideResource is Success) {
                updateRide(rideResource.data, adapter)
            }
            val resource = state.rideHistory
            when (resource) {
                is PagedResourceSuccess -> {
                    // When no more pages exist, the listener is told the last page has loaded.
                    // Otherwise loadFinished lets it request the next page.
                    updatePagination(!resource.hasMorePages)
                    updateRideHistory(resource.data, adapter)
                }
                is PagedResourceStale -> {
                    updatePagination(!resource.hasMorePages)
                    updateRideHistory(resource.data, adapter)
                }
                else -> Unit
            }
            // The initial spinner shows only for LoadingResource or PagedResourceRequest, so a
            // Stale refresh keeps the list visible without it.
            viewBinding.rideHistoryInitialLoading.isVisible =
                state.rideHistory is LoadingResource || state.rideHistory is PagedResourceRequest
        }

        // Null messages are ignored. Each non-null message replaces snackBar with a new snackbar.
        rideHistoryViewModel.rideHistoryErrorLiveData().observe(viewLifecycleOwner) { errorMessage ->
            if (errorMessage != null) {
                showError(errorMessage)
            }
        }

        // Only outside ticketing mode is the prebook list observed, since the prebook row is never
        // built in that mode.
        if (!isFromTicketing) {
            subscribe(preBookViewModel) { preBookViewState ->
                preBookViewState.preBookingList.onLoad {
                    buildItems(adapter)
                    updateEmptyState()
                }
            }
        }
    }

    /**
     * Public so that code outside the fragment can close this screen the same way the toolbar's
     * back button does.
     */
    fun popControllerForTicket() {
        pressBackOnActivity()
    }

    private fun updatePagination(lastPageLoaded: Boolean) {
        if (lastPageLoaded) {
            loadManager.lastPageLoaded()
        } else {
            loadManager.loadFinished()
        }
    }

    private fun openRideRequest(
        rideHistoryItem: RideHistoryEntry,
    ) {
        // Finishes the hosting activity, then passes the origin and every destination as LatLng to
        // the ride request screen.
        activity?.finish()
        val origin = rideHistoryItem.rideHistory.origin.location.toLatLng()
        val destinations = rideHistoryItem.rideHistory.destinations.map { it.location.toLatLng() }
        rideHistoryService.openRideRequestScreen(
            requireActivity(),
            DeepLinkDefinition.createForTorvaVex(
                origin,
                destinations,
                null,
                null
            )
        )
    }

    private fun openRideHistoryDetails(rideHistory: RideHistory) {
        // Passes the inner id value of the RideId to the details destination.
        findNavController().navigate(SupportNavigator.openRideHistoryDetailsAction(rideHistory.id.id))
    }

    /**
     * Needs the questionId and title navigation arguments, which are present in ticketing mode. If
     * either is null, the not-null assertion throws. createdAt is formatted as a local date-time
     * string in the device locale.
     */
    private fun navigateToSendingTicket(rideId: RideId, createdAt: TimeEpoch) {
        findNavController().navigate(
            SupportNavigation.openSendTicketScreen(
                questionId = navArgs.questionId!!,
                title = navArgs.title!!,
                rideId = rideId.id,
                rideCreatedAt = toLocalDateTime(Timestamp(createdAt.timeMillis)).toLocaleFormat(requireContext())
            )
        )
    }
}
