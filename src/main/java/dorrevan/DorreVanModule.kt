/*
 * Registers this feature's Koin bindings: the API, repository, use case and logger are rebuilt on
 * each lookup, the view model follows its owner's lifecycle, and only the info store is one shared
 * instance, so its saved value is seen by every consumer.
 */
package dorrevan

import app.passenger.data.DorreVanRepositoryImp
import passenger.api.DorreVanPriceApi
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import ride.SubmitDorreVanUseCase
import taxi.tap30.api.DorreVanApi

fun createDorreVanModule() = module {
    // The Retrofit instance is resolved from the Koin graph.
    factory<DorreVanApi> { get<Retrofit>().create(DorreVanApi::class.java) }

    // Anything asking for DorreVanPriceApi receives this repository implementation.
    factory<DorreVanPriceApi> {
        DorreVanRepositoryImp(get())
    }

    factory { SubmitDorreVanUseCase(get(), get()) }

    factory{ DorreVanLogger(get()) }

    viewModel {
        DorreVanViewModel(
            dorreVanRepository = get(),
            getRideUseCase = get(),
            makeSubmitDorreVan = get(),
            errorParser = get(),
            dorreVanDataStore = get(),
            dorreVanConfirmEventLoggerUseCase = get(),
            coroutineDispatcherProvider = get()
        )
    }

    single<DorreVanInfoStore> {
        DorreVanInfoHolder()
    }
}
