/*
 * Resolves the cached-sender use cases, the favorite use cases, the error parser, the profile
 * source and the dispatcher provider from the scope, then builds a PeykSenderViewModel from them.
 * The cache read and the cache update use qualified lookups, while everything else resolves by
 * type alone. All lookups run before construction, so any missing registration stops the build
 * with a Koin exception.
 */
package app.resources7

import app.errors2.DefaultErrorParser
import app.flow.CoroutineDispatcherProvider
import app.velleren.receivers.PeykSenderViewModel
import app.profile.ProfileSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import peyk.favorite.usecase.AddPeykFavoriteUseCase
import peyk.favorite.usecase.EditPeykFavoriteUseCase
import peyk.sender.GetCachedPersonInfoUseCase
import person.info.RideHistoryRepository
import person.info.UpdateCachedPersonInfoUseCase

object PeykSenderViewModelDefinition :
    Function2<Scope, ParametersHolder, PeykSenderViewModel> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): PeykSenderViewModel {

        // These are named lookups, and UpdateCachedPersonInfoUseCase also has an UpdateCachedReceiver binding.
        // Both qualifiers must match their registrations exactly, or resolution fails.
        val getCachedContract = scope.get<GetCachedPersonInfoUseCase>(named("GetCachedSender"))
        // Uses the same UpdateCachedSender qualifier as the lookup in
        // PeykRequestFlowViewModelDefinition.
        val updateCachedSender =
            scope.get<UpdateCachedPersonInfoUseCase>(named("UpdateCachedSender"))

        // RideHistoryRepositoryDefinition binds this type to UpdatePeykSenderAction, and it fills
        // updateSenderInfo.
        val appRideRepository =
            scope.get<RideHistoryRepository>()

        val addPeykFavoriteUseCase = scope.get<AddPeykFavoriteUseCase>()

        val editPeykFavoriteUseCase = scope.get<EditPeykFavoriteUseCase>()

        val errorParser = scope.get<DefaultErrorParser>()

        // This ProfileSource is passed as inMemoryProfileStreamUseCase.
        val configProfileSourceImpl = scope.get<ProfileSource>()

        val coroutineDispatcher = scope.get<CoroutineDispatcherProvider>()

        return PeykSenderViewModel(
            getCachedInfo = getCachedContract,
            updateCachedInfo = updateCachedSender,
            updateSenderInfo = appRideRepository,
            addPeykFavorite = addPeykFavoriteUseCase,
            editPeykFavorite = editPeykFavoriteUseCase,
            errorParser = errorParser,
            inMemoryProfileStreamUseCase = configProfileSourceImpl,
            coroutineDispatcherProvider = coroutineDispatcher
        )
    }

}
