package app.di5

import account.DeleteAccountUseCase
import android.accounts.AccountManager
import android.content.Context
import app.crash.AppDataStore
import app.crash.FcmTokenStore
import app.api.errors.AuthProvider
import app.api.errors.AuthTokenStore
import com.google.gson.Gson
import app.config.AppConfigRepository
import core.CoreRepository
import passenger.api.AppConfigApi
import passenger.api.DeviceInfoStore
import passenger.api.FavoriteCandidateStore
import passenger.api.FavoriteLocationApi
import data.NewsDataSource
import passenger.api.PaymentApi
import data.ReferralDataSource
import data.RideDataSource
import data.SearchDataSource
import passenger.api.ServiceCategoryStore
import passenger.api.QuateVikReminderDao
import passenger.api.ShortcutWidgetDao
import data.SmartLocationApi
import passenger.api.TicketApi
import app.errors2.DefaultErrorParser
import app.events2.ArrowEventFlow
import app.events2.BooleanEventFlow
import app.events2.BooleanStateFlow
import app.events2.BottomSheetStateChangeEventFlow
import app.events2.BottomSheetStateEventFlow
import app.events2.MapAnimateRequestFlow
import app.events2.PlaceEventFlow
import features.FeatureFlags
import features.HintsDataStore
import features.ReferralRepository
import features.TipDataStore
import history.TripHistory
import app.map5.InRideMap
import map.MapHandler
import app.map4.RideMapController
import app.metrix.SessionState
import navigation.AppNavigator
import navigation.CancellationNavigator
import navigation.NavigationStore
import payment.PaymentManager
import paymentmethod.PaymentProvider
import preferences.PreferenceStore
import app.phone.PhoneNumberAccessor
import app.profile.ProfileStore
import app.home.promotions.BrateNorAdsDataStore
import app.resources.ContextProvider
import retrofit2.Retrofit
import retry.RetryHandler
import ride.PriceInfoUpdateFrequencyUseCase
import ride.TorvaVexUseCase
import ride.SubmitDorreVanUseCase
import riderequest.GetActiveRideRequestUseCase
import riderequest.ReceiptDataStore
import riderequest.TorvaVexConfigDataStore
import riderequest.RideRequestApi
import riderequest.RideRequestDataStore
import ride.usecase.GetRideReceipt
import ride.usecase.GetRideStatus
import ride.usecase.GetRideStatusV22UseCase
import ride.usecase.GetRideWithExtraInfo
import ride.usecase.SubmitTipUseCase
import app.ride.schedule.RideScheduler
import app.ride.schedule.RideSchedulerActions
import serialization.Serializer
import app.session.HasProfileUseCase
import app.session.LogoutUseCase
import app.session.SaveFcmToken
import app.session.SaveProfile
import app.session.SaveProfileUseCase
import session.SendFcmToken
import app.shortcut.ShortcutWidgetDataSource
import sos.SosDataSetter
import sos.SosDataStore
import startup.StartupConfigStore
import storage.LocalStorage
import store.AnalyticsStore
import app.store.AppPreferences
import store.BasicService
import store.Clock
import app.store.ConfigStore
import app.store.IsInRideDataStore
import store.LocalCache
import app.store.ServiceStub
import store.SessionStore
import store.SimpleHelper
import store.StateHolder
import suggestion.SuggestionService
import taxi.tap30.api.AppApi
import taxi.tap30.api.AppUpdateApi
import taxi.tap30.api.CreditApi
import taxi.tap30.api.FaqApi
import taxi.tap30.api.FavoriteApi
import taxi.tap30.api.HintApi
import taxi.tap30.api.InitialApi
import taxi.tap30.api.LocationApi
import taxi.tap30.api.NewsApi
import taxi.tap30.api.ReferralApi
import taxi.tap30.api.RideApi
import taxi.tap30.api.SearchApi
import taxi.tap30.api.ServiceCategoriesApi
import taxi.tap30.api.ShowDialogRequestBus
import taxi.tap30.api.UserApi
import taxi.tap30.passenger.data.NotificationService
import taxi.tap30.passenger.interactor.DeleteFCMTokenWorker
import taxi.tap30.passenger.interactor.LogoutUserWorker
import app.ride.tip.TipApi
import app.ride.tip.TipRepository
import app.usecase.GetCurrentUserId
import app.usecase.InRideNotificationDismissHandler
import usecase.ReferralDataStore
import app.passenger.ride.UserRepository
import useraccount.UserAccountManager
import userstatus.UserStatusStore
import app.version.AppVersionUseCase
import wallet.WalletStore
import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlin.jvm.internal.Lambda

/**
 * Registers the app-wide factory and singleton definitions in the given module.
 */
object AppModule : Lambda<Unit>(1), Function1<ep.a_2, Unit> {

