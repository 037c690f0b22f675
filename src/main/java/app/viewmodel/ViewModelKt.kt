/*
 * Resolves a ViewModel from a Koin Scope. The reified inline variants capture the type and
 * delegate to the KClass overload, which calls the owner and bundle providers and packs their
 * results into a ViewModelParameter for the final provider lookup. viewModel defers all of this
 * until its Lazy is first read.
 */
package app.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.createViewModelProvider
import org.koin.androidx.viewmodel.resolveInstance
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Returns a provider that builds a new empty Bundle on each call, for use as bundleProvider.
 */
fun emptyState(): Function0<Bundle> = { Bundle() }

inline fun <reified T : ViewModel> Scope.getViewModel(
    valueProvider: Qualifier? = null,
    noinline  bundleProvider: Function0<Bundle>? = null,
    noinline owner: Function0<ViewModelOwner>,
    noinline parameters: Function0<ParametersHolder>? = null
): T = getViewModel(valueProvider, bundleProvider, owner, T::class, parameters)


/**
 * With the default SYNCHRONIZED mode, concurrent first reads resolve the ViewModel only once.
 */
inline fun <reified T : ViewModel> Scope.viewModel(
    valueProvider: Qualifier? = null,
    noinline  bundleProvider: Function0<Bundle>? = null,
    noinline owner: Function0<ViewModelOwner>,
    mode: LazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED,
    noinline parameters: Function0<ParametersHolder>? = null
): Lazy<T> = lazy(mode) {
    getViewModel<T>(valueProvider, bundleProvider, owner, parameters)
}


fun <T : ViewModel> Scope.getViewModel(
    valueProvider: Qualifier? = null,
    bundleProvider: Function0<Bundle>? = null,
    owner: Function0<ViewModelOwner>,
    clazz: KClass<T>,
    parameters: Function0<ParametersHolder>? = null
): T {
    // The owner is resolved once and supplies both the store and the state registry.
    val viewModelOwner = owner()
    // bundleProvider is called once here, and a null provider yields a null bundle.
    return getViewModel(
        ViewModelParameter(
            clazz,
            valueProvider,
            parameters,
            bundleProvider?.invoke(),
            viewModelOwner.store,
            viewModelOwner.stateRegistry
        )
    )

}

fun <T: ViewModel> Scope.getViewModel(viewModelParameters: ViewModelParameter<T>): T {
    return resolveInstance(
        createViewModelProvider(this, viewModelParameters),
        viewModelParameters
    )
}
