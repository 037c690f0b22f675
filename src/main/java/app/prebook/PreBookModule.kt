/*
 * Builds the Koin module that wires the pre-book feature: the Retrofit service, the repository
 * bound as PreBookApi, the use cases and two view models, plus mappers from domain models to
 * data-store models. Singles give one shared instance per container, while factories build a new
 * one on each request. Each get() resolves a constructor argument by type from any loaded module.
 */
package app.prebook

import app.prebook.usecase.CancelPreBookUseCase
import app.prebook.usecase.SubmitPreBookUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import passenger.api.PreBookApi
import prebook.reminder.PrebookReminderViewModel
import prebook.usecase.GetPrebookNotifyRemainingTime
import retrofit2.Retrofit
import taxi.tap30.api.PrebookApi
import taxi.tap30.passenger.data.repository.PreBookingRepositoryImp
import taxi.tap30.passenger.datastore.Prebook
import taxi.tap30.passenger.domain.entity.EstimatedPrice
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.PreBook

fun createPreBookModule(): Module {
    return module {
        // Needs a Retrofit bound in another loaded module, because none is declared here.
        single<PrebookApi> { get<Retrofit>().create(PrebookApi::class.java) }
        single<PreBookApi> { PreBookingRepositoryImp(get()) }
        // Its FeatureFlags argument also has no binding here and must come from another module.
        factory { SetPrebookDataStore(get()) }
        factory { SubmitPreBookUseCase(get(), get()) }
        factory { CancelPreBookUseCase(get(), get()) }
        factory { GetPrebook(get(), get()) }
        viewModel {
            // All eight arguments are resolved by type when the view model is created, and
            // creation fails if any has no binding.
            PreBookViewModel(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }
        factory { GetPrebookNotifyRemainingTime() }
        viewModel {
            PrebookReminderViewModel(
                get(),
                get(),
                get()
            )
        }
    }
}
/**
 * Copies field by field: reservedTime becomes dateTimeInMillis, and every destination is converted
 * in order.
 */
fun PreBook.toDataStorePrebookModel() =
    Prebook(
        id = id,
        origin = origin.toPlaceDataStoreModel(),
        destination = destinations.map { it.toPlaceDataStoreModel() },
        dateTimeInMillis = reservedTime,
        estimatedPrice = estimatedPrice.toEstimatedPriceDataStoreModel()
    )
/**
 * Fully qualified names avoid a clash with the imported domain EstimatedPrice and Place.
 */
fun EstimatedPrice.toEstimatedPriceDataStoreModel() =
    taxi.tap30.passenger.datastore.EstimatedPrice(minPrice, maxPrice)
fun Place.toPlaceDataStoreModel() =
    taxi.tap30.passenger.datastore.Place(
        shortAddress = shortAddress,
        address = address,
        location = location
    )
