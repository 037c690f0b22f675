/*
 * Gathers from the Koin scope the receiver, sender and cache use cases that a
 * PeykRequestFlowViewModel needs, and passes them to its constructor. Every lookup runs before
 * construction, so a missing or misnamed registration makes Koin throw and no view model is
 * created. Several locals are named differently from the parameters they fill, so follow the
 * argument list rather than the local names. A third qualifier, GetCachedReceiver, selects
 * getCachedReceiver inline in the argument list.
 */
package app.resources7

import app.flow.CoroutineDispatcherProvider
import app.receiver.AddReceiverUseCase
import app.receiver.ClearCachedReceiverInfoUseCase
import app.receiver.EditReceiverStateUseCase
import app.receiver.GetIndexedReceiverUseCase
import app.receiver.RemoveAllReceiversUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import person.info.ClearInfoAction
import person.info.GetSenderInfo
import person.info.SetPeykStateAction
import person.info.UpdateCachedPersonInfoUseCase
import usecase.GetReceiverInfo

object PeykRequestFlowViewModelDefinition :
    Function2<Scope, ParametersHolder, PeykRequestFlowViewModel> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): PeykRequestFlowViewModel {
        // Fills deleteAllPeykReceivers, the same use case type that ClearPeykAllInfo receives.
        val receiverUseCase =
            scope.get<RemoveAllReceiversUseCase>()

        // Bound to ObservePeykSenderInfo by GetSenderInfoDefinition, and passed as getSenderInfo.
        val peykSenderReceiverInitializer =
            scope.get<GetSenderInfo>()

        // This GetIndexedReceiverUseCase is passed below as getReceiverInfo.
        val fetchPeykProducts =
            scope.get<GetIndexedReceiverUseCase>()

        // This GetReceiverInfo is passed as getAllPeykReceivers, not as getReceiverInfo.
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

        // Bound to ClearSenderInfo by ClearInfoActionDefinition, and passed as
        // deleteCacheSenderInfo.
        val personInfoCleaner =
            scope.get<ClearInfoAction>()

        val coroutineDispatcherProvider =
            scope.get<CoroutineDispatcherProvider>()

        val contractReceiverState =
            scope.get<EditReceiverStateUseCase>()

        // Bound to SetPeykPersonInfoState by SetPeykStateActionDefinition, and fills
        // setPeykSenderState.
        val performPersonInfoStateUpdate =
            scope.get<SetPeykStateAction>()

        val addReceiver =
            scope.get<AddReceiverUseCase>()

        // updateAllReceivers has no explicit type argument, so Koin resolves it from the constructor
        // parameter type.
        return PeykRequestFlowViewModel(
            deleteAllPeykReceivers = receiverUseCase,
            getSenderInfo = peykSenderReceiverInitializer,
            getReceiverInfo = fetchPeykProducts,
            getAllPeykReceivers = getReceiverInfo,
            updateCachedSender = updateCachedSender,
            updateCachedReceiver = updateCachedReceiver,
            getCachedReceiver = scope.get(named("GetCachedReceiver")),
            deleteCachedReceiverInfo = clearCachedReceiverInfo,
            deleteCacheSenderInfo = personInfoCleaner,
            addPeykReceiverInfoUseCase = addReceiver,
            editReceiverState = contractReceiverState,
            setPeykSenderState = performPersonInfoStateUpdate,
            updateAllReceivers = scope.get(),
            coroutineDispatcherProvider = coroutineDispatcherProvider
        )
    }

}
