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
import hints.HintsDataStore
import features.ReferralRepository
import tip.TipDataStore
import history.TripHistory
import app.map5.InRideMap
import map.MapHandler
import app.map4.RideMapController
import app.metrix.SessionState
import navigation.AppNavigator
import navigation.CancellationNavigator
import navigation.NavigationStore
import payment.PaymentManager
import paymentprovider.PaymentProviderImpl
import rate.PaymentProvider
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
import app.ride.preview.TorvaVexConfigDataStore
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
import auth.user.UserStatusStore
import auth.user.UserStatusStore2
import org.koin.dsl.bind
import app.version.AppVersionUseCase
import wallet.WalletStore
import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlin.jvm.internal.Lambda
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/**
 * Registers the app-wide factory and singleton definitions in the given module.
 */
object AppModule : Lambda<Unit>(1), Function1<Module, Unit> {

    /**
     * Registers every definition below into module. Most constructors run only inside their
     * definition lambdas. The trust-manager array further down is the exception: it is built while
     * invoke runs, so a platform with no default TrustManagerFactory algorithm, or with no
     * X509TrustManager, makes invoke itself throw before the later definitions are registered.
     */
    override fun invoke(module: Module) {

        // Read once and passed both to every BeanDefinition call and to every indexKey call, so all
        // definitions here share one scope. A definition meant for another scope needs a different
        // qualifier in both places, or its key will not match its definition.
        val rootScopeQualifier = ScopeRegistry.rootScopeQualifier

        // Serializer is registered with Factory. Factory blocks in this method never read
        // module.createdAtStart and never add to eagerInstances; only Singleton blocks do.
        val serializerDef = BeanDefinition<Serializer>(
            rootScopeQualifier, Serializer::class, null, { _, _ ->
                Serializer()
            }, Kind.Factory, emptyList()
        )
        // The key is built from the primary type, a null qualifier and the root qualifier. Because
        // the qualifier is null in every block, the type alone tells keys apart, so defining the
        // same type twice here gives two equal keys. SaveProfile and SaveProfileUseCase, for
        // example, are different types and so get different keys.
        val serializerIndexKey = indexKey(serializerDef.primaryType, null, rootScopeQualifier)
        // The wrapper must match the kind given to BeanDefinition. Throughout this method, Factory
        // definitions go through FactoryInstanceFactory and Singleton definitions go through SingleInstanceFactory.
        val serializerInstance = FactoryInstanceFactory(serializerDef)
        // The key and the instance come from the same definition. If a block is copied and only
        // one of the two names is renamed, one type's key ends up paired with another type's
        // instance.
        module.saveMapping(serializerIndexKey, serializerInstance)
        Pair(module, serializerInstance)

        // Registered as Singleton, unlike BooleanEventFlow, PlaceEventFlow and ArrowEventFlow,
        // which are registered as Factory further down.
        val bottomSheetStateEventFlowDef = BeanDefinition<BottomSheetStateEventFlow>(
            rootScopeQualifier, BottomSheetStateEventFlow::class, null, { _, _ ->
                BottomSheetStateEventFlow()
            }, Kind.Singleton, emptyList()
        )
        val bottomSheetStateEventFlowIndexKey = indexKey(bottomSheetStateEventFlowDef.primaryType, null, rootScopeQualifier)
        val bottomSheetStateEventFlowInstance = SingleInstanceFactory<BottomSheetStateEventFlow>(bottomSheetStateEventFlowDef)
        module.saveMapping(bottomSheetStateEventFlowIndexKey, bottomSheetStateEventFlowInstance)
        // createdAtStart is read here, while invoke runs. The instance is added to eagerInstances
        // only if the flag is already set at that moment. Setting it after invoke returns does not
        // go back and add the singletons registered here.
        if (module.createdAtStart) module.eagerInstances.add(bottomSheetStateEventFlowInstance)
        Pair(module, bottomSheetStateEventFlowInstance)

        val bottomSheetStateChangeEventFlowDef = BeanDefinition<BottomSheetStateChangeEventFlow>(
            rootScopeQualifier, BottomSheetStateChangeEventFlow::class, null, { _, _ ->
                BottomSheetStateChangeEventFlow()
            }, Kind.Singleton, emptyList()
        )
        val bottomSheetStateChangeEventFlowIndexKey = indexKey(bottomSheetStateChangeEventFlowDef.primaryType, null, rootScopeQualifier)
        val bottomSheetStateChangeEventFlowInstance = SingleInstanceFactory<BottomSheetStateChangeEventFlow>(bottomSheetStateChangeEventFlowDef)
        module.saveMapping(bottomSheetStateChangeEventFlowIndexKey, bottomSheetStateChangeEventFlowInstance)
        if (module.createdAtStart) module.eagerInstances.add(bottomSheetStateChangeEventFlowInstance)
        Pair(module, bottomSheetStateChangeEventFlowInstance)

        val mapAnimateRequestFlowDef = BeanDefinition<MapAnimateRequestFlow>(
            rootScopeQualifier, MapAnimateRequestFlow::class, null, { _, _ ->
                MapAnimateRequestFlow()
            }, Kind.Singleton, emptyList()
        )
        val mapAnimateRequestFlowIndexKey = indexKey(mapAnimateRequestFlowDef.primaryType, null, rootScopeQualifier)
        val mapAnimateRequestFlowInstance = SingleInstanceFactory<MapAnimateRequestFlow>(mapAnimateRequestFlowDef)
        module.saveMapping(mapAnimateRequestFlowIndexKey, mapAnimateRequestFlowInstance)
        if (module.createdAtStart) module.eagerInstances.add(mapAnimateRequestFlowInstance)
        Pair(module, mapAnimateRequestFlowInstance)

        val defaultErrorParserDef = BeanDefinition<DefaultErrorParser>(
            rootScopeQualifier, DefaultErrorParser::class, null, { _, _ ->
                DefaultErrorParser()
            }, Kind.Singleton, emptyList()
        )
        val defaultErrorParserIndexKey = indexKey(defaultErrorParserDef.primaryType, null, rootScopeQualifier)
        val defaultErrorParserInstance = SingleInstanceFactory<DefaultErrorParser>(defaultErrorParserDef)
        module.saveMapping(defaultErrorParserIndexKey, defaultErrorParserInstance)
        if (module.createdAtStart) module.eagerInstances.add(defaultErrorParserInstance)
        Pair(module, defaultErrorParserInstance)

        // Factory, while SaveProfile near the end is Singleton. The two are separate types with
        // separate keys, so changing one kind does not affect the other.
        val saveProfileUseCaseDef = BeanDefinition<SaveProfileUseCase>(
            rootScopeQualifier, SaveProfileUseCase::class, null, { _, _ ->
                SaveProfileUseCase()
            }, Kind.Factory, emptyList()
        )
        val saveProfileUseCaseIndexKey = indexKey(saveProfileUseCaseDef.primaryType, null, rootScopeQualifier)
        val saveProfileUseCaseInstance = FactoryInstanceFactory(saveProfileUseCaseDef)
        module.saveMapping(saveProfileUseCaseIndexKey, saveProfileUseCaseInstance)
        Pair(module, saveProfileUseCaseInstance)

        // Factory; no eagerInstances entry is made for it whatever createdAtStart holds.
        val deleteAccountUseCaseDef = BeanDefinition<DeleteAccountUseCase>(
            rootScopeQualifier, DeleteAccountUseCase::class, null, { _, _ ->
                DeleteAccountUseCase()
            }, Kind.Factory, emptyList()
        )
        val deleteAccountUseCaseIndexKey = indexKey(deleteAccountUseCaseDef.primaryType, null, rootScopeQualifier)
        val deleteAccountUseCaseInstance = FactoryInstanceFactory(deleteAccountUseCaseDef)
        module.saveMapping(deleteAccountUseCaseIndexKey, deleteAccountUseCaseInstance)
        Pair(module, deleteAccountUseCaseInstance)

        // Clock is built with no arguments. Nothing in this method passes it a time source.
        val clockDef = BeanDefinition<Clock>(
            rootScopeQualifier, Clock::class, null, { _, _ ->
                Clock()
            }, Kind.Singleton, emptyList()
        )
        val clockIndexKey = indexKey(clockDef.primaryType, null, rootScopeQualifier)
        val clockInstance = SingleInstanceFactory<Clock>(clockDef)
        module.saveMapping(clockIndexKey, clockInstance)
        if (module.createdAtStart) module.eagerInstances.add(clockInstance)
        Pair(module, clockInstance)

        val stateHolderDef = BeanDefinition<StateHolder>(
            rootScopeQualifier, StateHolder::class, null, { _, _ ->
                StateHolder()
            }, Kind.Singleton, emptyList()
        )
        val stateHolderIndexKey = indexKey(stateHolderDef.primaryType, null, rootScopeQualifier)
        val stateHolderInstance = SingleInstanceFactory<StateHolder>(stateHolderDef)
        module.saveMapping(stateHolderIndexKey, stateHolderInstance)
        if (module.createdAtStart) module.eagerInstances.add(stateHolderInstance)
        Pair(module, stateHolderInstance)

        // ShortcutWidgetDao is Singleton, but ShortcutWidgetDataSource below is Factory. The two
        // kinds are set independently per type.
        val shortcutWidgetDaoDef = BeanDefinition<ShortcutWidgetDao>(
            rootScopeQualifier, ShortcutWidgetDao::class, null, { _, _ ->
                ShortcutWidgetDao()
            }, Kind.Singleton, emptyList()
        )
        val shortcutWidgetDaoIndexKey = indexKey(shortcutWidgetDaoDef.primaryType, null, rootScopeQualifier)
        val shortcutWidgetDaoInstance = SingleInstanceFactory<ShortcutWidgetDao>(shortcutWidgetDaoDef)
        module.saveMapping(shortcutWidgetDaoIndexKey, shortcutWidgetDaoInstance)
        if (module.createdAtStart) module.eagerInstances.add(shortcutWidgetDaoInstance)
        Pair(module, shortcutWidgetDaoInstance)

        val localStorageDef = BeanDefinition<LocalStorage>(
            rootScopeQualifier, LocalStorage::class, null, { _, _ ->
                LocalStorage()
            }, Kind.Singleton, emptyList()
        )
        val localStorageIndexKey = indexKey(localStorageDef.primaryType, null, rootScopeQualifier)
        val localStorageInstance = SingleInstanceFactory<LocalStorage>(localStorageDef)
        module.saveMapping(localStorageIndexKey, localStorageInstance)
        if (module.createdAtStart) module.eagerInstances.add(localStorageInstance)
        Pair(module, localStorageInstance)

        // Factory. Its lambda ignores both of its parameters, like every lambda in this method, so
        // no definition here reads call-time parameters.
        val shortcutWidgetDataSourceDef = BeanDefinition<ShortcutWidgetDataSource>(
            rootScopeQualifier, ShortcutWidgetDataSource::class, null, { _, _ ->
                ShortcutWidgetDataSource()
            }, Kind.Factory, emptyList()
        )
        val shortcutWidgetDataSourceIndexKey = indexKey(shortcutWidgetDataSourceDef.primaryType, null, rootScopeQualifier)
        val shortcutWidgetDataSourceInstance = FactoryInstanceFactory(shortcutWidgetDataSourceDef)
        module.saveMapping(shortcutWidgetDataSourceIndexKey, shortcutWidgetDataSourceInstance)
        Pair(module, shortcutWidgetDataSourceInstance)

        // Factory. BooleanStateFlow, registered later as Singleton, is a different type with its
        // own key.
        val booleanEventFlowDef = BeanDefinition<BooleanEventFlow>(
            rootScopeQualifier, BooleanEventFlow::class, null, { _, _ ->
                BooleanEventFlow()
            }, Kind.Factory, emptyList()
        )
        val booleanEventFlowIndexKey = indexKey(booleanEventFlowDef.primaryType, null, rootScopeQualifier)
        val booleanEventFlowInstance = FactoryInstanceFactory(booleanEventFlowDef)
        module.saveMapping(booleanEventFlowIndexKey, booleanEventFlowInstance)
        Pair(module, booleanEventFlowInstance)

        val placeEventFlowDef = BeanDefinition<PlaceEventFlow>(
            rootScopeQualifier, PlaceEventFlow::class, null, { _, _ ->
                PlaceEventFlow()
            }, Kind.Factory, emptyList()
        )
        val placeEventFlowIndexKey = indexKey(placeEventFlowDef.primaryType, null, rootScopeQualifier)
        val placeEventFlowInstance = FactoryInstanceFactory(placeEventFlowDef)
        module.saveMapping(placeEventFlowIndexKey, placeEventFlowInstance)
        Pair(module, placeEventFlowInstance)

        // Retrofit is looked up only when this lambda runs, not during invoke. Retrofit.create
        // accepts only an interface and throws IllegalArgumentException otherwise, so a wrong type
        // shows up on first resolution, not at registration. This is one of only two
        // Retrofit-backed APIs registered as Factory.
        val appUpdateApiDef = BeanDefinition<AppUpdateApi>(
            rootScopeQualifier, AppUpdateApi::class, null, { scope, _ ->
                scope.get<Retrofit>().create(AppUpdateApi::class.java)
            }, Kind.Factory, emptyList()
        )
        val appUpdateApiIndexKey = indexKey(appUpdateApiDef.primaryType, null, rootScopeQualifier)
        val appUpdateApiInstance = FactoryInstanceFactory(appUpdateApiDef)
        module.saveMapping(appUpdateApiIndexKey, appUpdateApiInstance)
        Pair(module, appUpdateApiInstance)

        // Factory; constructed with no arguments.
        val appVersionUseCaseDef = BeanDefinition<AppVersionUseCase>(
            rootScopeQualifier, AppVersionUseCase::class, null, { _, _ ->
                AppVersionUseCase()
            }, Kind.Factory, emptyList()
        )
        val appVersionUseCaseIndexKey = indexKey(appVersionUseCaseDef.primaryType, null, rootScopeQualifier)
        val appVersionUseCaseInstance = FactoryInstanceFactory(appVersionUseCaseDef)
        module.saveMapping(appVersionUseCaseIndexKey, appVersionUseCaseInstance)
        Pair(module, appVersionUseCaseInstance)

        val hasProfileUseCaseDef = BeanDefinition<HasProfileUseCase>(
            rootScopeQualifier, HasProfileUseCase::class, null, { _, _ ->
                HasProfileUseCase()
            }, Kind.Factory, emptyList()
        )
        val hasProfileUseCaseIndexKey = indexKey(hasProfileUseCaseDef.primaryType, null, rootScopeQualifier)
        val hasProfileUseCaseInstance = FactoryInstanceFactory(hasProfileUseCaseDef)
        module.saveMapping(hasProfileUseCaseIndexKey, hasProfileUseCaseInstance)
        Pair(module, hasProfileUseCaseInstance)

        // ServiceCategoryStore and ServiceCategoriesApi differ by one word, but they are separate
        // types with separate keys. Both are Factory.
        val serviceCategoryStoreDef = BeanDefinition<ServiceCategoryStore>(
            rootScopeQualifier, ServiceCategoryStore::class, null, { _, _ ->
                ServiceCategoryStore()
            }, Kind.Factory, emptyList()
        )
        val serviceCategoryStoreIndexKey = indexKey(serviceCategoryStoreDef.primaryType, null, rootScopeQualifier)
        val serviceCategoryStoreInstance = FactoryInstanceFactory(serviceCategoryStoreDef)
        module.saveMapping(serviceCategoryStoreIndexKey, serviceCategoryStoreInstance)
        Pair(module, serviceCategoryStoreInstance)

        // The second Retrofit-backed Factory API. Its create call sits inside the lambda, so the
        // same rules as AppUpdateApi apply: Retrofit is resolved late, and an
        // IllegalArgumentException for a non-interface type is raised late.
        val serviceCategoriesApiDef = BeanDefinition<ServiceCategoriesApi>(
            rootScopeQualifier, ServiceCategoriesApi::class, null, { scope, _ ->
                scope.get<Retrofit>().create(ServiceCategoriesApi::class.java)
            }, Kind.Factory, emptyList()
        )
        val serviceCategoriesApiIndexKey = indexKey(serviceCategoriesApiDef.primaryType, null, rootScopeQualifier)
        val serviceCategoriesApiInstance = FactoryInstanceFactory(serviceCategoriesApiDef)
        module.saveMapping(serviceCategoriesApiIndexKey, serviceCategoriesApiInstance)
        Pair(module, serviceCategoriesApiInstance)

        // Factory, as is PriceInfoUpdateFrequencyUseCase below.
        val torvaVexUseCaseDef = BeanDefinition<TorvaVexUseCase>(
            rootScopeQualifier, TorvaVexUseCase::class, null, { _, _ ->
                TorvaVexUseCase()
            }, Kind.Factory, emptyList()
        )
        val torvaVexUseCaseIndexKey = indexKey(torvaVexUseCaseDef.primaryType, null, rootScopeQualifier)
        val torvaVexUseCaseInstance = FactoryInstanceFactory(torvaVexUseCaseDef)
        module.saveMapping(torvaVexUseCaseIndexKey, torvaVexUseCaseInstance)
        Pair(module, torvaVexUseCaseInstance)

        val priceInfoUpdateFrequencyUseCaseDef = BeanDefinition<PriceInfoUpdateFrequencyUseCase>(
            rootScopeQualifier, PriceInfoUpdateFrequencyUseCase::class, null, { _, _ ->
                PriceInfoUpdateFrequencyUseCase()
            }, Kind.Factory, emptyList()
        )
        val priceInfoUpdateFrequencyUseCaseIndexKey = indexKey(priceInfoUpdateFrequencyUseCaseDef.primaryType, null, rootScopeQualifier)
        val priceInfoUpdateFrequencyUseCaseInstance = FactoryInstanceFactory(priceInfoUpdateFrequencyUseCaseDef)
        module.saveMapping(priceInfoUpdateFrequencyUseCaseIndexKey, priceInfoUpdateFrequencyUseCaseInstance)
        Pair(module, priceInfoUpdateFrequencyUseCaseInstance)

        // Factory, like the other two event flows under app.events2, while
        // BottomSheetStateEventFlow, BottomSheetStateChangeEventFlow and MapAnimateRequestFlow are
        // Singleton.
        val arrowEventFlowDef = BeanDefinition<ArrowEventFlow>(
            rootScopeQualifier, ArrowEventFlow::class, null, { _, _ ->
                ArrowEventFlow()
            }, Kind.Factory, emptyList()
        )
        val arrowEventFlowIndexKey = indexKey(arrowEventFlowDef.primaryType, null, rootScopeQualifier)
        val arrowEventFlowInstance = FactoryInstanceFactory(arrowEventFlowDef)
        module.saveMapping(arrowEventFlowIndexKey, arrowEventFlowInstance)
        Pair(module, arrowEventFlowInstance)

        // AuthTokenStore and AuthProvider are separate Singleton definitions. Neither lambda reads
        // the other, so their order here does not tie one to the other.
        val authTokenStoreDef = BeanDefinition<AuthTokenStore>(
            rootScopeQualifier, AuthTokenStore::class, null, { _, _ ->
                AuthTokenStore()
            }, Kind.Singleton, emptyList()
        )
        val authTokenStoreIndexKey = indexKey(authTokenStoreDef.primaryType, null, rootScopeQualifier)
        val authTokenStoreInstance = SingleInstanceFactory<AuthTokenStore>(authTokenStoreDef)
        module.saveMapping(authTokenStoreIndexKey, authTokenStoreInstance)
        if (module.createdAtStart) module.eagerInstances.add(authTokenStoreInstance)
        Pair(module, authTokenStoreInstance)

        val authProviderDef = BeanDefinition<AuthProvider>(
            rootScopeQualifier, AuthProvider::class, null, { _, _ ->
                AuthProvider()
            }, Kind.Singleton, emptyList()
        )
        val authProviderIndexKey = indexKey(authProviderDef.primaryType, null, rootScopeQualifier)
        val authProviderInstance = SingleInstanceFactory<AuthProvider>(authProviderDef)
        module.saveMapping(authProviderIndexKey, authProviderInstance)
        if (module.createdAtStart) module.eagerInstances.add(authProviderInstance)
        Pair(module, authProviderInstance)

        // This lambda always throws UnsupportedOperationException, so nothing is ever produced for
        // the Void key. It still goes through the same createdAtStart check as every other
        // Singleton.
        val voidDef = BeanDefinition<Void>(
            rootScopeQualifier, Void::class, null, { _, _ ->
                throw UnsupportedOperationException()
            }, Kind.Singleton, emptyList()
        )
        val voidIndexKey = indexKey(voidDef.primaryType, null, rootScopeQualifier)
        val voidInstance = SingleInstanceFactory<Void>(voidDef)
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
        val trustManagersDef = BeanDefinition<Array<TrustManager>>(
            rootScopeQualifier, Array<TrustManager>::class, null, { _, _ ->
                managers
            }, Kind.Singleton, emptyList()
        )
        val trustManagersIndexKey = indexKey(trustManagersDef.primaryType, null, rootScopeQualifier)
        val trustManagersInstance = SingleInstanceFactory<Array<TrustManager>>(trustManagersDef)
        module.saveMapping(trustManagersIndexKey, trustManagersInstance)
        if (module.createdAtStart) module.eagerInstances.add(trustManagersInstance)
        Pair(module, trustManagersInstance)

        // Context is resolved from scope only when this lambda runs, and the result of
        // AccountManager.get is what gets registered.
        val accountManagerDef = BeanDefinition<AccountManager>(
            rootScopeQualifier, AccountManager::class, null, { scope, _ ->
                AccountManager.get(scope.get<Context>())
            }, Kind.Singleton, emptyList()
        )
        val accountManagerIndexKey = indexKey(accountManagerDef.primaryType, null, rootScopeQualifier)
        val accountManagerInstance = SingleInstanceFactory<AccountManager>(accountManagerDef)
        module.saveMapping(accountManagerIndexKey, accountManagerInstance)
        if (module.createdAtStart) module.eagerInstances.add(accountManagerInstance)
        Pair(module, accountManagerInstance)

        // UserAccountManager is a separate type from the platform AccountManager above and has its
        // own key.
        val userAccountManagerDef = BeanDefinition<UserAccountManager>(
            rootScopeQualifier, UserAccountManager::class, null, { _, _ ->
                UserAccountManager()
            }, Kind.Singleton, emptyList()
        )
        val userAccountManagerIndexKey = indexKey(userAccountManagerDef.primaryType, null, rootScopeQualifier)
        val userAccountManagerInstance = SingleInstanceFactory<UserAccountManager>(userAccountManagerDef)
        module.saveMapping(userAccountManagerIndexKey, userAccountManagerInstance)
        if (module.createdAtStart) module.eagerInstances.add(userAccountManagerInstance)
        Pair(module, userAccountManagerInstance)

        val showDialogRequestBusDef = BeanDefinition<ShowDialogRequestBus>(
            rootScopeQualifier, ShowDialogRequestBus::class, null, { _, _ ->
                ShowDialogRequestBus()
            }, Kind.Singleton, emptyList()
        )
        val showDialogRequestBusIndexKey = indexKey(showDialogRequestBusDef.primaryType, null, rootScopeQualifier)
        val showDialogRequestBusInstance = SingleInstanceFactory<ShowDialogRequestBus>(showDialogRequestBusDef)
        module.saveMapping(showDialogRequestBusIndexKey, showDialogRequestBusInstance)
        if (module.createdAtStart) module.eagerInstances.add(showDialogRequestBusInstance)
        Pair(module, showDialogRequestBusInstance)

        val sessionStoreDef = BeanDefinition<SessionStore>(
            rootScopeQualifier, SessionStore::class, null, { _, _ ->
                SessionStore()
            }, Kind.Singleton, emptyList()
        )
        val sessionStoreIndexKey = indexKey(sessionStoreDef.primaryType, null, rootScopeQualifier)
        val sessionStoreInstance = SingleInstanceFactory<SessionStore>(sessionStoreDef)
        module.saveMapping(sessionStoreIndexKey, sessionStoreInstance)
        if (module.createdAtStart) module.eagerInstances.add(sessionStoreInstance)
        Pair(module, sessionStoreInstance)

        val configStoreDef = BeanDefinition<ConfigStore>(
            rootScopeQualifier, ConfigStore::class, null, { _, _ ->
                ConfigStore()
            }, Kind.Singleton, emptyList()
        )
        val configStoreIndexKey = indexKey(configStoreDef.primaryType, null, rootScopeQualifier)
        val configStoreInstance = SingleInstanceFactory<ConfigStore>(configStoreDef)
        module.saveMapping(configStoreIndexKey, configStoreInstance)
        if (module.createdAtStart) module.eagerInstances.add(configStoreInstance)
        Pair(module, configStoreInstance)

        // KeyStore.getInstance returns a store that has not been loaded. Callers must call load
        // (with null arguments for an empty store) before reading or writing entries, otherwise
        // KeyStoreException is thrown. Nothing here loads it.
        val keyStoreDef = BeanDefinition<KeyStore>(
            rootScopeQualifier, KeyStore::class, null, { _, _ ->
                KeyStore.getInstance(KeyStore.getDefaultType())
            }, Kind.Singleton, emptyList()
        )
        val keyStoreIndexKey = indexKey(keyStoreDef.primaryType, null, rootScopeQualifier)
        val keyStoreInstance = SingleInstanceFactory<KeyStore>(keyStoreDef)
        module.saveMapping(keyStoreIndexKey, keyStoreInstance)
        if (module.createdAtStart) module.eagerInstances.add(keyStoreInstance)
        Pair(module, keyStoreInstance)

        // A separate TrustManagerFactory from the one built inside managers, and it is not
        // initialised here. Calling getTrustManagers before init throws IllegalStateException.
        val trustManagerFactoryDef = BeanDefinition<TrustManagerFactory>(
            rootScopeQualifier, TrustManagerFactory::class, null, { _, _ ->
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            }, Kind.Singleton, emptyList()
        )
        val trustManagerFactoryIndexKey = indexKey(trustManagerFactoryDef.primaryType, null, rootScopeQualifier)
        val trustManagerFactoryInstance = SingleInstanceFactory<TrustManagerFactory>(trustManagerFactoryDef)
        module.saveMapping(trustManagerFactoryIndexKey, trustManagerFactoryInstance)
        if (module.createdAtStart) module.eagerInstances.add(trustManagerFactoryInstance)
        Pair(module, trustManagerFactoryInstance)

        // SSLSocketFactory.getDefault is declared to return SocketFactory, so the cast narrows the
        // type. The factory comes from the default SSL context, not from the managers array above;
        // changing one does not change the other.
        val sslSocketFactoryDef = BeanDefinition<SSLSocketFactory>(
            rootScopeQualifier, SSLSocketFactory::class, null, { _, _ ->
                SSLSocketFactory.getDefault() as SSLSocketFactory
            }, Kind.Singleton, emptyList()
        )
        val sslSocketFactoryIndexKey = indexKey(sslSocketFactoryDef.primaryType, null, rootScopeQualifier)
        val sslSocketFactoryInstance = SingleInstanceFactory<SSLSocketFactory>(sslSocketFactoryDef)
        module.saveMapping(sslSocketFactoryIndexKey, sslSocketFactoryInstance)
        if (module.createdAtStart) module.eagerInstances.add(sslSocketFactoryInstance)
        Pair(module, sslSocketFactoryInstance)

        // The cast holds because managers has exactly one element, built as an X509TrustManager.
        // Both keys return that same object, so an identity check between the two results is true
        // as long as the array is not written to.
        val x509TrustManagerDef = BeanDefinition<X509TrustManager>(
            rootScopeQualifier, X509TrustManager::class, null, { _, _ ->
                managers[0] as X509TrustManager
            }, Kind.Singleton, emptyList()
        )
        val x509TrustManagerIndexKey = indexKey(x509TrustManagerDef.primaryType, null, rootScopeQualifier)
        val x509TrustManagerInstance = SingleInstanceFactory<X509TrustManager>(x509TrustManagerDef)
        module.saveMapping(x509TrustManagerIndexKey, x509TrustManagerInstance)
        if (module.createdAtStart) module.eagerInstances.add(x509TrustManagerInstance)
        Pair(module, x509TrustManagerInstance)

        val deviceInfoStoreDef = BeanDefinition<DeviceInfoStore>(
            rootScopeQualifier, DeviceInfoStore::class, null, { _, _ ->
                DeviceInfoStore()
            }, Kind.Singleton, emptyList()
        )
        val deviceInfoStoreIndexKey = indexKey(deviceInfoStoreDef.primaryType, null, rootScopeQualifier)
        val deviceInfoStoreInstance = SingleInstanceFactory<DeviceInfoStore>(deviceInfoStoreDef)
        module.saveMapping(deviceInfoStoreIndexKey, deviceInfoStoreInstance)
        if (module.createdAtStart) module.eagerInstances.add(deviceInfoStoreInstance)
        Pair(module, deviceInfoStoreInstance)

        val localCacheDef = BeanDefinition<LocalCache>(
            rootScopeQualifier, LocalCache::class, null, { _, _ ->
                LocalCache()
            }, Kind.Singleton, emptyList()
        )
        val localCacheIndexKey = indexKey(localCacheDef.primaryType, null, rootScopeQualifier)
        val localCacheInstance = SingleInstanceFactory<LocalCache>(localCacheDef)
        module.saveMapping(localCacheIndexKey, localCacheInstance)
        if (module.createdAtStart) module.eagerInstances.add(localCacheInstance)
        Pair(module, localCacheInstance)

        val appPreferencesDef = BeanDefinition<AppPreferences>(
            rootScopeQualifier, AppPreferences::class, null, { _, _ ->
                AppPreferences()
            }, Kind.Singleton, emptyList()
        )
        val appPreferencesIndexKey = indexKey(appPreferencesDef.primaryType, null, rootScopeQualifier)
        val appPreferencesInstance = SingleInstanceFactory<AppPreferences>(appPreferencesDef)
        module.saveMapping(appPreferencesIndexKey, appPreferencesInstance)
        if (module.createdAtStart) module.eagerInstances.add(appPreferencesInstance)
        Pair(module, appPreferencesInstance)

        // From here on, the Retrofit-backed APIs are Singleton, unlike AppUpdateApi and
        // ServiceCategoriesApi. They therefore pass through the createdAtStart check, and if that
        // flag is set, their lambdas are the ones that need Retrofit.
        val initialApiDef = BeanDefinition<InitialApi>(
            rootScopeQualifier, InitialApi::class, null, { scope, _ ->
                scope.get<Retrofit>().create(InitialApi::class.java)
            }, Kind.Singleton, emptyList()
        )
        val initialApiIndexKey = indexKey(initialApiDef.primaryType, null, rootScopeQualifier)
        val initialApiInstance = SingleInstanceFactory<InitialApi>(initialApiDef)
        module.saveMapping(initialApiIndexKey, initialApiInstance)
        if (module.createdAtStart) module.eagerInstances.add(initialApiInstance)
        Pair(module, initialApiInstance)

        val favoriteApiDef = BeanDefinition<FavoriteApi>(
            rootScopeQualifier, FavoriteApi::class, null, { scope, _ ->
                scope.get<Retrofit>().create(FavoriteApi::class.java)
            }, Kind.Singleton, emptyList()
        )
        val favoriteApiIndexKey = indexKey(favoriteApiDef.primaryType, null, rootScopeQualifier)
        val favoriteApiInstance = SingleInstanceFactory<FavoriteApi>(favoriteApiDef)
        module.saveMapping(favoriteApiIndexKey, favoriteApiInstance)
        if (module.createdAtStart) module.eagerInstances.add(favoriteApiInstance)
        Pair(module, favoriteApiInstance)

        val userApiDef = BeanDefinition<UserApi>(
            rootScopeQualifier, UserApi::class, null, { scope, _ ->
                scope.get<Retrofit>().create(UserApi::class.java)
            }, Kind.Singleton, emptyList()
        )
        val userApiIndexKey = indexKey(userApiDef.primaryType, null, rootScopeQualifier)
        val userApiInstance = SingleInstanceFactory<UserApi>(userApiDef)
        module.saveMapping(userApiIndexKey, userApiInstance)
        if (module.createdAtStart) module.eagerInstances.add(userApiInstance)
        Pair(module, userApiInstance)

        val favoriteCandidateStoreDef = BeanDefinition<FavoriteCandidateStore>(
            rootScopeQualifier, FavoriteCandidateStore::class, null, { _, _ ->
                FavoriteCandidateStore()
            }, Kind.Singleton, emptyList()
        )
        val favoriteCandidateStoreIndexKey = indexKey(favoriteCandidateStoreDef.primaryType, null, rootScopeQualifier)
        val favoriteCandidateStoreInstance = SingleInstanceFactory<FavoriteCandidateStore>(favoriteCandidateStoreDef)
        module.saveMapping(favoriteCandidateStoreIndexKey, favoriteCandidateStoreInstance)
        if (module.createdAtStart) module.eagerInstances.add(favoriteCandidateStoreInstance)
        Pair(module, favoriteCandidateStoreInstance)

        val isInRideDataStoreDef = BeanDefinition<IsInRideDataStore>(
            rootScopeQualifier, IsInRideDataStore::class, null, { _, _ ->
                IsInRideDataStore()
            }, Kind.Singleton, emptyList()
        )
        val isInRideDataStoreIndexKey = indexKey(isInRideDataStoreDef.primaryType, null, rootScopeQualifier)
        val isInRideDataStoreInstance = SingleInstanceFactory<IsInRideDataStore>(isInRideDataStoreDef)
        module.saveMapping(isInRideDataStoreIndexKey, isInRideDataStoreInstance)
        if (module.createdAtStart) module.eagerInstances.add(isInRideDataStoreInstance)
        Pair(module, isInRideDataStoreInstance)

        // Built with its constructor rather than through Retrofit.create, so it does not look up
        // Retrofit. The same holds for FavoriteLocationApi, TipApi, SmartLocationApi, TicketApi,
        // PaymentApi and RideRequestApi.
        val appConfigApiDef = BeanDefinition<AppConfigApi>(
            rootScopeQualifier, AppConfigApi::class, null, { _, _ ->
                AppConfigApi()
            }, Kind.Singleton, emptyList()
        )
        val appConfigApiIndexKey = indexKey(appConfigApiDef.primaryType, null, rootScopeQualifier)
        val appConfigApiInstance = SingleInstanceFactory<AppConfigApi>(appConfigApiDef)
        module.saveMapping(appConfigApiIndexKey, appConfigApiInstance)
        if (module.createdAtStart) module.eagerInstances.add(appConfigApiInstance)
        Pair(module, appConfigApiInstance)

        // A Retrofit-backed Singleton; Retrofit is resolved when the lambda runs.
        val appApiDef = BeanDefinition<AppApi>(
            rootScopeQualifier, AppApi::class, null, { scope, _ ->
                scope.get<Retrofit>().create(AppApi::class.java)
            }, Kind.Singleton, emptyList()
        )
        val appApiIndexKey = indexKey(appApiDef.primaryType, null, rootScopeQualifier)
        val appApiInstance = SingleInstanceFactory<AppApi>(appApiDef)
        module.saveMapping(appApiIndexKey, appApiInstance)
        if (module.createdAtStart) module.eagerInstances.add(appApiInstance)
        Pair(module, appApiInstance)

        val referralApiDef = BeanDefinition<ReferralApi>(
            rootScopeQualifier, ReferralApi::class, null, { scope, _ ->
                scope.get<Retrofit>().create(ReferralApi::class.java)
            }, Kind.Singleton, emptyList()
        )
        val referralApiIndexKey = indexKey(referralApiDef.primaryType, null, rootScopeQualifier)
        val referralApiInstance = SingleInstanceFactory<ReferralApi>(referralApiDef)
        module.saveMapping(referralApiIndexKey, referralApiInstance)
        if (module.createdAtStart) module.eagerInstances.add(referralApiInstance)
        Pair(module, referralApiInstance)

        // AppNavigator and CancellationNavigator are separate Singleton definitions with no link
        // between them in this method.
        val appNavigatorDef = BeanDefinition<AppNavigator>(
            rootScopeQualifier, AppNavigator::class, null, { _, _ ->
                AppNavigator()
            }, Kind.Singleton, emptyList()
        )
        val appNavigatorIndexKey = indexKey(appNavigatorDef.primaryType, null, rootScopeQualifier)
        val appNavigatorInstance = SingleInstanceFactory<AppNavigator>(appNavigatorDef)
        module.saveMapping(appNavigatorIndexKey, appNavigatorInstance)
        if (module.createdAtStart) module.eagerInstances.add(appNavigatorInstance)
        Pair(module, appNavigatorInstance)

        val navigationStoreDef = BeanDefinition<NavigationStore>(
            rootScopeQualifier, NavigationStore::class, null, { _, _ ->
                NavigationStore()
            }, Kind.Singleton, emptyList()
        )
        val navigationStoreIndexKey = indexKey(navigationStoreDef.primaryType, null, rootScopeQualifier)
        val navigationStoreInstance = SingleInstanceFactory<NavigationStore>(navigationStoreDef)
        module.saveMapping(navigationStoreIndexKey, navigationStoreInstance)
        if (module.createdAtStart) module.eagerInstances.add(navigationStoreInstance)
        Pair(module, navigationStoreInstance)

        val notificationServiceDef = BeanDefinition<NotificationService>(
            rootScopeQualifier, NotificationService::class, null, { _, _ ->
                NotificationService()
            }, Kind.Singleton, emptyList()
        )
        val notificationServiceIndexKey = indexKey(notificationServiceDef.primaryType, null, rootScopeQualifier)
        val notificationServiceInstance = SingleInstanceFactory<NotificationService>(notificationServiceDef)
        module.saveMapping(notificationServiceIndexKey, notificationServiceInstance)
        if (module.createdAtStart) module.eagerInstances.add(notificationServiceInstance)
        Pair(module, notificationServiceInstance)

        val analyticsStoreDef = BeanDefinition<AnalyticsStore>(
            rootScopeQualifier, AnalyticsStore::class, null, { _, _ ->
                AnalyticsStore()
            }, Kind.Singleton, emptyList()
        )
        val analyticsStoreIndexKey = indexKey(analyticsStoreDef.primaryType, null, rootScopeQualifier)
        val analyticsStoreInstance = SingleInstanceFactory<AnalyticsStore>(analyticsStoreDef)
        module.saveMapping(analyticsStoreIndexKey, analyticsStoreInstance)
        if (module.createdAtStart) module.eagerInstances.add(analyticsStoreInstance)
        Pair(module, analyticsStoreInstance)

        val preferenceStoreDef = BeanDefinition<PreferenceStore>(
            rootScopeQualifier, PreferenceStore::class, null, { _, _ ->
                PreferenceStore()
            }, Kind.Singleton, emptyList()
        )
        val preferenceStoreIndexKey = indexKey(preferenceStoreDef.primaryType, null, rootScopeQualifier)
        val preferenceStoreInstance = SingleInstanceFactory<PreferenceStore>(preferenceStoreDef)
        module.saveMapping(preferenceStoreIndexKey, preferenceStoreInstance)
        if (module.createdAtStart) module.eagerInstances.add(preferenceStoreInstance)
        Pair(module, preferenceStoreInstance)

        val userStatusStoreDef = BeanDefinition<UserStatusStore>(
            rootScopeQualifier, UserStatusStore::class, null, { _, _ ->
                UserStatusStore()
            }, Kind.Singleton, emptyList()
        )
        val userStatusStoreIndexKey = indexKey(userStatusStoreDef.primaryType, null, rootScopeQualifier)
        val userStatusStoreInstance = SingleInstanceFactory<UserStatusStore>(userStatusStoreDef)
        module.saveMapping(userStatusStoreIndexKey, userStatusStoreInstance)
        if (module.createdAtStart) module.eagerInstances.add(userStatusStoreInstance)
        Pair(module, userStatusStoreInstance).bind(UserStatusStore2::class)

        // Factory, in the middle of a run of Singleton definitions; it never goes into
        // eagerInstances.
        val getCurrentUserIdDef = BeanDefinition<GetCurrentUserId>(
            rootScopeQualifier, GetCurrentUserId::class, null, { _, _ ->
                GetCurrentUserId()
            }, Kind.Factory, emptyList()
        )
        val getCurrentUserIdIndexKey = indexKey(getCurrentUserIdDef.primaryType, null, rootScopeQualifier)
        val getCurrentUserIdInstance = FactoryInstanceFactory(getCurrentUserIdDef)
        module.saveMapping(getCurrentUserIdIndexKey, getCurrentUserIdInstance)
        Pair(module, getCurrentUserIdInstance)

        // Singleton, while DeleteAccountUseCase, SaveProfileUseCase and HasProfileUseCase are
        // Factory.
        val logoutUseCaseDef = BeanDefinition<LogoutUseCase>(
            rootScopeQualifier, LogoutUseCase::class, null, { _, _ ->
                LogoutUseCase()
            }, Kind.Singleton, emptyList()
        )
        val logoutUseCaseIndexKey = indexKey(logoutUseCaseDef.primaryType, null, rootScopeQualifier)
        val logoutUseCaseInstance = SingleInstanceFactory<LogoutUseCase>(logoutUseCaseDef)
        module.saveMapping(logoutUseCaseIndexKey, logoutUseCaseInstance)
        if (module.createdAtStart) module.eagerInstances.add(logoutUseCaseInstance)
        Pair(module, logoutUseCaseInstance)

        val userRepositoryDef = BeanDefinition<UserRepository>(
            rootScopeQualifier, UserRepository::class, null, { _, _ ->
                UserRepository()
            }, Kind.Singleton, emptyList()
        )
        val userRepositoryIndexKey = indexKey(userRepositoryDef.primaryType, null, rootScopeQualifier)
        val userRepositoryInstance = SingleInstanceFactory<UserRepository>(userRepositoryDef)
        module.saveMapping(userRepositoryIndexKey, userRepositoryInstance)
        if (module.createdAtStart) module.eagerInstances.add(userRepositoryInstance)
        Pair(module, userRepositoryInstance)

        val inRideNotificationDismissHandlerDef = BeanDefinition<InRideNotificationDismissHandler>(
            rootScopeQualifier, InRideNotificationDismissHandler::class, null, { _, _ ->
                InRideNotificationDismissHandler()
            }, Kind.Singleton, emptyList()
        )
        val inRideNotificationDismissHandlerIndexKey = indexKey(inRideNotificationDismissHandlerDef.primaryType, null, rootScopeQualifier)
        val inRideNotificationDismissHandlerInstance = SingleInstanceFactory<InRideNotificationDismissHandler>(inRideNotificationDismissHandlerDef)
        module.saveMapping(inRideNotificationDismissHandlerIndexKey, inRideNotificationDismissHandlerInstance)
        if (module.createdAtStart) module.eagerInstances.add(inRideNotificationDismissHandlerInstance)
        Pair(module, inRideNotificationDismissHandlerInstance)

        // A plain Gson() uses the library defaults: no custom type adapters, null fields left out
        // when serialising, and HTML-sensitive characters escaped. Any change to that
        // configuration affects everything that resolves Gson from this key.
        val gsonDef = BeanDefinition<Gson>(
            rootScopeQualifier, Gson::class, null, { _, _ ->
                Gson()
            }, Kind.Singleton, emptyList()
        )
        val gsonIndexKey = indexKey(gsonDef.primaryType, null, rootScopeQualifier)
        val gsonInstance = SingleInstanceFactory<Gson>(gsonDef)
        module.saveMapping(gsonIndexKey, gsonInstance)
        if (module.createdAtStart) module.eagerInstances.add(gsonInstance)
        Pair(module, gsonInstance)

        val basicServiceDef = BeanDefinition<BasicService>(
            rootScopeQualifier, BasicService::class, null, { _, _ ->
                BasicService()
            }, Kind.Singleton, emptyList()
        )
        val basicServiceIndexKey = indexKey(basicServiceDef.primaryType, null, rootScopeQualifier)
        val basicServiceInstance = SingleInstanceFactory<BasicService>(basicServiceDef)
        module.saveMapping(basicServiceIndexKey, basicServiceInstance)
        if (module.createdAtStart) module.eagerInstances.add(basicServiceInstance)
        Pair(module, basicServiceInstance)

        // Constructed with no arguments; the lambda does not resolve any of the stores or APIs
        // registered above.
        val coreRepositoryDef = BeanDefinition<CoreRepository>(
            rootScopeQualifier, CoreRepository::class, null, { _, _ ->
                CoreRepository()
            }, Kind.Singleton, emptyList()
        )
        val coreRepositoryIndexKey = indexKey(coreRepositoryDef.primaryType, null, rootScopeQualifier)
        val coreRepositoryInstance = SingleInstanceFactory<CoreRepository>(coreRepositoryDef)
        module.saveMapping(coreRepositoryIndexKey, coreRepositoryInstance)
        if (module.createdAtStart) module.eagerInstances.add(coreRepositoryInstance)
        Pair(module, coreRepositoryInstance)

        val rideRequestDataStoreDef = BeanDefinition<RideRequestDataStore>(
            rootScopeQualifier, RideRequestDataStore::class, null, { _, _ ->
                RideRequestDataStore()
            }, Kind.Singleton, emptyList()
        )
        val rideRequestDataStoreIndexKey = indexKey(rideRequestDataStoreDef.primaryType, null, rootScopeQualifier)
        val rideRequestDataStoreInstance = SingleInstanceFactory<RideRequestDataStore>(rideRequestDataStoreDef)
        module.saveMapping(rideRequestDataStoreIndexKey, rideRequestDataStoreInstance)
        if (module.createdAtStart) module.eagerInstances.add(rideRequestDataStoreInstance)
        Pair(module, rideRequestDataStoreInstance)

        val getActiveRideRequestUseCaseDef = BeanDefinition<GetActiveRideRequestUseCase>(
            rootScopeQualifier, GetActiveRideRequestUseCase::class, null, { _, _ ->
                GetActiveRideRequestUseCase()
            }, Kind.Singleton, emptyList()
        )
        val getActiveRideRequestUseCaseIndexKey = indexKey(getActiveRideRequestUseCaseDef.primaryType, null, rootScopeQualifier)
        val getActiveRideRequestUseCaseInstance = SingleInstanceFactory<GetActiveRideRequestUseCase>(getActiveRideRequestUseCaseDef)
        module.saveMapping(getActiveRideRequestUseCaseIndexKey, getActiveRideRequestUseCaseInstance)
        if (module.createdAtStart) module.eagerInstances.add(getActiveRideRequestUseCaseInstance)
        Pair(module, getActiveRideRequestUseCaseInstance)

        val favoriteLocationApiDef = BeanDefinition<FavoriteLocationApi>(
            rootScopeQualifier, FavoriteLocationApi::class, null, { _, _ ->
                FavoriteLocationApi()
            }, Kind.Singleton, emptyList()
        )
        val favoriteLocationApiIndexKey = indexKey(favoriteLocationApiDef.primaryType, null, rootScopeQualifier)
        val favoriteLocationApiInstance = SingleInstanceFactory<FavoriteLocationApi>(favoriteLocationApiDef)
        module.saveMapping(favoriteLocationApiIndexKey, favoriteLocationApiInstance)
        if (module.createdAtStart) module.eagerInstances.add(favoriteLocationApiInstance)
        Pair(module, favoriteLocationApiInstance)

        val rideDataSourceDef = BeanDefinition<RideDataSource>(
            rootScopeQualifier, RideDataSource::class, null, { _, _ ->
                RideDataSource()
            }, Kind.Singleton, emptyList()
        )
        val rideDataSourceIndexKey = indexKey(rideDataSourceDef.primaryType, null, rootScopeQualifier)
        val rideDataSourceInstance = SingleInstanceFactory<RideDataSource>(rideDataSourceDef)
        module.saveMapping(rideDataSourceIndexKey, rideDataSourceInstance)
        if (module.createdAtStart) module.eagerInstances.add(rideDataSourceInstance)
        Pair(module, rideDataSourceInstance)

        // A Retrofit-backed Singleton, unlike RideRequestApi further down, which is built with its
        // constructor.
        val rideApiDef = BeanDefinition<RideApi>(
            rootScopeQualifier, RideApi::class, null, { scope, _ ->
                scope.get<Retrofit>().create(RideApi::class.java)
            }, Kind.Singleton, emptyList()
        )
        val rideApiIndexKey = indexKey(rideApiDef.primaryType, null, rootScopeQualifier)
        val rideApiInstance = SingleInstanceFactory<RideApi>(rideApiDef)
        module.saveMapping(rideApiIndexKey, rideApiInstance)
        if (module.createdAtStart) module.eagerInstances.add(rideApiInstance)
        Pair(module, rideApiInstance)

        val cancellationNavigatorDef = BeanDefinition<CancellationNavigator>(
            rootScopeQualifier, CancellationNavigator::class, null, { _, _ ->
                CancellationNavigator()
            }, Kind.Singleton, emptyList()
        )
        val cancellationNavigatorIndexKey = indexKey(cancellationNavigatorDef.primaryType, null, rootScopeQualifier)
        val cancellationNavigatorInstance = SingleInstanceFactory<CancellationNavigator>(cancellationNavigatorDef)
        module.saveMapping(cancellationNavigatorIndexKey, cancellationNavigatorInstance)
        if (module.createdAtStart) module.eagerInstances.add(cancellationNavigatorInstance)
        Pair(module, cancellationNavigatorInstance)

        val submitDorreVanUseCaseDef = BeanDefinition<SubmitDorreVanUseCase>(
            rootScopeQualifier, SubmitDorreVanUseCase::class, null, { _, _ ->
                SubmitDorreVanUseCase()
            }, Kind.Singleton, emptyList()
        )
        val submitDorreVanUseCaseIndexKey = indexKey(submitDorreVanUseCaseDef.primaryType, null, rootScopeQualifier)
        val submitDorreVanUseCaseInstance = SingleInstanceFactory<SubmitDorreVanUseCase>(submitDorreVanUseCaseDef)
        module.saveMapping(submitDorreVanUseCaseIndexKey, submitDorreVanUseCaseInstance)
        if (module.createdAtStart) module.eagerInstances.add(submitDorreVanUseCaseInstance)
        Pair(module, submitDorreVanUseCaseInstance)

        // GetRideStatus and GetRideStatusV22UseCase are separate types with separate keys, and
        // both are Singleton.
        val getRideStatusDef = BeanDefinition<GetRideStatus>(
            rootScopeQualifier, GetRideStatus::class, null, { _, _ ->
                GetRideStatus()
            }, Kind.Singleton, emptyList()
        )
        val getRideStatusIndexKey = indexKey(getRideStatusDef.primaryType, null, rootScopeQualifier)
        val getRideStatusInstance = SingleInstanceFactory<GetRideStatus>(getRideStatusDef)
        module.saveMapping(getRideStatusIndexKey, getRideStatusInstance)
        if (module.createdAtStart) module.eagerInstances.add(getRideStatusInstance)
        Pair(module, getRideStatusInstance)

        val tipDataStoreDef = BeanDefinition<TipDataStore>(
            rootScopeQualifier, TipDataStore::class, null, { _, _ ->
                TipDataStore()
            }, Kind.Singleton, emptyList()
        )
        val tipDataStoreIndexKey = indexKey(tipDataStoreDef.primaryType, null, rootScopeQualifier)
        val tipDataStoreInstance = SingleInstanceFactory<TipDataStore>(tipDataStoreDef)
        module.saveMapping(tipDataStoreIndexKey, tipDataStoreInstance)
        if (module.createdAtStart) module.eagerInstances.add(tipDataStoreInstance)
        Pair(module, tipDataStoreInstance)

        val getRideReceiptDef = BeanDefinition<GetRideReceipt>(
            rootScopeQualifier, GetRideReceipt::class, null, { _, _ ->
                GetRideReceipt()
            }, Kind.Singleton, emptyList()
        )
        val getRideReceiptIndexKey = indexKey(getRideReceiptDef.primaryType, null, rootScopeQualifier)
        val getRideReceiptInstance = SingleInstanceFactory<GetRideReceipt>(getRideReceiptDef)
        module.saveMapping(getRideReceiptIndexKey, getRideReceiptInstance)
        if (module.createdAtStart) module.eagerInstances.add(getRideReceiptInstance)
        Pair(module, getRideReceiptInstance)

        val getRideWithExtraInfoDef = BeanDefinition<GetRideWithExtraInfo>(
            rootScopeQualifier, GetRideWithExtraInfo::class, null, { _, _ ->
                GetRideWithExtraInfo()
            }, Kind.Singleton, emptyList()
        )
        val getRideWithExtraInfoIndexKey = indexKey(getRideWithExtraInfoDef.primaryType, null, rootScopeQualifier)
        val getRideWithExtraInfoInstance = SingleInstanceFactory<GetRideWithExtraInfo>(getRideWithExtraInfoDef)
        module.saveMapping(getRideWithExtraInfoIndexKey, getRideWithExtraInfoInstance)
        if (module.createdAtStart) module.eagerInstances.add(getRideWithExtraInfoInstance)
        Pair(module, getRideWithExtraInfoInstance)

        // TipRepository, TipApi and TipDataStore are separate Singleton definitions, while
        // SubmitTipUseCase near the end is Factory.
        val tipRepositoryDef = BeanDefinition<TipRepository>(
            rootScopeQualifier, TipRepository::class, null, { _, _ ->
                TipRepository()
            }, Kind.Singleton, emptyList()
        )
        val tipRepositoryIndexKey = indexKey(tipRepositoryDef.primaryType, null, rootScopeQualifier)
        val tipRepositoryInstance = SingleInstanceFactory<TipRepository>(tipRepositoryDef)
        module.saveMapping(tipRepositoryIndexKey, tipRepositoryInstance)
        if (module.createdAtStart) module.eagerInstances.add(tipRepositoryInstance)
        Pair(module, tipRepositoryInstance)

        val getRideStatusV22UseCaseDef = BeanDefinition<GetRideStatusV22UseCase>(
            rootScopeQualifier, GetRideStatusV22UseCase::class, null, { _, _ ->
                GetRideStatusV22UseCase()
            }, Kind.Singleton, emptyList()
        )
        val getRideStatusV22UseCaseIndexKey = indexKey(getRideStatusV22UseCaseDef.primaryType, null, rootScopeQualifier)
        val getRideStatusV22UseCaseInstance = SingleInstanceFactory<GetRideStatusV22UseCase>(getRideStatusV22UseCaseDef)
        module.saveMapping(getRideStatusV22UseCaseIndexKey, getRideStatusV22UseCaseInstance)
        if (module.createdAtStart) module.eagerInstances.add(getRideStatusV22UseCaseInstance)
        Pair(module, getRideStatusV22UseCaseInstance)

        val tipApiDef = BeanDefinition<TipApi>(
            rootScopeQualifier, TipApi::class, null, { _, _ ->
                TipApi()
            }, Kind.Singleton, emptyList()
        )
        val tipApiIndexKey = indexKey(tipApiDef.primaryType, null, rootScopeQualifier)
        val tipApiInstance = SingleInstanceFactory<TipApi>(tipApiDef)
        module.saveMapping(tipApiIndexKey, tipApiInstance)
        if (module.createdAtStart) module.eagerInstances.add(tipApiInstance)
        Pair(module, tipApiInstance)

        val profileStoreDef = BeanDefinition<ProfileStore>(
            rootScopeQualifier, ProfileStore::class, null, { _, _ ->
                ProfileStore()
            }, Kind.Singleton, emptyList()
        )
        val profileStoreIndexKey = indexKey(profileStoreDef.primaryType, null, rootScopeQualifier)
        val profileStoreInstance = SingleInstanceFactory<ProfileStore>(profileStoreDef)
        module.saveMapping(profileStoreIndexKey, profileStoreInstance)
        if (module.createdAtStart) module.eagerInstances.add(profileStoreInstance)
        Pair(module, profileStoreInstance)

        // Registered with the same Singleton handling as every other type here.
        val serviceStubDef = BeanDefinition<ServiceStub>(
            rootScopeQualifier, ServiceStub::class, null, { _, _ ->
                ServiceStub()
            }, Kind.Singleton, emptyList()
        )
        val serviceStubIndexKey = indexKey(serviceStubDef.primaryType, null, rootScopeQualifier)
        val serviceStubInstance = SingleInstanceFactory<ServiceStub>(serviceStubDef)
        module.saveMapping(serviceStubIndexKey, serviceStubInstance)
        if (module.createdAtStart) module.eagerInstances.add(serviceStubInstance)
        Pair(module, serviceStubInstance)

        val simpleHelperDef = BeanDefinition<SimpleHelper>(
            rootScopeQualifier, SimpleHelper::class, null, { _, _ ->
                SimpleHelper()
            }, Kind.Singleton, emptyList()
        )
        val simpleHelperIndexKey = indexKey(simpleHelperDef.primaryType, null, rootScopeQualifier)
        val simpleHelperInstance = SingleInstanceFactory<SimpleHelper>(simpleHelperDef)
        module.saveMapping(simpleHelperIndexKey, simpleHelperInstance)
        if (module.createdAtStart) module.eagerInstances.add(simpleHelperInstance)
        Pair(module, simpleHelperInstance)

        // Singleton, while BooleanEventFlow is Factory; the two types have separate keys.
        val booleanStateFlowDef = BeanDefinition<BooleanStateFlow>(
            rootScopeQualifier, BooleanStateFlow::class, null, { _, _ ->
                BooleanStateFlow()
            }, Kind.Singleton, emptyList()
        )
        val booleanStateFlowIndexKey = indexKey(booleanStateFlowDef.primaryType, null, rootScopeQualifier)
        val booleanStateFlowInstance = SingleInstanceFactory<BooleanStateFlow>(booleanStateFlowDef)
        module.saveMapping(booleanStateFlowIndexKey, booleanStateFlowInstance)
        if (module.createdAtStart) module.eagerInstances.add(booleanStateFlowInstance)
        Pair(module, booleanStateFlowInstance)

        val searchDataSourceDef = BeanDefinition<SearchDataSource>(
            rootScopeQualifier, SearchDataSource::class, null, { _, _ ->
                SearchDataSource()
            }, Kind.Singleton, emptyList()
        )
        val searchDataSourceIndexKey = indexKey(searchDataSourceDef.primaryType, null, rootScopeQualifier)
        val searchDataSourceInstance = SingleInstanceFactory<SearchDataSource>(searchDataSourceDef)
        module.saveMapping(searchDataSourceIndexKey, searchDataSourceInstance)
        if (module.createdAtStart) module.eagerInstances.add(searchDataSourceInstance)
        Pair(module, searchDataSourceInstance)

        // A Retrofit-backed Singleton; an IllegalArgumentException for a non-interface type
        // surfaces when the lambda runs.
        val searchApiDef = BeanDefinition<SearchApi>(
            rootScopeQualifier, SearchApi::class, null, { scope, _ ->
                scope.get<Retrofit>().create(SearchApi::class.java)
            }, Kind.Singleton, emptyList()
        )
        val searchApiIndexKey = indexKey(searchApiDef.primaryType, null, rootScopeQualifier)
        val searchApiInstance = SingleInstanceFactory<SearchApi>(searchApiDef)
        module.saveMapping(searchApiIndexKey, searchApiInstance)
        if (module.createdAtStart) module.eagerInstances.add(searchApiInstance)
        Pair(module, searchApiInstance)

        val newsDataSourceDef = BeanDefinition<NewsDataSource>(
            rootScopeQualifier, NewsDataSource::class, null, { _, _ ->
                NewsDataSource()
            }, Kind.Singleton, emptyList()
        )
        val newsDataSourceIndexKey = indexKey(newsDataSourceDef.primaryType, null, rootScopeQualifier)
        val newsDataSourceInstance = SingleInstanceFactory<NewsDataSource>(newsDataSourceDef)
        module.saveMapping(newsDataSourceIndexKey, newsDataSourceInstance)
        if (module.createdAtStart) module.eagerInstances.add(newsDataSourceInstance)
        Pair(module, newsDataSourceInstance)

        val newsApiDef = BeanDefinition<NewsApi>(
            rootScopeQualifier, NewsApi::class, null, { scope, _ ->
                scope.get<Retrofit>().create(NewsApi::class.java)
            }, Kind.Singleton, emptyList()
        )
        val newsApiIndexKey = indexKey(newsApiDef.primaryType, null, rootScopeQualifier)
        val newsApiInstance = SingleInstanceFactory<NewsApi>(newsApiDef)
        module.saveMapping(newsApiIndexKey, newsApiInstance)
        if (module.createdAtStart) module.eagerInstances.add(newsApiInstance)
        Pair(module, newsApiInstance)

        val locationApiDef = BeanDefinition<LocationApi>(
            rootScopeQualifier, LocationApi::class, null, { scope, _ ->
                scope.get<Retrofit>().create(LocationApi::class.java)
            }, Kind.Singleton, emptyList()
        )
        val locationApiIndexKey = indexKey(locationApiDef.primaryType, null, rootScopeQualifier)
        val locationApiInstance = SingleInstanceFactory<LocationApi>(locationApiDef)
        module.saveMapping(locationApiIndexKey, locationApiInstance)
        if (module.createdAtStart) module.eagerInstances.add(locationApiInstance)
        Pair(module, locationApiInstance)

        // Built with its constructor, unlike LocationApi above, which goes through
        // Retrofit.create.
        val smartLocationApiDef = BeanDefinition<SmartLocationApi>(
            rootScopeQualifier, SmartLocationApi::class, null, { _, _ ->
                SmartLocationApi()
            }, Kind.Singleton, emptyList()
        )
        val smartLocationApiIndexKey = indexKey(smartLocationApiDef.primaryType, null, rootScopeQualifier)
        val smartLocationApiInstance = SingleInstanceFactory<SmartLocationApi>(smartLocationApiDef)
        module.saveMapping(smartLocationApiIndexKey, smartLocationApiInstance)
        if (module.createdAtStart) module.eagerInstances.add(smartLocationApiInstance)
        Pair(module, smartLocationApiInstance)

        // ReferralDataSource, ReferralDataStore, ReferralRepository and ReferralApi are four
        // distinct types with four distinct keys.
        val referralDataSourceDef = BeanDefinition<ReferralDataSource>(
            rootScopeQualifier, ReferralDataSource::class, null, { _, _ ->
                ReferralDataSource()
            }, Kind.Singleton, emptyList()
        )
        val referralDataSourceIndexKey = indexKey(referralDataSourceDef.primaryType, null, rootScopeQualifier)
        val referralDataSourceInstance = SingleInstanceFactory<ReferralDataSource>(referralDataSourceDef)
        module.saveMapping(referralDataSourceIndexKey, referralDataSourceInstance)
        if (module.createdAtStart) module.eagerInstances.add(referralDataSourceInstance)
        Pair(module, referralDataSourceInstance)

        val faqApiDef = BeanDefinition<FaqApi>(
            rootScopeQualifier, FaqApi::class, null, { scope, _ ->
                scope.get<Retrofit>().create(FaqApi::class.java)
            }, Kind.Singleton, emptyList()
        )
        val faqApiIndexKey = indexKey(faqApiDef.primaryType, null, rootScopeQualifier)
        val faqApiInstance = SingleInstanceFactory<FaqApi>(faqApiDef)
        module.saveMapping(faqApiIndexKey, faqApiInstance)
        if (module.createdAtStart) module.eagerInstances.add(faqApiInstance)
        Pair(module, faqApiInstance)

        val ticketApiDef = BeanDefinition<TicketApi>(
            rootScopeQualifier, TicketApi::class, null, { _, _ ->
                TicketApi()
            }, Kind.Singleton, emptyList()
        )
        val ticketApiIndexKey = indexKey(ticketApiDef.primaryType, null, rootScopeQualifier)
        val ticketApiInstance = SingleInstanceFactory<TicketApi>(ticketApiDef)
        module.saveMapping(ticketApiIndexKey, ticketApiInstance)
        if (module.createdAtStart) module.eagerInstances.add(ticketApiInstance)
        Pair(module, ticketApiInstance)

        val referralDataStoreDef = BeanDefinition<ReferralDataStore>(
            rootScopeQualifier, ReferralDataStore::class, null, { _, _ ->
                ReferralDataStore()
            }, Kind.Singleton, emptyList()
        )
        val referralDataStoreIndexKey = indexKey(referralDataStoreDef.primaryType, null, rootScopeQualifier)
        val referralDataStoreInstance = SingleInstanceFactory<ReferralDataStore>(referralDataStoreDef)
        module.saveMapping(referralDataStoreIndexKey, referralDataStoreInstance)
        if (module.createdAtStart) module.eagerInstances.add(referralDataStoreInstance)
        Pair(module, referralDataStoreInstance)

        val tripHistoryDef = BeanDefinition<TripHistory>(
            rootScopeQualifier, TripHistory::class, null, { _, _ ->
                TripHistory()
            }, Kind.Singleton, emptyList()
        )
        val tripHistoryIndexKey = indexKey(tripHistoryDef.primaryType, null, rootScopeQualifier)
        val tripHistoryInstance = SingleInstanceFactory<TripHistory>(tripHistoryDef)
        module.saveMapping(tripHistoryIndexKey, tripHistoryInstance)
        if (module.createdAtStart) module.eagerInstances.add(tripHistoryInstance)
        Pair(module, tripHistoryInstance)

        val referralRepositoryDef = BeanDefinition<ReferralRepository>(
            rootScopeQualifier, ReferralRepository::class, null, { _, _ ->
                ReferralRepository()
            }, Kind.Singleton, emptyList()
        )
        val referralRepositoryIndexKey = indexKey(referralRepositoryDef.primaryType, null, rootScopeQualifier)
        val referralRepositoryInstance = SingleInstanceFactory<ReferralRepository>(referralRepositoryDef)
        module.saveMapping(referralRepositoryIndexKey, referralRepositoryInstance)
        if (module.createdAtStart) module.eagerInstances.add(referralRepositoryInstance)
        Pair(module, referralRepositoryInstance)

        // SaveFcmToken, SendFcmToken and FcmTokenStore are three separate Singleton definitions.
        // Their lambdas do not reference one another.
        val saveFcmTokenDef = BeanDefinition<SaveFcmToken>(
            rootScopeQualifier, SaveFcmToken::class, null, { _, _ ->
                SaveFcmToken()
            }, Kind.Singleton, emptyList()
        )
        val saveFcmTokenIndexKey = indexKey(saveFcmTokenDef.primaryType, null, rootScopeQualifier)
        val saveFcmTokenInstance = SingleInstanceFactory<SaveFcmToken>(saveFcmTokenDef)
        module.saveMapping(saveFcmTokenIndexKey, saveFcmTokenInstance)
        if (module.createdAtStart) module.eagerInstances.add(saveFcmTokenInstance)
        Pair(module, saveFcmTokenInstance)

        val contextProviderDef = BeanDefinition<ContextProvider>(
            rootScopeQualifier, ContextProvider::class, null, { _, _ ->
                ContextProvider()
            }, Kind.Singleton, emptyList()
        )
        val contextProviderIndexKey = indexKey(contextProviderDef.primaryType, null, rootScopeQualifier)
        val contextProviderInstance = SingleInstanceFactory<ContextProvider>(contextProviderDef)
        module.saveMapping(contextProviderIndexKey, contextProviderInstance)
        if (module.createdAtStart) module.eagerInstances.add(contextProviderInstance)
        Pair(module, contextProviderInstance)

        val paymentApiDef = BeanDefinition<PaymentApi>(
            rootScopeQualifier, PaymentApi::class, null, { _, _ ->
                PaymentApi()
            }, Kind.Singleton, emptyList()
        )
        val paymentApiIndexKey = indexKey(paymentApiDef.primaryType, null, rootScopeQualifier)
        val paymentApiInstance = SingleInstanceFactory<PaymentApi>(paymentApiDef)
        module.saveMapping(paymentApiIndexKey, paymentApiInstance)
        if (module.createdAtStart) module.eagerInstances.add(paymentApiInstance)
        Pair(module, paymentApiInstance)

        // A Retrofit-backed Singleton; Retrofit is resolved only when the lambda runs.
        val creditApiDef = BeanDefinition<CreditApi>(
            rootScopeQualifier, CreditApi::class, null, { scope, _ ->
                scope.get<Retrofit>().create(CreditApi::class.java)
            }, Kind.Singleton, emptyList()
        )
        val creditApiIndexKey = indexKey(creditApiDef.primaryType, null, rootScopeQualifier)
        val creditApiInstance = SingleInstanceFactory<CreditApi>(creditApiDef)
        module.saveMapping(creditApiIndexKey, creditApiInstance)
        if (module.createdAtStart) module.eagerInstances.add(creditApiInstance)
        Pair(module, creditApiInstance)

        val suggestionServiceDef = BeanDefinition<SuggestionService>(
            rootScopeQualifier, SuggestionService::class, null, { _, _ ->
                SuggestionService()
            }, Kind.Singleton, emptyList()
        )
        val suggestionServiceIndexKey = indexKey(suggestionServiceDef.primaryType, null, rootScopeQualifier)
        val suggestionServiceInstance = SingleInstanceFactory<SuggestionService>(suggestionServiceDef)
        module.saveMapping(suggestionServiceIndexKey, suggestionServiceInstance)
        if (module.createdAtStart) module.eagerInstances.add(suggestionServiceInstance)
        Pair(module, suggestionServiceInstance)

        val brateNorAdsDataStoreDef = BeanDefinition<BrateNorAdsDataStore>(
            rootScopeQualifier, BrateNorAdsDataStore::class, null, { _, _ ->
                BrateNorAdsDataStore()
            }, Kind.Singleton, emptyList()
        )
        val brateNorAdsDataStoreIndexKey = indexKey(brateNorAdsDataStoreDef.primaryType, null, rootScopeQualifier)
        val brateNorAdsDataStoreInstance = SingleInstanceFactory<BrateNorAdsDataStore>(brateNorAdsDataStoreDef)
        module.saveMapping(brateNorAdsDataStoreIndexKey, brateNorAdsDataStoreInstance)
        if (module.createdAtStart) module.eagerInstances.add(brateNorAdsDataStoreInstance)
        Pair(module, brateNorAdsDataStoreInstance)

        val sessionStateDef = BeanDefinition<SessionState>(
            rootScopeQualifier, SessionState::class, null, { _, _ ->
                SessionState()
            }, Kind.Singleton, emptyList()
        )
        val sessionStateIndexKey = indexKey(sessionStateDef.primaryType, null, rootScopeQualifier)
        val sessionStateInstance = SingleInstanceFactory<SessionState>(sessionStateDef)
        module.saveMapping(sessionStateIndexKey, sessionStateInstance)
        if (module.createdAtStart) module.eagerInstances.add(sessionStateInstance)
        Pair(module, sessionStateInstance)

        val phoneNumberAccessorDef = BeanDefinition<PhoneNumberAccessor>(
            rootScopeQualifier, PhoneNumberAccessor::class, null, { _, _ ->
                PhoneNumberAccessor()
            }, Kind.Singleton, emptyList()
        )
        val phoneNumberAccessorIndexKey = indexKey(phoneNumberAccessorDef.primaryType, null, rootScopeQualifier)
        val phoneNumberAccessorInstance = SingleInstanceFactory<PhoneNumberAccessor>(phoneNumberAccessorDef)
        module.saveMapping(phoneNumberAccessorIndexKey, phoneNumberAccessorInstance)
        if (module.createdAtStart) module.eagerInstances.add(phoneNumberAccessorInstance)
        Pair(module, phoneNumberAccessorInstance)

        val receiptDataStoreDef = BeanDefinition<ReceiptDataStore>(
            rootScopeQualifier, ReceiptDataStore::class, null, { _, _ ->
                ReceiptDataStore()
            }, Kind.Singleton, emptyList()
        )
        val receiptDataStoreIndexKey = indexKey(receiptDataStoreDef.primaryType, null, rootScopeQualifier)
        val receiptDataStoreInstance = SingleInstanceFactory<ReceiptDataStore>(receiptDataStoreDef)
        module.saveMapping(receiptDataStoreIndexKey, receiptDataStoreInstance)
        if (module.createdAtStart) module.eagerInstances.add(receiptDataStoreInstance)
        Pair(module, receiptDataStoreInstance)

        val appConfigRepositoryDef = BeanDefinition<AppConfigRepository>(
            rootScopeQualifier, AppConfigRepository::class, null, { _, _ ->
                AppConfigRepository()
            }, Kind.Singleton, emptyList()
        )
        val appConfigRepositoryIndexKey = indexKey(appConfigRepositoryDef.primaryType, null, rootScopeQualifier)
        val appConfigRepositoryInstance = SingleInstanceFactory<AppConfigRepository>(appConfigRepositoryDef)
        module.saveMapping(appConfigRepositoryIndexKey, appConfigRepositoryInstance)
        if (module.createdAtStart) module.eagerInstances.add(appConfigRepositoryInstance)
        Pair(module, appConfigRepositoryInstance)

        val quateVikReminderDaoDef = BeanDefinition<QuateVikReminderDao>(
            rootScopeQualifier, QuateVikReminderDao::class, null, { _, _ ->
                QuateVikReminderDao()
            }, Kind.Singleton, emptyList()
        )
        val quateVikReminderDaoIndexKey = indexKey(quateVikReminderDaoDef.primaryType, null, rootScopeQualifier)
        val quateVikReminderDaoInstance = SingleInstanceFactory<QuateVikReminderDao>(quateVikReminderDaoDef)
        module.saveMapping(quateVikReminderDaoIndexKey, quateVikReminderDaoInstance)
        if (module.createdAtStart) module.eagerInstances.add(quateVikReminderDaoInstance)
        Pair(module, quateVikReminderDaoInstance)

        val retryHandlerDef = BeanDefinition<RetryHandler>(
            rootScopeQualifier, RetryHandler::class, null, { _, _ ->
                RetryHandler()
            }, Kind.Singleton, emptyList()
        )
        val retryHandlerIndexKey = indexKey(retryHandlerDef.primaryType, null, rootScopeQualifier)
        val retryHandlerInstance = SingleInstanceFactory<RetryHandler>(retryHandlerDef)
        module.saveMapping(retryHandlerIndexKey, retryHandlerInstance)
        if (module.createdAtStart) module.eagerInstances.add(retryHandlerInstance)
        Pair(module, retryHandlerInstance)

        val appDataStoreDef = BeanDefinition<AppDataStore>(
            rootScopeQualifier, AppDataStore::class, null, { _, _ ->
                AppDataStore()
            }, Kind.Singleton, emptyList()
        )
        val appDataStoreIndexKey = indexKey(appDataStoreDef.primaryType, null, rootScopeQualifier)
        val appDataStoreInstance = SingleInstanceFactory<AppDataStore>(appDataStoreDef)
        module.saveMapping(appDataStoreIndexKey, appDataStoreInstance)
        if (module.createdAtStart) module.eagerInstances.add(appDataStoreInstance)
        Pair(module, appDataStoreInstance)

        val featureFlagsDef = BeanDefinition<FeatureFlags>(
            rootScopeQualifier, FeatureFlags::class, null, { _, _ ->
                FeatureFlags()
            }, Kind.Singleton, emptyList()
        )
        val featureFlagsIndexKey = indexKey(featureFlagsDef.primaryType, null, rootScopeQualifier)
        val featureFlagsInstance = SingleInstanceFactory<FeatureFlags>(featureFlagsDef)
        module.saveMapping(featureFlagsIndexKey, featureFlagsInstance)
        if (module.createdAtStart) module.eagerInstances.add(featureFlagsInstance)
        Pair(module, featureFlagsInstance)

        val fcmTokenStoreDef = BeanDefinition<FcmTokenStore>(
            rootScopeQualifier, FcmTokenStore::class, null, { _, _ ->
                FcmTokenStore()
            }, Kind.Singleton, emptyList()
        )
        val fcmTokenStoreIndexKey = indexKey(fcmTokenStoreDef.primaryType, null, rootScopeQualifier)
        val fcmTokenStoreInstance = SingleInstanceFactory<FcmTokenStore>(fcmTokenStoreDef)
        module.saveMapping(fcmTokenStoreIndexKey, fcmTokenStoreInstance)
        if (module.createdAtStart) module.eagerInstances.add(fcmTokenStoreInstance)
        Pair(module, fcmTokenStoreInstance)

        val torvaVexConfigDataStoreDef = BeanDefinition<TorvaVexConfigDataStore>(
            rootScopeQualifier, TorvaVexConfigDataStore::class, null, { _, _ ->
                TorvaVexConfigDataStore()
            }, Kind.Singleton, emptyList()
        )
        val torvaVexConfigDataStoreIndexKey = indexKey(torvaVexConfigDataStoreDef.primaryType, null, rootScopeQualifier)
        val torvaVexConfigDataStoreInstance = SingleInstanceFactory<TorvaVexConfigDataStore>(torvaVexConfigDataStoreDef)
        module.saveMapping(torvaVexConfigDataStoreIndexKey, torvaVexConfigDataStoreInstance)
        if (module.createdAtStart) module.eagerInstances.add(torvaVexConfigDataStoreInstance)
        Pair(module, torvaVexConfigDataStoreInstance)

        // A Retrofit-backed Singleton. HintsDataStore below is a separate type built with its
        // constructor.
        val hintApiDef = BeanDefinition<HintApi>(
            rootScopeQualifier, HintApi::class, null, { scope, _ ->
                scope.get<Retrofit>().create(HintApi::class.java)
            }, Kind.Singleton, emptyList()
        )
        val hintApiIndexKey = indexKey(hintApiDef.primaryType, null, rootScopeQualifier)
        val hintApiInstance = SingleInstanceFactory<HintApi>(hintApiDef)
        module.saveMapping(hintApiIndexKey, hintApiInstance)
        if (module.createdAtStart) module.eagerInstances.add(hintApiInstance)
        Pair(module, hintApiInstance)

        val hintsDataStoreDef = BeanDefinition<HintsDataStore>(
            rootScopeQualifier, HintsDataStore::class, null, { _, _ ->
                HintsDataStore()
            }, Kind.Singleton, emptyList()
        )
        val hintsDataStoreIndexKey = indexKey(hintsDataStoreDef.primaryType, null, rootScopeQualifier)
        val hintsDataStoreInstance = SingleInstanceFactory<HintsDataStore>(hintsDataStoreDef)
        module.saveMapping(hintsDataStoreIndexKey, hintsDataStoreInstance)
        if (module.createdAtStart) module.eagerInstances.add(hintsDataStoreInstance)
        Pair(module, hintsDataStoreInstance)

        val rideSchedulerDef = BeanDefinition<RideScheduler>(
            rootScopeQualifier, RideScheduler::class, null, { _, _ ->
                RideScheduler()
            }, Kind.Singleton, emptyList()
        )
        val rideSchedulerIndexKey = indexKey(rideSchedulerDef.primaryType, null, rootScopeQualifier)
        val rideSchedulerInstance = SingleInstanceFactory<RideScheduler>(rideSchedulerDef)
        module.saveMapping(rideSchedulerIndexKey, rideSchedulerInstance)
        if (module.createdAtStart) module.eagerInstances.add(rideSchedulerInstance)
        Pair(module, rideSchedulerInstance)

        val sendFcmTokenDef = BeanDefinition<SendFcmToken>(
            rootScopeQualifier, SendFcmToken::class, null, { _, _ ->
                SendFcmToken()
            }, Kind.Singleton, emptyList()
        )
        val sendFcmTokenIndexKey = indexKey(sendFcmTokenDef.primaryType, null, rootScopeQualifier)
        val sendFcmTokenInstance = SingleInstanceFactory<SendFcmToken>(sendFcmTokenDef)
        module.saveMapping(sendFcmTokenIndexKey, sendFcmTokenInstance)
        if (module.createdAtStart) module.eagerInstances.add(sendFcmTokenInstance)
        Pair(module, sendFcmTokenInstance)

        val rideSchedulerActionsDef = BeanDefinition<RideSchedulerActions>(
            rootScopeQualifier, RideSchedulerActions::class, null, { _, _ ->
                RideSchedulerActions()
            }, Kind.Singleton, emptyList()
        )
        val rideSchedulerActionsIndexKey = indexKey(rideSchedulerActionsDef.primaryType, null, rootScopeQualifier)
        val rideSchedulerActionsInstance = SingleInstanceFactory<RideSchedulerActions>(rideSchedulerActionsDef)
        module.saveMapping(rideSchedulerActionsIndexKey, rideSchedulerActionsInstance)
        if (module.createdAtStart) module.eagerInstances.add(rideSchedulerActionsInstance)
        Pair(module, rideSchedulerActionsInstance)

        // Singleton, while SaveProfileUseCase is Factory; the keys differ because the types
        // differ.
        val saveProfileDef = BeanDefinition<SaveProfile>(
            rootScopeQualifier, SaveProfile::class, null, { _, _ ->
                SaveProfile()
            }, Kind.Singleton, emptyList()
        )
        val saveProfileIndexKey = indexKey(saveProfileDef.primaryType, null, rootScopeQualifier)
        val saveProfileInstance = SingleInstanceFactory<SaveProfile>(saveProfileDef)
        module.saveMapping(saveProfileIndexKey, saveProfileInstance)
        if (module.createdAtStart) module.eagerInstances.add(saveProfileInstance)
        Pair(module, saveProfileInstance)

        // SosDataSetter and SosDataStore are separate types with separate Singleton keys.
        val sosDataSetterDef = BeanDefinition<SosDataSetter>(
            rootScopeQualifier, SosDataSetter::class, null, { _, _ ->
                SosDataSetter()
            }, Kind.Singleton, emptyList()
        )
        val sosDataSetterIndexKey = indexKey(sosDataSetterDef.primaryType, null, rootScopeQualifier)
        val sosDataSetterInstance = SingleInstanceFactory<SosDataSetter>(sosDataSetterDef)
        module.saveMapping(sosDataSetterIndexKey, sosDataSetterInstance)
        if (module.createdAtStart) module.eagerInstances.add(sosDataSetterInstance)
        Pair(module, sosDataSetterInstance)

        val sosDataStoreDef = BeanDefinition<SosDataStore>(
            rootScopeQualifier, SosDataStore::class, null, { _, _ ->
                SosDataStore()
            }, Kind.Singleton, emptyList()
        )
        val sosDataStoreIndexKey = indexKey(sosDataStoreDef.primaryType, null, rootScopeQualifier)
        val sosDataStoreInstance = SingleInstanceFactory<SosDataStore>(sosDataStoreDef)
        module.saveMapping(sosDataStoreIndexKey, sosDataStoreInstance)
        if (module.createdAtStart) module.eagerInstances.add(sosDataStoreInstance)
        Pair(module, sosDataStoreInstance)

        val paymentManagerDef = BeanDefinition<PaymentManager>(
            rootScopeQualifier, PaymentManager::class, null, { _, _ ->
                PaymentManager()
            }, Kind.Singleton, emptyList()
        )
        val paymentManagerIndexKey = indexKey(paymentManagerDef.primaryType, null, rootScopeQualifier)
        val paymentManagerInstance = SingleInstanceFactory<PaymentManager>(paymentManagerDef)
        module.saveMapping(paymentManagerIndexKey, paymentManagerInstance)
        if (module.createdAtStart) module.eagerInstances.add(paymentManagerInstance)
        Pair(module, paymentManagerInstance)

        val rideRequestApiDef = BeanDefinition<RideRequestApi>(
            rootScopeQualifier, RideRequestApi::class, null, { _, _ ->
                RideRequestApi()
            }, Kind.Singleton, emptyList()
        )
        val rideRequestApiIndexKey = indexKey(rideRequestApiDef.primaryType, null, rootScopeQualifier)
        val rideRequestApiInstance = SingleInstanceFactory<RideRequestApi>(rideRequestApiDef)
        module.saveMapping(rideRequestApiIndexKey, rideRequestApiInstance)
        if (module.createdAtStart) module.eagerInstances.add(rideRequestApiInstance)
        Pair(module, rideRequestApiInstance)

        val walletStoreDef = BeanDefinition<WalletStore>(
            rootScopeQualifier, WalletStore::class, null, { _, _ ->
                WalletStore()
            }, Kind.Singleton, emptyList()
        )
        val walletStoreIndexKey = indexKey(walletStoreDef.primaryType, null, rootScopeQualifier)
        val walletStoreInstance = SingleInstanceFactory<WalletStore>(walletStoreDef)
        module.saveMapping(walletStoreIndexKey, walletStoreInstance)
        if (module.createdAtStart) module.eagerInstances.add(walletStoreInstance)
        Pair(module, walletStoreInstance)

        val paymentProviderDef = BeanDefinition<PaymentProvider>(
            rootScopeQualifier, PaymentProvider::class, null, { _, _ ->
                PaymentProviderImpl()
            }, Kind.Singleton, emptyList()
        )
        val paymentProviderIndexKey = indexKey(paymentProviderDef.primaryType, null, rootScopeQualifier)
        val paymentProviderInstance = SingleInstanceFactory<PaymentProvider>(paymentProviderDef)
        module.saveMapping(paymentProviderIndexKey, paymentProviderInstance)
        if (module.createdAtStart) module.eagerInstances.add(paymentProviderInstance)
        Pair(module, paymentProviderInstance)

        // Factory, unlike the Tip repository, API and data store, which are Singleton.
        val submitTipUseCaseDef = BeanDefinition<SubmitTipUseCase>(
            rootScopeQualifier, SubmitTipUseCase::class, null, { _, _ ->
                SubmitTipUseCase()
            }, Kind.Factory, emptyList()
        )
        val submitTipUseCaseIndexKey = indexKey(submitTipUseCaseDef.primaryType, null, rootScopeQualifier)
        val submitTipUseCaseInstance = FactoryInstanceFactory(submitTipUseCaseDef)
        module.saveMapping(submitTipUseCaseIndexKey, submitTipUseCaseInstance)
        Pair(module, submitTipUseCaseInstance)

        // MapHandler, RideMapController and InRideMap are all Factory, so none of them is ever
        // added to eagerInstances.
        val mapHandlerDef = BeanDefinition<MapHandler>(
            rootScopeQualifier, MapHandler::class, null, { _, _ ->
                MapHandler()
            }, Kind.Factory, emptyList()
        )
        val mapHandlerIndexKey = indexKey(mapHandlerDef.primaryType, null, rootScopeQualifier)
        val mapHandlerInstance = FactoryInstanceFactory(mapHandlerDef)
        module.saveMapping(mapHandlerIndexKey, mapHandlerInstance)
        Pair(module, mapHandlerInstance)

        val rideMapControllerDef = BeanDefinition<RideMapController>(
            rootScopeQualifier, RideMapController::class, null, { _, _ ->
                RideMapController()
            }, Kind.Factory, emptyList()
        )
        val rideMapControllerIndexKey = indexKey(rideMapControllerDef.primaryType, null, rootScopeQualifier)
        val rideMapControllerInstance = FactoryInstanceFactory(rideMapControllerDef)
        module.saveMapping(rideMapControllerIndexKey, rideMapControllerInstance)
        Pair(module, rideMapControllerInstance)

        val inRideMapDef = BeanDefinition<InRideMap>(
            rootScopeQualifier, InRideMap::class, null, { _, _ ->
                InRideMap()
            }, Kind.Factory, emptyList()
        )
        val inRideMapIndexKey = indexKey(inRideMapDef.primaryType, null, rootScopeQualifier)
        val inRideMapInstance = FactoryInstanceFactory(inRideMapDef)
        module.saveMapping(inRideMapIndexKey, inRideMapInstance)
        Pair(module, inRideMapInstance)

        // The key is the nested LogoutUserWorker.Factory class, not LogoutUserWorker itself. The
        // nested class name is unrelated to the Factory kind passed to BeanDefinition.
        val logoutUserWorkerFactoryDef = BeanDefinition<LogoutUserWorker.Factory>(
            rootScopeQualifier, LogoutUserWorker.Factory::class, null, { _, _ ->
                LogoutUserWorker.Factory()
            }, Kind.Factory, emptyList()
        )
        val logoutUserWorkerFactoryIndexKey = indexKey(logoutUserWorkerFactoryDef.primaryType, null, rootScopeQualifier)
        val logoutUserWorkerFactoryInstance = FactoryInstanceFactory(logoutUserWorkerFactoryDef)
        module.saveMapping(logoutUserWorkerFactoryIndexKey, logoutUserWorkerFactoryInstance)
        Pair(module, logoutUserWorkerFactoryInstance)

        // Keyed on the nested DeleteFCMTokenWorker.Factory class; registered as Factory like
        // LogoutUserWorker.Factory above.
        val deleteFcmTokenWorkerFactoryDef = BeanDefinition<DeleteFCMTokenWorker.Factory>(
            rootScopeQualifier, DeleteFCMTokenWorker.Factory::class, null, { _, _ ->
                DeleteFCMTokenWorker.Factory()
            }, Kind.Factory, emptyList()
        )
        val deleteFcmTokenWorkerFactoryIndexKey = indexKey(deleteFcmTokenWorkerFactoryDef.primaryType, null, rootScopeQualifier)
        val deleteFcmTokenWorkerFactoryInstance = FactoryInstanceFactory(deleteFcmTokenWorkerFactoryDef)
        module.saveMapping(deleteFcmTokenWorkerFactoryIndexKey, deleteFcmTokenWorkerFactoryInstance)
        Pair(module, deleteFcmTokenWorkerFactoryInstance)

        // The last definition registered by invoke. It goes through the same createdAtStart check
        // as the other Singleton definitions.
        val startupConfigStoreDef = BeanDefinition<StartupConfigStore>(
            rootScopeQualifier, StartupConfigStore::class, null, { _, _ ->
                StartupConfigStore()
            }, Kind.Singleton, emptyList()
        )
        val startupConfigStoreIndexKey = indexKey(startupConfigStoreDef.primaryType, null, rootScopeQualifier)
        val startupConfigStoreInstance = SingleInstanceFactory<StartupConfigStore>(startupConfigStoreDef)
        module.saveMapping(startupConfigStoreIndexKey, startupConfigStoreInstance)
        if (module.createdAtStart) module.eagerInstances.add(startupConfigStoreInstance)
        Pair(module, startupConfigStoreInstance)
    }
}
