/*
 * Manages pre-booked rides for the screen: it loads the user's pre-books and the pre-booking
 * config, estimates a price, submits and cancels pre-books, and builds day, hour and minute
 * choices for a picker. Each remote call runs inside withContext(ioDispatcher()) wrapped in
 * runCatching, and its outcome is published either into PreBookViewState through applyState or
 * into a SingleLiveEvent as a loading, success or error value. onCreate starts watching the user's
 * auth status, and once the user is past init the pre-book list is loaded. A successful submit or
 * cancel reloads that list. getAvailableFrom and getAvailableUntil only give a real window after
 * getAppConfig has stored the config.
 */
package app.prebook

import app.api.errors.SingleLiveEvent
import app.api.errors.syncDeviceTimeWithServer
import app.errors2.DefaultErrorParser
import app.prebook.PreBookViewModel.PreBookAvailability.AVAILABLE
import app.prebook.PreBookViewModel.PreBookAvailability.DESTINATION_RIDE_HISTORY
import app.prebook.PreBookViewModel.PreBookAvailability.LOADING
import app.prebook.usecase.CancelPreBookUseCase
import app.prebook.usecase.SubmitPreBookUseCase
import app.network.error.booleanPref
import app.network.error.intPref
import app.state.ErrorState
import app.state.Fail
import app.state.IdleState
import app.state.Loading
import app.state.Resource
import app.state.LoadingState as ResultLoading
import app.state.ResultState
import app.state.ResultSuccess
import app.state.Success
import app.fenbenix.InitialStateViewModel
import app.util2.getDayValue
import app.util2.getMonthValue
import app.util2.getYearValue
import auth.user.UserStatusStore2
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import passenger.api.AppConfigApi
import passenger.api.PreBookApi
import passenger.api.RideApi2
import taxi.tap30.passenger.domain.entity.Day
import taxi.tap30.passenger.domain.entity.EstimatedPrice
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.PreBook
import taxi.tap30.passenger.domain.entity.PreBookEstimatePriceData
import taxi.tap30.passenger.domain.entity.PreBookingConfig
import taxi.tap30.passenger.domain.entity.SubmitPreBook
import taxi.tap30.passenger.domain.entity.TimeEpoch

