/*
 * Open base view model for screen state that supplies a default dispatcher provider and passes
 * true to BaseStatefulViewModel.
 */
package app.util

import app.flow.CoroutineDispatcherProvider
import app.viewmodel.BaseStatefulViewModel
import app.util.DispatcherProviders.coroutineDispatcherProvider

open class StateViewModel<State : Any>(initialState: State, dispatcherProvider: CoroutineDispatcherProvider = coroutineDispatcherProvider()) : BaseStatefulViewModel<State>(initialState, dispatcherProvider, true)
