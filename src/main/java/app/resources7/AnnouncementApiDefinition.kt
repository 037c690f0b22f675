package app.resources7

import bq.Retrofit
import ip.Scope
import parameters.ParametersHolder

/**
 * Retrofit builds the API implementation at runtime from the interface's annotations.
 */
internal object AnnouncementApiDefinition : Function2<Scope, ParametersHolder, AnnouncementApi> {
        override fun invoke(
            scope: Scope,
            parametersHolder: ParametersHolder
        ) = scope.get<Retrofit>().create(AnnouncementApi::class.java)
    }
