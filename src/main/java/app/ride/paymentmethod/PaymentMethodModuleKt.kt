/*
 * Builds the Koin module for the ride payment-method screens, registering three view models, a set
 * of use cases, a remote payment-setting fetcher and a scheduler bound as Action. Each constructor
 * argument is filled by get(), which resolves it by the parameter's declared type, so every such
 * type needs a definition in some loaded module. The view model and factory entries create a new
 * instance on each resolution, while the two single entries are shared for the container's
 * lifetime.
 */
package app.ride.paymentmethod

import app.paymentmethod.viewmodel.ChangePaymentViewModel
import app.paymentmethod.viewmodel.MorePaymentMethodsViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import payment.method.usecase.GetTopUpInfo
import payment.method.usecase.FetchRemotePaymentSetting
import payment.method.usecase.GetRideAndPaymentSetting
import payment.method.usecase.GetTipInfo
import payment.method.usecase.MarkHintSeenUseCase
import payment.method.usecase.PaymentInfoBuilder
import payment.method.usecase.PaymentMethodChangeFlowUseCase
import payment.method.usecase.MorePaymentsMethodsFlowUseCase
import payment.method.usecase.PaymentStatusCalculator
import payment.method.usecase.PurchaseMethodResolver
import payment.method.usecase.PurchaseSufficiencyChecker
import payment.method.usecase.UpdatePaymentMethod
import taxi.tap30.passenger.feature.ride.paymentmethod.domain.usecase.FetchPaymentSettingWorker
import payment2.Action

fun paymentMethodModule() = module {
    viewModel {
        RidePaymentMethodViewModel(
            get(),
            get(),
            get()
        )
    }

    viewModel {
        // Each of these seventeen get() calls takes its type from the matching constructor
        // parameter, so adding or removing a parameter requires adding or removing a get() here.
        ChangePaymentViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    viewModel {
        MorePaymentMethodsViewModel(
            get(),
            get()
        )
    }

    factory {
        GetTopUpInfo(
            get()
        )
    }

    factory {
        MarkHintSeenUseCase(
            get()
        )
    }

    factory {
        GetTipInfo(
            get(),
            get()
        )
    }

    factory {
        // Although it takes no dependencies, it is declared as a factory, so every injection site
        // receives its own instance, as with PurchaseMethodResolver and PaymentStatusCalculator.
        PaymentInfoBuilder()
    }

    factory {
        UpdatePaymentMethod(
            get(),
            get(),
            get(),
            get()
        )
    }

    factory {
        GetRideAndPaymentSetting(
            get(),
            get(),
            get()
        )
    }

    factory {
        PurchaseMethodResolver()
    }

    factory {
        MorePaymentsMethodsFlowUseCase(
            get()
        )
    }

    factory {
        PurchaseSufficiencyChecker(
            get(),
            get()
        )
    }

    factory {
        PaymentMethodChangeFlowUseCase(
            get()
        )
    }

    factory { PaymentStatusCalculator() }

    // As a single, one FetchRemotePaymentSetting is shared by all consumers, so any state it holds
    // persists across screens, unlike the factory use cases.
    single {
        FetchRemotePaymentSetting(
            get(),
            get(),
            get()
        )
    }

    // Bound under Action only, so it resolves through get<Action>() and not by its concrete
    // scheduler type. androidContext() fails unless an Android context was given when Koin
    // started.
    single<Action> {
        FetchPaymentSettingWorker.PaymentSettingScheduler(
            androidContext()
        )
    }
}
