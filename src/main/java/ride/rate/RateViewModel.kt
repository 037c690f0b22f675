/*
 * Drives the post-ride rating screen: it loads the rating questions, decides whether to offer a
 * tip, and submits the rating. onCreate starts tip observation and then collects the active
 * rating; each non-null emission publishes the driver and calls rideUpdated, which stores the ride
 * id, runs the favorite-candidate check and reloads the questions. Tip visibility is recomputed
 * whenever the ride id, its tipping info or the user's score set through rateIsUpdated changes.
 * Submission starts at submitRateRequested, which either calls submitRate directly or first asks
 * for an extra Price answer through extraParamsNeeded. submitRate reports its progress and result
 * through two one-shot events.
 */
package ride.rate

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.errors.SingleLiveEvent
import coreservice.CurrentCoreServiceProvider
import app.di.RatingOption
import app.di.RatingQuestion2
import app.driver.NotificationIds
import app.errors2.DefaultErrorParser
import app.flow.CoroutineDispatcherProvider
import app.network.error.intPref
import rate.PaymentProvider
import ridestate.GetRideUseCase
import app.state.Loading
import app.state.Fail
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.fenbenix.InitialStateViewModel
import tip.TipDataStore
import com.bumptech.glide.Glide
import passenger.api.AppConfigApi
import passenger.api.FavoriteCandidateStore
import ride.RideRatingGate
import ride.usecase.GetRatingQuestionsUseCase
import ride.usecase.NpsRateLogger
import ride.usecase.RateRideUseCase
import taxi.tap30.passenger.data.NotificationService
import taxi.tap30.passenger.domain.entity.Driver
import taxi.tap30.passenger.domain.entity.RateReasonQuestionAnswer
import taxi.tap30.passenger.domain.entity.RatingQuestion
import taxi.tap30.passenger.domain.entity.RatingQuestionType
import taxi.tap30.passenger.domain.entity.RatingReason
import taxi.tap30.passenger.domain.entity.RatingReasonQuestion
import taxi.tap30.passenger.domain.entity.RatingReasonQuestionType
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.TipStatus
import taxi.tap30.passenger.feature.ride.rate.RateRideData
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest

/**
 * The constructor rideId is the id sent with the rating and logged after success, while
 * rideIdState, filled from the active rating flow, drives question loading and tip observation.
 */
