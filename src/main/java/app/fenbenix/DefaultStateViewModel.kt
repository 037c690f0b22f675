/*
 * Open view model that passes a dispatcher provider, by default the shared one, to BaseViewModel.
 */
package app.fenbenix

import app.base.BaseViewModel
import app.util.DispatcherProviders.coroutineDispatcherProvider
import app.flow.CoroutineDispatcherProvider

open class DefaultStateViewModel(
    coroutineContexts: CoroutineDispatcherProvider =
        coroutineDispatcherProvider(),
) : BaseViewModel(coroutineContexts)