    /**
     * Registers every definition below into module. Most constructors run only inside their
     * definition lambdas. The trust-manager array further down is the exception: it is built while
     * invoke runs, so a platform with no default TrustManagerFactory algorithm, or with no
     * X509TrustManager, makes invoke itself throw before the later definitions are registered.
     */
    override fun invoke(module: ep.a_2) {

        // Read once and passed both to every ap.a_2 call and to every ap.indexKey call, so all
        // definitions here share one scope. A definition meant for another scope needs a different
        // qualifier in both places, or its key will not match its definition.
        val rootScopeQualifier = hp.d_2.rootScopeQualifier

        // Serializer is registered with Factory. Factory blocks in this method never read
        // module.createdAtStart and never add to eagerInstances; only Singleton blocks do.
        val serializerDef = ap.a_2<Serializer>(
            rootScopeQualifier, Serializer::class, null, { _, _ ->
                Serializer()
            }, ap.d_2.Factory, emptyList()
        )
        // The key is built from the primary type, a null qualifier and the root qualifier. Because
        // the qualifier is null in every block, the type alone tells keys apart, so defining the
        // same type twice here gives two equal keys. SaveProfile and SaveProfileUseCase, for
        // example, are different types and so get different keys.
        val serializerIndexKey = ap.indexKey(serializerDef.primaryType, null, rootScopeQualifier)
        // The wrapper must match the kind given to ap.a_2. Throughout this method, Factory
        // definitions go through cp.a_2 and Singleton definitions go through cp.e_2.
        val serializerInstance = cp.a_2(serializerDef)
        // The key and the instance come from the same definition. If a block is copied and only
        // one of the two names is renamed, one type's key ends up paired with another type's
        // instance.
        module.saveMapping(serializerIndexKey, serializerInstance)
        Pair(module, serializerInstance)

        // Registered as Singleton, unlike BooleanEventFlow, PlaceEventFlow and ArrowEventFlow,
        // which are registered as Factory further down.
        val bottomSheetStateEventFlowDef = ap.a_2<BottomSheetStateEventFlow>(
            rootScopeQualifier, BottomSheetStateEventFlow::class, null, { _, _ ->
                BottomSheetStateEventFlow()
            }, ap.d_2.Singleton, emptyList()
        )
        val bottomSheetStateEventFlowIndexKey = ap.indexKey(bottomSheetStateEventFlowDef.primaryType, null, rootScopeQualifier)
        val bottomSheetStateEventFlowInstance = cp.e_2<BottomSheetStateEventFlow>(bottomSheetStateEventFlowDef)
        module.saveMapping(bottomSheetStateEventFlowIndexKey, bottomSheetStateEventFlowInstance)
        // createdAtStart is read here, while invoke runs. The instance is added to eagerInstances
        // only if the flag is already set at that moment. Setting it after invoke returns does not
        // go back and add the singletons registered here.
        if (module.createdAtStart) module.eagerInstances.add(bottomSheetStateEventFlowInstance)
        Pair(module, bottomSheetStateEventFlowInstance)

        val bottomSheetStateChangeEventFlowDef = ap.a_2<BottomSheetStateChangeEventFlow>(
            rootScopeQualifier, BottomSheetStateChangeEventFlow::class, null, { _, _ ->
                BottomSheetStateChangeEventFlow()
            }, ap.d_2.Singleton, emptyList()
        )
        val bottomSheetStateChangeEventFlowIndexKey = ap.indexKey(bottomSheetStateChangeEventFlowDef.primaryType, null, rootScopeQualifier)
        val bottomSheetStateChangeEventFlowInstance = cp.e_2<BottomSheetStateChangeEventFlow>(bottomSheetStateChangeEventFlowDef)
        module.saveMapping(bottomSheetStateChangeEventFlowIndexKey, bottomSheetStateChangeEventFlowInstance)
        if (module.createdAtStart) module.eagerInstances.add(bottomSheetStateChangeEventFlowInstance)
        Pair(module, bottomSheetStateChangeEventFlowInstance)

        val mapAnimateRequestFlowDef = ap.a_2<MapAnimateRequestFlow>(
            rootScopeQualifier, MapAnimateRequestFlow::class, null, { _, _ ->
                MapAnimateRequestFlow()
            }, ap.d_2.Singleton, emptyList()
        )
        val mapAnimateRequestFlowIndexKey = ap.indexKey(mapAnimateRequestFlowDef.primaryType, null, rootScopeQualifier)
        val mapAnimateRequestFlowInstance = cp.e_2<MapAnimateRequestFlow>(mapAnimateRequestFlowDef)
        module.saveMapping(mapAnimateRequestFlowIndexKey, mapAnimateRequestFlowInstance)
        if (module.createdAtStart) module.eagerInstances.add(mapAnimateRequestFlowInstance)
        Pair(module, mapAnimateRequestFlowInstance)

        val defaultErrorParserDef = ap.a_2<DefaultErrorParser>(
            rootScopeQualifier, DefaultErrorParser::class, null, { _, _ ->
                DefaultErrorParser()
            }, ap.d_2.Singleton, emptyList()
        )
        val defaultErrorParserIndexKey = ap.indexKey(defaultErrorParserDef.primaryType, null, rootScopeQualifier)
        val defaultErrorParserInstance = cp.e_2<DefaultErrorParser>(defaultErrorParserDef)
        module.saveMapping(defaultErrorParserIndexKey, defaultErrorParserInstance)
        if (module.createdAtStart) module.eagerInstances.add(defaultErrorParserInstance)
        Pair(module, defaultErrorParserInstance)

        // Factory, while SaveProfile near the end is Singleton. The two are separate types with
        // separate keys, so changing one kind does not affect the other.
        val saveProfileUseCaseDef = ap.a_2<SaveProfileUseCase>(
            rootScopeQualifier, SaveProfileUseCase::class, null, { _, _ ->
                SaveProfileUseCase()
            }, ap.d_2.Factory, emptyList()
        )
        val saveProfileUseCaseIndexKey = ap.indexKey(saveProfileUseCaseDef.primaryType, null, rootScopeQualifier)
        val saveProfileUseCaseInstance = cp.a_2(saveProfileUseCaseDef)
        module.saveMapping(saveProfileUseCaseIndexKey, saveProfileUseCaseInstance)
        Pair(module, saveProfileUseCaseInstance)

        // Factory; no eagerInstances entry is made for it whatever createdAtStart holds.
        val deleteAccountUseCaseDef = ap.a_2<DeleteAccountUseCase>(
            rootScopeQualifier, DeleteAccountUseCase::class, null, { _, _ ->
                DeleteAccountUseCase()
            }, ap.d_2.Factory, emptyList()
        )
        val deleteAccountUseCaseIndexKey = ap.indexKey(deleteAccountUseCaseDef.primaryType, null, rootScopeQualifier)
        val deleteAccountUseCaseInstance = cp.a_2(deleteAccountUseCaseDef)
        module.saveMapping(deleteAccountUseCaseIndexKey, deleteAccountUseCaseInstance)
        Pair(module, deleteAccountUseCaseInstance)

        // Clock is built with no arguments. Nothing in this method passes it a time source.
        val clockDef = ap.a_2<Clock>(
            rootScopeQualifier, Clock::class, null, { _, _ ->
                Clock()
            }, ap.d_2.Singleton, emptyList()
        )
        val clockIndexKey = ap.indexKey(clockDef.primaryType, null, rootScopeQualifier)
        val clockInstance = cp.e_2<Clock>(clockDef)
        module.saveMapping(clockIndexKey, clockInstance)
        if (module.createdAtStart) module.eagerInstances.add(clockInstance)
        Pair(module, clockInstance)

        val stateHolderDef = ap.a_2<StateHolder>(
            rootScopeQualifier, StateHolder::class, null, { _, _ ->
                StateHolder()
            }, ap.d_2.Singleton, emptyList()
        )
        val stateHolderIndexKey = ap.indexKey(stateHolderDef.primaryType, null, rootScopeQualifier)
        val stateHolderInstance = cp.e_2<StateHolder>(stateHolderDef)
        module.saveMapping(stateHolderIndexKey, stateHolderInstance)
        if (module.createdAtStart) module.eagerInstances.add(stateHolderInstance)
        Pair(module, stateHolderInstance)

        // ShortcutWidgetDao is Singleton, but ShortcutWidgetDataSource below is Factory. The two
        // kinds are set independently per type.
        val shortcutWidgetDaoDef = ap.a_2<ShortcutWidgetDao>(
            rootScopeQualifier, ShortcutWidgetDao::class, null, { _, _ ->
                ShortcutWidgetDao()
            }, ap.d_2.Singleton, emptyList()
        )
        val shortcutWidgetDaoIndexKey = ap.indexKey(shortcutWidgetDaoDef.primaryType, null, rootScopeQualifier)
        val shortcutWidgetDaoInstance = cp.e_2<ShortcutWidgetDao>(shortcutWidgetDaoDef)
        module.saveMapping(shortcutWidgetDaoIndexKey, shortcutWidgetDaoInstance)
        if (module.createdAtStart) module.eagerInstances.add(shortcutWidgetDaoInstance)
        Pair(module, shortcutWidgetDaoInstance)

        val localStorageDef = ap.a_2<LocalStorage>(
            rootScopeQualifier, LocalStorage::class, null, { _, _ ->
                LocalStorage()
            }, ap.d_2.Singleton, emptyList()
        )
        val localStorageIndexKey = ap.indexKey(localStorageDef.primaryType, null, rootScopeQualifier)
        val localStorageInstance = cp.e_2<LocalStorage>(localStorageDef)
        module.saveMapping(localStorageIndexKey, localStorageInstance)
        if (module.createdAtStart) module.eagerInstances.add(localStorageInstance)
        Pair(module, localStorageInstance)

        // Factory. Its lambda ignores both of its parameters, like every lambda in this method, so
        // no definition here reads call-time parameters.
        val shortcutWidgetDataSourceDef = ap.a_2<ShortcutWidgetDataSource>(
            rootScopeQualifier, ShortcutWidgetDataSource::class, null, { _, _ ->
                ShortcutWidgetDataSource()
            }, ap.d_2.Factory, emptyList()
        )
        val shortcutWidgetDataSourceIndexKey = ap.indexKey(shortcutWidgetDataSourceDef.primaryType, null, rootScopeQualifier)
        val shortcutWidgetDataSourceInstance = cp.a_2(shortcutWidgetDataSourceDef)
        module.saveMapping(shortcutWidgetDataSourceIndexKey, shortcutWidgetDataSourceInstance)
        Pair(module, shortcutWidgetDataSourceInstance)

        // Factory. BooleanStateFlow, registered later as Singleton, is a different type with its
        // own key.
        val booleanEventFlowDef = ap.a_2<BooleanEventFlow>(
            rootScopeQualifier, BooleanEventFlow::class, null, { _, _ ->
                BooleanEventFlow()
            }, ap.d_2.Factory, emptyList()
        )
        val booleanEventFlowIndexKey = ap.indexKey(booleanEventFlowDef.primaryType, null, rootScopeQualifier)
        val booleanEventFlowInstance = cp.a_2(booleanEventFlowDef)
        module.saveMapping(booleanEventFlowIndexKey, booleanEventFlowInstance)
        Pair(module, booleanEventFlowInstance)

        val placeEventFlowDef = ap.a_2<PlaceEventFlow>(
            rootScopeQualifier, PlaceEventFlow::class, null, { _, _ ->
                PlaceEventFlow()
            }, ap.d_2.Factory, emptyList()
        )
        val placeEventFlowIndexKey = ap.indexKey(placeEventFlowDef.primaryType, null, rootScopeQualifier)
        val placeEventFlowInstance = cp.a_2(placeEventFlowDef)
        module.saveMapping(placeEventFlowIndexKey, placeEventFlowInstance)
        Pair(module, placeEventFlowInstance)

        // Retrofit is looked up only when this lambda runs, not during invoke. Retrofit.create
        // accepts only an interface and throws IllegalArgumentException otherwise, so a wrong type
        // shows up on first resolution, not at registration. This is one of only two
        // Retrofit-backed APIs registered as Factory.
        val appUpdateApiDef = ap.a_2<AppUpdateApi>(
            rootScopeQualifier, AppUpdateApi::class, null, { scope, _ ->
                scope.get<Retrofit>().create(AppUpdateApi::class.java)
            }, ap.d_2.Factory, emptyList()
        )
        val appUpdateApiIndexKey = ap.indexKey(appUpdateApiDef.primaryType, null, rootScopeQualifier)
        val appUpdateApiInstance = cp.a_2(appUpdateApiDef)
        module.saveMapping(appUpdateApiIndexKey, appUpdateApiInstance)
        Pair(module, appUpdateApiInstance)

        // Factory; constructed with no arguments.
        val appVersionUseCaseDef = ap.a_2<AppVersionUseCase>(
            rootScopeQualifier, AppVersionUseCase::class, null, { _, _ ->
                AppVersionUseCase()
            }, ap.d_2.Factory, emptyList()
        )
        val appVersionUseCaseIndexKey = ap.indexKey(appVersionUseCaseDef.primaryType, null, rootScopeQualifier)
        val appVersionUseCaseInstance = cp.a_2(appVersionUseCaseDef)
        module.saveMapping(appVersionUseCaseIndexKey, appVersionUseCaseInstance)
        Pair(module, appVersionUseCaseInstance)

        val hasProfileUseCaseDef = ap.a_2<HasProfileUseCase>(
            rootScopeQualifier, HasProfileUseCase::class, null, { _, _ ->
                HasProfileUseCase()
            }, ap.d_2.Factory, emptyList()
        )
        val hasProfileUseCaseIndexKey = ap.indexKey(hasProfileUseCaseDef.primaryType, null, rootScopeQualifier)
        val hasProfileUseCaseInstance = cp.a_2(hasProfileUseCaseDef)
        module.saveMapping(hasProfileUseCaseIndexKey, hasProfileUseCaseInstance)
        Pair(module, hasProfileUseCaseInstance)

        // ServiceCategoryStore and ServiceCategoriesApi differ by one word, but they are separate
        // types with separate keys. Both are Factory.
        val serviceCategoryStoreDef = ap.a_2<ServiceCategoryStore>(
            rootScopeQualifier, ServiceCategoryStore::class, null, { _, _ ->
                ServiceCategoryStore()
            }, ap.d_2.Factory, emptyList()
        )
        val serviceCategoryStoreIndexKey = ap.indexKey(serviceCategoryStoreDef.primaryType, null, rootScopeQualifier)
        val serviceCategoryStoreInstance = cp.a_2(serviceCategoryStoreDef)
        module.saveMapping(serviceCategoryStoreIndexKey, serviceCategoryStoreInstance)
        Pair(module, serviceCategoryStoreInstance)

        // The second Retrofit-backed Factory API. Its create call sits inside the lambda, so the
        // same rules as AppUpdateApi apply: Retrofit is resolved late, and an
        // IllegalArgumentException for a non-interface type is raised late.
        val serviceCategoriesApiDef = ap.a_2<ServiceCategoriesApi>(
            rootScopeQualifier, ServiceCategoriesApi::class, null, { scope, _ ->
                scope.get<Retrofit>().create(ServiceCategoriesApi::class.java)
            }, ap.d_2.Factory, emptyList()
        )
        val serviceCategoriesApiIndexKey = ap.indexKey(serviceCategoriesApiDef.primaryType, null, rootScopeQualifier)
        val serviceCategoriesApiInstance = cp.a_2(serviceCategoriesApiDef)
        module.saveMapping(serviceCategoriesApiIndexKey, serviceCategoriesApiInstance)
        Pair(module, serviceCategoriesApiInstance)

        // Factory, as is PriceInfoUpdateFrequencyUseCase below.
        val torvaVexUseCaseDef = ap.a_2<TorvaVexUseCase>(
            rootScopeQualifier, TorvaVexUseCase::class, null, { _, _ ->
                TorvaVexUseCase()
            }, ap.d_2.Factory, emptyList()
        )
        val torvaVexUseCaseIndexKey = ap.indexKey(torvaVexUseCaseDef.primaryType, null, rootScopeQualifier)
        val torvaVexUseCaseInstance = cp.a_2(torvaVexUseCaseDef)
        module.saveMapping(torvaVexUseCaseIndexKey, torvaVexUseCaseInstance)
        Pair(module, torvaVexUseCaseInstance)

        val priceInfoUpdateFrequencyUseCaseDef = ap.a_2<PriceInfoUpdateFrequencyUseCase>(
            rootScopeQualifier, PriceInfoUpdateFrequencyUseCase::class, null, { _, _ ->
                PriceInfoUpdateFrequencyUseCase()
            }, ap.d_2.Factory, emptyList()
        )
        val priceInfoUpdateFrequencyUseCaseIndexKey = ap.indexKey(priceInfoUpdateFrequencyUseCaseDef.primaryType, null, rootScopeQualifier)
        val priceInfoUpdateFrequencyUseCaseInstance = cp.a_2(priceInfoUpdateFrequencyUseCaseDef)
        module.saveMapping(priceInfoUpdateFrequencyUseCaseIndexKey, priceInfoUpdateFrequencyUseCaseInstance)
        Pair(module, priceInfoUpdateFrequencyUseCaseInstance)

        // Factory, like the other two event flows under app.events2, while
        // BottomSheetStateEventFlow, BottomSheetStateChangeEventFlow and MapAnimateRequestFlow are
        // Singleton.
        val arrowEventFlowDef = ap.a_2<ArrowEventFlow>(
            rootScopeQualifier, ArrowEventFlow::class, null, { _, _ ->
                ArrowEventFlow()
            }, ap.d_2.Factory, emptyList()
        )
        val arrowEventFlowIndexKey = ap.indexKey(arrowEventFlowDef.primaryType, null, rootScopeQualifier)
        val arrowEventFlowInstance = cp.a_2(arrowEventFlowDef)
        module.saveMapping(arrowEventFlowIndexKey, arrowEventFlowInstance)
        Pair(module, arrowEventFlowInstance)

        // AuthTokenStore and AuthProvider are separate Singleton definitions. Neither lambda reads
        // the other, so their order here does not tie one to the other.
        val authTokenStoreDef = ap.a_2<AuthTokenStore>(
            rootScopeQualifier, AuthTokenStore::class, null, { _, _ ->
                AuthTokenStore()
            }, ap.d_2.Singleton, emptyList()
        )
        val authTokenStoreIndexKey = ap.indexKey(authTokenStoreDef.primaryType, null, rootScopeQualifier)
        val authTokenStoreInstance = cp.e_2<AuthTokenStore>(authTokenStoreDef)
        module.saveMapping(authTokenStoreIndexKey, authTokenStoreInstance)
        if (module.createdAtStart) module.eagerInstances.add(authTokenStoreInstance)
        Pair(module, authTokenStoreInstance)

        val authProviderDef = ap.a_2<AuthProvider>(
            rootScopeQualifier, AuthProvider::class, null, { _, _ ->
                AuthProvider()
            }, ap.d_2.Singleton, emptyList()
        )
        val authProviderIndexKey = ap.indexKey(authProviderDef.primaryType, null, rootScopeQualifier)
        val authProviderInstance = cp.e_2<AuthProvider>(authProviderDef)
        module.saveMapping(authProviderIndexKey, authProviderInstance)
        if (module.createdAtStart) module.eagerInstances.add(authProviderInstance)
        Pair(module, authProviderInstance)

        // This lambda always throws UnsupportedOperationException, so nothing is ever produced for
        // the Void key. It still goes through the same createdAtStart check as every other
        // Singleton.
        val voidDef = ap.a_2<Void>(
            rootScopeQualifier, Void::class, null, { _, _ ->
                throw UnsupportedOperationException()
            }, ap.d_2.Singleton, emptyList()
        )
        val voidIndexKey = ap.indexKey(voidDef.primaryType, null, rootScopeQualifier)
        val voidInstance = cp.e_2<Void>(voidDef)
        module.saveMapping(voidIndexKey, voidInstance)
        if (module.createdAtStart) module.eagerInstances.add(voidInstance)
        Pair(module, voidInstance)

        // Shared by the TrustManager array and X509TrustManager definitions; trust decisions
        // are delegated to the platform's default trust manager.
        val managers: Array<TrustManager> = arrayOf(object : X509TrustManager {
            // Runs when the anonymous object is constructed inside arrayOf, so the platform
            // factory is created and initialised during invoke. The cast to KeyStore? picks the
            // init(KeyStore) overload over init(ManagerFactoryParameters), and null asks for the
            // platform default trust store. If the factory returns no X509TrustManager, first()
            // throws NoSuchElementException and aborts invoke.
            private val platformTrustManager: X509TrustManager =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                    .apply { init(null as KeyStore?) }
                    .trustManagers
                    .filterIsInstance<X509TrustManager>()
                    .first()

            // Passed through unchanged. A rejected chain surfaces as the CertificateException
            // thrown by the platform manager; nothing here catches it or turns it into a return
            // value.
            override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
                platformTrustManager.checkClientTrusted(chain, authType)
            }

            // Passed through unchanged, so server trust is exactly what the platform manager
            // decides. Rejection is signalled only by the exception it throws.
            override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
                platformTrustManager.checkServerTrusted(chain, authType)
            }

            // Reports exactly the issuers the platform manager reports; no extra issuer is added
            // and none is filtered out.
            override fun getAcceptedIssuers(): Array<X509Certificate> = platformTrustManager.acceptedIssuers
        })

        // Array<TrustManager>::class is the runtime class of TrustManager[], because JVM arrays
        // keep their element type. A lookup under another array type, such as
        // Array<X509TrustManager>, uses a different key. The lambda returns the same managers
        // object every time it runs, and the X509TrustManager definition reads that same array.
        // Writing to an element therefore changes what both definitions hand out.
        val trustManagersDef = ap.a_2<Array<TrustManager>>(
            rootScopeQualifier, Array<TrustManager>::class, null, { _, _ ->
                managers
            }, ap.d_2.Singleton, emptyList()
        )
        val trustManagersIndexKey = ap.indexKey(trustManagersDef.primaryType, null, rootScopeQualifier)
        val trustManagersInstance = cp.e_2<Array<TrustManager>>(trustManagersDef)
        module.saveMapping(trustManagersIndexKey, trustManagersInstance)
        if (module.createdAtStart) module.eagerInstances.add(trustManagersInstance)
        Pair(module, trustManagersInstance)

        // Context is resolved from scope only when this lambda runs, and the result of
        // AccountManager.get is what gets registered.
        val accountManagerDef = ap.a_2<AccountManager>(
            rootScopeQualifier, AccountManager::class, null, { scope, _ ->
                AccountManager.get(scope.get<Context>())
            }, ap.d_2.Singleton, emptyList()
        )
        val accountManagerIndexKey = ap.indexKey(accountManagerDef.primaryType, null, rootScopeQualifier)
        val accountManagerInstance = cp.e_2<AccountManager>(accountManagerDef)
        module.saveMapping(accountManagerIndexKey, accountManagerInstance)
        if (module.createdAtStart) module.eagerInstances.add(accountManagerInstance)
        Pair(module, accountManagerInstance)

        // UserAccountManager is a separate type from the platform AccountManager above and has its
        // own key.
        val userAccountManagerDef = ap.a_2<UserAccountManager>(
            rootScopeQualifier, UserAccountManager::class, null, { _, _ ->
                UserAccountManager()
            }, ap.d_2.Singleton, emptyList()
        )
        val userAccountManagerIndexKey = ap.indexKey(userAccountManagerDef.primaryType, null, rootScopeQualifier)
        val userAccountManagerInstance = cp.e_2<UserAccountManager>(userAccountManagerDef)
        module.saveMapping(userAccountManagerIndexKey, userAccountManagerInstance)
        if (module.createdAtStart) module.eagerInstances.add(userAccountManagerInstance)
        Pair(module, userAccountManagerInstance)

        val showDialogRequestBusDef = ap.a_2<ShowDialogRequestBus>(
            rootScopeQualifier, ShowDialogRequestBus::class, null, { _, _ ->
                ShowDialogRequestBus()
            }, ap.d_2.Singleton, emptyList()
        )
        val showDialogRequestBusIndexKey = ap.indexKey(showDialogRequestBusDef.primaryType, null, rootScopeQualifier)
        val showDialogRequestBusInstance = cp.e_2<ShowDialogRequestBus>(showDialogRequestBusDef)
        module.saveMapping(showDialogRequestBusIndexKey, showDialogRequestBusInstance)
        if (module.createdAtStart) module.eagerInstances.add(showDialogRequestBusInstance)
        Pair(module, showDialogRequestBusInstance)

        val sessionStoreDef = ap.a_2<SessionStore>(
            rootScopeQualifier, SessionStore::class, null, { _, _ ->
                SessionStore()
            }, ap.d_2.Singleton, emptyList()
        )
        val sessionStoreIndexKey = ap.indexKey(sessionStoreDef.primaryType, null, rootScopeQualifier)
        val sessionStoreInstance = cp.e_2<SessionStore>(sessionStoreDef)
        module.saveMapping(sessionStoreIndexKey, sessionStoreInstance)
        if (module.createdAtStart) module.eagerInstances.add(sessionStoreInstance)
        Pair(module, sessionStoreInstance)

        val configStoreDef = ap.a_2<ConfigStore>(
            rootScopeQualifier, ConfigStore::class, null, { _, _ ->
                ConfigStore()
            }, ap.d_2.Singleton, emptyList()
        )
        val configStoreIndexKey = ap.indexKey(configStoreDef.primaryType, null, rootScopeQualifier)
        val configStoreInstance = cp.e_2<ConfigStore>(configStoreDef)
        module.saveMapping(configStoreIndexKey, configStoreInstance)
        if (module.createdAtStart) module.eagerInstances.add(configStoreInstance)
        Pair(module, configStoreInstance)

        // KeyStore.getInstance returns a store that has not been loaded. Callers must call load
        // (with null arguments for an empty store) before reading or writing entries, otherwise
        // KeyStoreException is thrown. Nothing here loads it.
        val keyStoreDef = ap.a_2<KeyStore>(
            rootScopeQualifier, KeyStore::class, null, { _, _ ->
                KeyStore.getInstance(KeyStore.getDefaultType())
            }, ap.d_2.Singleton, emptyList()
        )
        val keyStoreIndexKey = ap.indexKey(keyStoreDef.primaryType, null, rootScopeQualifier)
        val keyStoreInstance = cp.e_2<KeyStore>(keyStoreDef)
        module.saveMapping(keyStoreIndexKey, keyStoreInstance)
        if (module.createdAtStart) module.eagerInstances.add(keyStoreInstance)
        Pair(module, keyStoreInstance)

        // A separate TrustManagerFactory from the one built inside managers, and it is not
        // initialised here. Calling getTrustManagers before init throws IllegalStateException.
        val trustManagerFactoryDef = ap.a_2<TrustManagerFactory>(
            rootScopeQualifier, TrustManagerFactory::class, null, { _, _ ->
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            }, ap.d_2.Singleton, emptyList()
        )
        val trustManagerFactoryIndexKey = ap.indexKey(trustManagerFactoryDef.primaryType, null, rootScopeQualifier)
        val trustManagerFactoryInstance = cp.e_2<TrustManagerFactory>(trustManagerFactoryDef)
        module.saveMapping(trustManagerFactoryIndexKey, trustManagerFactoryInstance)
        if (module.createdAtStart) module.eagerInstances.add(trustManagerFactoryInstance)
        Pair(module, trustManagerFactoryInstance)

        // SSLSocketFactory.getDefault is declared to return SocketFactory, so the cast narrows the
        // type. The factory comes from the default SSL context, not from the managers array above;
        // changing one does not change the other.
        val sslSocketFactoryDef = ap.a_2<SSLSocketFactory>(
            rootScopeQualifier, SSLSocketFactory::class, null, { _, _ ->
                SSLSocketFactory.getDefault() as SSLSocketFactory
            }, ap.d_2.Singleton, emptyList()
        )
        val sslSocketFactoryIndexKey = ap.indexKey(sslSocketFactoryDef.primaryType, null, rootScopeQualifier)
        val sslSocketFactoryInstance = cp.e_2<SSLSocketFactory>(sslSocketFactoryDef)
        module.saveMapping(sslSocketFactoryIndexKey, sslSocketFactoryInstance)
        if (module.createdAtStart) module.eagerInstances.add(sslSocketFactoryInstance)
        Pair(module, sslSocketFactoryInstance)

        // The cast holds because managers has exactly one element, built as an X509TrustManager.
        // Both keys return that same object, so an identity check between the two results is true
        // as long as the array is not written to.
        val x509TrustManagerDef = ap.a_2<X509TrustManager>(
            rootScopeQualifier, X509TrustManager::class, null, { _, _ ->
                managers[0] as X509TrustManager
            }, ap.d_2.Singleton, emptyList()
        )
        val x509TrustManagerIndexKey = ap.indexKey(x509TrustManagerDef.primaryType, null, rootScopeQualifier)
        val x509TrustManagerInstance = cp.e_2<X509TrustManager>(x509TrustManagerDef)
        module.saveMapping(x509TrustManagerIndexKey, x509TrustManagerInstance)
        if (module.createdAtStart) module.eagerInstances.add(x509TrustManagerInstance)
        Pair(module, x509TrustManagerInstance)

        val deviceInfoStoreDef = ap.a_2<DeviceInfoStore>(
            rootScopeQualifier, DeviceInfoStore::class, null, { _, _ ->
                DeviceInfoStore()
            }, ap.d_2.Singleton, emptyList()
        )
        val deviceInfoStoreIndexKey = ap.indexKey(deviceInfoStoreDef.primaryType, null, rootScopeQualifier)
        val deviceInfoStoreInstance = cp.e_2<DeviceInfoStore>(deviceInfoStoreDef)
        module.saveMapping(deviceInfoStoreIndexKey, deviceInfoStoreInstance)
        if (module.createdAtStart) module.eagerInstances.add(deviceInfoStoreInstance)
        Pair(module, deviceInfoStoreInstance)

        val localCacheDef = ap.a_2<LocalCache>(
            rootScopeQualifier, LocalCache::class, null, { _, _ ->
                LocalCache()
            }, ap.d_2.Singleton, emptyList()
        )
        val localCacheIndexKey = ap.indexKey(localCacheDef.primaryType, null, rootScopeQualifier)
        val localCacheInstance = cp.e_2<LocalCache>(localCacheDef)
        module.saveMapping(localCacheIndexKey, localCacheInstance)
        if (module.createdAtStart) module.eagerInstances.add(localCacheInstance)
        Pair(module, localCacheInstance)

        val appPreferencesDef = ap.a_2<AppPreferences>(
            rootScopeQualifier, AppPreferences::class, null, { _, _ ->
                AppPreferences()
            }, ap.d_2.Singleton, emptyList()
        )
        val appPreferencesIndexKey = ap.indexKey(appPreferencesDef.primaryType, null, rootScopeQualifier)
        val appPreferencesInstance = cp.e_2<AppPreferences>(appPreferencesDef)
        module.saveMapping(appPreferencesIndexKey, appPreferencesInstance)
        if (module.createdAtStart) module.eagerInstances.add(appPreferencesInstance)
        Pair(module, appPreferencesInstance)

        // From here on, the Retrofit-backed APIs are Singleton, unlike AppUpdateApi and
        // ServiceCategoriesApi. They therefore pass through the createdAtStart check, and if that
        // flag is set, their lambdas are the ones that need Retrofit.
        val initialApiDef = ap.a_2<InitialApi>(
            rootScopeQualifier, InitialApi::class, null, { scope, _ ->
                scope.get<Retrofit>().create(InitialApi::class.java)
            }, ap.d_2.Singleton, emptyList()
        )
        val initialApiIndexKey = ap.indexKey(initialApiDef.primaryType, null, rootScopeQualifier)
        val initialApiInstance = cp.e_2<InitialApi>(initialApiDef)
        module.saveMapping(initialApiIndexKey, initialApiInstance)
        if (module.createdAtStart) module.eagerInstances.add(initialApiInstance)
        Pair(module, initialApiInstance)

        val favoriteApiDef = ap.a_2<FavoriteApi>(
            rootScopeQualifier, FavoriteApi::class, null, { scope, _ ->
                scope.get<Retrofit>().create(FavoriteApi::class.java)
            }, ap.d_2.Singleton, emptyList()
        )
        val favoriteApiIndexKey = ap.indexKey(favoriteApiDef.primaryType, null, rootScopeQualifier)
        val favoriteApiInstance = cp.e_2<FavoriteApi>(favoriteApiDef)
        module.saveMapping(favoriteApiIndexKey, favoriteApiInstance)
        if (module.createdAtStart) module.eagerInstances.add(favoriteApiInstance)
        Pair(module, favoriteApiInstance)

        val userApiDef = ap.a_2<UserApi>(
            rootScopeQualifier, UserApi::class, null, { scope, _ ->
                scope.get<Retrofit>().create(UserApi::class.java)
            }, ap.d_2.Singleton, emptyList()
        )
        val userApiIndexKey = ap.indexKey(userApiDef.primaryType, null, rootScopeQualifier)
        val userApiInstance = cp.e_2<UserApi>(userApiDef)
        module.saveMapping(userApiIndexKey, userApiInstance)
        if (module.createdAtStart) module.eagerInstances.add(userApiInstance)
        Pair(module, userApiInstance)

        val favoriteCandidateStoreDef = ap.a_2<FavoriteCandidateStore>(
            rootScopeQualifier, FavoriteCandidateStore::class, null, { _, _ ->
                FavoriteCandidateStore()
            }, ap.d_2.Singleton, emptyList()
        )
        val favoriteCandidateStoreIndexKey = ap.indexKey(favoriteCandidateStoreDef.primaryType, null, rootScopeQualifier)
        val favoriteCandidateStoreInstance = cp.e_2<FavoriteCandidateStore>(favoriteCandidateStoreDef)
        module.saveMapping(favoriteCandidateStoreIndexKey, favoriteCandidateStoreInstance)
        if (module.createdAtStart) module.eagerInstances.add(favoriteCandidateStoreInstance)
        Pair(module, favoriteCandidateStoreInstance)

        val isInRideDataStoreDef = ap.a_2<IsInRideDataStore>(
            rootScopeQualifier, IsInRideDataStore::class, null, { _, _ ->
                IsInRideDataStore()
            }, ap.d_2.Singleton, emptyList()
        )
        val isInRideDataStoreIndexKey = ap.indexKey(isInRideDataStoreDef.primaryType, null, rootScopeQualifier)
        val isInRideDataStoreInstance = cp.e_2<IsInRideDataStore>(isInRideDataStoreDef)
        module.saveMapping(isInRideDataStoreIndexKey, isInRideDataStoreInstance)
        if (module.createdAtStart) module.eagerInstances.add(isInRideDataStoreInstance)
        Pair(module, isInRideDataStoreInstance)

        // Built with its constructor rather than through Retrofit.create, so it does not look up
        // Retrofit. The same holds for FavoriteLocationApi, TipApi, SmartLocationApi, TicketApi,
        // PaymentApi and RideRequestApi.
        val appConfigApiDef = ap.a_2<AppConfigApi>(
            rootScopeQualifier, AppConfigApi::class, null, { _, _ ->
                AppConfigApi()
            }, ap.d_2.Singleton, emptyList()
        )
        val appConfigApiIndexKey = ap.indexKey(appConfigApiDef.primaryType, null, rootScopeQualifier)
        val appConfigApiInstance = cp.e_2<AppConfigApi>(appConfigApiDef)
        module.saveMapping(appConfigApiIndexKey, appConfigApiInstance)
        if (module.createdAtStart) module.eagerInstances.add(appConfigApiInstance)
        Pair(module, appConfigApiInstance)

        // A Retrofit-backed Singleton; Retrofit is resolved when the lambda runs.
        val appApiDef = ap.a_2<AppApi>(
            rootScopeQualifier, AppApi::class, null, { scope, _ ->
                scope.get<Retrofit>().create(AppApi::class.java)
            }, ap.d_2.Singleton, emptyList()
        )
        val appApiIndexKey = ap.indexKey(appApiDef.primaryType, null, rootScopeQualifier)
        val appApiInstance = cp.e_2<AppApi>(appApiDef)
        module.saveMapping(appApiIndexKey, appApiInstance)
        if (module.createdAtStart) module.eagerInstances.add(appApiInstance)
        Pair(module, appApiInstance)

        val referralApiDef = ap.a_2<ReferralApi>(
            rootScopeQualifier, ReferralApi::class, null, { scope, _ ->
                scope.get<Retrofit>().create(ReferralApi::class.java)
            }, ap.d_2.Singleton, emptyList()
        )
        val referralApiIndexKey = ap.indexKey(referralApiDef.primaryType, null, rootScopeQualifier)
        val referralApiInstance = cp.e_2<ReferralApi>(referralApiDef)
        module.saveMapping(referralApiIndexKey, referralApiInstance)
        if (module.createdAtStart) module.eagerInstances.add(referralApiInstance)
        Pair(module, referralApiInstance)

        // AppNavigator and CancellationNavigator are separate Singleton definitions with no link
        // between them in this method.
        val appNavigatorDef = ap.a_2<AppNavigator>(
            rootScopeQualifier, AppNavigator::class, null, { _, _ ->
                AppNavigator()
            }, ap.d_2.Singleton, emptyList()
        )
        val appNavigatorIndexKey = ap.indexKey(appNavigatorDef.primaryType, null, rootScopeQualifier)
        val appNavigatorInstance = cp.e_2<AppNavigator>(appNavigatorDef)
        module.saveMapping(appNavigatorIndexKey, appNavigatorInstance)
        if (module.createdAtStart) module.eagerInstances.add(appNavigatorInstance)
        Pair(module, appNavigatorInstance)

        val navigationStoreDef = ap.a_2<NavigationStore>(
            rootScopeQualifier, NavigationStore::class, null, { _, _ ->
                NavigationStore()
            }, ap.d_2.Singleton, emptyList()
        )
        val navigationStoreIndexKey = ap.indexKey(navigationStoreDef.primaryType, null, rootScopeQualifier)
        val navigationStoreInstance = cp.e_2<NavigationStore>(navigationStoreDef)
        module.saveMapping(navigationStoreIndexKey, navigationStoreInstance)
        if (module.createdAtStart) module.eagerInstances.add(navigationStoreInstance)
        Pair(module, navigationStoreInstance)

        val notificationServiceDef = ap.a_2<NotificationService>(
            rootScopeQualifier, NotificationService::class, null, { _, _ ->
                NotificationService()
            }, ap.d_2.Singleton, emptyList()
        )
        val notificationServiceIndexKey = ap.indexKey(notificationServiceDef.primaryType, null, rootScopeQualifier)
        val notificationServiceInstance = cp.e_2<NotificationService>(notificationServiceDef)
        module.saveMapping(notificationServiceIndexKey, notificationServiceInstance)
        if (module.createdAtStart) module.eagerInstances.add(notificationServiceInstance)
        Pair(module, notificationServiceInstance)

        val analyticsStoreDef = ap.a_2<AnalyticsStore>(
            rootScopeQualifier, AnalyticsStore::class, null, { _, _ ->
                AnalyticsStore()
            }, ap.d_2.Singleton, emptyList()
        )
        val analyticsStoreIndexKey = ap.indexKey(analyticsStoreDef.primaryType, null, rootScopeQualifier)
        val analyticsStoreInstance = cp.e_2<AnalyticsStore>(analyticsStoreDef)
        module.saveMapping(analyticsStoreIndexKey, analyticsStoreInstance)
        if (module.createdAtStart) module.eagerInstances.add(analyticsStoreInstance)
        Pair(module, analyticsStoreInstance)

        val preferenceStoreDef = ap.a_2<PreferenceStore>(
            rootScopeQualifier, PreferenceStore::class, null, { _, _ ->
                PreferenceStore()
            }, ap.d_2.Singleton, emptyList()
        )
        val preferenceStoreIndexKey = ap.indexKey(preferenceStoreDef.primaryType, null, rootScopeQualifier)
        val preferenceStoreInstance = cp.e_2<PreferenceStore>(preferenceStoreDef)
        module.saveMapping(preferenceStoreIndexKey, preferenceStoreInstance)
        if (module.createdAtStart) module.eagerInstances.add(preferenceStoreInstance)
        Pair(module, preferenceStoreInstance)

        val userStatusStoreDef = ap.a_2<UserStatusStore>(
            rootScopeQualifier, UserStatusStore::class, null, { _, _ ->
                UserStatusStore()
            }, ap.d_2.Singleton, emptyList()
        )
        val userStatusStoreIndexKey = ap.indexKey(userStatusStoreDef.primaryType, null, rootScopeQualifier)
        val userStatusStoreInstance = cp.e_2<UserStatusStore>(userStatusStoreDef)
        module.saveMapping(userStatusStoreIndexKey, userStatusStoreInstance)
        if (module.createdAtStart) module.eagerInstances.add(userStatusStoreInstance)
        Pair(module, userStatusStoreInstance)

        // Factory, in the middle of a run of Singleton definitions; it never goes into
        // eagerInstances.
        val getCurrentUserIdDef = ap.a_2<GetCurrentUserId>(
            rootScopeQualifier, GetCurrentUserId::class, null, { _, _ ->
                GetCurrentUserId()
            }, ap.d_2.Factory, emptyList()
        )
        val getCurrentUserIdIndexKey = ap.indexKey(getCurrentUserIdDef.primaryType, null, rootScopeQualifier)
        val getCurrentUserIdInstance = cp.a_2(getCurrentUserIdDef)
        module.saveMapping(getCurrentUserIdIndexKey, getCurrentUserIdInstance)
        Pair(module, getCurrentUserIdInstance)

        // Singleton, while DeleteAccountUseCase, SaveProfileUseCase and HasProfileUseCase are
        // Factory.
        val logoutUseCaseDef = ap.a_2<LogoutUseCase>(
            rootScopeQualifier, LogoutUseCase::class, null, { _, _ ->
                LogoutUseCase()
            }, ap.d_2.Singleton, emptyList()
        )
        val logoutUseCaseIndexKey = ap.indexKey(logoutUseCaseDef.primaryType, null, rootScopeQualifier)
        val logoutUseCaseInstance = cp.e_2<LogoutUseCase>(logoutUseCaseDef)
        module.saveMapping(logoutUseCaseIndexKey, logoutUseCaseInstance)
        if (module.createdAtStart) module.eagerInstances.add(logoutUseCaseInstance)
        Pair(module, logoutUseCaseInstance)

        val userRepositoryDef = ap.a_2<UserRepository>(
            rootScopeQualifier, UserRepository::class, null, { _, _ ->
                UserRepository()
            }, ap.d_2.Singleton, emptyList()
        )
        val userRepositoryIndexKey = ap.indexKey(userRepositoryDef.primaryType, null, rootScopeQualifier)
        val userRepositoryInstance = cp.e_2<UserRepository>(userRepositoryDef)
        module.saveMapping(userRepositoryIndexKey, userRepositoryInstance)
        if (module.createdAtStart) module.eagerInstances.add(userRepositoryInstance)
        Pair(module, userRepositoryInstance)

        val inRideNotificationDismissHandlerDef = ap.a_2<InRideNotificationDismissHandler>(
            rootScopeQualifier, InRideNotificationDismissHandler::class, null, { _, _ ->
                InRideNotificationDismissHandler()
            }, ap.d_2.Singleton, emptyList()
        )
        val inRideNotificationDismissHandlerIndexKey = ap.indexKey(inRideNotificationDismissHandlerDef.primaryType, null, rootScopeQualifier)
        val inRideNotificationDismissHandlerInstance = cp.e_2<InRideNotificationDismissHandler>(inRideNotificationDismissHandlerDef)
        module.saveMapping(inRideNotificationDismissHandlerIndexKey, inRideNotificationDismissHandlerInstance)
        if (module.createdAtStart) module.eagerInstances.add(inRideNotificationDismissHandlerInstance)
        Pair(module, inRideNotificationDismissHandlerInstance)

        // A plain Gson() uses the library defaults: no custom type adapters, null fields left out
        // when serialising, and HTML-sensitive characters escaped. Any change to that
        // configuration affects everything that resolves Gson from this key.
        val gsonDef = ap.a_2<Gson>(
            rootScopeQualifier, Gson::class, null, { _, _ ->
                Gson()
            }, ap.d_2.Singleton, emptyList()
        )
        val gsonIndexKey = ap.indexKey(gsonDef.primaryType, null, rootScopeQualifier)
        val gsonInstance = cp.e_2<Gson>(gsonDef)
        module.saveMapping(gsonIndexKey, gsonInstance)
        if (module.createdAtStart) module.eagerInstances.add(gsonInstance)
        Pair(module, gsonInstance)

        val basicServiceDef = ap.a_2<BasicService>(
            rootScopeQualifier, BasicService::class, null, { _, _ ->
                BasicService()
            }, ap.d_2.Singleton, emptyList()
        )
        val basicServiceIndexKey = ap.indexKey(basicServiceDef.primaryType, null, rootScopeQualifier)
        val basicServiceInstance = cp.e_2<BasicService>(basicServiceDef)
        module.saveMapping(basicServiceIndexKey, basicServiceInstance)
        if (module.createdAtStart) module.eagerInstances.add(basicServiceInstance)
        Pair(module, basicServiceInstance)

        // Constructed with no arguments; the lambda does not resolve any of the stores or APIs
        // registered above.
        val coreRepositoryDef = ap.a_2<CoreRepository>(
            rootScopeQualifier, CoreRepository::class, null, { _, _ ->
                CoreRepository()
            }, ap.d_2.Singleton, emptyList()
        )
        val coreRepositoryIndexKey = ap.indexKey(coreRepositoryDef.primaryType, null, rootScopeQualifier)
        val coreRepositoryInstance = cp.e_2<CoreRepository>(coreRepositoryDef)
        module.saveMapping(coreRepositoryIndexKey, coreRepositoryInstance)
        if (module.createdAtStart) module.eagerInstances.add(coreRepositoryInstance)
        Pair(module, coreRepositoryInstance)

        val rideRequestDataStoreDef = ap.a_2<RideRequestDataStore>(
            rootScopeQualifier, RideRequestDataStore::class, null, { _, _ ->
                RideRequestDataStore()
            }, ap.d_2.Singleton, emptyList()
        )
        val rideRequestDataStoreIndexKey = ap.indexKey(rideRequestDataStoreDef.primaryType, null, rootScopeQualifier)
        val rideRequestDataStoreInstance = cp.e_2<RideRequestDataStore>(rideRequestDataStoreDef)
        module.saveMapping(rideRequestDataStoreIndexKey, rideRequestDataStoreInstance)
        if (module.createdAtStart) module.eagerInstances.add(rideRequestDataStoreInstance)
        Pair(module, rideRequestDataStoreInstance)

        val getActiveRideRequestUseCaseDef = ap.a_2<GetActiveRideRequestUseCase>(
            rootScopeQualifier, GetActiveRideRequestUseCase::class, null, { _, _ ->
                GetActiveRideRequestUseCase()
            }, ap.d_2.Singleton, emptyList()
        )
        val getActiveRideRequestUseCaseIndexKey = ap.indexKey(getActiveRideRequestUseCaseDef.primaryType, null, rootScopeQualifier)
        val getActiveRideRequestUseCaseInstance = cp.e_2<GetActiveRideRequestUseCase>(getActiveRideRequestUseCaseDef)
        module.saveMapping(getActiveRideRequestUseCaseIndexKey, getActiveRideRequestUseCaseInstance)
        if (module.createdAtStart) module.eagerInstances.add(getActiveRideRequestUseCaseInstance)
        Pair(module, getActiveRideRequestUseCaseInstance)

        val favoriteLocationApiDef = ap.a_2<FavoriteLocationApi>(
            rootScopeQualifier, FavoriteLocationApi::class, null, { _, _ ->
                FavoriteLocationApi()
            }, ap.d_2.Singleton, emptyList()
        )
        val favoriteLocationApiIndexKey = ap.indexKey(favoriteLocationApiDef.primaryType, null, rootScopeQualifier)
        val favoriteLocationApiInstance = cp.e_2<FavoriteLocationApi>(favoriteLocationApiDef)
        module.saveMapping(favoriteLocationApiIndexKey, favoriteLocationApiInstance)
        if (module.createdAtStart) module.eagerInstances.add(favoriteLocationApiInstance)
        Pair(module, favoriteLocationApiInstance)

        val rideDataSourceDef = ap.a_2<RideDataSource>(
            rootScopeQualifier, RideDataSource::class, null, { _, _ ->
                RideDataSource()
            }, ap.d_2.Singleton, emptyList()
        )
        val rideDataSourceIndexKey = ap.indexKey(rideDataSourceDef.primaryType, null, rootScopeQualifier)
        val rideDataSourceInstance = cp.e_2<RideDataSource>(rideDataSourceDef)
        module.saveMapping(rideDataSourceIndexKey, rideDataSourceInstance)
        if (module.createdAtStart) module.eagerInstances.add(rideDataSourceInstance)
        Pair(module, rideDataSourceInstance)

        // A Retrofit-backed Singleton, unlike RideRequestApi further down, which is built with its
        // constructor.
        val rideApiDef = ap.a_2<RideApi>(
            rootScopeQualifier, RideApi::class, null, { scope, _ ->
                scope.get<Retrofit>().create(RideApi::class.java)
            }, ap.d_2.Singleton, emptyList()
        )
        val rideApiIndexKey = ap.indexKey(rideApiDef.primaryType, null, rootScopeQualifier)
        val rideApiInstance = cp.e_2<RideApi>(rideApiDef)
        module.saveMapping(rideApiIndexKey, rideApiInstance)
        if (module.createdAtStart) module.eagerInstances.add(rideApiInstance)
        Pair(module, rideApiInstance)

        val cancellationNavigatorDef = ap.a_2<CancellationNavigator>(
            rootScopeQualifier, CancellationNavigator::class, null, { _, _ ->
                CancellationNavigator()
            }, ap.d_2.Singleton, emptyList()
        )
        val cancellationNavigatorIndexKey = ap.indexKey(cancellationNavigatorDef.primaryType, null, rootScopeQualifier)
        val cancellationNavigatorInstance = cp.e_2<CancellationNavigator>(cancellationNavigatorDef)
        module.saveMapping(cancellationNavigatorIndexKey, cancellationNavigatorInstance)
        if (module.createdAtStart) module.eagerInstances.add(cancellationNavigatorInstance)
        Pair(module, cancellationNavigatorInstance)

        val submitDorreVanUseCaseDef = ap.a_2<SubmitDorreVanUseCase>(
            rootScopeQualifier, SubmitDorreVanUseCase::class, null, { _, _ ->
                SubmitDorreVanUseCase()
            }, ap.d_2.Singleton, emptyList()
        )
        val submitDorreVanUseCaseIndexKey = ap.indexKey(submitDorreVanUseCaseDef.primaryType, null, rootScopeQualifier)
        val submitDorreVanUseCaseInstance = cp.e_2<SubmitDorreVanUseCase>(submitDorreVanUseCaseDef)
        module.saveMapping(submitDorreVanUseCaseIndexKey, submitDorreVanUseCaseInstance)
        if (module.createdAtStart) module.eagerInstances.add(submitDorreVanUseCaseInstance)
        Pair(module, submitDorreVanUseCaseInstance)

        // GetRideStatus and GetRideStatusV22UseCase are separate types with separate keys, and
        // both are Singleton.
        val getRideStatusDef = ap.a_2<GetRideStatus>(
            rootScopeQualifier, GetRideStatus::class, null, { _, _ ->
                GetRideStatus()
            }, ap.d_2.Singleton, emptyList()
        )
        val getRideStatusIndexKey = ap.indexKey(getRideStatusDef.primaryType, null, rootScopeQualifier)
        val getRideStatusInstance = cp.e_2<GetRideStatus>(getRideStatusDef)
        module.saveMapping(getRideStatusIndexKey, getRideStatusInstance)
        if (module.createdAtStart) module.eagerInstances.add(getRideStatusInstance)
        Pair(module, getRideStatusInstance)

        val tipDataStoreDef = ap.a_2<TipDataStore>(
            rootScopeQualifier, TipDataStore::class, null, { _, _ ->
                TipDataStore()
            }, ap.d_2.Singleton, emptyList()
        )
        val tipDataStoreIndexKey = ap.indexKey(tipDataStoreDef.primaryType, null, rootScopeQualifier)
        val tipDataStoreInstance = cp.e_2<TipDataStore>(tipDataStoreDef)
        module.saveMapping(tipDataStoreIndexKey, tipDataStoreInstance)
        if (module.createdAtStart) module.eagerInstances.add(tipDataStoreInstance)
        Pair(module, tipDataStoreInstance)

        val getRideReceiptDef = ap.a_2<GetRideReceipt>(
            rootScopeQualifier, GetRideReceipt::class, null, { _, _ ->
                GetRideReceipt()
            }, ap.d_2.Singleton, emptyList()
        )
        val getRideReceiptIndexKey = ap.indexKey(getRideReceiptDef.primaryType, null, rootScopeQualifier)
        val getRideReceiptInstance = cp.e_2<GetRideReceipt>(getRideReceiptDef)
        module.saveMapping(getRideReceiptIndexKey, getRideReceiptInstance)
        if (module.createdAtStart) module.eagerInstances.add(getRideReceiptInstance)
        Pair(module, getRideReceiptInstance)

        val getRideWithExtraInfoDef = ap.a_2<GetRideWithExtraInfo>(
            rootScopeQualifier, GetRideWithExtraInfo::class, null, { _, _ ->
                GetRideWithExtraInfo()
            }, ap.d_2.Singleton, emptyList()
        )
        val getRideWithExtraInfoIndexKey = ap.indexKey(getRideWithExtraInfoDef.primaryType, null, rootScopeQualifier)
        val getRideWithExtraInfoInstance = cp.e_2<GetRideWithExtraInfo>(getRideWithExtraInfoDef)
        module.saveMapping(getRideWithExtraInfoIndexKey, getRideWithExtraInfoInstance)
        if (module.createdAtStart) module.eagerInstances.add(getRideWithExtraInfoInstance)
        Pair(module, getRideWithExtraInfoInstance)

        // TipRepository, TipApi and TipDataStore are separate Singleton definitions, while
        // SubmitTipUseCase near the end is Factory.
        val tipRepositoryDef = ap.a_2<TipRepository>(
            rootScopeQualifier, TipRepository::class, null, { _, _ ->
                TipRepository()
            }, ap.d_2.Singleton, emptyList()
        )
        val tipRepositoryIndexKey = ap.indexKey(tipRepositoryDef.primaryType, null, rootScopeQualifier)
        val tipRepositoryInstance = cp.e_2<TipRepository>(tipRepositoryDef)
        module.saveMapping(tipRepositoryIndexKey, tipRepositoryInstance)
        if (module.createdAtStart) module.eagerInstances.add(tipRepositoryInstance)
        Pair(module, tipRepositoryInstance)

        val getRideStatusV22UseCaseDef = ap.a_2<GetRideStatusV22UseCase>(
            rootScopeQualifier, GetRideStatusV22UseCase::class, null, { _, _ ->
                GetRideStatusV22UseCase()
            }, ap.d_2.Singleton, emptyList()
        )
        val getRideStatusV22UseCaseIndexKey = ap.indexKey(getRideStatusV22UseCaseDef.primaryType, null, rootScopeQualifier)
        val getRideStatusV22UseCaseInstance = cp.e_2<GetRideStatusV22UseCase>(getRideStatusV22UseCaseDef)
        module.saveMapping(getRideStatusV22UseCaseIndexKey, getRideStatusV22UseCaseInstance)
        if (module.createdAtStart) module.eagerInstances.add(getRideStatusV22UseCaseInstance)
        Pair(module, getRideStatusV22UseCaseInstance)

        val tipApiDef = ap.a_2<TipApi>(
            rootScopeQualifier, TipApi::class, null, { _, _ ->
                TipApi()
            }, ap.d_2.Singleton, emptyList()
        )
        val tipApiIndexKey = ap.indexKey(tipApiDef.primaryType, null, rootScopeQualifier)
        val tipApiInstance = cp.e_2<TipApi>(tipApiDef)
        module.saveMapping(tipApiIndexKey, tipApiInstance)
        if (module.createdAtStart) module.eagerInstances.add(tipApiInstance)
        Pair(module, tipApiInstance)

        val profileStoreDef = ap.a_2<ProfileStore>(
            rootScopeQualifier, ProfileStore::class, null, { _, _ ->
                ProfileStore()
            }, ap.d_2.Singleton, emptyList()
        )
        val profileStoreIndexKey = ap.indexKey(profileStoreDef.primaryType, null, rootScopeQualifier)
        val profileStoreInstance = cp.e_2<ProfileStore>(profileStoreDef)
        module.saveMapping(profileStoreIndexKey, profileStoreInstance)
        if (module.createdAtStart) module.eagerInstances.add(profileStoreInstance)
        Pair(module, profileStoreInstance)

        // Registered with the same Singleton handling as every other type here.
        val serviceStubDef = ap.a_2<ServiceStub>(
            rootScopeQualifier, ServiceStub::class, null, { _, _ ->
                ServiceStub()
            }, ap.d_2.Singleton, emptyList()
        )
        val serviceStubIndexKey = ap.indexKey(serviceStubDef.primaryType, null, rootScopeQualifier)
        val serviceStubInstance = cp.e_2<ServiceStub>(serviceStubDef)
        module.saveMapping(serviceStubIndexKey, serviceStubInstance)
        if (module.createdAtStart) module.eagerInstances.add(serviceStubInstance)
        Pair(module, serviceStubInstance)

        val simpleHelperDef = ap.a_2<SimpleHelper>(
            rootScopeQualifier, SimpleHelper::class, null, { _, _ ->
                SimpleHelper()
            }, ap.d_2.Singleton, emptyList()
        )
        val simpleHelperIndexKey = ap.indexKey(simpleHelperDef.primaryType, null, rootScopeQualifier)
        val simpleHelperInstance = cp.e_2<SimpleHelper>(simpleHelperDef)
        module.saveMapping(simpleHelperIndexKey, simpleHelperInstance)
        if (module.createdAtStart) module.eagerInstances.add(simpleHelperInstance)
        Pair(module, simpleHelperInstance)

        // Singleton, while BooleanEventFlow is Factory; the two types have separate keys.
        val booleanStateFlowDef = ap.a_2<BooleanStateFlow>(
            rootScopeQualifier, BooleanStateFlow::class, null, { _, _ ->
                BooleanStateFlow()
            }, ap.d_2.Singleton, emptyList()
        )
        val booleanStateFlowIndexKey = ap.indexKey(booleanStateFlowDef.primaryType, null, rootScopeQualifier)
        val booleanStateFlowInstance = cp.e_2<BooleanStateFlow>(booleanStateFlowDef)
        module.saveMapping(booleanStateFlowIndexKey, booleanStateFlowInstance)
        if (module.createdAtStart) module.eagerInstances.add(booleanStateFlowInstance)
        Pair(module, booleanStateFlowInstance)

        val searchDataSourceDef = ap.a_2<SearchDataSource>(
            rootScopeQualifier, SearchDataSource::class, null, { _, _ ->
                SearchDataSource()
            }, ap.d_2.Singleton, emptyList()
        )
        val searchDataSourceIndexKey = ap.indexKey(searchDataSourceDef.primaryType, null, rootScopeQualifier)
        val searchDataSourceInstance = cp.e_2<SearchDataSource>(searchDataSourceDef)
        module.saveMapping(searchDataSourceIndexKey, searchDataSourceInstance)
        if (module.createdAtStart) module.eagerInstances.add(searchDataSourceInstance)
        Pair(module, searchDataSourceInstance)

        // A Retrofit-backed Singleton; an IllegalArgumentException for a non-interface type
        // surfaces when the lambda runs.
        val searchApiDef = ap.a_2<SearchApi>(
            rootScopeQualifier, SearchApi::class, null, { scope, _ ->
                scope.get<Retrofit>().create(SearchApi::class.java)
            }, ap.d_2.Singleton, emptyList()
        )
        val searchApiIndexKey = ap.indexKey(searchApiDef.primaryType, null, rootScopeQualifier)
        val searchApiInstance = cp.e_2<SearchApi>(searchApiDef)
        module.saveMapping(searchApiIndexKey, searchApiInstance)
        if (module.createdAtStart) module.eagerInstances.add(searchApiInstance)
        Pair(module, searchApiInstance)

        val newsDataSourceDef = ap.a_2<NewsDataSource>(
            rootScopeQualifier, NewsDataSource::class, null, { _, _ ->
                NewsDataSource()
            }, ap.d_2.Singleton, emptyList()
        )
        val newsDataSourceIndexKey = ap.indexKey(newsDataSourceDef.primaryType, null, rootScopeQualifier)
        val newsDataSourceInstance = cp.e_2<NewsDataSource>(newsDataSourceDef)
        module.saveMapping(newsDataSourceIndexKey, newsDataSourceInstance)
        if (module.createdAtStart) module.eagerInstances.add(newsDataSourceInstance)
        Pair(module, newsDataSourceInstance)

        val newsApiDef = ap.a_2<NewsApi>(
            rootScopeQualifier, NewsApi::class, null, { scope, _ ->
                scope.get<Retrofit>().create(NewsApi::class.java)
            }, ap.d_2.Singleton, emptyList()
        )
        val newsApiIndexKey = ap.indexKey(newsApiDef.primaryType, null, rootScopeQualifier)
        val newsApiInstance = cp.e_2<NewsApi>(newsApiDef)
        module.saveMapping(newsApiIndexKey, newsApiInstance)
        if (module.createdAtStart) module.eagerInstances.add(newsApiInstance)
        Pair(module, newsApiInstance)

        val locationApiDef = ap.a_2<LocationApi>(
            rootScopeQualifier, LocationApi::class, null, { scope, _ ->
                scope.get<Retrofit>().create(LocationApi::class.java)
            }, ap.d_2.Singleton, emptyList()
        )
        val locationApiIndexKey = ap.indexKey(locationApiDef.primaryType, null, rootScopeQualifier)
        val locationApiInstance = cp.e_2<LocationApi>(locationApiDef)
        module.saveMapping(locationApiIndexKey, locationApiInstance)
        if (module.createdAtStart) module.eagerInstances.add(locationApiInstance)
        Pair(module, locationApiInstance)

        // Built with its constructor, unlike LocationApi above, which goes through
        // Retrofit.create.
        val smartLocationApiDef = ap.a_2<SmartLocationApi>(
            rootScopeQualifier, SmartLocationApi::class, null, { _, _ ->
                SmartLocationApi()
            }, ap.d_2.Singleton, emptyList()
        )
        val smartLocationApiIndexKey = ap.indexKey(smartLocationApiDef.primaryType, null, rootScopeQualifier)
        val smartLocationApiInstance = cp.e_2<SmartLocationApi>(smartLocationApiDef)
        module.saveMapping(smartLocationApiIndexKey, smartLocationApiInstance)
        if (module.createdAtStart) module.eagerInstances.add(smartLocationApiInstance)
        Pair(module, smartLocationApiInstance)

        // ReferralDataSource, ReferralDataStore, ReferralRepository and ReferralApi are four
        // distinct types with four distinct keys.
        val referralDataSourceDef = ap.a_2<ReferralDataSource>(
            rootScopeQualifier, ReferralDataSource::class, null, { _, _ ->
                ReferralDataSource()
            }, ap.d_2.Singleton, emptyList()
        )
        val referralDataSourceIndexKey = ap.indexKey(referralDataSourceDef.primaryType, null, rootScopeQualifier)
        val referralDataSourceInstance = cp.e_2<ReferralDataSource>(referralDataSourceDef)
        module.saveMapping(referralDataSourceIndexKey, referralDataSourceInstance)
        if (module.createdAtStart) module.eagerInstances.add(referralDataSourceInstance)
        Pair(module, referralDataSourceInstance)

        val faqApiDef = ap.a_2<FaqApi>(
            rootScopeQualifier, FaqApi::class, null, { scope, _ ->
                scope.get<Retrofit>().create(FaqApi::class.java)
            }, ap.d_2.Singleton, emptyList()
        )
        val faqApiIndexKey = ap.indexKey(faqApiDef.primaryType, null, rootScopeQualifier)
        val faqApiInstance = cp.e_2<FaqApi>(faqApiDef)
        module.saveMapping(faqApiIndexKey, faqApiInstance)
        if (module.createdAtStart) module.eagerInstances.add(faqApiInstance)
        Pair(module, faqApiInstance)

        val ticketApiDef = ap.a_2<TicketApi>(
            rootScopeQualifier, TicketApi::class, null, { _, _ ->
                TicketApi()
            }, ap.d_2.Singleton, emptyList()
        )
        val ticketApiIndexKey = ap.indexKey(ticketApiDef.primaryType, null, rootScopeQualifier)
        val ticketApiInstance = cp.e_2<TicketApi>(ticketApiDef)
        module.saveMapping(ticketApiIndexKey, ticketApiInstance)
        if (module.createdAtStart) module.eagerInstances.add(ticketApiInstance)
        Pair(module, ticketApiInstance)

        val referralDataStoreDef = ap.a_2<ReferralDataStore>(
            rootScopeQualifier, ReferralDataStore::class, null, { _, _ ->
                ReferralDataStore()
            }, ap.d_2.Singleton, emptyList()
        )
        val referralDataStoreIndexKey = ap.indexKey(referralDataStoreDef.primaryType, null, rootScopeQualifier)
        val referralDataStoreInstance = cp.e_2<ReferralDataStore>(referralDataStoreDef)
        module.saveMapping(referralDataStoreIndexKey, referralDataStoreInstance)
        if (module.createdAtStart) module.eagerInstances.add(referralDataStoreInstance)
        Pair(module, referralDataStoreInstance)

        val tripHistoryDef = ap.a_2<TripHistory>(
            rootScopeQualifier, TripHistory::class, null, { _, _ ->
                TripHistory()
            }, ap.d_2.Singleton, emptyList()
        )
        val tripHistoryIndexKey = ap.indexKey(tripHistoryDef.primaryType, null, rootScopeQualifier)
        val tripHistoryInstance = cp.e_2<TripHistory>(tripHistoryDef)
        module.saveMapping(tripHistoryIndexKey, tripHistoryInstance)
        if (module.createdAtStart) module.eagerInstances.add(tripHistoryInstance)
        Pair(module, tripHistoryInstance)

        val referralRepositoryDef = ap.a_2<ReferralRepository>(
            rootScopeQualifier, ReferralRepository::class, null, { _, _ ->
                ReferralRepository()
            }, ap.d_2.Singleton, emptyList()
        )
        val referralRepositoryIndexKey = ap.indexKey(referralRepositoryDef.primaryType, null, rootScopeQualifier)
        val referralRepositoryInstance = cp.e_2<ReferralRepository>(referralRepositoryDef)
        module.saveMapping(referralRepositoryIndexKey, referralRepositoryInstance)
        if (module.createdAtStart) module.eagerInstances.add(referralRepositoryInstance)
        Pair(module, referralRepositoryInstance)

        // SaveFcmToken, SendFcmToken and FcmTokenStore are three separate Singleton definitions.
        // Their lambdas do not reference one another.
        val saveFcmTokenDef = ap.a_2<SaveFcmToken>(
            rootScopeQualifier, SaveFcmToken::class, null, { _, _ ->
                SaveFcmToken()
            }, ap.d_2.Singleton, emptyList()
        )
        val saveFcmTokenIndexKey = ap.indexKey(saveFcmTokenDef.primaryType, null, rootScopeQualifier)
        val saveFcmTokenInstance = cp.e_2<SaveFcmToken>(saveFcmTokenDef)
        module.saveMapping(saveFcmTokenIndexKey, saveFcmTokenInstance)
        if (module.createdAtStart) module.eagerInstances.add(saveFcmTokenInstance)
        Pair(module, saveFcmTokenInstance)

        val contextProviderDef = ap.a_2<ContextProvider>(
            rootScopeQualifier, ContextProvider::class, null, { _, _ ->
                ContextProvider()
            }, ap.d_2.Singleton, emptyList()
        )
        val contextProviderIndexKey = ap.indexKey(contextProviderDef.primaryType, null, rootScopeQualifier)
        val contextProviderInstance = cp.e_2<ContextProvider>(contextProviderDef)
        module.saveMapping(contextProviderIndexKey, contextProviderInstance)
        if (module.createdAtStart) module.eagerInstances.add(contextProviderInstance)
        Pair(module, contextProviderInstance)

        val paymentApiDef = ap.a_2<PaymentApi>(
            rootScopeQualifier, PaymentApi::class, null, { _, _ ->
                PaymentApi()
            }, ap.d_2.Singleton, emptyList()
        )
        val paymentApiIndexKey = ap.indexKey(paymentApiDef.primaryType, null, rootScopeQualifier)
        val paymentApiInstance = cp.e_2<PaymentApi>(paymentApiDef)
        module.saveMapping(paymentApiIndexKey, paymentApiInstance)
        if (module.createdAtStart) module.eagerInstances.add(paymentApiInstance)
        Pair(module, paymentApiInstance)

        // A Retrofit-backed Singleton; Retrofit is resolved only when the lambda runs.
        val creditApiDef = ap.a_2<CreditApi>(
            rootScopeQualifier, CreditApi::class, null, { scope, _ ->
                scope.get<Retrofit>().create(CreditApi::class.java)
            }, ap.d_2.Singleton, emptyList()
        )
        val creditApiIndexKey = ap.indexKey(creditApiDef.primaryType, null, rootScopeQualifier)
        val creditApiInstance = cp.e_2<CreditApi>(creditApiDef)
        module.saveMapping(creditApiIndexKey, creditApiInstance)
        if (module.createdAtStart) module.eagerInstances.add(creditApiInstance)
        Pair(module, creditApiInstance)

        val suggestionServiceDef = ap.a_2<SuggestionService>(
            rootScopeQualifier, SuggestionService::class, null, { _, _ ->
                SuggestionService()
            }, ap.d_2.Singleton, emptyList()
        )
        val suggestionServiceIndexKey = ap.indexKey(suggestionServiceDef.primaryType, null, rootScopeQualifier)
        val suggestionServiceInstance = cp.e_2<SuggestionService>(suggestionServiceDef)
        module.saveMapping(suggestionServiceIndexKey, suggestionServiceInstance)
        if (module.createdAtStart) module.eagerInstances.add(suggestionServiceInstance)
        Pair(module, suggestionServiceInstance)

        val brateNorAdsDataStoreDef = ap.a_2<BrateNorAdsDataStore>(
            rootScopeQualifier, BrateNorAdsDataStore::class, null, { _, _ ->
                BrateNorAdsDataStore()
            }, ap.d_2.Singleton, emptyList()
        )
        val brateNorAdsDataStoreIndexKey = ap.indexKey(brateNorAdsDataStoreDef.primaryType, null, rootScopeQualifier)
        val brateNorAdsDataStoreInstance = cp.e_2<BrateNorAdsDataStore>(brateNorAdsDataStoreDef)
        module.saveMapping(brateNorAdsDataStoreIndexKey, brateNorAdsDataStoreInstance)
        if (module.createdAtStart) module.eagerInstances.add(brateNorAdsDataStoreInstance)
        Pair(module, brateNorAdsDataStoreInstance)

        val sessionStateDef = ap.a_2<SessionState>(
            rootScopeQualifier, SessionState::class, null, { _, _ ->
                SessionState()
            }, ap.d_2.Singleton, emptyList()
        )
        val sessionStateIndexKey = ap.indexKey(sessionStateDef.primaryType, null, rootScopeQualifier)
        val sessionStateInstance = cp.e_2<SessionState>(sessionStateDef)
        module.saveMapping(sessionStateIndexKey, sessionStateInstance)
        if (module.createdAtStart) module.eagerInstances.add(sessionStateInstance)
        Pair(module, sessionStateInstance)

        val phoneNumberAccessorDef = ap.a_2<PhoneNumberAccessor>(
            rootScopeQualifier, PhoneNumberAccessor::class, null, { _, _ ->
                PhoneNumberAccessor()
            }, ap.d_2.Singleton, emptyList()
        )
        val phoneNumberAccessorIndexKey = ap.indexKey(phoneNumberAccessorDef.primaryType, null, rootScopeQualifier)
        val phoneNumberAccessorInstance = cp.e_2<PhoneNumberAccessor>(phoneNumberAccessorDef)
        module.saveMapping(phoneNumberAccessorIndexKey, phoneNumberAccessorInstance)
        if (module.createdAtStart) module.eagerInstances.add(phoneNumberAccessorInstance)
        Pair(module, phoneNumberAccessorInstance)

        val receiptDataStoreDef = ap.a_2<ReceiptDataStore>(
            rootScopeQualifier, ReceiptDataStore::class, null, { _, _ ->
                ReceiptDataStore()
            }, ap.d_2.Singleton, emptyList()
        )
        val receiptDataStoreIndexKey = ap.indexKey(receiptDataStoreDef.primaryType, null, rootScopeQualifier)
        val receiptDataStoreInstance = cp.e_2<ReceiptDataStore>(receiptDataStoreDef)
        module.saveMapping(receiptDataStoreIndexKey, receiptDataStoreInstance)
        if (module.createdAtStart) module.eagerInstances.add(receiptDataStoreInstance)
        Pair(module, receiptDataStoreInstance)

        val appConfigRepositoryDef = ap.a_2<AppConfigRepository>(
            rootScopeQualifier, AppConfigRepository::class, null, { _, _ ->
                AppConfigRepository()
            }, ap.d_2.Singleton, emptyList()
        )
        val appConfigRepositoryIndexKey = ap.indexKey(appConfigRepositoryDef.primaryType, null, rootScopeQualifier)
        val appConfigRepositoryInstance = cp.e_2<AppConfigRepository>(appConfigRepositoryDef)
        module.saveMapping(appConfigRepositoryIndexKey, appConfigRepositoryInstance)
        if (module.createdAtStart) module.eagerInstances.add(appConfigRepositoryInstance)
        Pair(module, appConfigRepositoryInstance)

        val quateVikReminderDaoDef = ap.a_2<QuateVikReminderDao>(
            rootScopeQualifier, QuateVikReminderDao::class, null, { _, _ ->
                QuateVikReminderDao()
            }, ap.d_2.Singleton, emptyList()
        )
        val quateVikReminderDaoIndexKey = ap.indexKey(quateVikReminderDaoDef.primaryType, null, rootScopeQualifier)
        val quateVikReminderDaoInstance = cp.e_2<QuateVikReminderDao>(quateVikReminderDaoDef)
        module.saveMapping(quateVikReminderDaoIndexKey, quateVikReminderDaoInstance)
        if (module.createdAtStart) module.eagerInstances.add(quateVikReminderDaoInstance)
        Pair(module, quateVikReminderDaoInstance)

        val retryHandlerDef = ap.a_2<RetryHandler>(
            rootScopeQualifier, RetryHandler::class, null, { _, _ ->
                RetryHandler()
            }, ap.d_2.Singleton, emptyList()
        )
        val retryHandlerIndexKey = ap.indexKey(retryHandlerDef.primaryType, null, rootScopeQualifier)
        val retryHandlerInstance = cp.e_2<RetryHandler>(retryHandlerDef)
        module.saveMapping(retryHandlerIndexKey, retryHandlerInstance)
        if (module.createdAtStart) module.eagerInstances.add(retryHandlerInstance)
        Pair(module, retryHandlerInstance)

        val appDataStoreDef = ap.a_2<AppDataStore>(
            rootScopeQualifier, AppDataStore::class, null, { _, _ ->
                AppDataStore()
            }, ap.d_2.Singleton, emptyList()
        )
        val appDataStoreIndexKey = ap.indexKey(appDataStoreDef.primaryType, null, rootScopeQualifier)
        val appDataStoreInstance = cp.e_2<AppDataStore>(appDataStoreDef)
        module.saveMapping(appDataStoreIndexKey, appDataStoreInstance)
        if (module.createdAtStart) module.eagerInstances.add(appDataStoreInstance)
        Pair(module, appDataStoreInstance)

        val featureFlagsDef = ap.a_2<FeatureFlags>(
            rootScopeQualifier, FeatureFlags::class, null, { _, _ ->
                FeatureFlags()
            }, ap.d_2.Singleton, emptyList()
        )
        val featureFlagsIndexKey = ap.indexKey(featureFlagsDef.primaryType, null, rootScopeQualifier)
        val featureFlagsInstance = cp.e_2<FeatureFlags>(featureFlagsDef)
        module.saveMapping(featureFlagsIndexKey, featureFlagsInstance)
        if (module.createdAtStart) module.eagerInstances.add(featureFlagsInstance)
        Pair(module, featureFlagsInstance)

        val fcmTokenStoreDef = ap.a_2<FcmTokenStore>(
            rootScopeQualifier, FcmTokenStore::class, null, { _, _ ->
                FcmTokenStore()
            }, ap.d_2.Singleton, emptyList()
        )
        val fcmTokenStoreIndexKey = ap.indexKey(fcmTokenStoreDef.primaryType, null, rootScopeQualifier)
        val fcmTokenStoreInstance = cp.e_2<FcmTokenStore>(fcmTokenStoreDef)
        module.saveMapping(fcmTokenStoreIndexKey, fcmTokenStoreInstance)
        if (module.createdAtStart) module.eagerInstances.add(fcmTokenStoreInstance)
        Pair(module, fcmTokenStoreInstance)

        val torvaVexConfigDataStoreDef = ap.a_2<TorvaVexConfigDataStore>(
            rootScopeQualifier, TorvaVexConfigDataStore::class, null, { _, _ ->
                TorvaVexConfigDataStore()
            }, ap.d_2.Singleton, emptyList()
        )
        val torvaVexConfigDataStoreIndexKey = ap.indexKey(torvaVexConfigDataStoreDef.primaryType, null, rootScopeQualifier)
        val torvaVexConfigDataStoreInstance = cp.e_2<TorvaVexConfigDataStore>(torvaVexConfigDataStoreDef)
        module.saveMapping(torvaVexConfigDataStoreIndexKey, torvaVexConfigDataStoreInstance)
        if (module.createdAtStart) module.eagerInstances.add(torvaVexConfigDataStoreInstance)
        Pair(module, torvaVexConfigDataStoreInstance)

        // A Retrofit-backed Singleton. HintsDataStore below is a separate type built with its
        // constructor.
        val hintApiDef = ap.a_2<HintApi>(
            rootScopeQualifier, HintApi::class, null, { scope, _ ->
                scope.get<Retrofit>().create(HintApi::class.java)
            }, ap.d_2.Singleton, emptyList()
        )
        val hintApiIndexKey = ap.indexKey(hintApiDef.primaryType, null, rootScopeQualifier)
        val hintApiInstance = cp.e_2<HintApi>(hintApiDef)
        module.saveMapping(hintApiIndexKey, hintApiInstance)
        if (module.createdAtStart) module.eagerInstances.add(hintApiInstance)
        Pair(module, hintApiInstance)

        val hintsDataStoreDef = ap.a_2<HintsDataStore>(
            rootScopeQualifier, HintsDataStore::class, null, { _, _ ->
                HintsDataStore()
            }, ap.d_2.Singleton, emptyList()
        )
        val hintsDataStoreIndexKey = ap.indexKey(hintsDataStoreDef.primaryType, null, rootScopeQualifier)
        val hintsDataStoreInstance = cp.e_2<HintsDataStore>(hintsDataStoreDef)
        module.saveMapping(hintsDataStoreIndexKey, hintsDataStoreInstance)
        if (module.createdAtStart) module.eagerInstances.add(hintsDataStoreInstance)
        Pair(module, hintsDataStoreInstance)

        val rideSchedulerDef = ap.a_2<RideScheduler>(
            rootScopeQualifier, RideScheduler::class, null, { _, _ ->
                RideScheduler()
            }, ap.d_2.Singleton, emptyList()
        )
        val rideSchedulerIndexKey = ap.indexKey(rideSchedulerDef.primaryType, null, rootScopeQualifier)
        val rideSchedulerInstance = cp.e_2<RideScheduler>(rideSchedulerDef)
        module.saveMapping(rideSchedulerIndexKey, rideSchedulerInstance)
        if (module.createdAtStart) module.eagerInstances.add(rideSchedulerInstance)
        Pair(module, rideSchedulerInstance)

        val sendFcmTokenDef = ap.a_2<SendFcmToken>(
            rootScopeQualifier, SendFcmToken::class, null, { _, _ ->
                SendFcmToken()
            }, ap.d_2.Singleton, emptyList()
        )
        val sendFcmTokenIndexKey = ap.indexKey(sendFcmTokenDef.primaryType, null, rootScopeQualifier)
        val sendFcmTokenInstance = cp.e_2<SendFcmToken>(sendFcmTokenDef)
        module.saveMapping(sendFcmTokenIndexKey, sendFcmTokenInstance)
        if (module.createdAtStart) module.eagerInstances.add(sendFcmTokenInstance)
        Pair(module, sendFcmTokenInstance)

        val rideSchedulerActionsDef = ap.a_2<RideSchedulerActions>(
            rootScopeQualifier, RideSchedulerActions::class, null, { _, _ ->
                RideSchedulerActions()
            }, ap.d_2.Singleton, emptyList()
        )
        val rideSchedulerActionsIndexKey = ap.indexKey(rideSchedulerActionsDef.primaryType, null, rootScopeQualifier)
        val rideSchedulerActionsInstance = cp.e_2<RideSchedulerActions>(rideSchedulerActionsDef)
        module.saveMapping(rideSchedulerActionsIndexKey, rideSchedulerActionsInstance)
        if (module.createdAtStart) module.eagerInstances.add(rideSchedulerActionsInstance)
        Pair(module, rideSchedulerActionsInstance)

        // Singleton, while SaveProfileUseCase is Factory; the keys differ because the types
        // differ.
        val saveProfileDef = ap.a_2<SaveProfile>(
            rootScopeQualifier, SaveProfile::class, null, { _, _ ->
                SaveProfile()
            }, ap.d_2.Singleton, emptyList()
        )
        val saveProfileIndexKey = ap.indexKey(saveProfileDef.primaryType, null, rootScopeQualifier)
        val saveProfileInstance = cp.e_2<SaveProfile>(saveProfileDef)
        module.saveMapping(saveProfileIndexKey, saveProfileInstance)
        if (module.createdAtStart) module.eagerInstances.add(saveProfileInstance)
        Pair(module, saveProfileInstance)

        // SosDataSetter and SosDataStore are separate types with separate Singleton keys.
        val sosDataSetterDef = ap.a_2<SosDataSetter>(
            rootScopeQualifier, SosDataSetter::class, null, { _, _ ->
                SosDataSetter()
            }, ap.d_2.Singleton, emptyList()
        )
        val sosDataSetterIndexKey = ap.indexKey(sosDataSetterDef.primaryType, null, rootScopeQualifier)
        val sosDataSetterInstance = cp.e_2<SosDataSetter>(sosDataSetterDef)
        module.saveMapping(sosDataSetterIndexKey, sosDataSetterInstance)
        if (module.createdAtStart) module.eagerInstances.add(sosDataSetterInstance)
        Pair(module, sosDataSetterInstance)

        val sosDataStoreDef = ap.a_2<SosDataStore>(
            rootScopeQualifier, SosDataStore::class, null, { _, _ ->
                SosDataStore()
            }, ap.d_2.Singleton, emptyList()
        )
        val sosDataStoreIndexKey = ap.indexKey(sosDataStoreDef.primaryType, null, rootScopeQualifier)
        val sosDataStoreInstance = cp.e_2<SosDataStore>(sosDataStoreDef)
        module.saveMapping(sosDataStoreIndexKey, sosDataStoreInstance)
        if (module.createdAtStart) module.eagerInstances.add(sosDataStoreInstance)
        Pair(module, sosDataStoreInstance)

        val paymentManagerDef = ap.a_2<PaymentManager>(
            rootScopeQualifier, PaymentManager::class, null, { _, _ ->
                PaymentManager()
            }, ap.d_2.Singleton, emptyList()
        )
        val paymentManagerIndexKey = ap.indexKey(paymentManagerDef.primaryType, null, rootScopeQualifier)
        val paymentManagerInstance = cp.e_2<PaymentManager>(paymentManagerDef)
        module.saveMapping(paymentManagerIndexKey, paymentManagerInstance)
        if (module.createdAtStart) module.eagerInstances.add(paymentManagerInstance)
        Pair(module, paymentManagerInstance)

        val rideRequestApiDef = ap.a_2<RideRequestApi>(
            rootScopeQualifier, RideRequestApi::class, null, { _, _ ->
                RideRequestApi()
            }, ap.d_2.Singleton, emptyList()
        )
        val rideRequestApiIndexKey = ap.indexKey(rideRequestApiDef.primaryType, null, rootScopeQualifier)
        val rideRequestApiInstance = cp.e_2<RideRequestApi>(rideRequestApiDef)
        module.saveMapping(rideRequestApiIndexKey, rideRequestApiInstance)
        if (module.createdAtStart) module.eagerInstances.add(rideRequestApiInstance)
        Pair(module, rideRequestApiInstance)

        val walletStoreDef = ap.a_2<WalletStore>(
            rootScopeQualifier, WalletStore::class, null, { _, _ ->
                WalletStore()
            }, ap.d_2.Singleton, emptyList()
        )
        val walletStoreIndexKey = ap.indexKey(walletStoreDef.primaryType, null, rootScopeQualifier)
        val walletStoreInstance = cp.e_2<WalletStore>(walletStoreDef)
        module.saveMapping(walletStoreIndexKey, walletStoreInstance)
        if (module.createdAtStart) module.eagerInstances.add(walletStoreInstance)
        Pair(module, walletStoreInstance)

        val paymentProviderDef = ap.a_2<PaymentProvider>(
            rootScopeQualifier, PaymentProvider::class, null, { _, _ ->
                PaymentProvider()
            }, ap.d_2.Singleton, emptyList()
        )
        val paymentProviderIndexKey = ap.indexKey(paymentProviderDef.primaryType, null, rootScopeQualifier)
        val paymentProviderInstance = cp.e_2<PaymentProvider>(paymentProviderDef)
        module.saveMapping(paymentProviderIndexKey, paymentProviderInstance)
        if (module.createdAtStart) module.eagerInstances.add(paymentProviderInstance)
        Pair(module, paymentProviderInstance)

        // Factory, unlike the Tip repository, API and data store, which are Singleton.
        val submitTipUseCaseDef = ap.a_2<SubmitTipUseCase>(
            rootScopeQualifier, SubmitTipUseCase::class, null, { _, _ ->
                SubmitTipUseCase()
            }, ap.d_2.Factory, emptyList()
        )
        val submitTipUseCaseIndexKey = ap.indexKey(submitTipUseCaseDef.primaryType, null, rootScopeQualifier)
        val submitTipUseCaseInstance = cp.a_2(submitTipUseCaseDef)
        module.saveMapping(submitTipUseCaseIndexKey, submitTipUseCaseInstance)
        Pair(module, submitTipUseCaseInstance)

        // MapHandler, RideMapController and InRideMap are all Factory, so none of them is ever
        // added to eagerInstances.
        val mapHandlerDef = ap.a_2<MapHandler>(
            rootScopeQualifier, MapHandler::class, null, { _, _ ->
                MapHandler()
            }, ap.d_2.Factory, emptyList()
        )
        val mapHandlerIndexKey = ap.indexKey(mapHandlerDef.primaryType, null, rootScopeQualifier)
        val mapHandlerInstance = cp.a_2(mapHandlerDef)
        module.saveMapping(mapHandlerIndexKey, mapHandlerInstance)
        Pair(module, mapHandlerInstance)

        val rideMapControllerDef = ap.a_2<RideMapController>(
            rootScopeQualifier, RideMapController::class, null, { _, _ ->
                RideMapController()
            }, ap.d_2.Factory, emptyList()
        )
        val rideMapControllerIndexKey = ap.indexKey(rideMapControllerDef.primaryType, null, rootScopeQualifier)
        val rideMapControllerInstance = cp.a_2(rideMapControllerDef)
        module.saveMapping(rideMapControllerIndexKey, rideMapControllerInstance)
        Pair(module, rideMapControllerInstance)

        val inRideMapDef = ap.a_2<InRideMap>(
            rootScopeQualifier, InRideMap::class, null, { _, _ ->
                InRideMap()
            }, ap.d_2.Factory, emptyList()
        )
        val inRideMapIndexKey = ap.indexKey(inRideMapDef.primaryType, null, rootScopeQualifier)
        val inRideMapInstance = cp.a_2(inRideMapDef)
        module.saveMapping(inRideMapIndexKey, inRideMapInstance)
        Pair(module, inRideMapInstance)

        // The key is the nested LogoutUserWorker.Factory class, not LogoutUserWorker itself. The
        // nested class name is unrelated to the Factory kind passed to ap.a_2.
        val logoutUserWorkerFactoryDef = ap.a_2<LogoutUserWorker.Factory>(
            rootScopeQualifier, LogoutUserWorker.Factory::class, null, { _, _ ->
                LogoutUserWorker.Factory()
            }, ap.d_2.Factory, emptyList()
        )
        val logoutUserWorkerFactoryIndexKey = ap.indexKey(logoutUserWorkerFactoryDef.primaryType, null, rootScopeQualifier)
        val logoutUserWorkerFactoryInstance = cp.a_2(logoutUserWorkerFactoryDef)
        module.saveMapping(logoutUserWorkerFactoryIndexKey, logoutUserWorkerFactoryInstance)
        Pair(module, logoutUserWorkerFactoryInstance)

        // Keyed on the nested DeleteFCMTokenWorker.Factory class; registered as Factory like
        // LogoutUserWorker.Factory above.
        val deleteFcmTokenWorkerFactoryDef = ap.a_2<DeleteFCMTokenWorker.Factory>(
            rootScopeQualifier, DeleteFCMTokenWorker.Factory::class, null, { _, _ ->
                DeleteFCMTokenWorker.Factory()
            }, ap.d_2.Factory, emptyList()
        )
        val deleteFcmTokenWorkerFactoryIndexKey = ap.indexKey(deleteFcmTokenWorkerFactoryDef.primaryType, null, rootScopeQualifier)
        val deleteFcmTokenWorkerFactoryInstance = cp.a_2(deleteFcmTokenWorkerFactoryDef)
        module.saveMapping(deleteFcmTokenWorkerFactoryIndexKey, deleteFcmTokenWorkerFactoryInstance)
        Pair(module, deleteFcmTokenWorkerFactoryInstance)

        // The last definition registered by invoke. It goes through the same createdAtStart check
        // as the other Singleton definitions.
        val startupConfigStoreDef = ap.a_2<StartupConfigStore>(
            rootScopeQualifier, StartupConfigStore::class, null, { _, _ ->
                StartupConfigStore()
            }, ap.d_2.Singleton, emptyList()
        )
        val startupConfigStoreIndexKey = ap.indexKey(startupConfigStoreDef.primaryType, null, rootScopeQualifier)
        val startupConfigStoreInstance = cp.e_2<StartupConfigStore>(startupConfigStoreDef)
        module.saveMapping(startupConfigStoreIndexKey, startupConfigStoreInstance)
        if (module.createdAtStart) module.eagerInstances.add(startupConfigStoreInstance)
        Pair(module, startupConfigStoreInstance)
    }
}
