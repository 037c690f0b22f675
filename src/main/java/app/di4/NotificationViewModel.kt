/*
 * Gathers profile, loyalty points, both referral kinds, an optional-update flag, notification
 * badge counts, credit and a BNPL flag into one AppState, each written by its own coroutine
 * through applyState. The payment-setting collector starts in init, and the other observers start
 * in onCreate. menuOpened triggers one-off fetches whose results are discarded, so state only
 * changes when the observed streams emit. Credit has two writers: the payment-setting source and
 * the payment manager flow. Whichever of them emits last decides the shown amount.
 */
package app.di4

import app.payment4.CheckBnplReminderUseCase
import payment.PaymentManager
import loyaltystore.LoyaltyDataStore
import domain.store.PDReferralDataStore
import repository.ReferralRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.*
import menu.notifications2.GetMenuNotificationsUseCase
import payment2.Action
import payment2.PaymentSettingSource
import app.profile.ProfileSource
import app.referral2.PassengerReferralInfoProvider
import passenger.api.AppConfigApi
import passenger.api.RideApi2
import app.state.Loading
import app.state.IdleState
import app.state.Resource
import app.state.Success
import taxi.tap30.passenger.datastore.Loyalty
import taxi.tap30.passenger.datastore.PDReferral
import taxi.tap30.passenger.datastore.Profile
import taxi.tap30.passenger.datastore.Referral
import update.MenuOptionalUpdateUseCase
import auth.user.UserStatusStore2
import app.fenbenix.InitialStateViewModel

