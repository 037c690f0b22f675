/*
 * Holds loyalty screen data: the loyalty home resource in the view state, per-ride scores, a paged
 * purchase history and a tier-upgrade value. onCreate starts two collectors. Auth status changes
 * request the home when the user is past init and the resource is idle or failed. The loyalty
 * store stream feeds home data into LiveData and, for users past init, into the state. Repository
 * calls run on the IO dispatcher inside runCatching, so failures become Fail, ErrorState or failed
 * page values rather than thrown exceptions.
 */
package app.loyalty.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.errors2.DefaultErrorParser
import app.network.error.booleanPref
import app.state.ErrorState
import app.state.ExhaustedPages
import app.state.Fail
import app.state.Loading
import app.state.LoadingNextPage
import app.state.LoadingResource
import app.state.LoadingState
import app.state.PagedResource
import app.state.PagedResourceRequest
import app.state.Resource
import app.state.ResultState
import app.state.ResultSuccess
import app.state.Success
import app.state.IdleState
import app.state.toFailed
import app.state.toLoaded
import app.state.toLoading
import app.fenbenix.InitialStateViewModel
import auth.user.UserStatusStore2
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loyalty.LoyaltyRepository
import loyalty2.GetLoyalty
import loyaltystore.LoyaltyDataStore
import navigation.LoyaltyPurchasedItem
import passenger.api.AppConfigApi
import sms.SingleLiveEvent
import taxi.tap30.passenger.common.platform.LoyaltyScoreOfRide
import taxi.tap30.passenger.datastore.Loyalty
import taxi.tap30.passenger.datastore.LoyaltyHome
import taxi.tap30.passenger.datastore.LoyaltyHomeSuccess

