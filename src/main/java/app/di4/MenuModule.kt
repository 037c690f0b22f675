/*
 * Wires the menu feature into Koin: view models, menu and notification use cases, the menu API,
 * its repository and a notification observer service. Bindings resolve lazily through get, so
 * declaration order does not matter, and types not bound here must be bound in another loaded
 * module. FetchMenuNotificationsUseCase is built on the singleton MenuRepository and on one shared
 * NotificationDataStore. GetMenuNotificationsUseCase and the MenuNotificationSource binding
 * resolve to that same store.
 */
package app.di4

import app.feature.FeatureToggleExecutor
import app.feature.FeatureToggleFlowExecutor
import app.menu.MenuNotificationsRepositoryImpl
import app.menu.MenuRepository
import app.menu.NotificationDataStore
import app.menu.api.MenuApi
import app.menu.api.MenuApiRepository
import app.payment4.CheckBnplReminderUseCase
import app.payment4.PaymentSettingInfoUseCase
import app.flow.CoroutineDispatcherProvider
import app.profile.ProfileSource
import app.referral2.PassengerReferralInfoProvider
import loyaltystore.LoyaltyDataStore
import domain.store.PDReferralDataStore
import repository.ReferralRepository
import update.MenuOptionalUpdateUseCase
import auth.user.UserStatusStore2
import retrofit2.Retrofit
import org.koin.dsl.module
import menu.MenuNotificationSource
import menu.notifications.MenuNotificationsObserverService
import menu.notifications2.FetchMenuNotificationsUseCase
import menu.notifications2.GetMenuItems
import menu.notifications2.GetMenuItemsFlowUseCase
import menu.notifications2.GetMenuNotificationsUseCase
import passenger.api.AppConfigApi
import passenger.api.OptionalUpdateStore
import passenger.api.RideApi2
import payment.PaymentManager
import payment2.Action
import payment2.PaymentSettingSource

fun menuModule() = module {
    // A factory, so each injection builds a fresh view model with its own factory-scoped use
    // cases, while singletons such as the notification store and PaymentManager's binding are
    // reused as their own scopes decide.
    factory<NotificationViewModel> {
        NotificationViewModel(
            get<AppConfigApi>(),
            get<ReferralRepository>(),
            get<PDReferralDataStore>(),
            get<LoyaltyDataStore>(),
            get<ProfileSource>(),
            get<MenuOptionalUpdateUseCase>(),
            get<RideApi2>(),
            get<GetMenuNotificationsUseCase>(),
            get<PassengerReferralInfoProvider>(),
            get<UserStatusStore2>(),
            get<PaymentManager>(),
            get<Action>(),
            get<PaymentSettingSource>(),
            get<CheckBnplReminderUseCase>(),
        )
    }

    factory<MenuViewModel> {
        MenuViewModel(
            get<GetMenuItems>(),
            get<GetMenuItemsFlowUseCase>(),
            get<PaymentSettingInfoUseCase>(),
            get<ProfileSource>(),
            get<CoroutineDispatcherProvider>(),
        )
    }

    // Has no dependencies; one FeatureToggleFlowExecutor is shared for the lifetime of the Koin
    // container.
    single<FeatureToggleExecutor> {
        FeatureToggleFlowExecutor()
    }

    factory<GetMenuItemsFlowUseCase> {
        GetMenuItemsFlowUseCase(
            get<UserStatusStore2>(),
            get<GetMenuNotificationsUseCase>(),
            get<PaymentManager>()
        )
    }

    factory<FetchMenuNotificationsUseCase> {
        FetchMenuNotificationsUseCase(
            get<MenuRepository>(),
            get<UserStatusStore2>(),
            get<NotificationDataStore>(),
        )
    }

    factory<GetMenuItems> {
        GetMenuItems(get<AppConfigApi>())
    }

    factory<CheckBnplReminderUseCase> {
        CheckBnplReminderUseCase(get<PaymentManager>())
    }

    factory<PaymentSettingInfoUseCase> {
        PaymentSettingInfoUseCase(get<PaymentManager>())
    }

    // Creates a new MenuApi from Retrofit on every request; MenuRepository, being single, keeps only
    // the first one it gets.
    factory<MenuApi> {
        get<Retrofit>().create(MenuApi::class.java)
    }

    single<MenuRepository> {
        MenuApiRepository(get<MenuApi>())
    }

    // Returns the NotificationDataStore singleton instead of building a new object, so both types
    // resolve to the same MenuNotificationsRepositoryImpl instance; this compiles only because a
    // NotificationDataStore is a MenuNotificationSource.
    single<MenuNotificationSource> {
        get<NotificationDataStore>()
    }

    single<NotificationDataStore> {
        MenuNotificationsRepositoryImpl()
    }

    // Each call makes a new use case, but all of them wrap the one NotificationDataStore instance
    // that FetchMenuNotificationsUseCase also receives.
    factory<GetMenuNotificationsUseCase> {
        GetMenuNotificationsUseCase(get<NotificationDataStore>())
    }

    // NotificationViewModel's optional-update flag, read from whatever OptionalUpdateStore is bound elsewhere.
    factory<MenuOptionalUpdateUseCase> {
        MenuOptionalUpdateUseCase(get<OptionalUpdateStore>())
    }

    // Being single, the service keeps the FetchMenuNotificationsUseCase created when the service
    // is first resolved, even though that use case is a factory binding.
    single<MenuNotificationsObserverService> {
        MenuNotificationsObserverService(
            get<FetchMenuNotificationsUseCase>(),
            get<CoroutineDispatcherProvider>(),
        )
    }
}