class NotificationViewModel(
  private val appRepository: AppConfigApi,
  private val referralDataStore: ReferralRepository,
  private val pdReferralDataStore: PDReferralDataStore,
  private val loyaltyDataStore: LoyaltyDataStore,
  private val profileStreamUseCase: ProfileSource,
  private val menuOptionalUpdateUseCase: MenuOptionalUpdateUseCase,
  private val rideRepository: RideApi2,
  private val getMenuNotificationsUseCase: GetMenuNotificationsUseCase,
  private val getPDReferralUseCase: PassengerReferralInfoProvider,
  private val userDataStore: UserStatusStore2,
  private val creditDataStore: PaymentManager,
  private val fetchPaymentSettingUseCase: Action,
  private val getPaymentSettingFlowUseCase: PaymentSettingSource,
  private val checkBNPLReminder: CheckBnplReminderUseCase
) : InitialStateViewModel<NotificationViewModel.AppState>(AppState()) {

  /**
   * Resource fields start as IdleState and are only ever replaced with Success here, and the
   * counters start at 0.
   */
  data class AppState(
    val referral: Resource<Referral> = IdleState,
    val pdReferral: Resource<PDReferral> = IdleState,
    val faq: Int = 0,
    val rideHistoryCount: Int = 0,
    val loyalty: Int = 0,
    val profile: Resource<Profile> = IdleState,
    val optionalUpdate: Boolean = false,
    val inboxCount: Int = 0,
    val badgeCount: Int = 0,
    val credit: Resource<Long> = IdleState,
    val shouldBeSettledBNPL: Resource<Boolean> = IdleState
  )

  init {
    /**
     * Started in init rather than onCreate, so credit updates begin as soon as the view model is
     * built.
     */
    collectPaymentSetting()
  }

  override fun onCreate() {
    super.onCreate()
    observeProfileChanges()
    observeLoyaltyChanges()
    observeReferralChanges()
    observePDReferralChanges()
    observeOptionalUpdate()
    getMenuData()
    observeCreditDataStore()
    observeBNPLStatus()
  }

  private fun collectPaymentSetting() {
    launch {
      withContext(ioDispatcher()) {
        // Null settings are skipped, and each non-null setting overwrites credit with its credit
        // amount.
        getPaymentSettingFlowUseCase.execute().filterNotNull().collect { value ->
          applyState {
            copy(
              credit = Success(value.tapsiCreditInfo.amount)
            )
          }
        }
      }
    }
  }

  fun isSafetyV2Enabled() = rideRepository.isSafetyEnabled()


  private fun getMenuData() {
    launch {
      try {
        withContext(ioDispatcher()) {
          // Notifications load only after the auth status reports isPastInit as true. Repeated
          // true values are dropped, so the notification stream is not restarted. If a new trigger
          // did arrive, transformLatest would cancel the previous collection.
          userDataStore
            .userAuthStatusStream
            .map { it.isPastInit }
            .distinctUntilChanged()
            .filter { it }
            .distinctUntilChanged()
            .transformLatest { emitAll(getMenuNotificationsUseCase.execute()) }
            .collect {
              val inboxCount = it.inbox.badgeNumber
              val faqCount = it.faq.badgeNumber
              val prebookingCount = it.prebooking.badgeNumber
              // badgeCount is the sum of the three badges, e.g. inbox 2, prebooking 1 and faq 0
              // give 3.
              applyState {
                copy(
                  faq = faqCount,
                  rideHistoryCount = prebookingCount,
                  inboxCount = inboxCount,
                  badgeCount = inboxCount + prebookingCount + faqCount
                )
              }
            }
        }
      } catch (throwable: Throwable) {
        // Any error ends the whole chain with no retry, and the state keeps the last counts it
        // received.
        throwable.printStackTrace()
      }
    }
  }

  private fun fetchCredit() {
    launch {
      withContext(ioDispatcher()) {
        try {
          // The result is discarded, so credit in state changes only through the two
          // payment-setting collectors.
          fetchPaymentSettingUseCase.execute()
        } catch (throwable: Throwable) {
          // Catching PaymentSetting errors
        }
      }
    }
  }

  private fun observeCreditDataStore() {
    launch {
      // Unlike collectPaymentSetting, this runs without ioDispatcher. Its emissions overwrite
      // credit just the same.
      creditDataStore.getPaymentSettingFlow()
        .filterNotNull()
        .collect { value ->
          applyState {
            copy(
              credit = Success(value.tapsiCreditInfo.amount)
            )
          }
        }
    }
  }

  private fun observeBNPLStatus() {
    launch {
      // Every Boolean emitted, including a repeated one, is wrapped in Success and replaces the
      // flag.
      checkBNPLReminder.execute().collect { value ->
        applyState {
          copy(
            shouldBeSettledBNPL = Success(value)
          )
        }
      }
    }
  }

  private fun getReferral2() {
    // A referral already loaded or still loading is not fetched again on each menu open. After
    // a failure the state is unchanged, so the next menuOpened retries.
    if (currentState.pdReferral !is Success && currentState.pdReferral !is Loading) {
      launch {
        withContext(ioDispatcher()) {
          // The result is discarded, and pdReferral is set only by observePDReferralChanges when
          // the data store delivers a referral.
          runCatching { getPDReferralUseCase.execute() }
        }.onFailure { it.printStackTrace() }
      }
    }
  }

  /**
   * Both calls launch work and return at once, so calling this on every opening does not block the
   * caller.
   */
  fun menuOpened() {
    getReferral2()
    fetchCredit()
  }


  private fun observeOptionalUpdate() {
    launch {
      withContext(ioDispatcher()) {
        // Each emitted value replaces optionalUpdate, with the collection running on the IO
        // dispatcher.
        menuOptionalUpdateUseCase.execute().collect { value ->
          applyState {
            copy(
              optionalUpdate = value
            )
          }
        }
      }
    }
  }

  private fun observeReferralChanges() = launch {
    referralDataStore.observeReferral().collect { value ->
      applyState {
        currentState.copy(
          referral = Success(value)
        )
      }
    }
  }

  private fun observePDReferralChanges() = launch {
    // The data store hands out a channel, read until it is closed
    for (referral in pdReferralDataStore.observePDReferral()) {
      // Each referral received replaces pdReferral, which lets getReferral2 skip later fetches.
      applyState {
        currentState.copy(
          pdReferral = Success(referral)
        )
      }
    }
  }

  private fun observeLoyaltyChanges() = launch {
    appRepository.appConfigData().filterNotNull().collect {
      // The inner collect suspends this outer collect, so later config emissions wait until the
      // loyalty flow completes. While loyalty is disabled, the points keep their previous value.
      if (it.loyaltyConfig.enabled) {
        loyaltyDataStore.observeLoyalty().collect { value ->
          applyState {
            currentState.copy(
              loyalty = (value as? Loyalty.SignedUp)?.data?.status?.point ?: 0
            )
          }
        }
      }
    }
  }

  private fun observeProfileChanges() = launch {
    // Every profile emitted replaces the previous one as Success.
    profileStreamUseCase.profileStream().collect { value ->
      applyState {
        currentState.copy(
          profile = Success(value)
        )
      }
    }
  }

}
