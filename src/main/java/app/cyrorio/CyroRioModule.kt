/*
 * Registers CyroRioViewModel with Koin, resolving both constructor arguments from the container.
 */
package app.cyrorio

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

fun createCyroRioModule() = module {
    viewModel { CyroRioViewModel(get(), get()) }
}
