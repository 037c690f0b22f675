package app.resources7

import app.account.AccountManager2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import superapp.SuperAppUrlBuilder

/**
 * The URL builder depends solely on AccountManager2; without that binding, resolution fails here.
 */
object SuperAppUrlBuilderDefinition : Function2<Scope, ParametersHolder, SuperAppUrlBuilder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SuperAppUrlBuilder {
        return SuperAppUrlBuilder(
            accountManager = scope.get(
                AccountManager2::class,
                null,
                null
            )
        )
    }
}
