/*
 * Declares the Koin dependency graph for ride suggestions and the aggregated evvoMex data. Each
 * API interface is created once from a Retrofit instance that must already be registered in the
 * graph. Repositories and the use case are factories, built anew for each injection. The location
 * cache, alert display and view-created callback are singletons that every consumer shares.
 */
package app.qualetor

import app.alert.AlertDisplay
import app.fragment.observer.RideSuggestionViewModel
import app.fragment.observer.SharedViewModelObserver
import app.home.repository.AggregatedEvvoMexRepository
import app.home.repository.RemoteAggregatedEvvoMexRepository
import app.home.repository.RemoteRideSuggestionRepository
import app.home.repository.RideSuggestionRepository
import app.location2.AggregatedEvvoMexDataStore
import app.location2.LocationCache
import app.callback.ViewCreatedCallback
import app.remote.AggregatedEvvoMexAPI
import app.remote.RideSuggestedApi
import app.ride.request.RideSuggestionRequestUseCase
import home.alert.AlertDisplayImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

fun newOriginModule() = module {
    factory<RideSuggestionRepository> // bind the interface and specified implementation
    { RemoteRideSuggestionRepository(rideSuggestedApi = get()) }

    factory<RideSuggestionRequestUseCase> // new instance on each request
    {
        RideSuggestionRequestUseCase(
            rideSuggestionRepository = get(),
            userLocationDataStore = get()
        )
    }

    single<RideSuggestedApi> // fetch API from Retrofit Object
    { get<Retrofit>().create(RideSuggestedApi::class.java) }

    single<AlertDisplay> { AlertDisplayImpl() }

    // Each injection gets a new repository, but all of them receive the same single LocationCache,
    // so any state held in the data store is shared across repository instances.
    factory<AggregatedEvvoMexRepository>
    { RemoteAggregatedEvvoMexRepository(aggregatedEvvoMexAPI = get(), aggregatedEvvoMexDataStore = get()) }

    single<AggregatedEvvoMexDataStore>
    { LocationCache() }

    single<AggregatedEvvoMexAPI>
    { get<Retrofit>().create(AggregatedEvvoMexAPI::class.java) }

    // new view model instance on each request
    viewModel<RideSuggestionViewModel>
    {
        // Each get() is resolved by the type of the matching constructor parameter. Every one of
        // those types needs a definition in the graph, or resolution fails when the view model is
        // created.
        RideSuggestionViewModel(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    single<ViewCreatedCallback> { SharedViewModelObserver() }
}
