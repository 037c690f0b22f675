/*
 * Creates the AnnouncementApi service from the Retrofit instance in the scope, so it uses that
 * shared Retrofit's configuration.
 */
package app.resources7

import retrofit2.Retrofit
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object AnnouncementApiDefinition : Function2<Scope, ParametersHolder, AnnouncementApi> {
        override fun invoke(
            scope: Scope,
            parametersHolder: ParametersHolder
        ) = scope.get<Retrofit>().create(AnnouncementApi::class.java)
    }
