/*
 * Constructs an InMemoryAnnouncementDataStore with no arguments, reading neither the scope nor the
 * supplied parameters.
 */
package app.di3

import announcement.InMemoryAnnouncementDataStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val InMemoryAnnouncementDataStoreDefinition: Function2<Scope, ParametersHolder, InMemoryAnnouncementDataStore> =
    lambda@{ _, _ ->
        InMemoryAnnouncementDataStore()
    }
