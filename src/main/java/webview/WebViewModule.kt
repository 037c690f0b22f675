/*
 * Registers Koin bindings: the web view model takes the starting URL as a parameter, and each
 * helper is built anew per injection.
 */
package webview

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

fun webViewKoinModule() = module {
    viewModel { (startingUrl: String) ->
        WebViewViewModel(get(), get(), get(), get(), get(), startingUrl)
    }
    factory { WebViewWhitelistUseCase(get()) }
    factory { UrlWhitelistChecker() }
    factory { PackUrlProvider(get(), get()) }
}
