package app.di3

import app.home.promotions.HomePageDataStore
import app.passenger.ride.HomePageAnnouncementViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin `viewModel` definition.
class HomePageAnnouncementViewModelDefinition : Lambda<HomePageAnnouncementViewModel>(2),
    Function2<Scope, ParametersHolder, HomePageAnnouncementViewModel> {

    /**
     * Takes the unqualified HomePageDataStore from the scope; parameters passed at injection
     * are ignored and never reach the view model.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomePageAnnouncementViewModel =
        HomePageAnnouncementViewModel(scope.get<HomePageDataStore>(HomePageDataStore::class, null, null))

    companion object {
        @JvmField
        val INSTANCE = HomePageAnnouncementViewModelDefinition()
    }
}
