package app.di5

import taxi.tap30.passenger.data.repository.NewsRepositoryImp
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import passenger.api.NewsApi2
import taxi.tap30.api.NewsApi

/**
 * Exposes NewsRepositoryImp as NewsApi2, wrapping the Retrofit-created NewsApi resolved from this
 * scope.
 */
internal object NewsRepositoryDefinition : (Scope, ParametersHolder) -> NewsApi2 {
    override fun invoke(directScope: Scope, args: ParametersHolder): NewsApi2 {
        return NewsRepositoryImp(directScope.get(NewsApi::class, null, null))
    }
}