class PreBookViewModel(
    private val bookingRepository: PreBookApi,
    private val submitPreBookUseCase: SubmitPreBookUseCase,
    private val cancelPreBookUseCase: CancelPreBookUseCase,
    private val errorParser: DefaultErrorParser,
    private val appRepository: AppConfigApi,
    private val rideRepository: RideApi2,
    private val getPrebook: GetPrebook,
    private val userDataStore: UserStatusStore2,
) : InitialStateViewModel<PreBookViewModel.PreBookViewState>(
    PreBookViewState()
) {

    /**
     * Target published on newPrebookDestination: LOADING while the list loads,
     * DESTINATION_RIDE_HISTORY when at least one pre-book exists, AVAILABLE when the list is
     * empty.
     */
    enum class PreBookAvailability {
        AVAILABLE, LOADING, DESTINATION_RIDE_HISTORY
    }

    /**
     * Both Resource fields start as IdleState; getPreBooks replaces preBookingList and
     * getAppConfig replaces preBookingConfig.
     */
    data class PreBookViewState(
        val preBookingList: Resource<List<PreBook>> = IdleState,
        val preBookingConfig: Resource<PreBookingConfig> = IdleState,
        val isShownPreBookTutorial: Boolean = false,
    )

    /**
     * Carries the submitted input together with the returned PreBook; null means the result was
     * cleared by clearSubmitPrebookData.
     */
    val submitPreBook =
        SingleLiveEvent<ResultState<SubmitPreBook, PreBook>?>()
    /**
     * Fires Unit once after a successful submit; prebookAdditionShown resets it to null.
     */
    val isPrebookAdded = SingleLiveEvent<Unit?>()
    /**
     * On success holds the estimate input and a pair of the price and the time that was picked.
     */
    val estimatePrice =
        SingleLiveEvent<ResultState<PreBookEstimatePriceData, Pair<EstimatedPrice, TimeEpoch>>?>()
    /**
     * Keyed by pre-book id so the view can tell which cancel the result belongs to.
     */
    val cancelPreBookAction = SingleLiveEvent<ResultState<String, Unit>?>()
        .apply { value = null }
    /**
     * Starts at IdleState, so the first Loading check in checkAvailablePrebook passes.
     */
    val isPrebookAvailableLiveEvent = SingleLiveEvent<Resource<Boolean>>()
        .apply { value = IdleState }
    var isShownPreBookTutorial by booleanPref("is_shown_pre_book_tutorial", false)
        private set
    /**
     * Persisted count of tutorial showings; checkIsShowTorvaVexTutorial stops returning true once
     * it reaches 3.
     */
    private var isShownTorvaVexPrebookTutorial by intPref("is_shown_ride_review_prebook_tutorial", 0)
    val newPrebookDestination = SingleLiveEvent<PreBookAvailability>()

    /**
     * Publishes ResultLoading for the id and runs the use case. On success it reloads the list
     * before publishing ResultSuccess; a failure becomes ErrorState without a parsed error.
     */
    fun cancelPreBook(id: String) = launch {
        cancelPreBookAction.value = ResultLoading(id)
        withContext(ioDispatcher()) {
            // runCatching inside withContext turns a thrown error into a Result, so the handlers
            // below run back in the launch context instead of the coroutine failing.
            runCatching { cancelPreBookUseCase.execute(id) }
        }.onSuccess {
            getPreBooks()
            cancelPreBookAction.value = ResultSuccess(id, Unit)
        }.onFailure {
            cancelPreBookAction.value = ErrorState(id, it)
        }
    }

    /**
     * Reports whether any pre-book exists, as Success(true) for a non-empty list. It fetches its
     * own copy and leaves preBookingList in the view state untouched.
     */
    fun checkAvailablePrebook() = launch {
        if (isPrebookAvailableLiveEvent.value is Loading) return@launch // already waiting for the result

        isPrebookAvailableLiveEvent.value = Loading

        withContext(ioDispatcher()) {
            runCatching {
                getPrebook.coroutine(Unit)
            }
        }.onSuccess {
            isPrebookAvailableLiveEvent.value = Success(it.isNotEmpty())
        }.onFailure {
            it.printStackTrace()
            // A failure is logged and published as Fail with the parsed error, set inside
            // uiDispatcher().
            withContext(uiDispatcher()) { isPrebookAvailableLiveEvent.value = Fail(it, errorParser.parse(it)) }
        }
    }

    /**
     * Uses the cached list. When it has no data, it calls reloadPrebooks, and getPreBooks
     * publishes the destination itself once it loads.
     */
    fun checkHasPrebook() {
        var preBookList = currentState.preBookingList.data

        if (preBookList == null) {
            reloadPrebooks()
            return
        }

        newPrebookDestination.value = if (preBookList.isNotEmpty()) {
            DESTINATION_RIDE_HISTORY
        } else {
            AVAILABLE
        }

    }

    /**
     * Returns true only while fewer than 3 showings are recorded and the repository count is above
     * 3. Each true result bumps the counter: with the counter at 2 and a count of 4 it returns
     * true and the counter becomes 3, so every later call returns false.
     */
    fun checkIsShowTorvaVexTutorial(): Boolean {
        val isShown = isShownTorvaVexPrebookTutorial < 3 && rideRepository.getTorvaVexShowsCount() > 3

        if (isShown) {
            isShownTorvaVexPrebookTutorial++
        }

        return isShown
    }

    fun clearEstimatedPriceInfo() {
        estimatePrice.value = null
    }

    fun clearIsPrebookAvailableInfo() {
        isPrebookAvailableLiveEvent.value = IdleState
    }

    fun clearSubmitPrebookData() {
        submitPreBook.value = null
    }

    /**
     * Does nothing once the config is Success. Otherwise it suspends until the config flow emits a
     * non-null value and stores that value's preBookingConfig.
     */
    fun getAppConfig() {
        launch {
            if (currentState.preBookingConfig is Success) return@launch

            withContext(ioDispatcher()) {
                appRepository.appConfigData()
                    .filterNotNull()
                    .first()
                    .also { appConfig ->
                        withContext(uiDispatcher()) {
                            applyState {
                                copy(
                                    preBookingConfig = Success(
                                        appConfig.preBookingConfig
                                    )
                                )
                            }
                        }
                    }
            }
        }
    }

    /**
     * Server-synced now plus availableFrom minutes: an availableFrom of 30 gives now + 1,800,000
     * ms. Without a config it returns the unsynced device time.
     */
    fun getAvailableFrom(): TimeEpoch {
        val config = currentState.preBookingConfig.data

        if (config != null) {
            val availableFromTime = TimeEpoch(
                syncDeviceTimeWithServer(TimeEpoch.now()).timeMillis +
                        (config.availableFrom * 60 * 1000)
            )

            return availableFromTime
        }

        return TimeEpoch.now()
    }

    /**
     * End of the window is the start plus availableUntil minutes: 30 and 1440 give now + 1,800,000
     * + 86,400,000 ms. Without a config it returns the device time.
     */
    fun getAvailableUntil(): TimeEpoch {
        val config = currentState.preBookingConfig.data

        if (config != null) {
            return TimeEpoch(
                syncDeviceTimeWithServer(TimeEpoch.now()).timeMillis +
                        (config.availableFrom * 60 * 1000) +
                        (config.availableUntil * 60 * 1000)
            )
        }

        return TimeEpoch.now()
    }

    /**
     * Steps one day of milliseconds at a time from first up to last, inclusive. Each entry keeps
     * the exact millis and its year, month and day. With last = first + 2.5 days it yields first,
     * +1 day and +2 days; a last before first gives an empty list.
     */
    fun getDays(first: TimeEpoch, last: TimeEpoch): List<Pair<TimeEpoch, Day>> {
        val days = mutableListOf<Pair<TimeEpoch, Day>>()
        // 86,400,000 still fits in an Int; it is widened to Long for the step.
        val dayToMillis = 24 * 60 * 60 * 1000

        for (i in first.timeMillis..last.timeMillis step dayToMillis.toLong()) {
            days.add(
                Pair(
                    TimeEpoch(i),
                    Day(
                        i.getYearValue(),
                        i.getMonthValue(),
                        i.getDayValue()
                    )
                )
            )
        }

        return days
    }

    /**
     * Returns 0 to 23, and when first is true keeps only hours at or after firstHour. A firstHour
     * of 15 gives 15 to 23, and one above 23 gives an empty list.
     */
    fun getHours(first: Boolean, firstHour: Int): List<Int> {
        val hours = mutableListOf<Int>()

        for (i in 0..23) {
            hours.add(i)
        }

        if (first) {
            val hours = hours.filter {
                it >= firstHour
            }

            return hours
        }

        return hours
    }

    /**
     * Returns the twelve values 0, 5 up to 55. When firstDay is true it keeps those at or after
     * firstMin, so a firstMin of 22 gives 25 to 55.
     */
    fun getMinutes(firstDay: Boolean, firstMin: Int): List<Int> {
        val minutes = mutableListOf<Int>()

        for (i in 0..55 step 5) {
            minutes.add(i)
        }

        if (firstDay) {
            val minutes = minutes.filter {
                it >= firstMin
            }

            return minutes
        }

        return minutes
    }

    /**
     * Runs only for a user past init. The Loading check stops overlapping loads. LOADING is
     * emitted first, then the destination that matches the loaded list.
     */
    private fun getPreBooks() = launch {
        // A null user status counts as not past init.
        if (userDataStore.currentUserStatus?.isPastInit != true) return@launch

        if (currentState.preBookingList == Loading) return@launch

        newPrebookDestination.value = LOADING

        applyState {
            copy(
                preBookingList =
                Loading
            )
        }

        withContext(ioDispatcher()) {
            runCatching {
                getPrebook.coroutine(Unit)
            }
        }.onSuccess { preBooks ->
            applyState { copy(preBookingList = Success(preBooks)) }

            if (preBooks.isNotEmpty()) {
                newPrebookDestination.value = DESTINATION_RIDE_HISTORY
            } else {
                newPrebookDestination.value = AVAILABLE
            }

        }.onFailure { throwable ->
            applyState { copy(preBookingList = Fail(throwable, errorParser.parse(throwable))) }
            throwable.printStackTrace()
        }
    }

    private fun onUserInitialized() {
        getPreBooks()
    }

    /**
     * Adds to the repository count only while fewer than 3 tutorial showings are recorded.
     */
    fun increaseTorvaVexCounter() {
        if (isShownTorvaVexPrebookTutorial < 3)
            rideRepository.increaseTorvaVexCounter()
    }

    /**
     * Each emission with isPastInit calls getPreBooks. Emissions that arrive during a load are
     * dropped by its Loading check, and later ones reload the list.
     */
    private fun observeUserChanges() {
        launch {
            userDataStore.getUserAuthStatusStream()
                .collect { newState ->
                    if (newState.isPastInit) {
                        onUserInitialized()
                    }
                }
        }
    }

    /**
     * The list is first requested from here, through the auth stream.
     */
    override fun onCreate() {
        super.onCreate()
        observeUserChanges()
    }

    /**
     * Builds the estimate input from the picked trip and time, then publishes the loading, success
     * or error value on estimatePrice.
     */
    fun onSubmitDateClicked(
        origin: Place,
        destinations: List<Place>,
        serviceKey: String,
        product: Int,
        time: TimeEpoch
    ) = launch {
        val est = PreBookEstimatePriceData(
            origin,
            destinations,
            time,
            serviceKey,
            product
        )
        // A click that arrives while an estimate is still loading is ignored.
        if (estimatePrice.value is ResultLoading) return@launch
        estimatePrice.value = ResultLoading(est)
        val res = withContext(ioDispatcher()) {
            runCatching {
                bookingRepository.estimatePrice(est)
            }
        }
        res.onSuccess {
            // The picked time is paired with the price so the view can show them together.
            estimatePrice.value = ResultSuccess(est, Pair(it, time))
        }.onFailure {
            it.printStackTrace()
            estimatePrice.value = ErrorState(est, it, errorParser.parse(it))
        }

    }

    fun preBookCheckingCleared() {
        // Only a failed check is reset; Success and Loading are kept.
        if (isPrebookAvailableLiveEvent.value is Fail<*>) {
            isPrebookAvailableLiveEvent.value = IdleState
        }
    }

    fun prebookAdditionShown() {
        isPrebookAdded.value = null
    }

    fun reloadPrebooks() {
        getPreBooks()
    }

    fun shownPreBookTutorial() {
        isShownPreBookTutorial = true
    }

    /**
     * A submit is ignored while another is loading. On success it reloads the list, publishes the
     * returned PreBook and then fires isPrebookAdded; a failure carries the parsed error.
     */
    fun submitPreBook(submit: SubmitPreBook) = launch {
        if (submitPreBook.value is ResultLoading) return@launch
        submitPreBook.value = ResultLoading(submit)
        val res = withContext(ioDispatcher()) {
            runCatching {
                submitPreBookUseCase.execute(submit)
            }
        }
        res.onSuccess { book ->
            getPreBooks()
            submitPreBook.value =
                ResultSuccess(submit, book)
            isPrebookAdded.value = Unit
        }.onFailure {
            it.printStackTrace()
            submitPreBook.value = ErrorState(submit, it, errorParser.parse(it))
        }
    }
}
