/*
 * Supplies the FullPageAnnouncementDataStore type as a FullPageAnnouncementStore, built with no
 * dependencies.
 */
package app.di3

import app.home.promotions.FullPageAnnouncementDataStore
import app.passenger.data.FullPageAnnouncementStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FullPageAnnouncementDataStoreDefinition : (Scope, ParametersHolder) -> FullPageAnnouncementDataStore {
    /**
     * Registered as a single in mainApplicationModule, so one store serves every lookup.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FullPageAnnouncementDataStore =
        FullPageAnnouncementStore()
}
