package app.resources7

import app.flow.CoroutineDispatcherProvider
import app.receiver.AddReceiverUseCase
import app.receiver.ClearCachedReceiverInfoUseCase
import app.receiver.EditReceiverStateUseCase
import app.receiver.FetchPeykProductsUseCase
import app.receiver.GetReceiverInfo
import app.receiver.ReceiverUseCase
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import person.info.GetSenderInfo
import person.info.PersonInfoStateUpdater
import person.info.SenderInfoCleaner
import person.info.UpdateCachedPersonInfoUseCase

/**
 * Assembles PeykRequestFlowViewModel from thirteen scope lookups. Every dependency is fetched on
 * each call, and parametersHolder is unused.
 */
object ViewModelDefinitionWithSyncDependencies :
    Function2<Scope, DefinitionParameters, PeykRequestFlowViewModel> {
    override fun invoke(
        scope: Scope,
        parametersHolder: DefinitionParameters
    ): PeykRequestFlowViewModel {
        val receiverUseCase =
            scope.get<ReceiverUseCase>()

        // Resolved through the GetSenderInfo interface, so whichever definition registers it
        // decides the concrete implementation.
        val peykSenderReceiverInitializer =
            scope.get<GetSenderInfo>()

        val fetchPeykProducts =
            scope.get<FetchPeykProductsUseCase>()

        val getReceiverInfo =
            scope.get<GetReceiverInfo>()

        // Both UpdateCachedPersonInfoUseCase lookups share a type, so only the qualifier separates sender from
        // receiver. The strings must match their registrations exactly.
        val updateCachedSender =
            scope.get<UpdateCachedPersonInfoUseCase>(named("UpdateCachedSender"))

        val updateCachedReceiver =
            scope.get<UpdateCachedPersonInfoUseCase>(named("UpdateCachedReceiver"))

        val clearCachedReceiverInfo =
            scope.get<ClearCachedReceiverInfoUseCase>()

        val personInfoCleaner =
            scope.get<SenderInfoCleaner>()

        val coroutineDispatcherProvider =
            scope.get<CoroutineDispatcherProvider>()

        val contractReceiverState =
            scope.get<EditReceiverStateUseCase>()

        val performPersonInfoStateUpdate =
            scope.get<PersonInfoStateUpdater>()

        val addReceiver =
            scope.get<AddReceiverUseCase>()

        // rideNotifier has no explicit type argument, so Koin resolves it from the constructor
        // parameter type.
        return PeykRequestFlowViewModel(
            receiverUseCase = receiverUseCase,
            getSenderInfo = peykSenderReceiverInitializer,
            fetchPeykProductsReduce = fetchPeykProducts,
            getReceiverInfo = getReceiverInfo,
            cachedSenderUpdater = updateCachedSender,
            cachedReceiverUpdater = updateCachedReceiver,
            clearCachedReceiverInfo = clearCachedReceiverInfo,
            senderInfoCleaner = personInfoCleaner,
            addReceiver = addReceiver,
            editReceiverState = contractReceiverState,
            performPersonInfoStateUpdate = performPersonInfoStateUpdate,
            rideNotifier = scope.get(),
            coroutineDispatcherProvider = coroutineDispatcherProvider
        )
    }

}
