/*
 * Builds a Koin module that wires the search feature: the repository and the Retrofit-created API
 * are singletons, use cases are created fresh on each lookup, and view models are registered with
 * Koin's view model DSL. Each get() is resolved by type when the definition is first requested.
 * Retrofit is not declared here, so another loaded module must provide it.
 */
package app.search.di

import app.search.SearchCityViewModel
import app.search.SearchMapViewModel
import app.search.domain.DestinationInfoProvider
import app.search.domain.FilterFavoriteUseCase
import app.search.domain.GetDistanceTextUseCase
import app.search.domain.SearchCityUseCase
import app.search.domain.SearchInteractor
import app.search.domain.SearchQueryCoroutineUseCase
import app.search.domain.SearchResultDistanceUpdater
import app.search.domain.SearchSelectFeedbackScheduler
import app.search.remote.SearchApi
import app.locationmap.CurrentLocationProviderViewModel
import app.locationmap.GetLocationAddressUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import search.repository.SearchRepository
import search.repository.SearchRepositoryImp
import taxi.tap30.passenger.domain.entity.Coordinates

fun createSearchModule(): Module = module {
	single<SearchRepository> {
		SearchRepositoryImp(get())
	}
	// Created once from the shared Retrofit instance, which generates the implementation of the
	// SearchApi interface.
	single {
		get<Retrofit>().create(SearchApi::class.java)
	}
	// Bound to the SearchInteractor interface, so consumers must request SearchInteractor rather
	// than the concrete class.
	factory<SearchInteractor> {
		SearchQueryCoroutineUseCase(get(), get(), get())
	}
	factory {
		SearchResultDistanceUpdater(get())
	}
	// Requests for GetLocationAddressUseCase receive a new DestinationInfoProvider.
	factory<GetLocationAddressUseCase> {
		DestinationInfoProvider(get())
	}
	factory {
		SearchSelectFeedbackScheduler(get())
	}
	factory {
		SearchCityUseCase(get())
	}
	factory {
		GetDistanceTextUseCase(get())
	}
	viewModel {
		SearchCityViewModel(get(), get(), get())
	}
	// The two flags and the coordinates are supplied as parameters by the caller
	viewModel { (firstOption: Boolean, secondOption: Boolean, coordinates: Coordinates) ->
		SearchMapViewModel(
			firstOption,
			secondOption,
			coordinates,
			get(),
			get(),
			get(),
			get(),
			get(),
			get(),
			get())
	}
	// Declaration order inside the module does not matter, because Koin resolves dependencies only
	// when an instance is requested.
	factory {
		FilterFavoriteUseCase(get())
	}
	viewModel {
		CurrentLocationProviderViewModel(get(), get(), get())
	}
}
