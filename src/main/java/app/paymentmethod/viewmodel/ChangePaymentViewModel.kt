package app.paymentmethod.viewmodel

import ridestate.GetRideUseCase
import alert.FeatureFlags
import app.errors2.DefaultErrorParser
import app.flow.CoroutineDispatcherProvider
import app.payment.PaymentCheck
import app.payment.PaymentData
import app.result.Result
import app.state.EmptyState
import app.state.IdleState
import app.state.Resource
import app.state.ResourceState
import app.state.Success
import app.fenbenix.InitialStateViewModel
import hints.AnalyticsTracker
import hints.EventLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payment.method.usecase.CreditSuggestionsUseCase
import payment.method.usecase.GetRideAndPaymentSetting
import payment.method.usecase.GetTipInfo
import payment.method.usecase.MarkHintSeenUseCase
import payment.method.usecase.PaymentInfoBuilder
import payment.method.usecase.PaymentStatusCalculator
import payment.method.usecase.PurchaseMethodResolver
import payment.method.usecase.PurchaseSufficiencyChecker
import payment.method.usecase.UpdatePaymentMethodUseCase
import ride.usecase.CancelTip
import ride.usecase.SubmitTipUseCase
import taxi.tap30.api.Hint
import taxi.tap30.passenger.domain.entity.PaymentTransaction
import taxi.tap30.passenger.domain.entity.PurchaseMethod

/**
 * ViewModel for changing payment methods.
 */
