/*
 * Creates MyLocationComponentViewModel from a location source, app config and dispatchers, all
 * resolved from the Koin scope.
 */
package app.di3

import app.config.AppConfigRepository
import app.flow.CoroutineDispatcherProvider
import app.location4.LocationSource
import app.mylocation.MyLocationComponentViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin `viewModel` definition; the fourth constructor parameter keeps its default value.
class MyLocationComponentViewModelDefinition : Lambda<MyLocationComponentViewModel>(2),
    Function2<Scope, ParametersHolder, MyLocationComponentViewModel> {

    /**
     * Three arguments are passed in the constructor's order: LocationSource, AppConfigRepository,
     * CoroutineDispatcherProvider. Each lookup is unqualified and the parameters holder is never
     * read, so nothing given at injection reaches the view model.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MyLocationComponentViewModel =
        MyLocationComponentViewModel(
            scope.get<LocationSource>(LocationSource::class, null, null),
            scope.get<AppConfigRepository>(AppConfigRepository::class, null, null),
            scope.get<CoroutineDispatcherProvider>(CoroutineDispatcherProvider::class, null, null)
        )

    companion object {
        @JvmField
        val INSTANCE = MyLocationComponentViewModelDefinition()
    }
}
