package app.di5

import app.di3.CancelTipDefinition
import di.FactoryGetRideStatusV22
import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlin.jvm.internal.Lambda
import org.koin.core.module.Module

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

        // Factory definitions never read module.createdAtStart and never add to eagerInstances;
        // only single definitions do.
        module.factory(definition = CreateRideRequestDefinition)

        // Registered as Singleton, unlike BooleanEventFlow, PlaceEventFlow and ArrowEventFlow,
        // which are registered as Factory further down.
        module.single(definition = BottomSheetStateEventFlowDefinition)

        module.single(definition = BottomSheetStateChangeEventFlowDefinition)

        module.single(definition = MapAnimateRequestFlowDefinition)

        module.single(definition = DefaultErrorParserDefinition)

        // Factory, while SaveProfile near the end is Singleton. The two are separate types with
        // separate keys, so changing one kind does not affect the other.
        module.factory(definition = SaveProfileUseCaseDefinition)

        // Factory; no eagerInstances entry is made for it whatever createdAtStart holds.
        module.factory(definition = DeleteAccountUseCaseDefinition)

        // Clock is built with no arguments. Nothing in this method passes it a time source.
        module.single(definition = ClockFactory)

        module.single(definition = StateHolderFactory)

        // ShortcutWidgetDao is Singleton, but ShortcutWidgetDataSource below is Factory. The two
        // kinds are set independently per type.
        module.single(definition = ShortcutWidgetDaoDefinition)

        module.single(definition = ShortcutWidgetServiceStarterDefinition)

        // Factory. No definition here reads call-time parameters.
        module.factory(definition = ShortcutWidgetDataSourceDefinition)

        // Factory. BooleanStateFlow, registered later as Singleton, is a different type with its
        // own key.
        module.factory(definition = BooleanEventFlowDefinition)

        module.factory(definition = PlaceEventFlowDefinition)

        // Retrofit is looked up only when this lambda runs, not during invoke. Retrofit.create
        // accepts only an interface and throws IllegalArgumentException otherwise, so a wrong type
        // shows up on first resolution, not at registration. This is one of only two
        // Retrofit-backed APIs registered as Factory.
        module.factory(definition = AppUpdateApiDefinition)

        // Factory.
        module.factory(definition = AppVersionUseCaseDefinition)

        module.factory(definition = HasProfileUseCaseDefinition)

        // ServiceCategoryStore and ServiceCategoriesApi differ by one word, but they are separate
        // types with separate keys. Both are Factory.
        module.factory(definition = ServiceCategoriesRepositoryFactory)

        // The second Retrofit-backed Factory API. Its create call sits inside the lambda, so the
        // same rules as AppUpdateApi apply: Retrofit is resolved late, and an
        // IllegalArgumentException for a non-interface type is raised late.
        module.factory(definition = ServiceCategoriesApiFactory)

        // Factory, as is PriceInfoUpdateFrequencyUseCase below.
        module.factory(definition = TorvaVexUseCaseDefinition)

        module.factory(definition = PriceInfoUpdateFrequencyUseCaseDefinition)

        // Factory, like the other two event flows under app.events2, while
        // BottomSheetStateEventFlow, BottomSheetStateChangeEventFlow and MapAnimateRequestFlow are
        // Singleton.
        module.factory(definition = ArrowEventFlowDefinition)

        // AuthTokenStore and AuthProvider are separate Singleton definitions. Neither lambda reads
        // the other, so their order here does not tie one to the other.
        module.single(definition = MainThreadSchedulerDefinition)

        module.single(definition = IoSchedulerDefinition)

        // This definition only ever yields null. It still goes through the same createdAtStart
        // check as every other Singleton.
        module.single(definition = NullDefinition)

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
        // Array<X509TrustManager>, uses a different key. The definition returns the same managers
        // object every time it runs, and the X509TrustManager definition reads that same array.
        // Writing to an element therefore changes what both definitions hand out.
        module.single(definition = TrustManagersDefinition(managers))

        // Context is resolved from scope only when this lambda runs, and the result of
        // AccountManager.get is what gets registered.
        module.single(definition = AccountManagerFactory)

        // AccountManager2 is a separate type from the platform AccountManager above and has its
        // own key.
        module.single(definition = LogoutServiceFactory)

        module.single(definition = ShowDialogBusFactory)

        module.single(definition = SessionStoreFactory)

        module.single(definition = ConfigStoreDefinition)

        module.single(definition = KeyStoreDefinition)

        // A separate TrustManagerFactory from the one built inside managers.
        module.single(definition = TrustManagerFactoryDefinition)

        // The socket factory comes from SslConfigurator, not from the managers array above;
        // changing one does not change the other.
        module.single(definition = SslSocketFactoryDefinition)

        // The cast holds because managers has exactly one element, built as an X509TrustManager.
        // Both keys return that same object, so an identity check between the two results is true
        // as long as the array is not written to.
        module.single(definition = TrustManagerDefinition(managers))

        module.single(definition = DeviceInfoDefinition)

        module.single(definition = LocalCacheFactory)

        module.single(definition = AppPreferencesDefinition)

        // From here on, the Retrofit-backed APIs are Singleton, unlike AppUpdateApi and
        // ServiceCategoriesApi. They therefore pass through the createdAtStart check, and if that
        // flag is set, their lambdas are the ones that need Retrofit.
        module.single(definition = InitialApiDefinition)

        module.single(definition = FavoriteApiFactory)

        module.single(definition = UserApiFactory)

        module.single(definition = LocationRepositoryFactory)

        module.single(definition = IsInRideDataStoreDefinition)

        // Built with its constructor rather than through Retrofit.create, so it does not look up
        // Retrofit. The same holds for FavoriteLocationApi, TipApi, SmartLocationApi, TicketApi,
        // PaymentApi and RideRequestApi.
        module.single(definition = AppUpdateFactory)

        // A Retrofit-backed Singleton; Retrofit is resolved when the lambda runs.
        module.single(definition = AppApiDefinition)

        module.single(definition = ReferralApiDefinition)

        // AppNavigator and CancellationNavigator are separate Singleton definitions with no link
        // between them in this method.
        module.single(definition = AppNavigatorDefinition)

        module.single(definition = LocationStoreDefinition)

        module.single(definition = NotificationServiceDefinition)

        module.single(definition = LoggerDefinition)

        module.single(definition = WidgetModeRepositoryDefinition)

        module.single(definition = EventBusFactory)

        // Singleton, while DeleteAccountUseCase, SaveProfileUseCase and HasProfileUseCase are
        // Factory.
        module.single(definition = LogoutUseCaseDefinition)

        module.single(definition = UserRepositoryDefinition)

        module.single(definition = InRideNotificationDismissHandlerDefinition)

        // Any change to the Gson configuration affects everything that resolves Gson from this
        // key.
        module.single(definition = GsonDefinition)

        module.single(definition = BasicServiceFactory)

        module.single(definition = CoreRepositoryDefinition)

        module.single(definition = RideRequestRepositoryDefinition)

        module.single(definition = GetActiveRideRequestUseCaseDefinition)

        module.single(definition = FavoriteRepositoryFactory)

        module.single(definition = RideRepositoryDefinition)

        // A Retrofit-backed Singleton, unlike RideRequestApi further down, which is built with its
        // constructor.
        module.single(definition = RideApiFactory)

        module.single(definition = CancellationNavigatorDefinition)

        module.single(definition = SubmitDorreVanUseCaseDefinition)

        // GetRideStatus and GetRideStatusV22UseCase are separate types with separate keys, and
        // both are Singleton.
        module.single(definition = GetRideStatusDefinition)

        // The ride fetch both GetRideStatus and GetRideStatusV22UseCase take; nothing registered it.
        module.factory(definition = FactoryGetRideStatusV22)
        module.factory(definition = GetCurrentUserIdDefinition)

        module.single(definition = TipDataStoreDefinition)

        module.single(definition = GetRideReceiptDefinition)

        module.single(definition = GetRideWithExtraInfoDefinition)

        // TipRepository, TipApi and TipDataStore are separate Singleton definitions, while
        // SubmitTipUseCase near the end is Factory.
        module.single(definition = TipRepositoryDefinition)

        module.single(definition = GetRideStatusV22UseCaseDefinition)

        module.single(definition = TipApiDefinition)

        module.single(definition = ProfileStoreDefinition)

        // Registered with the same Singleton handling as every other type here.
        module.single(definition = ServiceStubDefinition)

        module.single(definition = SimpleHelperFactory)

        // Singleton, while BooleanEventFlow is Factory; the two types have separate keys.
        module.single(definition = BooleanStateFlowDefinition)

        module.single(definition = SearchRepositoryFactory)

        // A Retrofit-backed Singleton; an IllegalArgumentException for a non-interface type
        // surfaces when the lambda runs.
        module.single(definition = SearchApiDefinition)

        module.single(definition = NewsRepositoryDefinition)

        module.single(definition = NewsApiDefinition)

        module.single(definition = LocationApiDefinition)

        // Built with its constructor, unlike LocationApi above, which goes through
        // Retrofit.create.
        module.single(definition = LocationServiceDefinition)

        // ReferralDataSource, ReferralDataStore, ReferralRepository and ReferralApi are four
        // distinct types with four distinct keys.
        module.single(definition = ReferralRepositoryDefinition)

        module.single(definition = FaqApiDefinition)

        module.single(definition = FaqRepositoryDefinition)

        module.single(definition = SetPDReferralDataStoreDefinition)

        module.single(definition = TripHistoryFactory)

        module.single(definition = DefaultCacheFactory)

        // SaveFcmToken, SendFcmToken and FcmTokenStore are three separate Singleton definitions.
        // Their lambdas do not reference one another.
        module.single(definition = SaveFcmTokenDefinition)

        module.single(definition = ContextProviderDefinition)

        module.single(definition = CreditServiceDefinition)

        // A Retrofit-backed Singleton; Retrofit is resolved only when the lambda runs.
        module.single(definition = CreditApiDefinition)

        module.single(definition = LocationRepositoryDefinition)

        module.single(definition = BrateNorAdsDataStoreDefinition)

        module.single(definition = SessionStateDefinition)

        module.single(definition = PhoneNumberAccessorDefinition)

        module.single(definition = ReceiptDataStoreDefinition)

        module.single(definition = AppConfigRepositoryDefinition)

        module.single(definition = QuateVikReminderDaoDefinition)

        module.single(definition = RetryItemDefinition)

        module.single(definition = LocalStorageFactory)

        module.single(definition = FeatureFlagsDefinition)

        module.single(definition = FcmTokenStoreDefinition)

        module.single(definition = RideRequestStoreDefinition)

        // A Retrofit-backed Singleton. HintsDataStore below is a separate type built with its
        // constructor.
        module.single(definition = HintApiFactory)

        module.single(definition = HintRepositoryFactory)

        module.single(definition = RideSchedulerDefinition)

        module.single(definition = SendFcmTokenDefinition)

        module.single(definition = RideSchedulerActionsDefinition)

        // Singleton, while SaveProfileUseCase is Factory; the keys differ because the types
        // differ.
        module.single(definition = SaveProfileDefinition)

        // SosDataSetter and SosDataStore are separate types with separate Singleton keys.
        module.single(definition = SosDataSetterDefinition)

        module.single(definition = SosDataStoreDefinition)

        module.single(definition = PaymentManagerDefinition)

        module.single(definition = RideRequestApiDefinition)

        module.single(definition = LocationDataSourceDefinition)

        module.single(definition = PaymentProviderDefinition)

        // Factory, unlike the Tip repository, API and data store, which are Singleton.
        module.factory(definition = SubmitTipUseCaseDefinition)

        // CancelTip, the other tip use case ChangePaymentViewModel takes; nothing registered it.
        module.single(definition = CancelTipDefinition)

        // MapHandler, RideMapController and InRideMap are all Factory, so none of them is ever
        // added to eagerInstances.
        module.factory(definition = MapActionsDefinition)

        module.factory(definition = RideMapControllerDefinition)

        module.factory(definition = InRideMapDefinition)

        module.factory(definition = LogoutUserWorkerFactoryDefinition)

        // Registered as Factory like the logout worker's definition above.
        module.factory(definition = DeleteFcmTokenWorkerFactoryDefinition)

        // The last definition registered by invoke. It goes through the same createdAtStart check
        // as the other Singleton definitions.
        module.single(definition = TorvaVexApiDefinition)
    }
}
