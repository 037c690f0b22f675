/*
 * Registers the surge dependencies in a Koin module. The info repository is one shared instance,
 * built only on first use. The repository, the API and the view models are built fresh on each
 * request, with their constructor arguments resolved from the graph.
 */
package surge

import org.koin.dsl.module
import retrofit2.Retrofit
import surge2.SurgeInfoRepository
import surge2.SurgeInfoRepositoryImpl
import surgedata.SurgeRepository
import surgedata.SurgeRepositoryImpl

fun surgeModule() = module {
    single<SurgeInfoRepository>(createdAtStart = false) { SurgeInfoRepositoryImpl() }
    factory<SurgeRepository> { SurgeRepositoryImpl(get()) }
    // Resolving this fails unless the graph also holds a Retrofit binding.
    factory { get<Retrofit>().create(SurgeApi::class.java) }
    factory { SurgeViewModel(get()) }
    factory { SurgePricingViewModel(get(), get()) }
    factory { SurgePriceChangeViewModel(surgeRepository = get(), errorParser = get(), coroutineDispatcherProvider = get()) }
}
