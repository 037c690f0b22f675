package app.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel
import so.createViewModelProvider
import so.resolveInstance
import kotlin.reflect.KClass

/**
 * Returns a factory, not a Bundle, so each invocation creates a fresh Bundle and callers never
 * share one instance.
 */
fun emptyState(): Function0<Bundle> = { Bundle() }

/**
 * Reified T supplies T::class, so callers need not pass the class explicitly.
 */
inline fun <reified T : ViewModel> ip.a_2.getViewModel(
    valueProvider: gp.a_2? = null,
    noinline  bundleProvider: Function0<Bundle>? = null,
    noinline owner: Function0<so.a_2>,
    noinline parameters: Function0<fp.a_2>? = null
): T = getViewModel(valueProvider, bundleProvider, owner, T::class, parameters)


/**
 * Nothing is resolved until first access; the default SYNCHRONIZED mode yields a single instance
 * under concurrent first access.
 */
inline fun <reified T : ViewModel> ip.a_2.viewModel(
    valueProvider: gp.a_2? = null,
    noinline  bundleProvider: Function0<Bundle>? = null,
    noinline owner: Function0<so.a_2>,
    mode: LazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED,
    noinline parameters: Function0<fp.a_2>? = null
): Lazy<T> = lazy(mode) {
    getViewModel<T>(valueProvider, bundleProvider, owner, parameters)
}


fun <T : ViewModel> ip.a_2.getViewModel(
    valueProvider: gp.a_2? = null,
    bundleProvider: Function0<Bundle>? = null,
    owner: Function0<so.a_2>,
    clazz: KClass<T>,
    parameters: Function0<fp.a_2>? = null
): T {
    // The owner is resolved once and supplies both the store and the state registry.
    val viewModelOwner = owner()
    // bundleProvider is invoked once per resolution; when it is null, the state bundle passed on
    // is null.
    return getViewModel(
        so.b_2(
            clazz,
            valueProvider,
            parameters,
            bundleProvider?.invoke(),
            viewModelOwner.store,
            viewModelOwner.stateRegistry
        )
    )

}

fun <T: ViewModel> ip.a_2.getViewModel(viewModelParameters: so.b_2<T>): T {
    return resolveInstance(
        createViewModelProvider(this, viewModelParameters),
        viewModelParameters
    )
}
