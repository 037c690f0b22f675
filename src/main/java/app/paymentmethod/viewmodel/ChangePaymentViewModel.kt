/*
 * Holds the state of a change-payment screen as one immutable State and keeps it current through
 * collectors started at construction. The method picked on screen goes into purchaseMethodFlow and
 * the chosen top-up amount into topUpValue. Collectors combine these with the ride and payment
 * settings to recompute the selected method, the payment check with its changed flag, and tip and
 * top-up visibility. Helper collectors and coroutines are handed this view model and run the
 * remaining observers, tip submission and method updates. Actions set a Loading status first and
 * later Success or Fail.
 */
package app.paymentmethod.viewmodel

import alert.FeatureFlags
import app.errors2.DefaultErrorParser
import app.fenbenix.InitialStateViewModel
import app.flow.CoroutineDispatcherProvider
import app.payment.PaymentCheck
import app.payment.PaymentData
import app.result.Result
import app.state.Fail
import app.state.IdleState
import app.state.Loading
import app.state.Resource
import app.state.Success
import education.AnalyticsTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payment.method.usecase.GetRideAndPaymentSetting
import payment.method.usecase.GetTipInfo
import payment.method.usecase.GetTopUpInfo
import payment.method.usecase.MarkHintSeenUseCase
import payment.method.usecase.PaymentInfoBuilder
import payment.method.usecase.PaymentStatusCalculator
import payment.method.usecase.PurchaseMethodResolver
import payment.method.usecase.PurchaseSufficiencyChecker
import payment.method.usecase.UpdatePaymentMethod
import promotion.GetPaymentPromotionHintUseCase
import ride.usecase.CancelTip
import ride.usecase.SubmitTipUseCase
import ridestate.GetRideUseCase
import ridestate.getRideId
import taxi.tap30.api.Hint
import taxi.tap30.passenger.domain.entity.PaymentTransaction
import taxi.tap30.passenger.domain.entity.PurchaseMethod

/**
 * ViewModel for changing payment methods.
 */
