/*
 * Tracks which home page the origin selection flow shows, along with optional origin and
 * destination params, and passes menu, back and search-box taps on to logging. State starts on the
 * origin-select page with both params null. onPageChanged replaces the state, and isInOriginEdit
 * reads the selected page back from it. The logging methods never touch state.
 */
package app.resources7

import analytics2.log
import app.viewmodel.BaseStatefulViewModel
import home.tapSearchBoxEvent
import app.flow.CoroutineDispatcherProvider
import app.ride.request.OriginBackEventUseCase
import app.ride.request.OriginMenuEventUseCase
import taxi.tap30.passenger.DestinationScreenParams
import taxi.tap30.passenger.OriginScreenParams
import taxi.tap30.passenger.feature.home.HomeViewModel.HomePage

class OriginSelectViewModel(
    private val menuSelectEventLoggerUseCase: OriginMenuEventUseCase,
    private val backSelectEventLoggerUseCase: OriginBackEventUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : BaseStatefulViewModel<OriginSelectViewModel.State>(
    initialState = OriginSelectViewModel.State(selectedPage = HomePage.OriginSelect),
    coroutineDispatcherProvider = coroutineDispatcherProvider
) {

    /**
     * Origin and destination persist across page changes unless a caller passes new values.
     */
    data class State(
        val selectedPage: HomePage,
        val originParams: OriginScreenParams? = null,
        val destination: DestinationScreenParams? = null
    )

    /**
     * on page navigation change
     */
    fun onPageChanged(
        selectedPage: HomePage,
        originParams: OriginScreenParams? = currentState.originParams,
        destination: DestinationScreenParams? = currentState.destination
    ) {
        /**
         * The default arguments read currentState at call time, so an omitted param keeps its
         * previous value. For example, onPageChanged(HomePage.EditOrigin) keeps both params and
         * makes isInOriginEdit true; passing null clears a param.
         */
        applyState {
            State(
                selectedPage = selectedPage,
                originParams = originParams,
                destination = destination
            )
        }
    }

    /**
     * true while the selected page is the origin edit page
     */
    val isInOriginEdit get() = currentState.selectedPage == HomePage.EditOrigin

    /**
     * Only runs the menu use case; state stays as it is.
     */
    fun logMenuSelectEvent() {
        menuSelectEventLoggerUseCase.execute()
    }

    /** The search bar was tapped: reported as a tap on the search box, as the other request screens do. */
    fun onSearchTextFieldEntered() {
        log(tapSearchBoxEvent)
    }

    /**
     * Only runs the back use case; state stays as it is.
     */
    fun logBackSelectEvent() {
        backSelectEventLoggerUseCase.execute()
    }
}
