package app.di5

import taxi.tap30.passenger.data.repository.NewsRepositoryImp
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import passenger.api.NewsRepository
import taxi.tap30.api.NewsApi

/**
 * Exposes NewsRepositoryImp as NewsRepository, wrapping the Retrofit-created NewsApi resolved from this
 * scope.
 */
internal object NewsRepositoryDefinition : (Scope, ParametersHolder) -> NewsRepository {
    override fun invoke(directScope: Scope, args: ParametersHolder): NewsRepository {
        return NewsRepositoryImp(directScope.get(NewsApi::class, null, null))
    }
}
