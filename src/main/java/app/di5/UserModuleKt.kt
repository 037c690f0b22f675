/*
 * Declares a Koin module for loading saved users, saving profiles, the ProfileProvider binding and
 * the promotion hints view model.
 */
package app.di5

import app.feature.hints.PromotionHintsViewModel
import app.session.LoadSavedUserUseCase
import app.session.SaveProfile
import app.session.SavedProfileProvider
import auth.user.ProfileProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

fun userModule() = module {

    factory { LoadSavedUserUseCase(get(), get()) }

    factory { SaveProfile(get()) }

    // Binds SavedProfileProvider under the ProfileProvider type, so each request for
    // ProfileProvider gets a new SavedProfileProvider.
    factory<ProfileProvider> { SavedProfileProvider(get()) }

    viewModel { PromotionHintsViewModel(get(), get()) }
}
