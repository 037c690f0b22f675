/*
 * A full-screen search for an origin, destination or favorite address, driven by an integer view
 * state held in SearchMapViewModel. onViewCreated builds the result adapter and then runs, in
 * order, setNavigationListener, setupResults, bindSearchListeners and observeViewModel.
 * setupResults picks the first state from the navigation source, focus and text changes move the
 * state on, and the state observer changes which widgets are shown. Typed text, speech results and
 * a current-location fix all end in selectResult. selectResult sends one GetSearchResponse per
 * view, pops this screen and may tell the ride navigator about a located origin.
 */
package taxi.tap30.passenger.search.ui.ride.request

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import analytics2.log
import app.util2.fadeInAndVisible
import events.searchFavoriteSelect
import events.searchPageCurrentLocation
import events.searchPageMapSelect
import events.searchPageSelectResult
import events.searchPageView
import events.searchSuggestionSelect
import app.locationmap.CurrentLocationProviderViewModel
import taxi.tap30.api.toCoordinates
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.search.SearchItemAdapter
import app.search.SearchMapViewModel
import search.model.SearchResultItem
import app.state.Loading
import app.state.Fail
import app.state.Success
import app.search.remote.getSuggestionType
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.GetSearchRequest
import taxi.tap30.passenger.GetSearchResponse
import taxi.tap30.passenger.RequestRideNavigator
import taxi.tap30.passenger.SearchResultNto
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.SearchFullScreenSource
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.search.R
import taxi.tap30.passenger.search.databinding.FragmentSearchFullscreenBinding
import taxi.tap30.passenger.search.domain.model.SearchItemType
import app.ui.input.gone
import app.ui.input.visible

class SearchFullScreen : BaseFragment() {

    val navArgs: SearchFullScreenArgs by navArgs()

    /**
     * This is read from the navigation arguments on every access. It is passed to the view model
     * factory and to every searchQuery call made by the text watchers.
     */
    val cameraLocation: Coordinates get() = navArgs.cameraLocation

    val viewModel: SearchMapViewModel by viewModel {
        parametersOf(true, true, cameraLocation)
    }

    val navigator: RequestRideNavigator by inject()

    /**
     * This is shared with OriginSearchWatcher and startVoiceRecognition, which both stop a running
     * location lookup.
     */
    val locationProvider: CurrentLocationProviderViewModel by viewModel()

    val viewBinding: FragmentSearchFullscreenBinding by viewBound { FragmentSearchFullscreenBinding.bind(it) }

