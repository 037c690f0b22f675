/*
 * Assembles PeykReceiversViewModel for Koin by resolving ten dependencies into typed locals, then
 * passing them positionally to the constructor. Two of the lookups use named qualifiers to pick
 * specific person-info use case definitions.
 */
package app.resources7

import app.errors2.DefaultErrorParser
import app.flow.CoroutineDispatcherProvider
import app.receiver.AddReceiverUseCase
import app.receiver.EditReceiverStateUseCase
import app.receiver.EditReceiverUseCase
import app.receiver.GetIndexedReceiverUseCase
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import peyk.favorite.usecase.AddPeykFavoriteUseCase
import peyk.favorite.usecase.EditPeykFavoriteUseCase
import app.velleren.receivers.PeykReceiversViewModel
import peyk.sender.GetCachedPersonInfoUseCase
import person.info.UpdateCachedPersonInfoUseCase

/**
 * Parameters supplied at injection time are ignored; every value comes from the scope, and a
 * single missing definition fails the whole construction.
 */
val PeykReceiversViewModelDefinition: Scope.(ParametersHolder) -> PeykReceiversViewModel = {
    // Dependencies are resolved in this order, which differs from the constructor's parameter order.
    val addReceiverUseCase: AddReceiverUseCase = get()
    val addPeykFavoriteUseCase: AddPeykFavoriteUseCase = get()
    val editReceiverUseCase: EditReceiverUseCase = get()
    val getCachedReceiver: GetCachedPersonInfoUseCase = get(named("GetCachedReceiver"))
    val updateCachedReceiver: UpdateCachedPersonInfoUseCase = get(named("UpdateCachedReceiver"))
    val editPeykFavoriteUseCase: EditPeykFavoriteUseCase = get()
    val errorParser: DefaultErrorParser = get()
    val dispatcherProvider: CoroutineDispatcherProvider = get()
    val receiverInfoUseCase: GetIndexedReceiverUseCase = get()
    val receiverStateUseCase: EditReceiverStateUseCase = get()
    PeykReceiversViewModel(
        addReceiverUseCase,
        addPeykFavoriteUseCase,
        editReceiverUseCase,
        getCachedReceiver,
        updateCachedReceiver,
        editPeykFavoriteUseCase,
        receiverInfoUseCase,
        receiverStateUseCase,
        errorParser,
        dispatcherProvider,
    )
}
