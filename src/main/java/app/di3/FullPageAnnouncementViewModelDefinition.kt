package app.di3

import app.passenger.ride.FullPageAnnouncementViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FullPageAnnouncementViewModelDefinition : (Scope, ParametersHolder) -> FullPageAnnouncementViewModel {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FullPageAnnouncementViewModel {
        // The data store resolves to the single from FullPageAnnouncementDataStoreDefinition, so instances share it.
        return FullPageAnnouncementViewModel(
            fullPageAnnouncementDataStore = scope.get(),
            persistentStorage = scope.get()
        )
    }
}
