package ride.news

import app.news.GetInRideNewsUseCase
import taxi.tap30.passenger.data.repository.NewsRepositoryImp
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import passenger.api.NewsRepository
import retrofit2.Retrofit
import taxi.tap30.api.NewsApi

fun inRideNewsModule(): Module = module {
    // NewsApi and NewsRepository are kept as one instance each, while the use case is built anew for
    // every injection.
    single { get<Retrofit>().create(NewsApi::class.java) }
    single<NewsRepository> { NewsRepositoryImp(get()) }
    factory { GetInRideNewsUseCase(get()) }

    viewModel {
        InRideNewsViewModel(
            getInRideNews = get(),
            errorParser = get(),
            coroutineDispatcherProvider = get()
        )
    }
}