class RateViewModel(
    private val rideId: RideId,
    private val configRepository: AppConfigApi,
    private val submitRatingUseCase: RateRideUseCase,
    private val rideRepository: GetRideUseCase,
    private val errorParser: DefaultErrorParser,
    private val npsUseCase: RideRatingGate,
    private val context: Context,
    private val activeRatingStore: CurrentCoreServiceProvider,
    private val torveVikRepository: FavoriteCandidateStore,
    private val ratingQuestionsUseCase: GetRatingQuestionsUseCase,
    private val activeRatingRepository: PaymentProvider,
    private val tippingRepository: TipDataStore,
    private val notificationManager: NotificationService,
    private val rateRideCompleter: NpsRateLogger,
    val coroutineDispatcherProvider: CoroutineDispatcherProvider
) : InitialStateViewModel<RateViewModel.State>(State(), coroutineDispatcherProvider) {

    /**
     * The screen to go to after a successful submission: Completed when the user wants to tip (the
     * NPS gate is skipped), Succeeded when the gate returns true, and Failed when it returns false
     * or throws.
     */
    sealed class RateNavigation {
        object Succeeded : RateNavigation()
        object Failed : RateNavigation()
        object Completed : RateNavigation()
    }

    /**
     * Persisted through intPref under "tip_tooltip_counter" and starting at 0, so the count
     * carries over between screens.
     */
    private var tipTooltipShownCounter by intPref("tip_tooltip_counter", 0)
    /**
     * Every call increments the counter, even after the limit is reached, so this returns true
     * only for the first three calls: call 3 gives 3 <= 3, true; call 4 gives 4, false. Call it
     * only when the tooltip will actually be shown.
     */
    fun canShowTipTooltip(): Boolean {
        tipTooltipShownCounter++
        return tipTooltipShownCounter <= 3
    }

    /**
     * Starts false and is written only by initTip.
     */
    private val mutableTipState = MutableLiveData(false)
    val tipState: LiveData<Boolean> = mutableTipState

    /**
     * Set from the driver of each active rating emission in onCreate.
     */
    private val mutableDriver = MutableLiveData<Driver>()
    val driverDetails: LiveData<Driver> = mutableDriver

    /**
     * Goes to Loading when a submission starts, then to Success carrying a RateNavigation, or to
     * Fail with the parsed error.
     */
    internal val afterRateNavigationLiveEvent = SingleLiveEvent<Resource<RateNavigation>>()

    data class State(
        val driver: Resource<Driver> = IdleState
    )

    /**
     * As a MutableLiveData, it holds the latest Loading, Success or Fail value and replays it to
     * each new observer.
     */
    internal val ratingQuestionsSingleLiveEvent =
        MutableLiveData<Resource<List<RatingQuestion2>>>()

    /**
     * Returns without doing anything while rideIdState is still null; rideUpdated sets the id
     * before calling this, so that path always has one.
     */
    internal fun getRatingQuestions() {
        val rideId = rideIdState.value ?: return

        launch {
            ratingQuestionsSingleLiveEvent.value =
                Loading
            runCatching {
                // The use case returns a pair of questions and reasons, which is expanded and
                // published back on the launch dispatcher after the IO work ends.
                withContext(ioDispatcher()) {
                    ratingQuestionsUseCase.execute(rideId)
                }
            }.fold(
                onSuccess = {
                    val ratingQuestions = buildRatingQuestions(it)

                    prefetchIcons(ratingQuestions)

                    ratingQuestionsSingleLiveEvent.value =
                        Success(
                            ratingQuestions
                        )
                },
                onFailure = { error ->
                    error.printStackTrace()
                    ratingQuestionsSingleLiveEvent.value =
                        Fail(
                            error
                        )
                }
            )
        }
    }

    /**
     * Reads the current ride and checks its first destination; a null ride ends the block early.
     * The result is discarded, and any failure is absorbed by runCatching, including first()
     * throwing on an empty destination list.
     */
    fun checkIsCandidateForTorveVik() {
        launch {
            runCatching {
                withContext(ioDispatcher()) {
                    val ride = rideRepository.getRide().value ?: return@withContext
                    torveVikRepository.isFavoriteCandidate(ride.destinations.first().location)
                }
            }
        }
    }

    /**
     * flatMapLatest switches to the tipping info of each new ride id, and combine pairs it with
     * the latest score. Nothing is emitted until both state flows are non-null, and the 100 ms
     * debounce lets rapid score changes settle. If the tip status is neither UNTIPPED nor PENDING,
     * tipState keeps its previous value.
     */
    private fun initTip() {
        launch {
                rideIdState.filterNotNull()
                .flatMapLatest { rideId ->
                    tippingRepository.observeTippingInfo(rideId)
                }.combine(ratingState.filterNotNull()) { tippingInfo, rating ->
                    Pair(tippingInfo, rating)
                }
                .debounce(100)
                .collectLatest { (tipping, rating) ->
                    /*
                    * if user has previously tipped(and chosen choices) then we don't show tip layout again
                    */
                    if (tipping.tip.status == TipStatus.UNTIPPED || tipping.tip.status == TipStatus.PENDING) {
                        // With tipping enabled and minimumNps 4, a score of 5 shows the tip and a
                        // score of 3 hides it.
                        configRepository.cachedAppConfig?.tipConfig?.let {
                            mutableTipState.value = it.let { tip ->
                                tip.enabled && tip.minimumNps <= rating
                            }
                        } ?: run {
                            // A missing cached config or tip config hides the tip.
                            mutableTipState.value = false
                        }
                    }
                }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // initTip is started first so tip observation is running before the first ride id arrives
        // from the rating flow.
        initTip()
        launch {

            activeRatingRepository
                .ratingFlow()
                .filterNotNull()
                .collect { activeRating ->
                    mutableDriver.value = activeRating.driver
                    // This runs on every non-null emission, so each new active rating reloads the
                    // questions for its ride.
                    rideUpdated(activeRating.rideId)
                }
        }
    }

    /**
     * Only badge option icons are preloaded into Glide's cache, using the stored context; text
     * questions need no images.
     */
    private fun prefetchIcons(ratingQuestions: List<RatingQuestion2>) {
        ratingQuestions.forEach { question ->
            when (question) {
                is RatingQuestion2.BadgeQuestion -> {
                    question.answers.forEach { option ->
                        Glide.with(context)
                            .load(option.icon)
                            .preload()
                    }
                }
                is RatingQuestion2.TextQuestion -> Unit
            }
        }
    }

    //    Pair<Questions,Reasons>
    private fun buildRatingQuestions(it: Pair<List<RatingQuestion>, List<RatingReason>>): List<RatingQuestion2> {
        // The pair holds the questions first and the reasons second.
        val ratingQuestions = it.first
        val ratingReasons = it.second
        val newRatingQuestions = mutableListOf<RatingQuestion2>()
        // Each question's reasonKeys are resolved against the reasons by key, in reasonKeys order;
        // keys with no matching reason are dropped, and a duplicate key yields a duplicate option.
        for (question in ratingQuestions) {
            val selectedOptions = mutableListOf<RatingOption>()
            for (reason in question.reasonKeys) {
                val matchedReason = ratingReasons.firstOrNull { ratingReason -> ratingReason.key == reason }
                if (matchedReason != null) {
                    // BADGE questions need a badge on every matched reason. Text options carry
                    // only the first param, which submitRateRequested later checks for a Price
                    // question.
                    val option: RatingOption =
                        if (question.type == RatingQuestionType.BADGE)
                            RatingOption.BadgeOption(
                                matchedReason.badge!!.text,
                                matchedReason.key,
                                matchedReason.badge!!.icon.thumbnailUrl
                            )
                        else
                            RatingOption.TextOption(
                                matchedReason.text, matchedReason.key, matchedReason.params?.firstOrNull()
                            )
                    selectedOptions.add(option)
                }
            }
            // One entry is made per score in the inclusive range from..to, each sharing the same
            // options. For example, from 1 to 3 with keys [a, b], where only a exists, gives three
            // entries for scores 1, 2 and 3, each with option a. If from is greater than to, the
            // question produces nothing.
            for (v in question.from..question.to) {
                // The casts hold because every option in selectedOptions was built under the same
                // question.type check.
                val ratingQuestion2 : RatingQuestion2 = if (question.type == RatingQuestionType.BADGE)
                    RatingQuestion2.BadgeQuestion(
                        selectedOptions.map { it as RatingOption.BadgeOption },
                        question.title,
                        v,
                        question.minimumRequiredReasons,
                        question.maximumRequiredReasons,
                        question.showCommentBox
                    )
                else
                    RatingQuestion2.TextQuestion(
                        selectedOptions.map { it as RatingOption.TextOption },
                        question.title,
                        v,
                        question.minimumRequiredReasons,
                        question.maximumRequiredReasons,
                        question.showCommentBox
                    )

                newRatingQuestions.add(ratingQuestion2)
            }

        }
        return newRatingQuestions
    }

    private fun rideUpdated(rideId: RideId) {
        // setRideId must come before getRatingQuestions, which reads rideIdState and returns early
        // while it is null.
        setRideId(rideId)
        checkIsCandidateForTorveVik()
        getRatingQuestions()
    }

    /**
     * Both stay null until set; initTip filters out nulls, so the tip decision waits for a ride id
     * and a score.
     */
    private val rideIdState = MutableStateFlow<RideId?>(null)
    private val ratingState = MutableStateFlow<Int?>(null)

    /**
     * The score the user has picked so far; it feeds the tip decision in initTip.
     */
    fun rateIsUpdated(rating: Int) {
        ratingState.value = rating
    }

    fun setRideId(rideId: RideId) {
        rideIdState.value = rideId
    }


    /**
     * Goes to Loading, then to Success(Unit) or to Fail with the parsed error.
     */
    private val rateRideCompletedEvent =
        SingleLiveEvent<Resource<Unit>>()
    val rateRideCompletedSingleEvent: LiveData<Resource<Unit>?>
        get() = rateRideCompletedEvent

    /**
     * Saved by the option-based submitRateRequested when a Price answer is needed, and read back
     * by the String overload.
     */
    private var rideData: RateRideData? = null

    fun submitRate(
        rate: Int,
        selectedReasons: List<String>,
        comment: String,
        wantsToTip: Boolean,
        extraParams: List<RateReasonQuestionAnswer> = emptyList()
    ) {
        launch {
            // Both events are reset to Loading so observers can show progress before the
            // request finishes.
            afterRateNavigationLiveEvent.value = Loading

            rateRideCompletedEvent.value =
                Loading
            runCatching {
                // The active rating and tip are cleared only after execute returns, so a failed
                // request leaves the active rating in place.
                withContext(ioDispatcher()) {
                    submitRatingUseCase.execute(
                        rate,
                        selectedReasons,
                        comment,
                        wantsToTip,
                        rideId,
                        false, extraParams
                    )

                    // Setting the active rating to null makes ratingFlow emit null, which
                    // onCreate's filterNotNull ignores.
                    activeRatingStore.clearActiveRatingAndTip()
                    activeRatingRepository.updateActiveRating(null)
                }
            }.fold(
                onSuccess = {
                    rateRideCompleter.execute(rideId, rate)
                    notificationManager.cancel(NotificationIds.getEndRideNotificationId)

                    rateRideCompletedEvent.value =
                        Success(
                            Unit
                        )
                    if (wantsToTip)
                        afterRateNavigationLiveEvent.value =
                            Success(
                                RateNavigation.Completed
                            )
                    else {
                        // The NPS gate is asked only when the user does not want to tip. If the
                        // gate throws, the result is Success(Failed) rather than Fail, so
                        // navigation still goes ahead.
                        runCatching {
                            withContext(ioDispatcher()) {
                                npsUseCase.execute(rate)
                            }
                        }.fold(
                            onSuccess = {
                                if (it)
                                    afterRateNavigationLiveEvent.value =
                                        Success(
                                            RateNavigation.Succeeded
                                        )
                                else afterRateNavigationLiveEvent.value =
                                    Success(
                                        RateNavigation.Failed
                                    )
                            },
                            onFailure = {
                                afterRateNavigationLiveEvent.value =
                                    Success(
                                        RateNavigation.Failed
                                    )
                                it.printStackTrace()
                            })
                    }
                },
                onFailure = { error ->
                    rateRideCompletedEvent.value =
                        Fail(
                            error,
                            errorParser.parse(error)
                        )
                    afterRateNavigationLiveEvent.value =
                        Fail(
                            error,
                            errorParser.parse(error)
                        )
                    error.printStackTrace()
                }
            )
        }
    }

    /**
     * Carries the Price question for which the UI must collect an answer before the rating is
     * sent.
     */
    private val extraParamsNeededEvent =
        SingleLiveEvent<RatingReasonQuestion>()
    internal val extraParamsNeeded: LiveData<RatingReasonQuestion?>
        get() = extraParamsNeededEvent

    fun submitRateRequested(
        rate: Int,
        selectedReasons: List<RatingOption>,
        comment: String,
        wantsToTip: Boolean
    ) {
        // Only text options are searched, and options without a param are skipped. For options
        // [Text(param = null), Text(param = Price question "p")], the second one's question is
        // used, with key "p".
        val reasonQuestion =
            selectedReasons.filterIsInstance<RatingOption.TextOption>().mapNotNull { it.param }
                .firstOrNull { it.type == RatingReasonQuestionType.Price }
        if (reasonQuestion != null) {
            rideData =
                RateRideData(
                    rate,
                    selectedReasons,
                    comment,
                    wantsToTip,
                    reasonQuestion.key
                )
            // postValue hands the question to observers on the main thread on a later dispatch;
            // nothing is submitted until the String overload is called.
            extraParamsNeededEvent.postValue(reasonQuestion)
        } else {
            // With no Price question, the reason keys are sent at once and extraParams stays
            // empty.
            submitRate(rate, selectedReasons.map { it.key }, comment, wantsToTip)
        }
    }

    fun submitRateRequested(
        extraParam: String
    ) {
        // This needs rideData from an earlier option-based call; if it is null, the !! throws and
        // runCatching reports it as Fail on the navigation event. rideData is not cleared
        // afterwards, so a second call sends the same rating again with the new answer.
        runCatching {
            with(rideData!!) {
                submitRate(
                    rate,
                    selectedReasons.map { it.key },
                    comment,
                    wantsToTip,
                    extraParams = listOf(
                        RateReasonQuestionAnswer(extraParamKey, extraParam)
                    )
                )
            }
        }.onFailure {
            // Only errors thrown before submitRate launches land here; failures inside the
            // launched request are reported by submitRate itself.
            afterRateNavigationLiveEvent.value =
                Fail(
                    it,
                    errorParser.parse(it)
                )
        }
    }
}
