/*
 * Wires the direct-debit flow into Koin. View models and use cases are created per request. The
 * repository, the API and the phone number store are single instances, so every use case and view
 * model sees the same contract state and payment result.
 */
package directdebit

import app.directdebit.nav.DirectDebitNavigator
import app.directdebit3.ConfirmDirectDebitUseCase
import app.directdebit3.DirectDebitConfirmationViewModel
import phone.PhoneNumber
import app.directdebit.usecase.ClearPaymentResultUseCase
import app.directdebit.usecase.DeleteContractStatusUseCase
import app.directdebit.usecase.FetchContractUseCase
import app.directdebit.usecase.GetDirectDebitConfig
import app.directdebit.usecase.GetDirectDebitStateUseCase
import app.directdebit.usecase.GetPaymentResultsUseCase
import app.directdebit.usecase.PaymentResultUpdater
import app.directdebit.usecase.SubmitContractUseCase
import app.directdebit.usecase.UpdateContractStatusUseCase
import app.directdebit.usecase.UpdateContractUseCase
import directdebit.registration.DirectDebitPhoneNumberViewModel
import directdebit.registration.PhoneNumberStore
import directdebit.registration.RegisterDirectDebit
import directdebit4.DirectDebitRegistrationViewModel
import directdebitdata.DirectDebitApi
import directdebitdata.DirectDebitRepositoryImpl
import feature.directdebit.contract.ContractViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import payment.PaymentExecutor
import repository.DirectDebitRepository
import retrofit2.Retrofit

/**
 * Direct debit: the contract page, registration (phone number, contract, auto-charge) and the
 * flow's navigator, over one repository that keeps the contract's state.
 */
fun directDebitModule(): Module = module {
    // One instance for the whole container, so a number stored by one screen is there for the
    // next.
    single { PhoneNumberStore() }
    factory { DirectDebitNavigator() }
    viewModel { DirectDebitPhoneNumberViewModel(get(), get(), get(), get()) }
    viewModel { ContractViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { DirectDebitRegistrationViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // Needs the phone number and national code passed as parameters when the view model is
    // requested; only the phone number's value is handed on.
    viewModel { (phoneNumber: PhoneNumber, ssn: String) ->
        DirectDebitConfirmationViewModel(phoneNumber.value, ssn, get(), get(), get(), get())
    }
    factory { ConfirmDirectDebitUseCase(get()) }
    // Uses the Retrofit instance declared elsewhere in the container, so the API shares its base
    // URL and client.
    single { get<Retrofit>().create(DirectDebitApi::class.java) }
    // Has to stay single: its flows hold the published contract state and payment result. A fresh
    // instance per use case would leave collectors of one instance blind to changes made through
    // another.
    single<DirectDebitRepository> { DirectDebitRepositoryImpl(get()) }
    factory { RegisterDirectDebit(get()) }
    factory { GetDirectDebitConfig(get()) }
    factory { FetchContractUseCase(get(), get()) }
    factory { GetDirectDebitStateUseCase(get()) }
    factory { UpdateContractUseCase(get(), get()) }
    factory { UpdateContractStatusUseCase(get(), get()) }
    factory { DeleteContractStatusUseCase(get(), get()) }
    factory { SubmitContractUseCase(get()) }
    factory { GetPaymentResultsUseCase(get()) }
    factory { ClearPaymentResultUseCase(get()) }
    // The bank's answer to a contract signing (BankResultActivity) reaches the registration through it.
    factory<PaymentExecutor> { PaymentResultUpdater(get()) }
}
