/*
 * Builds the ride feature's JSON handling and dependency graph. The Gson extension sets a date
 * pattern and attaches type adapters for ride, receipt, plate, time, chat and POI types. The Koin
 * module binds use cases, stores, a logger and view models, and Koin fills each constructor slot
 * by type. Two ride view models and the detail view model take their ride or ride id as a
 * parameter supplied by the caller when the model is requested.
 */
package app.di

import chat.di.chatMessageAdapter
import chat.di.chatMessageBodyAdapter
import chat.di.chatMessageOriginatorAdapter
import quatevik.viewmodel.CalendarClock
import com.google.gson.GsonBuilder
import events.RideEventLogger
import java.util.Calendar
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ridecache.InMemoryRideCacheDataStore
import ridecache.RideCacheDataStore
import ridecache.RideCacheRepository
import ridedetail.RideDetailViewModel
import rideevents.DefaultRideEventLogger
import ridestate.RideStateUseCase
import ridesummary.GetRideSummaryDetailsUseCase
import ridesummary.GetRideSummaryItemsUseCase
import ridesummary.GetRideSummaryUseCase
import ridesummary.RideSummaryFormatter
import ridesummary.RideSummaryMapper
import rideusecase.GetActiveRideUseCase
import rideusecase.GetCurrentRideUseCase
import rideusecase.GetRideConfigUseCase
import rideusecase.GetRideDestinationsUseCase
import rideusecase.GetRideOptionsUseCase
import rideusecase.GetRidePriceUseCase
import rideusecase.GetRideServiceUseCase
import rideusecase.GetRideStateUseCase
import rideusecase.RideStore
import taxi.tap30.api.RideReceiptDto
import taxi.tap30.api.RideTagDto
import taxi.tap30.api.gson.faqTypeAdapter
import taxi.tap30.api.gson.localDateTimeDeserializer
import taxi.tap30.api.gson.plateDeserializer
import taxi.tap30.api.gson.plateSerializer
import taxi.tap30.api.gson.receiptPaymentMethodDeserializer
import taxi.tap30.api.gson.rideTagDeserializer
import taxi.tap30.api.gson.rideTagDomainSerializer
import taxi.tap30.api.gson.rideTagDtoDeserializer
import taxi.tap30.api.gson.serviceEtaAdapter
import taxi.tap30.api.gson.timeEpochAdapter
import taxi.tap30.api.gson.timeEpochDeserializer
import taxi.tap30.api.gson.timeEpochSerializer
import taxi.tap30.passenger.datastore.LegacyTorvaVexService
import taxi.tap30.passenger.domain.entity.DriverPlateNumber
import taxi.tap30.passenger.domain.entity.PoiItem
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideTag
import taxi.tap30.passenger.domain.entity.TimeEpoch
import time.LocalDateTimeValue

/**
 * Gson places later registrations ahead of earlier ones, so where a type such as TimeEpoch is
 * registered several times, the last matching adapter is consulted first. A serializer-only or
 * deserializer-only registration leaves the other direction to the next adapter matching that
 * type. The quoted letters in the pattern, including the final Z, are matched literally rather
 * than read as zone fields.
 */
fun GsonBuilder.registerRideGsonAdapters() = setDateFormat("yyyy'-'MM'-'dd'T'HH':'mm':'ss'.'SSS'Z'")
    .registerTypeAdapterFactory(faqTypeAdapter)
    .registerTypeAdapterFactory(serviceEtaAdapter)
    .registerTypeAdapter(LegacyTorvaVexService::class.java, LegacyTorvaVexService.serializer)
    .registerTypeAdapter(PoiItem::class.java, PoiItem.poiItemPayloadDeserializer)
    .registerTypeAdapter(RideTagDto::class.java, rideTagDtoDeserializer)
    .registerTypeAdapter(RideTag::class.java, rideTagDomainSerializer)
    .registerTypeAdapter(RideTag::class.java, rideTagDeserializer)
    .registerTypeAdapter(LocalDateTimeValue::class.java, localDateTimeDeserializer)
    .registerTypeAdapter(TimeEpoch::class.java, timeEpochDeserializer)
    .registerTypeAdapter(RideReceiptDto.Receipt.ReceiptPaymentMethod::class.java, receiptPaymentMethodDeserializer)
    .registerTypeAdapterFactory(chatMessageAdapter)
    .registerTypeAdapterFactory(chatMessageBodyAdapter)
    .registerTypeAdapterFactory(chatMessageOriginatorAdapter)
    .registerTypeAdapter(TimeEpoch::class.java, timeEpochAdapter)
    .registerTypeAdapter(RideReceiptDto.Receipt.ReceiptPaymentMethod::class.java, receiptPaymentMethodDeserializer)
    .registerTypeAdapter(DriverPlateNumber::class.java, plateDeserializer)
    .registerTypeAdapter(DriverPlateNumber::class.java, plateSerializer)
    .registerTypeAdapter(TimeEpoch::class.java, timeEpochSerializer)

/**
 * Every get() is resolved lazily by type when an instance is created, so the order of declarations
 * inside this block does not matter.
 */
fun rideModule() = module {
    factory { GetRideConfigUseCase(get(), get()) }
    // A single definition keeps one RideStore for the whole container, so every consumer shares
    // its state, unlike the factory bindings that build a new object per request.
    single { RideStore(get(), get()) }
    factory { GetCurrentRideUseCase(get()) }
    factory { GetRideDestinationsUseCase(get()) }
    // The destructured RideId must be passed as a Koin parameter when the view model is obtained.
    // The remaining fourteen slots come from the graph.
    viewModel { (rideId: RideId) ->
        RideDetailViewModel(
            rideId,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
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
    // Binding to the RideEventLogger interface makes requests for the interface receive
    // DefaultRideEventLogger. A request for the concrete class would not match this definition.
    factory<RideEventLogger> { DefaultRideEventLogger(get(), get(), get()) }
    factory { GetRideStateUseCase(get()) }
    // The repository and the in-memory data store below are both singletons. Cached rides
    // therefore persist for the life of the container, not of one screen.
    single { RideCacheRepository(get(), get()) }
    factory { RideStateUseCase(get()) }
    // Because this is a factory, each request calls Calendar.getInstance() again and gets a
    // calendar set to the time of creation.
    factory { CalendarClock(Calendar.getInstance()) }
    single<RideCacheDataStore> { InMemoryRideCacheDataStore() }
    factory { GetRideServiceUseCase(get(), get()) }
    factory { RideSummaryMapper(get()) }
    factory { RideSummaryFormatter(get()) }
    factory { GetActiveRideUseCase(get()) }
    factory { GetRideSummaryUseCase(get(), get()) }
    factory { GetRideSummaryItemsUseCase(get(), get()) }
    factory { GetRideSummaryDetailsUseCase(get(), get()) }
    factory { GetRidePriceUseCase(get(), get()) }
    // This definition and the next both need a Ride parameter at lookup. Each builds a separate
    // view model with its own eight injected dependencies.
    viewModel { (ride: Ride) ->
        RideViewModel(ride, get(), get(), get(), get(), get(), get(), get(), get())
    }
    viewModel { (ride: Ride) ->
        InRideSettingsViewModel(ride, get(), get(), get(), get(), get(), get(), get(), get())
    }
    factory { GetRideOptionsUseCase(get()) }
}
