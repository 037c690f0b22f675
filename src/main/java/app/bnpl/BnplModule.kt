/*
 * Registers the buy-now-pay-later dependencies with Koin: one shared repository, plus use cases,
 * view models and the Retrofit API client. Only the repository is a single; every other definition
 * is a factory that builds a new instance on each resolution. Constructor arguments are filled by
 * type through get().
 */
package app.bnpl

import education.AnalyticsTracker
import bnpl.BnplEducationHints
import bnpl.BnplEligibilityChecker
import bnpl.CancelBnplContract
import bnpl.GetBnplInfoUseCase
import bnpl.GetBnplTransactions
import bnpl.GetPaymentPromotionHint
import bnpl.GetProviderConfig
import bnpl.PayDebtUseCase
import bnpl.RegisterBnplUseCase
import bnpl.ReminderInfoFlowUseCase
import bnpl.SavedProfileProvider
import app.bnpl2.BnplApi
import app.bnpl2.BnplRepositoryImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import profile.GetUserProfileUseCase
import promotion.GetPaymentPromotionHintUseCase
import retrofit2.Retrofit
import bnpl.registration.viewmodel.BNPLHomeViewModel
import bnpl.registration.viewmodel.BNPLRegistrationViewModel
import viewmodel.BnplEligibilityViewModel
import viewmodel.BnplResources
import bnpl.registration.viewmodel.TransactionHistoryViewModel
import wallet.BnplRepository

/**
 * Because this is a getter, every read of BNPLModule builds a new Module object.
 */
val BNPLModule
    get() = module {
        // single keeps one repository instance for the lifetime of the Koin container, shared by
        // every use case that asks for BnplRepository.
        single<BnplRepository> { BnplRepositoryImpl(get()) }

        factory<GetPaymentPromotionHintUseCase> { GetPaymentPromotionHint(get(), get()) }
        factory<AnalyticsTracker> { BnplEducationHints(get(), get()) }
        factory { GetProviderConfig(get()) }
        factory { RegisterBnplUseCase(get(), get()) }
        factory<GetUserProfileUseCase> { SavedProfileProvider(get()) }
        // The caller must supply the Boolean through parametersOf when resolving; resolving
        // without it fails.
        factory { (param: Boolean) ->
            BNPLRegistrationViewModel(
                param,
                get<AnalyticsTracker>(),
                get<GetUserProfileUseCase>(),
                get(),
                get(),
                get(),
                get()
            )
        }
        factory {
            TransactionHistoryViewModel(
                get(),
                get(),
                get(),
                get()
            )
        }
        factory {
            BnplEligibilityViewModel(
                get(),
                get()
            )
        }
        // androidContext() works only if a context was given to Koin at startup.
        factory { BnplResources(androidContext()) }
        factory { BnplEligibilityChecker(get()) }
        factory { GetBnplTransactions(get()) }
        factory {
            BNPLHomeViewModel(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }
        factory {
            ReminderInfoFlowUseCase(
                get(),
                get()
            )
        }
        factory { PayDebtUseCase(get()) }
        factory { CancelBnplContract(get(), get()) }
        factory { GetBnplInfoUseCase(get()) }
        // Needs a Retrofit definition elsewhere in the graph, and calls create again on every
        // resolution.
        factory { get<Retrofit>().create(BnplApi::class.java) }
    }
