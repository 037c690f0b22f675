/*
 * Assembles the app's Koin modules, each a set of single, factory and viewModel entries, most
 * delegating to this package's Definition objects. A single keeps one instance per Koin
 * application, and a factory builds a new one on every lookup. Each get() resolves lazily against
 * all loaded modules, so order inside a module does not matter. Any dependency not provided by
 * some loaded module fails only when it is first requested.
 */
package app.di3

import app.driver.PushedNotificationDataStore
import app.gps.TurnGpsOnViewModel
import app.prefs.PersistentStorage
import app.prefs.PrefsStorage
import app.resources7.HintViewModel
import app.security.EncryptedStorage
import app.security.GsonSerializer
import app.security.Serializer
import app.security.UserPreferences
import auth.LoggedInViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import restart.AppRestarter
import ridepoller.RidePoller
import usecase.RideCompletionHandler
import retrofit2.Retrofit
import taxi.tap30.api.HintApi

fun applicationModule() = module {
        // androidContext() throws unless Koin was started with an Android context, and gson must
        // come from another loaded module; the first argument is passed as null.
        single<PersistentStorage> {
            PrefsStorage(
                null,
                gson = get(),
                context = androidContext()
            )
        }
        single<Serializer> { GsonSerializer(gson = get()) }
        // EncryptedStorage wraps the PersistentStorage and Serializer singles above, so it shares
        // one PrefsStorage with every other PersistentStorage user.
        single<UserPreferences> { EncryptedStorage(persistentStorage = get(), serializer = get()) }
    }

fun authenticationModule() = module {
        // Declared with factory, not viewModel, so each lookup builds a fresh LoggedInViewModel
        // that Koin does not retain.
        factory {
            LoggedInViewModel(
                getAuthNavigationDestination = get(),
                coroutineDispatcherProvider = get(),
                userDataStore = get(),
                deleteAccount = get()
            )
        }
    }

fun gpsModule() = module {
        // Location clients and the location source are singles, so all consumers share them.
        single(definition = AndroidLocationClientDefinition.INSTANCE)
        single(definition = FusedLocationClientDefinition.INSTANCE)
        single(definition = LocationSourceDefinition)
        viewModel(definition = MyLocationComponentViewModelDefinition.INSTANCE)
        viewModel(definition = LocationDataMapViewModelDefinition.INSTANCE)
        viewModel(definition = MyLocationPresenterDefinition)
        factory {
            // A new TurnGpsOnViewModel per lookup.
            TurnGpsOnViewModel(userLocationDataStore = get())
        }
    }

fun hintsModule() = module {
        // HintApi is created once from a Retrofit that another module must provide.
        single { get<Retrofit>().create(HintApi::class.java) }

        factory {
            // Built per lookup, unlike the shared HintApi.
            HintViewModel(
                hintsDataStore = get(),
                coroutineDispatcherProvider = get()
            )
        }
    }

fun mainApplicationModule() = module {
        factory(definition = GetTorvaVexServiceDefinition)
        // Both tip definitions read a RideId with component1, so callers must pass
        // parametersOf(rideId) or the lookup fails.
        factory(definition = TipViewModelDefinition)
        factory(definition = TipStatusViewModelDefinition)
        single(definition = VibratorFactory)
        single(definition = CheckToUpdateProfileBitmapUseCaseDefinition)
        // Resolves the CheckToUpdateProfileBitmapUseCase single above, so both use cases share one
        // checker.
        single(definition = UpdateProfileBitmapUseCaseDefinition)
        factory(definition = FullPageAnnouncementViewModelDefinition)
        // Single, so each FullPageAnnouncementViewModel built by the factory above gets this same
        // store.
        single(definition = FullPageAnnouncementDataStoreDefinition)
        // The last pushed ride notice, one store: the show-up socket service writes it, the ride notification service reads it.
        single { PushedNotificationDataStore() }
        single(definition = RideNavigationDefinition.INSTANCE)
        single(definition = BrateNorNavigatorDefinition.INSTANCE)
        // ChatNavigator is a factory while the other navigators here are singles.
        factory(definition = ChatNavigatorDefinition)
        viewModel(definition = InRideScreenViewModelDefinition.INSTANCE)
        viewModel(definition = RideRequestConfigDefinition.INSTANCE)
        factory(definition = GetInRideScreenTypeDefinition.INSTANCE)
        viewModel(definition = RideSafetyViewModelDefinition)
        // The refer-a-passenger screen's code and share texts; nothing registered this definition.
        viewModel(definition = PassengerReferralViewModelDefinition.INSTANCE)
        // Navigator2 (and the AppRestarter it is) for the screens that inject either; nothing registered it.
        single(definition = MainScreenNavigationDefinition.INSTANCE) bind AppRestarter::class
        single(definition = HomeNavigationDefinition.INSTANCE)
        single(definition = InboxNavigationDefinition.INSTANCE)
        // A new worker factory per lookup.
        factory(definition = WorkerFactoryDefinition.INSTANCE)
        factory(definition = LocaleLifecycleCallbacksDefinition)
        single(definition = CrashDataStoreDefinition.INSTANCE)
        // CrashHandler is one shared instance, next to the CrashDataStore single.
        single(definition = CrashHandlerDefinition)
        // The activity-wide result hub every BaseFragment reads with getSharedViewModel.
        viewModel(definition = ResultViewModelDefinition)
        // What MainActivity and its view models take; nothing registered these definitions.
        factory(definition = NextStepProviderDefinition)
        // Profile use cases are factories, built anew per lookup.
        factory(definition = SaveUserUseCaseDefinition.INSTANCE)
        factory(definition = FetchProfileUseCaseDefinition.INSTANCE)
        factory(definition = ResendEmailVerificationUseCaseDefinition.INSTANCE)
        single(definition = LoyaltyDataStoreDefinition)
        single(definition = TripRouteStoreDefinition)
        single(definition = LoyaltyBannerDataStoreDefinition)
        // GetTip, the tip refresh TipViewModel takes.
        single(definition = GetTipDefinition)
        single(definition = InMemoryAnnouncementDataStoreDefinition)
        factory(definition = BankRedirectHandlerDefinition.INSTANCE)
        // Passes the scope and the lookup's parameters straight to FaqViewModelDefinition, with
        // the same effect as the definition = form.
        viewModel { FaqViewModelDefinition(this, it) }
        // Stores, navigators and view models nothing registered.
        single(definition = HomePageDataStoreDefinition)
        viewModel(definition = HomePageAnnouncementViewModelDefinition.INSTANCE)
        single(definition = ScreenNavigatorDefinition)
        single(definition = ActivityWidgetUpdaterDefinition)
        factory(definition = VelbeTixIntentProviderDefinition)
        // What RidePollingService takes.
        single(definition = RideNotificationMicroServiceDefinition)
        // Same lambda form as the FAQ entry, here for singles.
        single { ShowUpNotificationUseCaseDefinition(this, it) }
        single { NotificationSoundUseCaseDefinition(this, it) }
        single(definition = RideQuestionNotificationMicroServiceDefinition)
        // Both constructor arguments are resolved by parameter type, and one RidePoller is shared.
        single { RidePoller(get(), get()) }
        // One shared RideCompletionHandler, its single dependency resolved by type.
        single { RideCompletionHandler(get()) }
    }

/**
 * securityModule's contents come entirely from ModuleDeclaration, which receives the module being
 * built.
 */
fun securityModule() = module { ModuleDeclaration(this) }
