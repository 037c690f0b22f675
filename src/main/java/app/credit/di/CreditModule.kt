/*
 * Declares the Koin bindings for the credit and direct-debit screens: a Retrofit-built PaymentApi,
 * one PaymentGatewayApi backed by PaymentRepositoryImp, three view models, and factories for the
 * use cases, the payment setting source and BankRedirectHandler. Each get() resolves a constructor
 * argument by type, so every such type needs a binding somewhere in the Koin graph.
 */
package app.credit.di

import app.credit3.DebitCreditViewModel
import app.directdebit.usecase.OnlineChargeLogger
import app.directdebit.usecase.PayIPGUseCase
import app.directdebit.usecase.PayUseCase
import app.payment.api.PaymentApi
import app.payment.data.PaymentRepositoryImp
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import passenger.api.PaymentGatewayApi
import payment2.PaymentSettingSource
import retrofit2.Retrofit

fun creditModule(): Module = module {
    // A factory builds a new PaymentApi proxy on each injection from whatever Retrofit instance is
    // bound.
    factory { get<Retrofit>().create(PaymentApi::class.java) }

    // A single keeps one repository for the container's lifetime, exposed only as
    // PaymentGatewayApi.
    single<PaymentGatewayApi> {
        PaymentRepositoryImp(get())
    }

    viewModel {
        CreditViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    viewModel {
        DirectDebitViewModel(
            get(),
            get(),
            coroutineDispatcherProvider = get(),
        )
    }

    // The Boolean is a definition parameter, so callers must pass it with parametersOf when
    // requesting this view model.
    viewModel { (creditFlowEnabled: Boolean) ->
        DebitCreditViewModel(
            creditFlowEnabled,
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            coroutineDispatcherProvider = get(),
        )
    }

    factory { PayUseCase(get()) }

    factory { PayIPGUseCase(get()) }

    factory { OnlineChargeLogger(get()) }

    // Bound to the interface, so injecting PaymentSettingSource yields a fresh
    // CreditPaymentSettingFlowUseCase each time.
    factory<PaymentSettingSource> {
        CreditPaymentSettingFlowUseCase(get())
    }

    factory {
        BankRedirectHandler(
            get(),
            get(),
        )
    }
}
