/*
 * Koin module that registers SafetyHintsViewModel and resolves both constructor arguments from the
 * container by type.
 */
package ride.safety

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

fun safetyHintsModule() = module {
    viewModel { SafetyHintsViewModel(get(), get()) }
}
