/*
 * Supplies AddReceiverUseCaseImpl for AddReceiverUseCase, resolving its one constructor argument
 * from the Koin scope by type.
 */
package app.resources7

import app.receiver.AddReceiverUseCase
import app.receiver.impl.AddReceiverUseCaseImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val AddReceiverUseCaseDefinition: Scope.(ParametersHolder) -> AddReceiverUseCase = { AddReceiverUseCaseImpl(get()) }
