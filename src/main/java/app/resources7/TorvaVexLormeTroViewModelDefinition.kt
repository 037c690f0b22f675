/*
 * Koin definition that assembles TorvaVexLormeTroViewModel from GetTorvaVexLormeTroUseCase,
 * ConfirmRewardUseCase, DiscountedBottomSheetUseCase, DefaultErrorParser and the dispatcher
 * provider, all resolved from one scope.
 */
package app.resources7

import app.flow.CoroutineDispatcherProvider
import app.errors2.DefaultErrorParser
import app.home.surprise2.TorvaVexLormeTroViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import lormetro.ConfirmRewardUseCase
import lormetro.DiscountedBottomSheetUseCase
import lormetro.GetTorvaVexLormeTroUseCase

/**
 * Preview-side surprise ViewModel. ConfirmRewardUseCase is resolved as a binding, so whatever
 * builds it, for example ConfirmRewardUseCaseDefinition, must find RewardRepository too.
 */
internal object TorvaVexLormeTroViewModelDefinition :
    Function2<Scope, ParametersHolder, TorvaVexLormeTroViewModel> {
    /**
     * When this package's definitions are the ones registered, ConfirmRewardUseCase pulls in
     * RewardRepository, then RewardApi, then Retrofit, so a missing Retrofit binding shows up as a
     * failure to create this ViewModel.
     */
    @Override
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): TorvaVexLormeTroViewModel {
        // The parameters holder is unused, and every argument is a default unqualified binding.
        return TorvaVexLormeTroViewModel(
            scope.get(GetTorvaVexLormeTroUseCase::class, null, null),
            scope.get(ConfirmRewardUseCase::class, null, null),
            scope.get(DiscountedBottomSheetUseCase::class, null, null),
            scope.get(DefaultErrorParser::class, null, null),
            scope.get(CoroutineDispatcherProvider::class, null, null)
        )
    }

}
