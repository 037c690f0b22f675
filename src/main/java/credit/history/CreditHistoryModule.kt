/*
 * Registers a Koin factory for the use case and a view model taking an optional history type
 * parameter.
 */
package credit.history

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

fun creditHistoryModule() =
    module {
        factory { CreditHistoryUseCase(get()) }
        viewModel { (type: String?) ->
            CreditHistoryViewModel(
                type,
                get(),
                get(),
                get()
            )
        }
    }