class ChangePaymentViewModel(
  val paymentMethodsInfo: PaymentInfoBuilder,
  private val balanceSufficiency: PaymentStatusCalculator,
  private val purchaseMethodResolver: PurchaseMethodResolver,
  val tipAndTopUpVisibility: PurchaseSufficiencyChecker,
  val updatePaymentMethodUseCase: UpdatePaymentMethod,
  private val topUpInfo: GetTopUpInfo,
  private val tipInfo: GetTipInfo,
  val rideUseCase: GetRideUseCase,
  val submitTipUseCase: SubmitTipUseCase,
  private val cancelTipUseCase: CancelTip,
  val rideAndPaymentSetting: GetRideAndPaymentSetting,
  val paymentPromotionHint: GetPaymentPromotionHintUseCase,
  val bnplEducationHint: AnalyticsTracker,
  private val setInAppAlertUseCase: FeatureFlags,
  val errorParser: DefaultErrorParser,
  private val markHintAsSeenUseCase: MarkHintSeenUseCase,
  coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : InitialStateViewModel<ChangePaymentViewModel.State>(
  initialState = State(),
  dispatcherProvider = coroutineDispatcherProvider,
) {

  /**
   * Starts as null, meaning nothing picked yet; as a StateFlow it emits at once, so the combines
   * below can run before the user picks anything.
   */
  val purchaseMethodFlow = MutableStateFlow<PurchaseMethod?>(null)
  /**
   * Seeded from the initial state, which is 0 with the default State; setTopUpValue keeps this
   * flow and selectedTopUpValue in step.
   */
  val topUpValue = MutableStateFlow(currentState.selectedTopUpValue)

  /**
   * Each observer runs in its own coroutine.
   */
  init {
    observeOnBoardingData()
    observePromotionData()
    observePaymentSetting()
    loadSelectedMethod()
    observeTopUpInfo()
    observeTipInfo()
    observeBalance()
  }

  /**
   * Cancels the tip of the current ride.
   */
  fun cancelTip() {
    launch {
      applyState { copy(tipPayStatus = Loading) }
      withContext(ioDispatcher()) {
        // If there is no ride id, the !! throws inside runCatching, so the tip status ends as Fail
        // instead of the exception escaping.
        runCatching { cancelTipUseCase.execute(getRideId(rideUseCase)!!) }
      }.onSuccess {
        applyState { copy(tipPayStatus = Success(Unit)) }
      }.onFailure { e ->
        applyState { copy(tipPayStatus = Fail(e, errorParser.parse(e))) }
      }
    }
  }

  /**
   * Goes through setTopUpValue so both the flow and the state drop to 0, and observeBalance
   * recomputes with no top-up.
   */
  fun clearTopUpValue() {
    setTopUpValue(0)
  }

  /**
   * Clears a change-payment status once the page has handled it. The rest of the state stays: the
   * collectors refill it only when their sources change, and the Tara flow opened on a handled
   * change reads the registration and price from it.
   */
  fun clearedState() {
    applyState { copy(changePaymentStatus = IdleState) }
  }

  fun clearTopUpForCashOrBnpl(purchaseMethod: PurchaseMethod) {
    // Only BNPL and Cash clear the amount; for example, picking Cash after choosing a top-up of
    // 50000 resets it to 0, while other methods keep it.
    if (purchaseMethod in listOf(PurchaseMethod.BNPL, PurchaseMethod.Cash)) {
      clearTopUpValue()
    }
  }

  fun clearLoadingState() {
    applyState(ClearPendingStateUpdate)
  }

  fun getPassengerShareAmount(): Int {
    // Returns 0 when no status has arrived yet or the check is not InSufficient.
    return (currentState.purchaseStatus?.first as? PaymentCheck.InSufficient)
      ?.passengerShare
      ?.toInt()
      ?: 0
  }

  /**
   * Follows the method the ride would be paid with, given the method picked on the screen.
   */
  fun loadSelectedMethod() {
    launch {
      // Re-resolves whenever either the settings or the picked method emits; the null start value
      // lets a selection appear before any pick.
      combine(rideAndPaymentSetting.execute(), purchaseMethodFlow) { settings, method ->
        purchaseMethodResolver.getSelectedItem(settings, method)
      }.collect { method ->
        applyState { copy(selectedMethod = method) }
      }
    }
  }

  fun markAsSeen(hintName: String) {
    launch {
      withContext(ioDispatcher()) {
        // Runs on the IO dispatcher and stores no result in State.
        markHintAsSeenUseCase.execute(hintName)
      }
    }
  }

  /**
   * Forwards the key's string value to the overload above.
   */
  fun markAsSeen(hintKey: taxi.tap30.api.HintKey) = markAsSeen(hintKey.value)

  fun observeBalance() {
    launch {
      // Recomputes whenever the settings, the picked method or the top-up amount changes, so a new
      // top-up alone refreshes the payment check.
      combine(
        rideAndPaymentSetting.execute(),
        purchaseMethodFlow,
        topUpValue,
      ) { settings, purchaseMethod, topUp ->
        Triple(balanceSufficiency.getPaymentStatus(settings, purchaseMethod, topUp), purchaseMethod, tipAndTopUpVisibility.execute(purchaseMethod))
      }.collect { (paymentStatus, purchaseMethod, tipTopUpVisibility) ->
        // A method only counts as changed when one is chosen and differs from the ride's current one.
        val isMethodChanged = purchaseMethod != null && purchaseMethod != currentState.paymentData.data?.ridePurchaseMethod
        // The Boolean in the pair is the changed flag; for example, picking Cash for a ride
        // already paid by Cash gives false. getPassengerShareAmount reads the first element.
        applyState { copy(purchaseStatus = paymentStatus to isMethodChanged, tipTopUpVisibility = tipTopUpVisibility) }
      }
    }
  }

  fun observeOnBoardingData() {
    launch { OnBoardingDataCollector(this@ChangePaymentViewModel).run() }
  }

  fun onBNPLOnBoarded() {
    // Also returns any change status to idle so the page does not act on it again after
    // onboarding.
    applyState { copy(onBoardingShown = true, changePaymentStatus = IdleState) }
  }

  fun observePaymentSetting() {
    launch { PaymentSettingObserver(this@ChangePaymentViewModel).run() }
  }

  /**
   * Called when payment method selection changed.
   */
  fun purchaseMethodChanged(purchaseMethod: PurchaseMethod) {
    // tryEmit on a MutableStateFlow does not fail; emitting the method already held does not wake
    // the collectors again.
    purchaseMethodFlow.tryEmit(purchaseMethod)
    // Runs after the emit, so the balance may be computed once with the old top-up before the
    // reset to 0 arrives.
    clearTopUpForCashOrBnpl(purchaseMethod)
  }

  fun observePromotionData() {
    launch { PromotionDataObserver(this@ChangePaymentViewModel).run() }
  }

  fun observeTipInfo() {
    launch { tipInfo.execute().collect(TippingInfoCollector(this@ChangePaymentViewModel)) }
  }

  fun observeTopUpInfo() {
    launch {
      // Null top-up info is dropped, so the collector only receives values.
      topUpInfo.execute()
        .filterNotNull()
        .collect(SuggestedChargesCollector(this@ChangePaymentViewModel))
    }
  }

  fun resetState() {
    applyState(ResetStateUpdate)
  }

  /**
   * Submits the given tip value.
   */
  fun setTipValue(tipValue: Int) {
    launch { SetTipValueCoroutine(this@ChangePaymentViewModel, tipValue).run() }
  }

  fun setTopUpValue(value: Int) {
    // The flow drives the balance recompute; the state copy is what the screen reads.
    topUpValue.value = value
    applyState { copy(selectedTopUpValue = value) }
  }

  fun showSuccessMessage(message: String) {
    launch {
      // The message is wrapped as a successful result before being passed on.
      setInAppAlertUseCase.setInAppAlert(Result.Success(message))
    }
  }

  fun updatePaymentMethod(purchaseMethod: PurchaseMethod) {
    // Set before the launch so Loading is in State as soon as this call returns.
    applyState { copy(changePaymentStatus = Loading) }
    // Passes both the launched coroutine's scope and this view model.
    launch { UpdatePaymentMethodCoroutine(this, this@ChangePaymentViewModel, purchaseMethod).updatePaymentMethod() }
  }

  object ClearPaymentMethod : (State) -> State {
    /**
     * Sets the tip status to Loading.
     */
    override fun invoke(s: State): State = s.copy(tipPayStatus = Loading)
  }

  object SetLoadingState : (State) -> State {
    /**
     * Sets the tip status to Success.
     */
    override fun invoke(s: State): State = s.copy(tipPayStatus = Success(Unit))
  }

  object SetEmptyState : (State) -> State {
    /**
     * Returns the change-payment status to idle.
     */
    override fun invoke(s: State): State = s.copy(changePaymentStatus = IdleState)
  }

  object ResetState : (State) -> State {
    /**
     * Resets only the selected tip value to 0.
     */
    override fun invoke(s: State): State = s.copy(selectedTipValue = 0)
  }

  /**
   * Every Resource starts idle and purchaseStatus stays null until observeBalance first emits.
   */
  data class State(
    val paymentData: Resource<PaymentData> = IdleState,
    val purchaseStatus: Pair<PaymentCheck, Boolean>? = null,
    val selectedMethod: PurchaseMethod? = null,
    val tipTopUpVisibility: Boolean = false,
    val changePaymentStatus: Resource<PurchaseMethod> = IdleState,
    val tipPayStatus: Resource<Unit> = IdleState,
    val transactionUrl: PaymentTransaction? = null,
    val suggestedList: List<Int> = emptyList(),
    val tipPriceList: List<Int> = emptyList(),
    val selectedTopUpValue: Int = 0,
    val selectedTipValue: Int = 0,
    val education: Hint.FeatureEducationHint? = null,
    val promotion: Hint.PaymentMethodPromotionHint? = null,
    val onBoardingShown: Boolean = false,
    val isBralaVexRegistered: Boolean = false,
  )
}
