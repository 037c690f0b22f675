/*
 * Koin definition that serves AnnouncementRepositoryImpl as the AnnouncementSource, wiring it to
 * the AnnouncementApi and the InMemoryAnnouncementDataStore resolved from the same scope.
 */
package app.resources7

import announcement.AnnouncementRepositoryImpl
import announcement.AnnouncementSource
import announcement.InMemoryAnnouncementDataStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AnnouncementSourceDefinition : Function2<Scope, ParametersHolder, AnnouncementSource> {
    @Override
    override fun invoke(scope: Scope, parameters: ParametersHolder): AnnouncementSource {
        // Both are looked up by type with no qualifier, so each needs an unqualified binding.
        return AnnouncementRepositoryImpl(
            scope.get(AnnouncementApi::class, null, null),
            scope.get(InMemoryAnnouncementDataStore::class, null, null)
        )
    }

}