class LoyaltyViewModel(
    private val loyaltyRepository: LoyaltyRepository,
    private val errorParser: DefaultErrorParser,
    private val appRepository: AppConfigApi,
    private val getLoyalty: GetLoyalty,
    private val userDataStore: UserStatusStore2,
    private val loyaltyDataStore: LoyaltyDataStore
) : InitialStateViewModel<LoyaltyViewModel.LoyaltyState>(LoyaltyViewModel.LoyaltyState()) {

    companion object {
        private const val SHOULD_SHOW_LOYALTY_TOOLTIP = "should_show_loyalty_tooltip"
        /**
         * Page size for purchase history; hasFullPage compares a page's size with it, so 10 items
         * counts as a full page and 7 does not.
         */
        const val purchaseListLimit = 10
    }

    /**
     * Persisted flag that reads true until seenLoyaltyTooltip stores false.
     */
    private var shouldShowLoyaltyToolTip by booleanPref(SHOULD_SHOW_LOYALTY_TOOLTIP, true)

    val tierUpgradeLiveData = MutableLiveData<LoyaltyHome>()

    val rideScore = SingleLiveEvent<ResultState<String, LoyaltyScoreOfRide>>()

    val loyaltyDataStoreValue = SingleLiveEvent<Loyalty>()

    private val loyaltyHomeLiveData = MutableLiveData<LoyaltyHomeSuccess>()

    val loyaltyHomeData: LiveData<LoyaltyHomeSuccess>
        get() = loyaltyHomeLiveData

    val purchaseHistoryList =
        SingleLiveEvent<PagedResource<List<LoyaltyPurchasedItem>>>().apply {
            // Starts as a request for page 0, so the first fetchPurchaseHistory call takes the
            // initial-load branch.
            value = PagedResourceRequest(0, purchaseListLimit)
        }

    fun clearPurchaseList() {
        this.purchaseHistoryList.value = PagedResourceRequest(0, purchaseListLimit)
    }

    fun fetchPurchaseHistory() = launch {
        // A second call while a load or next-page load is running does nothing; the value is moved
        // to loading before branching, so later calls see the loading state.
        if (purchaseHistoryList.value !is LoadingResource && purchaseHistoryList.value !is LoadingNextPage) {
            purchaseHistoryList.value = purchaseHistoryList.value?.toLoading()

            // The branch is chosen from the value after toLoading: a request or exhausted value
            // restarts from page 1, and anything else continues with the next page.
            if (purchaseHistoryList.value is PagedResourceRequest || purchaseHistoryList.value is ExhaustedPages) {
                this@LoyaltyViewModel.loadInitialPurchaseHistoryList()
            } else {
                this@LoyaltyViewModel.loadPurchaseHistoryPages()
            }
        }
    }

    fun getLoyaltyHome() = launch {

        // The home is not requested once a loaded config has loyalty disabled.
        if (appRepository.appConfigData().value?.loyaltyConfig?.enabled == false) return@launch

        this@LoyaltyViewModel.callLoyaltyHome()
    }

    fun callLoyaltyHome() = launch {
        // Returns early while the state's loyalty resource is Loading.
        if (currentState.loyalty == Loading) return@launch

        val result = withContext(ioDispatcher()) {
            runCatching {
                getLoyalty.coroutine(Unit)
            }
        }

        // On failure the state becomes Fail, holding the throwable and the parsed error; otherwise
        // it becomes Success with the fetched home.
        result.exceptionOrNull()
            ?.run {
                printStackTrace()

                applyState {
                    currentState.copy(
                        loyalty = Fail(
                            this@run,
                            errorParser.parse(this@run)
                        )
                    )
                }
            }
            ?: applyState {
                currentState.copy(loyalty = Success(result.getOrThrow()))
            }
    }

    fun getScoreOfRide(rideId: String) {
        launch {
            // A pending request blocks every new one, for any ride. A stored success for the same
            // id is reused: after success for "r1", a second "r1" call makes no request, while
            // "r2" does.
            if (rideScore.value is LoadingState) return@launch

            if (rideScore.value?.input == rideId && rideScore.value is ResultSuccess)
                return@launch

            rideScore.value = LoadingState(rideId)

            val result = withContext(ioDispatcher()) {
                runCatching {
                    loyaltyRepository.getScoreOfRide(rideId)
                }
            }

            result
                .exceptionOrNull()
                ?.also {
                    // The error keeps the ride id as its input, so a later call for the same ride
                    // can retry, because only a success short-circuits.
                    rideScore.value = ErrorState(rideId, it)

                    errorParser.parse(it)
                }
                ?: kotlin.run {
                    rideScore.value = ResultSuccess(rideId, result.getOrThrow())
                }
        }
    }

    private fun List<LoyaltyPurchasedItem>.hasFullPage(): Boolean =
        this.size == purchaseListLimit

    /**
     * Always asks for page 1, then stores the loaded value with the current page plus one; from
     * the initial page 0 this records page 1.
     */
    private suspend fun loadInitialPurchaseHistoryList() {

        val result = withContext(ioDispatcher()) {
            runCatching {
                loyaltyRepository.getPurchaseHistoryList(1, purchaseListLimit)
            }
        }

        result.exceptionOrNull()
            ?.run {
                printStackTrace()

                purchaseHistoryList.value =
                    purchaseHistoryList.value!!.toFailed(this, message)
            }
            ?: result.getOrThrow().also {
                purchaseHistoryList.value =
                    purchaseHistoryList.value!!.toLoaded(
                        it,
                        purchaseHistoryList.value!!.page + 1,
                        it.size,
                        it.hasFullPage()
                    )
            }
    }

    /**
     * Runs in its own launched coroutine, so the fetchPurchaseHistory coroutine that calls it
     * finishes before this load completes.
     */
    private fun loadPurchaseHistoryPages() = launch {

        val result = withContext(ioDispatcher()) {
            runCatching {
                // The next page comes from the current value's page: after page 1 is loaded, this
                // asks for page 2.
                val nextPage = purchaseHistoryList.value!!.page + 1
                loyaltyRepository.getPurchaseHistoryList(nextPage, purchaseListLimit)
            }
        }

        result.exceptionOrNull()
            ?.run {
                printStackTrace()

                purchaseHistoryList.value =
                    purchaseHistoryList.value!!.toFailed(this, message)
            }
            ?: result.getOrThrow().also {
                purchaseHistoryList.value =
                    purchaseHistoryList.value!!.toLoaded(
                        it,
                        purchaseHistoryList.value!!.page + 1,
                        it.size,
                        it.hasFullPage()
                    )
            }
    }

    fun observeLoyaltyDataStore() {
        launch {
            loyaltyDataStore.observeLoyalty().collect { loyalty ->

                val season = (loyalty.data as? LoyaltyHomeSuccess)
                    ?.let {
                        // postValue is used here, while the other LiveData in this collector are
                        // set directly with value.
                        loyaltyHomeLiveData.postValue(it)
                        it.status.seasonChange
                    }

                // The upgrade is shown only when the data has a season change that the store still
                // holds as not shown (its tier upgrade data); otherwise it is cleared.
                if (loyaltyDataStore.tierUpgradeData != null && season != null) {
                    tierUpgradeLiveData.value = loyalty.data as LoyaltyHomeSuccess
                } else {
                    tierUpgradeLiveData.value = null
                }

                // The exposed store value and the state are updated only when a current user
                // status exists and is past init.
                userDataStore.getCurrentUserStatus()?.run {
                    if (isPastInit) {
                        loyaltyDataStoreValue.value = loyalty

                        applyState {
                            currentState.copy(loyalty = Success(loyalty.data))
                        }
                    }
                }
            }
        }
    }

    fun observeUserChanges() {
        launch {
            userDataStore.userAuthStatusStream.collect {
                // Refetches only from the Idle or Fail states, so a loaded or loading home is not
                // requested again on each auth event.
                if (it.isPastInit && (currentState.loyalty is IdleState || currentState.loyalty is Fail<*>)) {
                    this@LoyaltyViewModel.getLoyaltyHome()
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Auth observation starts before store observation; each collector runs in its own
        // coroutine.
        this.observeUserChanges()

        this.observeLoyaltyDataStore()
    }

    fun seenLoyaltyTooltip() {
        shouldShowLoyaltyToolTip = false
    }

    fun shouldShowTooltip(): Boolean = shouldShowLoyaltyToolTip

    fun shownLoyaltyTierUpgrade() {
        // Marks the upgrade as shown in the store and clears the LiveData, so observers stop
        // showing it.
        loyaltyDataStore.shownTierUpgrade()
        tierUpgradeLiveData.value = null
    }

    /**
     * The default IdleState lets the first past-init auth event trigger a home request.
     */
    data class LoyaltyState(
        val loyalty: Resource<LoyaltyHome> = IdleState
    )
}
