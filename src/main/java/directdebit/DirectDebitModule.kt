package directdebit

import app.directdebit.nav.DirectDebitNavigator
import directdebit.registration.DirectDebitPhoneNumberViewModel
import directdebit.registration.PhoneNumberStore
import feature.directdebit.contract.ContractViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/** Direct debit: the contract page, the phone number step of registration and the flow's navigator. */
fun directDebitModule(): Module = module {
    single { PhoneNumberStore() }
    factory { DirectDebitNavigator() }
    viewModel { DirectDebitPhoneNumberViewModel(get(), get(), get(), get()) }
    viewModel { ContractViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
}
