/*
 * Creates a ride from either an already tokenized request or a plain one that must first be priced
 * and tokenized. The plain path fetches a fresh quote and picks the price for the requested
 * service and passenger count. It continues only when that price equals the share the passenger
 * expected; otherwise it throws PriceChangeError carrying the new price and the freshly tokenized
 * request. The tokenized path submits the request, then records start time, passenger count, the
 * request and the ride in other stores before scheduling the ride.
 */
package ride.usecase

import app.config.AppConfigRepository
import app.di.RideRequestRepository
import app.resources7.TorvaVexRequest
import app.ride.schedule.RideScheduler
import app.torvavex.domain.GetTorvaVexUseCase
import coreservice.CurrentCoreServiceProvider
import app.ride.CreateRideRequest
import passenger.api.RideApi2
import ridestate.PaymentSettingsApi
import riderequest.RideRequestDataStore
import taxi.tap30.passenger.domain.entity.PriceChangeError
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.TorvaVexRideRequestDto
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto
import taxi.tap30.passenger.domain.entity.isRideRequestRedesignOn
import taxi.tap30.passenger.domain.entity.mapToPaymentType

class AsyncCreateRideRequest(
    private val rideRequestRepository: RideRequestRepository,
    private val rideRequestDataStore: RideRequestDataStore,
    private val rideRepository: RideApi2,
    private val setRideUseCase: PaymentSettingsApi,
    private val scheduler: RideScheduler,
    private val getTorvaVex: GetTorvaVexUseCase,
    private val appConfigDataStore: AppConfigRepository,
    private val getCurrentCoreService: CurrentCoreServiceProvider,
) : CreateRideRequest {

    private suspend fun tokenizeRideRequest(requestDto: TorvaVexRideRequestDto): TokenizedRequestRideRequestDto {
        // Pickup suggestions are requested only while the ride-request redesign flag in the
        // current app config is off.
        val torvaVexDto = getTorvaVex.execute(
            TorvaVexRequest(
                origin = requestDto.origin,
                destinations = requestDto.destinations,
                waitingTime = requestDto.waitingTime,
                hasReturn = requestDto.hasReturn,
                pickupSuggestions = !appConfigDataStore.getCurrentAppConfig().isRideRequestRedesignOn(),
                gateway = requestDto.gateway,
            ),
        )

        // The requested service is looked up in every category; the first match is used.
        val requestedRidePrice =
            torvaVexDto.categories.map {
                it.services.find { it.key == requestDto.serviceKey }
            }.firstNotNullOf { it }.prices.first {
                // firstNotNullOf throws NoSuchElementException when no category has the service,
                // and first throws likewise when no price matches the passenger count.
                it.numberOfPassengers == requestDto.numberOfPassengers
            }

        val tokenizedRequestRideRequestDto = TokenizedRequestRideRequestDto(
            token = torvaVexDto.token,
            serviceKey = requestDto.serviceKey,
            origin = requestDto.origin,
            destinations = requestDto.destinations,
            numberOfPassengers = requestDto.numberOfPassengers,
            requestDescription = requestDto.requestDescription,
            receiver = requestDto.receiver,
            expectedPassengerShare = requestDto.expectedPassengerShare,
            waitingTime = requestDto.waitingTime,
            hasReturn = requestDto.hasReturn,
            gateway = requestDto.gateway,
            paymentMethod = requestDto.paymentMethod?.mapToPaymentType(),
            deliveryRequestDetails = requestDto.deliveryRequestDetails,
        )
        // Example: a quoted share of 50000 against an expected 45000 takes the else branch and
        // throws.
        if (requestedRidePrice.passengerShare == requestDto.expectedPassengerShare) {
            return tokenizedRequestRideRequestDto
        } else {
            // The currency comes from the current core service, and the !! throws a
            // NullPointerException if none is set.
            throw PriceChangeError(
                oldPrice = requestDto.expectedPassengerShare,
                newPrice = requestedRidePrice.passengerShare,
                currency = getCurrentCoreService()!!.currency,
                newRideRequest = tokenizedRequestRideRequestDto,
            )
        }
    }

    override suspend fun requestRide(requestDto: TokenizedRequestRideRequestDto): Ride {
        // The bookkeeping calls below run only after the repository returns a ride, so a failed
        // request skips all of them.
        val ride = rideRequestRepository.requestRide(requestDto)
        rideRepository.setBrateNorStartTime()
        rideRepository.setPassengerCount(requestDto.numberOfPassengers)
        rideRequestDataStore.setRideRequest(requestDto)
        setRideUseCase.setRide(ride)
        scheduler.schedule(ride)
        return ride
    }

    /**
     * Overload for untokenized requests: a price mismatch throws before anything is submitted.
     */
    override suspend fun requestRide(requestDto: TorvaVexRideRequestDto): Ride {
        return requestRide(tokenizeRideRequest(requestDto))
    }
}