class ChangePaymentViewModel(
  private val getPaymentMethodsInfo: PaymentInfoBuilder,
  private val getBalanceSufficiency: PaymentStatusCalculator,
  private val checkSelectedPaymentMethod: PurchaseMethodResolver,
  private val tipAndTopUpVisibility: PurchaseSufficiencyChecker,
  private val updatePaymentMethod: UpdatePaymentMethodUseCase,
  private val getTopUpInfo: CreditSuggestionsUseCase,
  private val getTipInfo: GetTipInfo,
  private val getRideUseCase: GetRideUseCase,
  private val submitTipUseCase: SubmitTipUseCase,
  private val cancelTipUseCase: CancelTip,
  private val getRideAndPaymentSetting: GetRideAndPaymentSetting,
  private val getPaymentPromotionHint: EventLogger,
  private val getBnplEducationHint: AnalyticsTracker,
  private val setInAppAlertUseCase: FeatureFlags,
  private val errorParser: DefaultErrorParser,
  private val markHintAsSeenUseCase: MarkHintSeenUseCase,
  coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : InitialStateViewModel<ChangePaymentViewModel.State>(
  initState = State(),
  coroutineDispatcherProvider = coroutineDispatcherProvider,
) {

  /**
   * Starts as null, so sufficiency is computed with no purchase method until purchaseMethodChanged
   * runs.
   */
  private val purchaseMethodFlow = MutableStateFlow<PurchaseMethod?>(null)
  /**
   * Seeded from the default state, which is 0, meaning no top-up.
   */
  private val topUpValue = MutableStateFlow(currentState.selectedTopUpValue)

  /**
   * Each observer runs in its own coroutine; only updateTipVisibility applies state synchronously
   * here.
   */
  init {
    observeOnBoardingData()
    observePromotionData()
    observePaymentSetting()
    loadSelectedMethod()
    updateTipVisibility()
    observeTopUpInfo()
    observeTipInfo()
    observeBalance()
  }

  /**
   * Cancels the tip.
   */
  fun cancelTip() {
    launch {
      applyState {
        copy(tipPayStatus = ResourceState.Pending())
      }

      withContext(ioDispatcher()) {
        // Needs paymentData to hold data, which only observePaymentSetting provides; the ride id
        // is read at call time.
        cancelTipUseCase.invoke(rideId = currentState.paymentData.requireData().roundId)
          .fold(
            ifRight = {
              applyState { copy(tipPayStatus = ResourceState.Success(Unit)) }
            },
            ifLeft = {
              applyState { copy(tipPayStatus = ResourceState.Error(it)) }
            }
          )
      }
    }
  }

  fun clearTopUpValue() {
    topUpValue.value = 0
  }

  /**
   * Resets every field to defaults; purchaseMethodFlow and topUpValue keep their values, and the
   * init collectors refill fields on their next emission.
   */
  fun clearedState() {
    applyState { State() }
  }

  /**
   * Updates the visibility of the tip and top-up options.
   */
  fun updateTipVisibility() =
    applyState {
      copy(
        tipTopUpVisibility = tipAndTopUpVisibility.execute(),
      )
    }

  fun clearTopUpForCashOrBnpl(purchaseMethod: PurchaseMethod) {
    // These methods take no top-up, so any chosen amount is reset to 0.
    if (purchaseMethod in listOf(PurchaseMethod.BNPL, PurchaseMethod.Cash)) {
      clearTopUpValue()
    }
  }

  fun clearLoadingState() {
    applyState { State() }
  }

  fun getPassengerShareAmount(): Int {
    // Only an InSufficient check carries a passenger share; a null status or any other check gives
    // 0.
    return (currentState.purchaseStatus?.first as? PaymentCheck.InSufficient)
      ?.passengerShare
      ?.toInt()
      ?: 0
  }

  /**
   * Loads the current selected payment method.
   */
  fun loadSelectedMethod() {
    launch {
      withContext(ioDispatcher()) {
        checkSelectedPaymentMethod()
          .collect {
            applyState { copy(selectedMethod = it) }
          }
      }
    }
  }

  fun markAsSeen(hintName: String) {
    launch {
      withContext(ioDispatcher()) {
        markHintAsSeenUseCase(hintName = hintName)
      }
    }
  }

  fun observeBalance() {
    launch {
      // combine emits only after each source has emitted once; the two StateFlows emit at once, so
      // the first sufficiency result waits on the settings flow, then recomputes whenever any of
      // the three changes.
      combine(
        getRideAndPaymentSetting.execute(),
        purchaseMethodFlow,
        topUpValue,
      ) { settings, purchaseMethod, topUp ->
        with(settings) {
          getBalanceSufficiency.getSufficiency(
            rawTipValue = tip,
            rawTopUpValue = topUp,
            paymentTransaction = paymentTransaction,
            paymentData = paymentData,
            availableCredit = availableCredit,
            purchaseMethod = purchaseMethod
          )
        }
      }.collect { purchaseStatus ->
        updateTipVisibility()
        applyState {
          copy(
            purchaseStatus = purchaseStatus
          )
        }
      }
    }
  }

  fun observeOnBoardingData() {
    launch {
      withContext(ioDispatcher()) {
        getBnplEducationHint()
          .collect { hint ->
            applyState { copy(education = hint) }
          }
      }
    }
  }

  fun onBNPLOnBoarded() {
    applyState { copy(changePaymentStatus = ResourceState.Idle()) }
  }

  fun observePaymentSetting() {
    launch {
      withContext(ioDispatcher()) {
        getPaymentMethodsInfo()
          .collect {
            applyState {
              copy(
                paymentData = ResourceState.Success(it),
                isBralaVexRegistered = it.isBralaVexRegistered == true,
                changePaymentStatus = ResourceState.Idle()
              )
            }
          }
      }
    }
  }

  /**
   * Called when payment method selection changed.
   */
  fun purchaseMethodChanged(purchaseMethod: PurchaseMethod) {
    applyState {
      copy(
        tipTopUpVisibility = tipAndTopUpVisibility.execute(purchaseMethod)
      )
    }
    // tryEmit on a MutableStateFlow never fails; an equal method is conflated and does not
    // recompute the balance.
    purchaseMethodFlow.tryEmit(purchaseMethod)
    // Runs after the method is emitted, so a Cash or BNPL switch can cause a second combine
    // emission with the top-up at 0.
    clearTopUpForCashOrBnpl(purchaseMethod)
  }

  fun observePromotionData() {
    launch {
      withContext(ioDispatcher()) {
        getPaymentPromotionHint()
          .collect { hint ->
            applyState { copy(promotion = hint) }
          }
      }
    }
  }

  fun observeTipInfo() {
    launch {
      getTipInfo.execute()
        .filterNotNull()
        .collect { tipInfo ->
          applyState {
            // Each new tip info also resets the selected tip to its default.
            copy(
              tipPriceList = tipInfo.tipValues,
              selectedTipValue = tipInfo.defaultTip
            )
          }
        }
    }
  }

  fun observeTopUpInfo() {
    launch {
      getTopUpInfo.execute()
        .filterNotNull()
        .collect { suggestion ->
          applyState { copy(suggestedList = suggestion.topUpValues) }
        }
    }
  }

  /**
   * Submits the given tip value.
   */
  fun setTipValue(tipValue: Int) {
    launch {
      applyState {
        // Clears the previous transaction before submitting; on success Pending carries the new
        // transaction, so Pending here means awaiting payment rather than a request in flight.
        copy(
          tipPayStatus = ResourceState.Idle(),
          transactionUrl = null
        )
      }

      withContext(ioDispatcher()) {
        submitTipUseCase.invoke(
          tipValue = tipValue,
          rideId = currentState.paymentData.requireData().roundId
        ).fold(
          ifRight = {
            applyState { copy(tipPayStatus = ResourceState.Pending(), transactionUrl = it) }
          },
          ifLeft = {
            applyState { copy(tipPayStatus = ResourceState.Error(it)) }
          }
        )
      }
    }
  }

  fun setTopUpValue(value: Int) {
    topUpValue.value = value
  }

  fun showSuccessMessage(message: String) {
    launch {
      setInAppAlertUseCase.setInAppAlert(Result.Success(message))
    }
  }

  fun updatePaymentMethod(purchaseMethod: PurchaseMethod) {
    // Set before launch so Pending is visible at once; each result from the flow then overwrites
    // it.
    applyState { copy(changePaymentStatus = ResourceState.Pending()) }
    launch {
      withContext(ioDispatcher()) {
        updatePaymentMethod.invoke(purchaseMethod)
          .collect {
            it.onSuccess {
              applyState {
                copy(
                  changePaymentStatus = ResourceState.Success(purchaseMethod)
                )
              }
            }.onError {
              applyState {
                copy(
                  changePaymentStatus = ResourceState.Error(it)
                )
              }
            }
          }
      }
    }
  }

  object ClearPaymentMethod : (State) -> State {
    override fun invoke(s: State): State = s.copy(tipPayStatus = EmptyState)
  }

  object SetLoadingState : (State) -> State {
    override fun invoke(s: State): State = s.copy(tipPayStatus = Success(Unit))
  }

  object SetEmptyState : (State) -> State {
    override fun invoke(s: State): State = s.copy(changePaymentStatus = IdleState)
  }

  object ResetState : (State) -> State {
    override fun invoke(s: State): State = s.copy(selectedTipValue = 0)
  }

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
