/*
 * Watches the current core-service state and, for each non-null response, copies its parts into
 * the matching stores. These cover referral data, per-service config, active tipping, ride polling
 * frequency, block state, quateVik info, safety, call-center number, rating settings and the
 * receipt of a ride awaiting rating. It then sets the user status and reports the saved user id to
 * the analytics trackers. The steps run one after another inside a single collector in the app
 * scope. Each call to execute launches another collector.
 */
package app.splash

import app.passenger.ride.UserRepository
import app.startup2.toReferralDataStore
import app.fenbenix.CoroutineScopeProvider
import app.store.ConfigStore
import app.store.ServiceStub
import app.usecase.SafetySendUserLocationUseCase
import app.webengage.WebEngageTracker
import app.analytics2.MetricaTracker
import app.phone.PhoneNumberAccessor
import auth.user.UserStatusStore2
import block.module.toBlockState
import rate.PaymentProvider
import block.usecase.BlockStateHolder
import app.ride.preview.TorvaVexConfigDataStore
import app.safety.RideScheduler
import coreservice.CurrentCoreServiceProvider
import phone.PhoneNumber
import matomo.MatomoAgent
import passenger.api.RideApi2
import ride.usecase.GetRideReceipt
import repository.ReferralRepository
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.datastore.TorvaVexReceiverInfo
import taxi.tap30.passenger.datastore.TorvaVexServiceConfig
import taxi.tap30.passenger.datastore.TorvaVexServicesConfig
import taxi.tap30.passenger.domain.entity.ActiveSafety
import taxi.tap30.passenger.domain.entity.CoreServiceInit
import taxi.tap30.passenger.domain.entity.ReferralData
import taxi.tap30.passenger.domain.entity.RideId
import tip.TipDataStore
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class CoreServicesUpdater(
    private val userRepository: UserRepository,
    private val setReferralDataStore: ReferralRepository,
    private val torvaVexConfigDataStore: TorvaVexConfigDataStore,
    private val tipDataStore: TipDataStore,
    private val quateVikDataStore: ServiceStub,
    private val callCenterNumberDataStore: PhoneNumberAccessor,
    private val rideRatingInfoDataStore: ConfigStore,
    private val userDataStore: UserStatusStore2,
    private val receiptDataStore: GetRideReceipt,
    private val safetyDataStore: RideScheduler,
    private val rateDataStore: PaymentProvider,
    private val safetySendUserLocationUseCase: SafetySendUserLocationUseCase,
    private val blockStateUseCase: BlockStateHolder,
    private val matomoAgent: MatomoAgent,
    private val webEngageAgent: WebEngageTracker,
    private val appMetricaAgent: MetricaTracker,
    private val getCurrentCoreService: CurrentCoreServiceProvider,
    private val appScope: CoroutineScopeProvider,
    private val rideRepository: RideApi2,
) {
    fun execute() {
        appScope.launch {
            // filterNotNull skips the empty state before any response has arrived. Nothing here
            // catches exceptions, so one thrown by any step ends this collector and later
            // emissions are not handled.
            getCurrentCoreService.getStateFlow().filterNotNull().collect { response ->
                saveReferralData(response.referralData)
                updateTorvaVexConfig(response)
                updateActiveTipping(response)
                rideRepository.updateRidePollingFrequency(response.pollingServiceFrequency)
                // When the response has no block state, null is passed explicitly, so a block set
                // by an earlier response is cleared.
                response.blockState?.let { blockStateUseCase.setBlockState(it.toBlockState()) }
                    ?: blockStateUseCase.setBlockState(null)
                // Unlike block state, a missing quateVik leaves the previously saved value in
                // place.
                response.quateVik?.let { info -> quateVikDataStore.save(info) }
                safetyDataStore.updateSafety(response.activeSafety)
                // Overwritten on every emission with the response's number wrapped in PhoneNumber.
                callCenterNumberDataStore.number =
                    PhoneNumber(
                        response.callCenterNumber
                    )
                // Stored as a Pair with the interval first and the threshold second.
                rideRatingInfoDataStore.save(response.ratingInterval to response.ratingThreshold)
                fetchActiveRatingReceipt(response)
                syncSafetyLocationSharing(response.activeSafety)
                // Every emission resets the status to Idle, using the id of the locally saved
                // user.
                userDataStore.updateUserStatus(UserStatus.ActiveStatus.Idle(userRepository.loadSavedUser().id))
                updateActiveRating(response)
                setUserIdentity()
            }
        }
    }

    private fun saveReferralData(referralData: ReferralData?) {
        referralData?.let { setReferralDataStore.setReferral(it.toReferralDataStore()) }
    }

    /**
     * Rebuilds the whole config from this response and replaces the previous one. The map keys are
     * the same as the keys of response.services.
     */
    private fun updateTorvaVexConfig(response: CoreServiceInit) {
        torvaVexConfigDataStore.setConfig(TorvaVexServicesConfig(
            currency = response.currency,
            serviceCategories = response.services.mapValues {
                with(it.value) {
                    TorvaVexServiceConfig(
                        guide = guide,
                        color = color,
                        iconUrl = iconUrl,
                        title = title,
                        requestTitle = requestTitle,
                        mapCarIconUrl = mapCarIconUrl,
                        categoryType = categoryType,
                        featuresConfig = featuresConfig,
                        requestDescription = requestDescription,
                        // Receiver info applies only to delivery services.
                        receiverInfo = TorvaVexReceiverInfo.takeIf { categoryType == "DELIVERY" },
                        destinationsLimit = destinationsLimit,
                        safetyAvailability = safetyAvailability,
                        passengerCountConfig = passengerCountConfig
                    )
                }
            }
        ))
    }

    /**
     * If there is no active tip, nothing is written and the previously stored tipping info stays
     * in place.
     */
    private fun updateActiveTipping(response: CoreServiceInit) {
        response.activeTip?.let {
            tipDataStore.updateRideTippingInfo(RideId(it.rideId), it.tippingInfo)
        }
    }

    /**
     * Sends the same saved user id to all three trackers, and repeats this on every emission.
     */
    private fun setUserIdentity() {
        val userId = userRepository.loadSavedUser().id
        matomoAgent.setUserId(userId)
        webEngageAgent.login(userId)
        appMetricaAgent.setUserProfileId(userId)
    }

    private fun updateActiveRating(response: CoreServiceInit) {
        response.activeRating?.let { rateDataStore.updateActiveRating(it) }
    }

    /**
     * This call suspends, so every step after it in execute waits until the receipt request
     * returns.
     */
    private suspend fun fetchActiveRatingReceipt(response: CoreServiceInit) {
        response.activeRating?.let { receipt ->
            receiptDataStore.getFinishedRideReceipt(receipt.rideId)
        }
    }

    private fun syncSafetyLocationSharing(safety: ActiveSafety?) {
        // A status of "IN_PROGRESS" starts location sending. A null safety or any other status
        // stops it, so sending halts as soon as a response no longer reports an in-progress
        // safety.
        val shouldStart = safety?.takeIf { it.status == "IN_PROGRESS" } != null
        if (shouldStart) {
            safetySendUserLocationUseCase.start()
        } else {
            safetySendUserLocationUseCase.stop()
        }
    }
}
