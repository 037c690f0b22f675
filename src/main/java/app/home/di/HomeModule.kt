/*
 * Registers the home screen view models with Koin, whose get() calls fill each constructor
 * argument by type.
 */
package app.home.di

import app.home.UpdateProfileViewModel
import app.home.UserViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

fun homeModule() = module {
    viewModel { UserViewModel(get(), get()) }

    viewModel { UpdateProfileViewModel(get(), get(), get(), get(), get()) }
}
