/*
 * Builds an EditDestinationMapViewModel from an AppServiceExecutor and a
 * CoroutineDispatcherProvider taken from the scope, then returns it.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.delivery.contact.EditDestinationMapViewModel
import app.executor.AppServiceExecutor
import app.flow.CoroutineDispatcherProvider

/**
 * The executor must stay first and the dispatcher provider second to match the constructor. No
 * definition parameters are read, so callers need supply none.
 */
val ViewModelEditDestinationMapDefinition: Function2<Scope, ParametersHolder, EditDestinationMapViewModel> =
    { scope: Scope, _: ParametersHolder ->
        val getAppServiceExecutor: AppServiceExecutor = scope.get()
        val dispatcherProvider: CoroutineDispatcherProvider = scope.get()
        val editDestinationMapViewModel: EditDestinationMapViewModel =
            EditDestinationMapViewModel(
                getAppServiceExecutor,
                dispatcherProvider
            )
        editDestinationMapViewModel

    }
