/*
 * Registers a Koin module that builds the ride history feature's use cases, mapper, API client,
 * repository and view models, each taking its dependencies from the container.
 */
package ridehistory2

import retrofit2.Retrofit
import org.koin.dsl.module
import org.koin.android.ext.koin.androidContext
import ride.DriverPictureProvider
import ridehistory.RideHistoryMapper
import taxi.tap30.api.RideApi
import taxi.tap30.passenger.domain.entity.RideId

fun rideHistoryModule() = module {
    factory { GetRideHistoryItemsUseCase(get(), get()) }
    factory { GetRideHistoryDetailsUseCase(get(), get()) }
    factory { RideHistoryMapper(androidContext(), get()) }
    factory<RideApi> { get<Retrofit>().create(RideApi::class.java) }
    // This is the only single entry, so the repository is shared; every other entry is rebuilt on
    // each request.
    single<RideHistoryRepository> { RemoteRideHistoryRepository(get()) }
    factory { DriverPictureProvider(get()) }
    factory { RideHistoryViewModel(get(), get(), get(), get(), get(), get()) }
    // The ride id must be passed as a parameter when this view model is requested.
    factory { (id: RideId) ->
        RideHistoryDetailsViewModel(
            detailUseCase = get(),
            receiptService = get(),
            dispatcherProvider = get(),
            errorParser = get(),
            rideId = id
        )
    }
}
