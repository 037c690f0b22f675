/*
 * Binds EditReceiverUseCase to EditReceiverUseCaseImpl, whose single argument Koin resolves by
 * type from the scope.
 */
package app.resources7

import app.receiver.EditReceiverUseCase
import app.receiver.impl.EditReceiverUseCaseImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val EditReceiverUseCaseDefinition: Scope.(ParametersHolder) -> EditReceiverUseCase = {
    EditReceiverUseCaseImpl(get())
}