    /**
     * The intent is lazy because getString needs an attached context. It is built on the first
     * startVoiceRecognition call, when the fragment is already attached.
     */
    val speechIntent by lazy {
        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE,
                getString(R.string.speech_recognition_locale)
            )
            putExtra(
                RecognizerIntent.EXTRA_PROMPT,
                getString(R.string.speech_recognition_prompt)
            )
        }
    }
    val source: SearchFullScreenSource
        get() {
            return navArgs.source
        }

    override val layoutId: Int = R.layout.fragment_search_fullscreen


    /**
     * The toolbar's navigation button takes the same path as a location success: it either sends
     * an empty result or returns to the default state.
     */
    fun setNavigationListener(adapter: SearchItemAdapter) {
        viewBinding.searchFullScreenTitle.setNavigationOnClickListener {
            onSearchBoxClick(adapter)
        }
    }

    /**
     * In STATE_SEARCH_ONLY_DESTINATION_ZERO the screen only goes back to the default state. In the
     * other listed states it sends a result with no item. A null or unlisted state does nothing.
     */
    fun onSearchBoxClick(adapter: SearchItemAdapter) {
        when (viewModel.stateOfSearchView.value) {
            STATE_DEFAULT,
            STATE_SEARCH_ONLY_DESTINATION,
            STATE_SEARCH,
            STATE_SEARCH_ZERO,
            STATE_SEARCH_FAVORITE -> selectResult(null, adapter)
            STATE_SEARCH_ONLY_DESTINATION_ZERO -> viewModel.updateStateToDefault()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked, so any OK result that carries speech extras is handled
        // here.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // The first candidate longer than one character is kept. For example, ["a", "home"]
            // gives "home"; if every candidate is one character long, nothing is filled in.
            val result =
                data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull {
                    it.length > 1
                }

            result?.let {
                // The current view state picks the box that gets the text. Voice buttons set the
                // state before the recognizer starts, so this lands in the box that was tapped. In
                // STATE_DEFAULT the text is dropped.
                when (viewModel.stateOfSearchView.value) {
                    STATE_SEARCH_ZERO, STATE_SEARCH -> {
                        viewBinding.searchFullScreenWrapperOriginDestination.setDestinationAddress(it)
                    }
                    STATE_SEARCH_ONLY_DESTINATION_ZERO, STATE_SEARCH_ONLY_DESTINATION -> {
                        viewBinding.searchFullScreenWrapperOriginDestination.setOriginAddress(it)
                    }
                    STATE_SEARCH_FAVORITE -> {
                        viewBinding.searchFullScreenFavoriteSearch.address = it
                    }
                }
            }
        }
    }

    /**
     * Returns true, meaning the back press was handled, only in
     * STATE_SEARCH_ONLY_DESTINATION_ZERO, which goes back to the default state. Every other state,
     * including null, leaves back handling to the caller.
     */
    override fun onBackPressed(): Boolean {
        return when (viewModel.stateOfSearchView.value) {
            STATE_DEFAULT,
            STATE_SEARCH_ZERO,
            STATE_SEARCH_ONLY_DESTINATION,
            STATE_SEARCH,
            STATE_SEARCH_FAVORITE -> false
            STATE_SEARCH_ONLY_DESTINATION_ZERO -> {
                viewModel.updateStateToDefault()
                true
            }
            else -> false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A recreated view may send a new result, so the once-only guard is cleared here.
        resultSent = false
        // The click lambda reads the adapter back from the recycler because it cannot refer to the
        // adapter while that adapter is still being constructed. setupResults attaches this same
        // adapter.
        val adapter = SearchItemAdapter {
            when (it.getSuggestionType()) {
                SearchItemType.FAVORITE -> log(searchFavoriteSelect)
                SearchItemType.DEFAULT -> {
                    // logged only while no search query is entered
                    if (viewModel.currentState.searchQuery.isNullOrBlank())
                        log(searchSuggestionSelect)
                }
                else -> Unit
            }
            // This cast relies on setupResults having attached a SearchItemAdapter before any item
            // can be clicked.
            val resultAdapter =
                viewBinding.searchFullScreenResultRecycler.adapter as SearchItemAdapter
            selectResult(it, resultAdapter)
        }

        // The Favorite source wires everything at once. Other sources wait 200 ms, and isAdded
        // stops the wiring if the fragment was removed during that wait. In both paths
        // setupResults sets the first state before the observers attach.
        if(navArgs.source == SearchFullScreenSource.Favorite) {
            setNavigationListener(adapter)
            setupResults(adapter)
            bindSearchListeners(adapter)
            observeViewModel(viewBinding, adapter)
        }
        else view.postDelayed({

            if (isAdded) {
                setNavigationListener(adapter)
                setupResults(adapter)
                bindSearchListeners(adapter)
                observeViewModel(viewBinding, adapter)
            }
        }, 200)
    }

    /**
     * Set by the first selectResult call, so later clicks, back presses or location fixes cannot
     * send a second result or pop the back stack twice.
     */
    var resultSent = false

    fun selectResult(searchResultItem: SearchResultItem?, adapter: SearchItemAdapter) {
        if (resultSent) return
        resultSent = true
        log(searchPageSelectResult)
        // A null item stands for "no chosen item", as from the navigation button or "choose on
        // map". The response then carries a null SearchResultNto.
        if (searchResultItem != null) viewModel.userSelectedResult(searchResultItem)
        setResult(
            GetSearchRequest,
            GetSearchResponse(
                if (searchResultItem != null) {
                    SearchResultNto(
                        searchResultItem.id,
                        searchResultItem.location.toCoordinates(),
                        searchResultItem.title
                    )
                } else {
                    null
                }
            )
        )
        hideKeyboard()
        // Popping and navigating happen 100 ms later, after the result is set and the keyboard is
        // hidden.
        requireView().postDelayed(
            {
                findNavController().popBackStack()
                // In this fragment validOriginAddress is cleared in setupResults and set only by a
                // location success. So the navigator is called only after a current-location fix,
                // and only in the default, search or only-destination states.
                val address = viewModel.validOriginAddress

                if (address != null) {
                    val state = viewModel.stateOfSearchView.value
                    if (state == STATE_DEFAULT || state == STATE_SEARCH) {
                        navigator.locationSelected(
                            findNavController(),
                            RequestRideNavigator.RideEditTarget.Search,
                            navArgs.params,
                            address.location.toLatLng()
                        )
                    } else if (state == STATE_SEARCH_ONLY_DESTINATION) {
                        navigator.locationSelected(
                            findNavController(),
                            RequestRideNavigator.RideEditTarget.Search,
                            navArgs.params,
                            address.location.toLatLng()
                        )
                    }
                }
            },
            100
        )

    }


    /**
     * Clears any origin kept from before and turns the navigation source into the first view
     * state. Default and DestinationFirst both start in the default state. Voice search starts
     * here if the arguments ask for it.
     */
    fun setupResults(adapter: SearchItemAdapter) {

        viewModel.validOriginAddress = null
        when (source) {
            SearchFullScreenSource.Default -> viewModel.updateStateToDefault()
            SearchFullScreenSource.DestinationFirst -> viewModel.updateStateToDefault()
            SearchFullScreenSource.Destination -> viewModel.updateStateToDestinationDefaultState()
            SearchFullScreenSource.Origin -> viewModel.updateStateToOriginDefaultState()
            SearchFullScreenSource.Favorite -> viewModel.updateStateToFavoriteState()
        }

        if (navArgs.isVoiceSearch)
            startVoiceRecognition()

        viewBinding.searchFullScreenResultRecycler.adapter = adapter
        viewBinding.searchFullScreenResultRecycler.layoutManager =
            LinearLayoutManager(context)

        focusSearchBox(source)
    }

    /**
     * Only the Origin and Destination sources focus a box, show the keyboard and hide the other
     * box. Any other source, or null, leaves the layout as it is.
     */
    fun focusSearchBox(searchFullScreenSource: SearchFullScreenSource?) =
        when (searchFullScreenSource) {

            SearchFullScreenSource.Origin -> {
                viewBinding.searchFullScreenWrapperOriginDestination.requestFocusForOriginAndShowKeyboard()
                viewBinding.searchFullScreenWrapperOriginDestination.hideDestinationBox()
            }

            SearchFullScreenSource.Destination -> {
                viewBinding.searchFullScreenWrapperOriginDestination.requestFocusForDestinationAndShowKeyboard()
                viewBinding.searchFullScreenWrapperOriginDestination.hideOriginBox()
            }
            else -> {
            }
        }

    fun observeViewModel(
        viewBinding: FragmentSearchFullscreenBinding,
        adapter: SearchItemAdapter
    ) {
        // Each state sets the title and which boxes and rows are visible. States that are not
        // listed, such as null, change nothing.
        viewModel.stateOfSearchView.observe(viewLifecycleOwner) {

            when (it) {
                // Both boxes are cleared and reset, then the origin is filled again from
                // validOriginAddress. This way a located origin survives the reset; without one
                // the origin stays empty.
                STATE_DEFAULT -> {
                    viewBinding.searchFullScreenTitle.title = ""
                    viewBinding.searchFullScreenWrapperOriginDestination.setOriginAddress("")
                    viewBinding.searchFullScreenWrapperOriginDestination.setDestinationAddress("")
                    viewBinding.searchFullScreenWrapperOriginDestination.resetToDefault()
                    viewBinding.searchFullScreenChooseOnMapLayout.visible()
                    viewBinding.searchFullScreenCurrentLocationGroup.gone()
                    hideKeyboard()
                    locationProvider.stopGettingCurrentLocation()
                    viewBinding.searchFullScreenWrapperOriginDestination.setOriginAddress(
                        viewModel.validOriginAddress?.address ?: ""
                    )
                }
                STATE_SEARCH_ONLY_DESTINATION_ZERO -> {
                    viewBinding.searchFullScreenTitle.title =
                        resources.getString(R.string.search_origin_hint_text)
                    viewBinding.searchFullScreenWrapperOriginDestination.hideDestinationBox()
                    viewBinding.searchFullScreenChooseOnMapLayout.visible()
                    viewBinding.searchFullScreenCurrentLocationGroup.visible()
                    viewBinding.searchFullScreenWrapperOriginDestination.setOriginAddress("")
                }
                STATE_SEARCH_ONLY_DESTINATION -> {
                    viewBinding.searchFullScreenTitle.title =
                        resources.getString(R.string.search_origin_hint_text)
                    viewBinding.searchFullScreenWrapperOriginDestination.requestFocusForOriginAndShowKeyboard()
                    viewBinding.searchFullScreenWrapperOriginDestination.hideDestinationBox()
                    viewBinding.searchFullScreenChooseOnMapLayout.visible()
                    viewBinding.searchFullScreenCurrentLocationGroup.visible()
                }
                STATE_SEARCH_ZERO -> {
                    // The page-view event is logged on every entry into STATE_SEARCH_ZERO or
                    // STATE_SEARCH.
                    log(searchPageView)
                    viewBinding.searchFullScreenTitle.title =
                        resources.getString(R.string.search_destination_hint_text)
                    viewBinding.searchFullScreenWrapperOriginDestination.hideOriginBox()
                    viewBinding.searchFullScreenChooseOnMapLayout.visible()
                }
                STATE_SEARCH -> {
                    log(searchPageView)
                }
                STATE_SEARCH_FAVORITE -> {
                    viewBinding.searchFullScreenTitle.title =
                        getString(R.string.search_add_favorite_title)
                    viewBinding.searchFullScreenWrapperOriginDestination.hideOriginBox()
                    viewBinding.searchFullScreenWrapperOriginDestination.hideDestinationBox()
                    viewBinding.searchFullScreenFavoriteSearch.visible()
                    // Both focus calls are kept as written: this one also shows the keyboard.
                    viewBinding.searchFullScreenFavoriteSearch.requestFocusForAddressAndShowKeyboard()
                    viewBinding.searchFullScreenFavoriteSearch.requestFocusForAddress()
                    viewBinding.searchFullScreenCurrentLocationGroup.gone()
                    viewBinding.searchFullScreenChooseOnMapLayout.visible()
                }
            }
        }
        // Loading shows placeholder rows. Success shows the items, and an empty list then also
        // shows the no-result group, which hides the recycler again. Fail shows only the no-result
        // group.
        viewModel.observe(viewLifecycleOwner) { state ->
            when (val locations = state.searchResultItemLocations) {
                is Loading -> {
                    showLoadingResults(adapter)
                }
                is Success -> {
                    showResults(locations.data, adapter)
                    if (locations.data.isEmpty()) {
                        showNoResults()
                    }
                }
                is Fail -> {
                    showNoResults()
                }
                else -> Unit
            }
        }
        // A fix is stored as the valid origin and then goes through onSearchBoxClick. In
        // STATE_SEARCH_ONLY_DESTINATION_ZERO the screen returns to default, where the state
        // observer writes the address into the origin box. In the other listed states an empty
        // result is sent and selectResult passes the location to the navigator.
        locationProvider.observe(viewLifecycleOwner) {
            when (it) {
                Loading -> {
                    showLocationLoading()
                }
                is Success -> {
                    showLocationIcon()
                    viewModel.validOriginAddress = it.data
                    onSearchBoxClick(adapter)
                }
                is Fail -> {
                    showLocationIcon()
                }
                else -> {
                    showLocationIcon()
                }
            }
        }

        // Only the current-location icon follows GPS availability; the click handler checks GPS
        // again on its own.
        locationProvider.gpsEnabledLiveData.observe(viewLifecycleOwner) {
            if (it) {
                viewBinding.searchFullScreenCurrentLocationImage.setImageResource(R.drawable.ic_current_location)
            } else {
                viewBinding.searchFullScreenCurrentLocationImage.setImageResource(R.drawable.ic_no_location)
            }
        }
    }

    fun showLocationIcon() {
        viewBinding.searchFullScreenCurrentLocationLayoutLoading.gone()
        viewBinding.searchFullScreenCurrentLocationImage.visible()
    }

    fun showLocationLoading() {
        viewBinding.searchFullScreenCurrentLocationLayoutLoading.visible()
        viewBinding.searchFullScreenCurrentLocationImage.gone()
    }

    /**
     * Focus changes drive the state changes. Each one is skipped if the state already matches: the
     * destination box checks for STATE_SEARCH, the origin box for STATE_SEARCH_ONLY_DESTINATION.
     * This stops a refocus from resetting the current state.
     */
    fun bindSearchListeners(adapter: SearchItemAdapter) {
        viewBinding.searchFullScreenWrapperOriginDestination.setOnDestinationAddressEditTextFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (viewModel.stateOfSearchView.value != STATE_SEARCH)
                    viewModel.updateStateToDestinationState()
            }
        }

        viewBinding.searchFullScreenWrapperOriginDestination.setOnOriginAddressEditTextFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                if (viewModel.stateOfSearchView.value != STATE_SEARCH_ONLY_DESTINATION) {
                    viewModel.updateStateToOriginState()
                }
        }

        val destinationBox =
            viewBinding.searchFullScreenWrapperOriginDestination.viewBinding.wrapperOriginDestinationWidgetDestinationBox
        destinationBox.viewBinding.widgetSearchBoxAddressEditText.addTextChangedListener(
            DestinationSearchWatcher(
                destinationBox,
                this
            )
        )

        val originBox =
            viewBinding.searchFullScreenWrapperOriginDestination.viewBinding.wrapperOriginDestinationWidgetOriginBox
        originBox.viewBinding.widgetSearchBoxAddressEditText.addTextChangedListener(
            OriginSearchWatcher(
                originBox,
                this
            )
        )

        // The state is set before the recognizer starts because onActivityResult picks the box to
        // fill from the state.
        viewBinding.searchFullScreenWrapperOriginDestination.setOnDestinationVoiceClickListener {
            viewModel.updateStateToDestinationState()
            startVoiceRecognition()
            viewBinding.searchFullScreenWrapperOriginDestination.requestFocusForDestination()
        }

        viewBinding.searchFullScreenWrapperOriginDestination.setOnOriginVoiceClickListener {
            viewModel.updateStateToOriginState()
            startVoiceRecognition()
            viewBinding.searchFullScreenWrapperOriginDestination.requestFocusForOrigin()
        }

        viewBinding.searchFullScreenFavoriteSearch.viewBinding.widgetSearchBoxAddressEditText.addTextChangedListener(
            FavoriteSearchWatcher(viewBinding.searchFullScreenFavoriteSearch, this)
        )

        // The favorite voice button does not change the state. The recognized text goes to the
        // favorite box only when the state is already STATE_SEARCH_FAVORITE.
        viewBinding.searchFullScreenFavoriteSearch.setOnVoiceClickListener {
            startVoiceRecognition()
        }
        viewBinding.searchFullScreenChooseOnMapLayout.setOnClickListener {
            log(searchPageMapSelect)
            selectResult(null, adapter)
        }

        viewBinding.searchFullScreenCurrentLocationLayout.setOnClickListener {
            log(searchPageCurrentLocation)
            requestCurrentLocation()
        }
    }

    /**
     * Stops location lookups and hides the keyboard before handing off to the recognizer. If no
     * activity can handle the intent, the exception is printed and the screen stays as it is.
     */
    fun startVoiceRecognition() {
        locationProvider.stopGettingCurrentLocation()
        hideKeyboard()
        try {
            startActivityForResult(speechIntent, 12875)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Without permission this only starts a permission request, and onRequestPermissionsResult
     * calls back here once access is granted. With GPS off, a lookup is set to run on the next GPS
     * update and the user is sent to the GPS screen.
     */
    fun requestCurrentLocation() {
        if (checkLocationPermission()) {
            if (locationProvider.isGpsEnabled()) {
                locationProvider.getCurrentLocation()
            } else {
                locationProvider.getCurrentLocationWhenGpsUpdated()
                findNavController().navigate(SearchFullScreenDirections.actionGlobalTurnGpsOn())
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The code 234 must match the request code used in checkLocationPermission. A denied or
        // empty result does nothing.
        if (requestCode == 234 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            requestCurrentLocation()
        }
    }

    /**
     * Returns true only if fine location is already granted. Otherwise it asks for the permission
     * and returns false, so the caller stops and waits for onRequestPermissionsResult.
     */
    fun checkLocationPermission(): Boolean {
        var flag = false
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            flag = true
        } else {
            val reqPermissionArray = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            requestPermissions(reqPermissionArray, 234)
        }
        return flag
    }

    fun showNoResults() {
        viewBinding.searchFullScreenResultRecycler.gone()
        viewBinding.searchFullScreenNoResultGroup.fadeInAndVisible()
    }

    /**
     * The no-result group is hidden before items are shown. The observer may show it again when
     * the list is empty.
     */
    fun showResults(results: List<SearchResultItem>, adapter: SearchItemAdapter) {
        viewBinding.searchFullScreenNoResultGroup.gone()
        viewBinding.searchFullScreenResultRecycler.scheduleLayoutAnimation()
        viewBinding.searchFullScreenResultRecycler.visible()
        adapter.showItems(results)
    }

    /**
     * Loading rows go in the same recycler and adapter as results, and the layout animation plays
     * on each change.
     */
    fun showLoadingResults(adapter: SearchItemAdapter) {
        viewBinding.searchFullScreenNoResultGroup.gone()
        viewBinding.searchFullScreenResultRecycler.scheduleLayoutAnimation()
        viewBinding.searchFullScreenResultRecycler.visible()
        adapter.showLoading()
    }

    companion object {
        // Values of the view model's search view state
        private const val STATE_DEFAULT = 0
        private const val STATE_SEARCH_ONLY_DESTINATION_ZERO = 1
        private const val STATE_SEARCH_ONLY_DESTINATION = 2
        private const val STATE_SEARCH_ZERO = 3
        private const val STATE_SEARCH = 4
        private const val STATE_SEARCH_FAVORITE = 5
    }
}
