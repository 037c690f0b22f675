package app.orders.di

import account.PlateRepository
import app.plate.model.SessionCacheUseCase
import usecase.CreditIncreaseUseCase
import app.flow.CoroutineDispatcherProvider
import app.errors2.ErrorParser
import app.pack.error.LocationProvider
import mylocation.MyLocationButtonViewModel
import app.order.ui.CancelOrderViewModel
import app.order.ui.OrderDetailsViewModel
import app.orders.ui.OrderListViewModel
import order.data.GeoLocationRepositoryImpl
import ordersdata.GeolocationAPI
import ordersdata.OrdersAPI
import order.data.RemoteOrderRepository
import order.data.VoucherApi
import order.data.VoucherRepositoryImpl
import app.order.CancelOrderUseCase
import ordersdomain.GeoLocationRepository
import app.order.GetAvailableDatesUseCase
import app.order.GetOrderDetailsUseCase
import app.order.GetOrderPreviewUseCase
import app.order.GetOrdersUseCase
import ordersdomain.OrderCache
import app.order.OrderRepository
import app.order.PollTimerFlow
import app.order.SearchByQueryUseCase
import app.order.SubmitOrderResponseMapper
import app.order.SubmitOrderUseCase
import app.order.TimeSlotSelector
import order.ordersubmission.OrderReceiptViewModel
import order.ordersubmission.OrderSubmissionViewModel
import order.ordersubmission.SearchAddressViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry
import remoteconfig.RemoteConfig
import retrofit2.Retrofit
import app.credit.ui.TopBarAndMenuViewModel
import usecases.ReverseGeoLocate
import usecases.VoucherUseCase
import app.order.preview.VoucherRepository
import app.order.preview.VoucherViewModel

/**
 * Registers the order feature's factories and singletons in the root scope of the given module.
 */
object OrderListModuleDefinition : Function1<Module, Unit> {
    /**
     * This only registers definitions and builds nothing, so their order is free: each get() runs
     * when an instance is first requested. Every entry uses the root scope and a null qualifier,
     * so the type alone is the key. With allowOverride false, registering the same type twice at
     * the root fails instead of silently replacing the first one.
     */
    override fun invoke(module: Module) {
        // Factory kind: every request builds a new OrderListViewModel. GetOrdersUseCase and
        // PollTimerFlow come from singletons below, so all instances share them. ErrorParser and
        // CoroutineDispatcherProvider are not defined in this module; another loaded module must
        // provide them, or the first request fails.
        val orderListViewModel = BeanDefinition<OrderListViewModel>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            qualifier = null,
            primaryType = OrderListViewModel::class,
            secondaryTypes = emptyList(),
            definition = {
                OrderListViewModel(
                    get(GetOrdersUseCase::class, null, null),
                    get(ErrorParser::class, null, null),
                    get(PollTimerFlow::class, null, null),
                    get(CoroutineDispatcherProvider::class, null, null)
                )
            },
            kind = Kind.Factory
        )
        // FactoryInstanceFactory runs the definition on every resolution and keeps no instance.
        val factoryInstanceFactory0 = FactoryInstanceFactory<OrderListViewModel>(orderListViewModel)
        // The key is the primary type, the null qualifier and the root scope. Each definition
        // below follows the same pattern.
        module.saveMapping(
            indexKey(orderListViewModel.primaryType, orderListViewModel.qualifier, ScopeRegistry.rootScopeQualifier),
            factoryInstanceFactory0,
            allowOverride = false
        )
        Pair(module, factoryInstanceFactory0)


        // The first argument is read from the parameters the caller passes when resolving.
        // Resolving OrderDetailsViewModel without a String parameter fails. The other two
        // arguments come from the container.
        val orderDetailsViewModel = BeanDefinition<OrderDetailsViewModel>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            qualifier = null,
            primaryType = OrderDetailsViewModel::class,
            secondaryTypes = emptyList(),
            definition = { definitionParameters ->
                OrderDetailsViewModel(
                    definitionParameters.get<String>(),
                    get(GetOrderDetailsUseCase::class, null, null),
                    get(CoroutineDispatcherProvider::class, null, null)
                )
            },
            kind = Kind.Factory
        )
        val factoryInstanceFactory1 = FactoryInstanceFactory<OrderDetailsViewModel>(orderDetailsViewModel)
        module.saveMapping(
            indexKey(orderDetailsViewModel.primaryType, orderDetailsViewModel.qualifier, ScopeRegistry.rootScopeQualifier),
            factoryInstanceFactory1,
            allowOverride = false
        )
        Pair(module, factoryInstanceFactory1)


        // Factory kind, so each cancel screen gets its own instance around the shared
        // CancelOrderUseCase singleton.
        val cancelOrderViewModel = BeanDefinition<CancelOrderViewModel>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            qualifier = null,
            primaryType = CancelOrderViewModel::class,
            secondaryTypes = emptyList(),
            definition = {
                CancelOrderViewModel(
                    get(CancelOrderUseCase::class, null, null),
                    get(CoroutineDispatcherProvider::class, null, null)
                )
            },
            kind = Kind.Factory
        )
        val factoryInstanceFactory2 = FactoryInstanceFactory<CancelOrderViewModel>(cancelOrderViewModel)
        module.saveMapping(
            indexKey(cancelOrderViewModel.primaryType, cancelOrderViewModel.qualifier, ScopeRegistry.rootScopeQualifier),
            factoryInstanceFactory2,
            allowOverride = false
        )
        Pair(module, factoryInstanceFactory2)


        // Singleton kind: one instance per root scope, shared by every view model that asks for
        // it. It keeps the OrderRepository it received when first created.
        val getOrderDetailsUseCase = BeanDefinition<GetOrderDetailsUseCase>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            qualifier = null,
            primaryType = GetOrderDetailsUseCase::class,
            secondaryTypes = emptyList(),
            definition = {
                GetOrderDetailsUseCase(get(OrderRepository::class, null, null))
            },
            kind = Kind.Singleton
        )
        // SingleInstanceFactory builds on first resolution and returns that same instance
        // afterwards.
        val singleInstanceFactory0 = SingleInstanceFactory<GetOrderDetailsUseCase>(getOrderDetailsUseCase)
        module.saveMapping(
            indexKey(getOrderDetailsUseCase.primaryType, getOrderDetailsUseCase.qualifier, ScopeRegistry.rootScopeQualifier),
            singleInstanceFactory0,
            allowOverride = false
        )
        // When the module comes from orderListModule, createdAtStart is false, so nothing is added
        // to the eager list. The instance is created lazily on first request.
        if (module.createdAtStart) {
            module.eagerInstances.add(singleInstanceFactory0)
        }
        Pair(module, singleInstanceFactory0)


        val cancelOrderUseCase = BeanDefinition<CancelOrderUseCase>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            qualifier = null,
            primaryType = CancelOrderUseCase::class,
            secondaryTypes = emptyList(),
            definition = {
                CancelOrderUseCase(get(OrderRepository::class, null, null))
            },
            kind = Kind.Singleton
        )
        val singleInstanceFactory1 = SingleInstanceFactory<CancelOrderUseCase>(cancelOrderUseCase)
        module.saveMapping(
            indexKey(cancelOrderUseCase.primaryType, cancelOrderUseCase.qualifier, ScopeRegistry.rootScopeQualifier),
            singleInstanceFactory1,
            allowOverride = false
        )
        if (module.createdAtStart) {
            module.eagerInstances.add(singleInstanceFactory1)
        }
        Pair(module, singleInstanceFactory1)


        val getOrdersUseCase = BeanDefinition<GetOrdersUseCase>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            qualifier = null,
            primaryType = GetOrdersUseCase::class,
            secondaryTypes = emptyList(),
            definition = {
                GetOrdersUseCase(get(OrderRepository::class, null, null))
            },
            kind = Kind.Singleton
        )
        val singleInstanceFactory2 = SingleInstanceFactory<GetOrdersUseCase>(getOrdersUseCase)
        module.saveMapping(
            indexKey(getOrdersUseCase.primaryType, getOrdersUseCase.qualifier, ScopeRegistry.rootScopeQualifier),
            singleInstanceFactory2,
            allowOverride = false
        )
        if (module.createdAtStart) {
            module.eagerInstances.add(singleInstanceFactory2)
        }
        Pair(module, singleInstanceFactory2)


        // Registered only under the OrderRepository key. secondaryTypes is empty, so asking for
        // RemoteOrderRepository directly finds nothing. All six order use cases in this module
        // share this one instance.
        val orderRepository = BeanDefinition<OrderRepository>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            qualifier = null,
            primaryType = OrderRepository::class,
            secondaryTypes = emptyList(),
            definition = {
                RemoteOrderRepository(
                    get(OrdersAPI::class, null, null),
                    get(SubmitOrderResponseMapper::class, null, null)
                )
            },
            kind = Kind.Singleton
        )
        val singleInstanceFactory3 = SingleInstanceFactory<OrderRepository>(orderRepository)
        module.saveMapping(
            indexKey(orderRepository.primaryType, orderRepository.qualifier, ScopeRegistry.rootScopeQualifier),
            singleInstanceFactory3,
            allowOverride = false
        )
        if (module.createdAtStart) {
            module.eagerInstances.add(singleInstanceFactory3)
        }
        Pair(module, singleInstanceFactory3)


        // Needs a Retrofit registered under the "pack-retrofit" qualifier. An unqualified Retrofit
        // has a different key and does not match. Because this is a singleton, create() builds the
        // API proxy once.
        val ordersApi = BeanDefinition<OrdersAPI>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            qualifier = null,
            primaryType = OrdersAPI::class,
            secondaryTypes = emptyList(),
            definition = {
                (get(Retrofit::class, named("pack-retrofit"), null) as Retrofit).create(
                    OrdersAPI::class.java
                )
            },
            kind = Kind.Singleton
        )
        val singleInstanceFactory4 = SingleInstanceFactory<OrdersAPI>(ordersApi)
        module.saveMapping(
            indexKey(ordersApi.primaryType, ordersApi.qualifier, ScopeRegistry.rootScopeQualifier),
            singleInstanceFactory4,
            allowOverride = false
        )
        if (module.createdAtStart) {
            module.eagerInstances.add(singleInstanceFactory4)
        }
        Pair(module, singleInstanceFactory4)


        // Uses the same qualified Retrofit as OrdersAPI, so both share its base URL, HTTP client
        // and converters.
        val locationApi = BeanDefinition<GeolocationAPI>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            qualifier = null,
            primaryType = GeolocationAPI::class,
            secondaryTypes = emptyList(),
            definition = {
                (get(Retrofit::class, named("pack-retrofit"), null) as Retrofit).create(
                    GeolocationAPI::class.java
                )
            },
            kind = Kind.Singleton
        )
        val singleInstanceFactory5 = SingleInstanceFactory<GeolocationAPI>(locationApi)
        module.saveMapping(
            indexKey(locationApi.primaryType, locationApi.qualifier, ScopeRegistry.rootScopeQualifier),
            singleInstanceFactory5,
            allowOverride = false
        )
        if (module.createdAtStart) {
            module.eagerInstances.add(singleInstanceFactory5)
        }
        Pair(module, singleInstanceFactory5)


        // Bound under the GeoLocationRepository interface type. ReverseGeoLocate and
        // SearchByQueryUseCase both receive this same instance.
        val geoLocationRepository = BeanDefinition<GeoLocationRepository>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            qualifier = null,
            primaryType = GeoLocationRepository::class,
            secondaryTypes = emptyList(),
            definition = {
                GeoLocationRepositoryImpl(get(GeolocationAPI::class, null, null))
            },
            kind = Kind.Singleton
        )
        val singleInstanceFactory6 = SingleInstanceFactory<GeoLocationRepository>(geoLocationRepository)
        module.saveMapping(
            indexKey(geoLocationRepository.primaryType, geoLocationRepository.qualifier, ScopeRegistry.rootScopeQualifier),
            singleInstanceFactory6,
            allowOverride = false
        )
        if (module.createdAtStart) {
            module.eagerInstances.add(singleInstanceFactory6)
        }
        Pair(module, singleInstanceFactory6)


        // Singleton around the shared repository. SearchAddressViewModel is its only consumer
        // within this module.
        val reverseGeoLocate = BeanDefinition<ReverseGeoLocate>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            qualifier = null,
            primaryType = ReverseGeoLocate::class,
            secondaryTypes = emptyList(),
            definition = {
                ReverseGeoLocate(get(GeoLocationRepository::class, null, null))
            },
            kind = Kind.Singleton
        )
        val singleInstanceFactory7 = SingleInstanceFactory<ReverseGeoLocate>(reverseGeoLocate)
        module.saveMapping(
            indexKey(reverseGeoLocate.primaryType, reverseGeoLocate.qualifier, ScopeRegistry.rootScopeQualifier),
            singleInstanceFactory7,
            allowOverride = false
        )
        if (module.createdAtStart) {
            module.eagerInstances.add(singleInstanceFactory7)
        }
        Pair(module, singleInstanceFactory7)


        // LocationProvider is not defined in this module; another loaded module must supply it.
        // MyLocationButtonViewModel uses it as well.
        val searchByQueryUseCase = BeanDefinition<SearchByQueryUseCase>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            qualifier = null,
            primaryType = SearchByQueryUseCase::class,
            secondaryTypes = emptyList(),
            definition = {
                SearchByQueryUseCase(
                    get(GeoLocationRepository::class, null, null),
                    get(LocationProvider::class, null, null)
                )
            },
            kind = Kind.Singleton
        )
        val singleInstanceFactory8 = SingleInstanceFactory<SearchByQueryUseCase>(searchByQueryUseCase)
        module.saveMapping(
            indexKey(searchByQueryUseCase.primaryType, searchByQueryUseCase.qualifier, ScopeRegistry.rootScopeQualifier),
            singleInstanceFactory8,
            allowOverride = false
        )
        if (module.createdAtStart) {
            module.eagerInstances.add(singleInstanceFactory8)
        }
        Pair(module, singleInstanceFactory8)


        val getAvailableDatesUseCase = BeanDefinition<GetAvailableDatesUseCase>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            qualifier = null,
            primaryType = GetAvailableDatesUseCase::class,
            secondaryTypes = emptyList(),
            definition = {
                GetAvailableDatesUseCase(get(OrderRepository::class, null, null))
            },
            kind = Kind.Singleton
        )
        val singleInstanceFactory9 = SingleInstanceFactory<GetAvailableDatesUseCase>(getAvailableDatesUseCase)
        module.saveMapping(
            indexKey(getAvailableDatesUseCase.primaryType, getAvailableDatesUseCase.qualifier, ScopeRegistry.rootScopeQualifier),
            singleInstanceFactory9,
            allowOverride = false
        )
        if (module.createdAtStart) {
            module.eagerInstances.add(singleInstanceFactory9)
        }
        Pair(module, singleInstanceFactory9)


        val getOrderPreviewUseCase = BeanDefinition<GetOrderPreviewUseCase>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            qualifier = null,
            primaryType = GetOrderPreviewUseCase::class,
            secondaryTypes = emptyList(),
            definition = {
                GetOrderPreviewUseCase(get(OrderRepository::class, null, null))
            },
            kind = Kind.Singleton
        )
        val singleInstanceFactory10 = SingleInstanceFactory<GetOrderPreviewUseCase>(getOrderPreviewUseCase)
        module.saveMapping(
            indexKey(getOrderPreviewUseCase.primaryType, getOrderPreviewUseCase.qualifier, ScopeRegistry.rootScopeQualifier),
            singleInstanceFactory10,
            allowOverride = false
        )
        if (module.createdAtStart) {
            module.eagerInstances.add(singleInstanceFactory10)
        }
        Pair(module, singleInstanceFactory10)


        // Factory kind, so each address search screen gets fresh state. SearchByQueryUseCase and
        // ReverseGeoLocate are singletons and are the same for every instance.
        val searchAddressViewModel = BeanDefinition<SearchAddressViewModel>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            qualifier = null,
            primaryType = SearchAddressViewModel::class,
            secondaryTypes = emptyList(),
            definition = {
                SearchAddressViewModel(
                    get(SearchByQueryUseCase::class, null, null),
                    get(ReverseGeoLocate::class, null, null),
                    get(CoroutineDispatcherProvider::class, null, null)
                )
            },
            kind = Kind.Factory
        )
        val factoryInstanceFactory3 = FactoryInstanceFactory<SearchAddressViewModel>(searchAddressViewModel)
        module.saveMapping(
            indexKey(searchAddressViewModel.primaryType, searchAddressViewModel.qualifier, ScopeRegistry.rootScopeQualifier),
            factoryInstanceFactory3,
            allowOverride = false
        )
        Pair(module, factoryInstanceFactory3)


        // Factory kind. The date, preview, time slot and submit dependencies are singletons from
        // this module and are shared across instances. ErrorParser and CoroutineDispatcherProvider
        // must come from another module.
        val orderSubmissionViewModel = BeanDefinition<OrderSubmissionViewModel>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            qualifier = null,
            primaryType = OrderSubmissionViewModel::class,
            secondaryTypes = emptyList(),
            definition = {
                OrderSubmissionViewModel(
                    get(GetAvailableDatesUseCase::class, null, null),
                    get(GetOrderPreviewUseCase::class, null, null),
                    get(TimeSlotSelector::class, null, null),
                    get(SubmitOrderUseCase::class, null, null),
                    get(ErrorParser::class, null, null),
                    get(CoroutineDispatcherProvider::class, null, null)
                )
            },
            kind = Kind.Factory
        )
        val factoryInstanceFactory4 = FactoryInstanceFactory<OrderSubmissionViewModel>(orderSubmissionViewModel)
        module.saveMapping(
            indexKey(orderSubmissionViewModel.primaryType, orderSubmissionViewModel.qualifier, ScopeRegistry.rootScopeQualifier),
            factoryInstanceFactory4,
            allowOverride = false
        )
        Pair(module, factoryInstanceFactory4)


        // None of these three dependencies are defined here. CreditIncreaseUseCase,
        // PlateRepository and CoroutineDispatcherProvider must all be registered by other loaded
        // modules.
        val orderReceiptViewModel = BeanDefinition<OrderReceiptViewModel>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            qualifier = null,
            primaryType = OrderReceiptViewModel::class,
            secondaryTypes = emptyList(),
            definition = {
                OrderReceiptViewModel(
                    get(CreditIncreaseUseCase::class, null, null),
                    get(PlateRepository::class, null, null),
                    get(CoroutineDispatcherProvider::class, null, null)
                )
            },
            kind = Kind.Factory
        )
        val factoryInstanceFactory5 = FactoryInstanceFactory<OrderReceiptViewModel>(orderReceiptViewModel)
        module.saveMapping(
            indexKey(orderReceiptViewModel.primaryType, orderReceiptViewModel.qualifier, ScopeRegistry.rootScopeQualifier),
            factoryInstanceFactory5,
            allowOverride = false
        )
        Pair(module, factoryInstanceFactory5)


        // Uses the same "pack-retrofit" instance as the order and geolocation APIs. A change to
        // that Retrofit affects all three.
        val voucherApi = BeanDefinition<VoucherApi>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            qualifier = null,
            primaryType = VoucherApi::class,
            secondaryTypes = emptyList(),
            definition = {
                (get(Retrofit::class, named("pack-retrofit"), null) as Retrofit).create(
                    VoucherApi::class.java
                )
            },
            kind = Kind.Singleton
        )
        val singleInstanceFactory11 = SingleInstanceFactory<VoucherApi>(voucherApi)
        module.saveMapping(
            indexKey(voucherApi.primaryType, voucherApi.qualifier, ScopeRegistry.rootScopeQualifier),
            singleInstanceFactory11,
            allowOverride = false
        )
        if (module.createdAtStart) {
            module.eagerInstances.add(singleInstanceFactory11)
        }
        Pair(module, singleInstanceFactory11)


        // Has no dependencies. It is a singleton, so every OrderSubmissionViewModel shares one
        // TimeSlotSelector, and any state it holds outlives a single screen's view model.
        val timeSlotSelector = BeanDefinition<TimeSlotSelector>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            qualifier = null,
            primaryType = TimeSlotSelector::class,
            secondaryTypes = emptyList(),
            definition = { TimeSlotSelector() },
            kind = Kind.Singleton
        )
        val singleInstanceFactory12 = SingleInstanceFactory<TimeSlotSelector>(timeSlotSelector)
        module.saveMapping(
            indexKey(timeSlotSelector.primaryType, timeSlotSelector.qualifier, ScopeRegistry.rootScopeQualifier),
            singleInstanceFactory12,
            allowOverride = false
        )
        if (module.createdAtStart) {
            module.eagerInstances.add(singleInstanceFactory12)
        }
        Pair(module, singleInstanceFactory12)


        // Registered under the VoucherRepository interface only. VoucherUseCase depends on that
        // key, not on VoucherRepositoryImpl.
        val voucherRepository = BeanDefinition<VoucherRepository>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            qualifier = null,
            primaryType = VoucherRepository::class,
            secondaryTypes = emptyList(),
            definition = {
                VoucherRepositoryImpl(get(VoucherApi::class, null, null))
            },
            kind = Kind.Singleton
        )
        val singleInstanceFactory13 = SingleInstanceFactory<VoucherRepository>(voucherRepository)
        module.saveMapping(
            indexKey(voucherRepository.primaryType, voucherRepository.qualifier, ScopeRegistry.rootScopeQualifier),
            singleInstanceFactory13,
            allowOverride = false
        )
        if (module.createdAtStart) {
            module.eagerInstances.add(singleInstanceFactory13)
        }
        Pair(module, singleInstanceFactory13)


        // Singleton chain: VoucherApi, VoucherRepository and VoucherUseCase are each created once,
        // the first time a VoucherViewModel is requested.
        val voucherUseCase = BeanDefinition<VoucherUseCase>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            qualifier = null,
            primaryType = VoucherUseCase::class,
            secondaryTypes = emptyList(),
            definition = {
                VoucherUseCase(get(VoucherRepository::class, null, null))
            },
            kind = Kind.Singleton
        )
        val singleInstanceFactory14 = SingleInstanceFactory<VoucherUseCase>(voucherUseCase)
        module.saveMapping(
            indexKey(voucherUseCase.primaryType, voucherUseCase.qualifier, ScopeRegistry.rootScopeQualifier),
            singleInstanceFactory14,
            allowOverride = false
        )
        if (module.createdAtStart) {
            module.eagerInstances.add(singleInstanceFactory14)
        }
        Pair(module, singleInstanceFactory14)


        // Factory kind, so each voucher screen gets its own view model over the shared
        // VoucherUseCase.
        val voucherViewModel = BeanDefinition<VoucherViewModel>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            qualifier = null,
            primaryType = VoucherViewModel::class,
            secondaryTypes = emptyList(),
            definition = {
                VoucherViewModel(
                    get(VoucherUseCase::class, null, null),
                    get(ErrorParser::class, null, null),
                    get(CoroutineDispatcherProvider::class, null, null)
                )
            },
            kind = Kind.Factory
        )
        val factoryInstanceFactory6 = FactoryInstanceFactory<VoucherViewModel>(voucherViewModel)
        module.saveMapping(
            indexKey(voucherViewModel.primaryType, voucherViewModel.qualifier, ScopeRegistry.rootScopeQualifier),
            factoryInstanceFactory6,
            allowOverride = false
        )
        Pair(module, factoryInstanceFactory6)


        // Shares the single OrderRepository, so submissions go through the same
        // SubmitOrderResponseMapper as every other order call.
        val submitOrderUseCase = BeanDefinition<SubmitOrderUseCase>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            qualifier = null,
            primaryType = SubmitOrderUseCase::class,
            secondaryTypes = emptyList(),
            definition = {
                SubmitOrderUseCase(get(OrderRepository::class, null, null))
            },
            kind = Kind.Singleton
        )
        val singleInstanceFactory15 = SingleInstanceFactory<SubmitOrderUseCase>(submitOrderUseCase)
        module.saveMapping(
            indexKey(submitOrderUseCase.primaryType, submitOrderUseCase.qualifier, ScopeRegistry.rootScopeQualifier),
            singleInstanceFactory15,
            allowOverride = false
        )
        if (module.createdAtStart) {
            module.eagerInstances.add(singleInstanceFactory15)
        }
        Pair(module, singleInstanceFactory15)


        // This view model is a Singleton, unlike the others in this module. Every caller gets the
        // same instance, and its state persists across screens until the root scope is closed.
        val myLocationButtonViewModel = BeanDefinition<MyLocationButtonViewModel>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            qualifier = null,
            primaryType = MyLocationButtonViewModel::class,
            secondaryTypes = emptyList(),
            definition = {
                MyLocationButtonViewModel(
                    get(LocationProvider::class, null, null),
                    get(CoroutineDispatcherProvider::class, null, null)
                )
            },
            kind = Kind.Singleton
        )
        val singleInstanceFactory16 = SingleInstanceFactory<MyLocationButtonViewModel>(myLocationButtonViewModel)
        module.saveMapping(
            indexKey(myLocationButtonViewModel.primaryType, myLocationButtonViewModel.qualifier, ScopeRegistry.rootScopeQualifier),
            singleInstanceFactory16,
            allowOverride = false
        )
        if (module.createdAtStart) {
            module.eagerInstances.add(singleInstanceFactory16)
        }
        Pair(module, singleInstanceFactory16)


        // Factory kind. PlateRepository and SessionCacheUseCase are not defined here and must come
        // from other loaded modules.
        val topBarAndMenuViewModel = BeanDefinition<TopBarAndMenuViewModel>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            qualifier = null,
            primaryType = TopBarAndMenuViewModel::class,
            secondaryTypes = emptyList(),
            definition = {
                TopBarAndMenuViewModel(
                    get(PlateRepository::class, null, null),
                    get(SessionCacheUseCase::class, null, null),
                    get(CoroutineDispatcherProvider::class, null, null)
                )
            },
            kind = Kind.Factory
        )
        val factoryInstanceFactory7 = FactoryInstanceFactory<TopBarAndMenuViewModel>(topBarAndMenuViewModel)
        module.saveMapping(
            indexKey(topBarAndMenuViewModel.primaryType, topBarAndMenuViewModel.qualifier, ScopeRegistry.rootScopeQualifier),
            factoryInstanceFactory7,
            allowOverride = false
        )
        Pair(module, factoryInstanceFactory7)


        // Has no dependencies. There is one OrderCache for the root scope, so every caller that
        // resolves it sees the same contents.
        val orderCache = BeanDefinition<OrderCache>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            qualifier = null,
            primaryType = OrderCache::class,
            secondaryTypes = emptyList(),
            definition = { OrderCache() },
            kind = Kind.Singleton
        )
        val singleInstanceFactory17 = SingleInstanceFactory<OrderCache>(orderCache)
        module.saveMapping(
            indexKey(orderCache.primaryType, orderCache.qualifier, ScopeRegistry.rootScopeQualifier),
            singleInstanceFactory17,
            allowOverride = false
        )
        if (module.createdAtStart) {
            module.eagerInstances.add(singleInstanceFactory17)
        }
        Pair(module, singleInstanceFactory17)


        // RemoteConfig must be provided by another module. This is a singleton, so the mapper is
        // built once with the RemoteConfig instance present at the first request.
        val submitOrderResponseMapper = BeanDefinition<SubmitOrderResponseMapper>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            qualifier = null,
            primaryType = SubmitOrderResponseMapper::class,
            secondaryTypes = emptyList(),
            definition = {
                SubmitOrderResponseMapper(get(RemoteConfig::class, null, null))
            },
            kind = Kind.Singleton
        )
        val singleInstanceFactory18 = SingleInstanceFactory<SubmitOrderResponseMapper>(submitOrderResponseMapper)
        module.saveMapping(
            indexKey(submitOrderResponseMapper.primaryType, submitOrderResponseMapper.qualifier, ScopeRegistry.rootScopeQualifier),
            singleInstanceFactory18,
            allowOverride = false
        )
        if (module.createdAtStart) {
            module.eagerInstances.add(singleInstanceFactory18)
        }
        Pair(module, singleInstanceFactory18)


        // Has no dependencies. Every OrderListViewModel receives this same PollTimerFlow instance
        // rather than its own.
        val pollTimerFlow = BeanDefinition<PollTimerFlow>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            qualifier = null,
            primaryType = PollTimerFlow::class,
            secondaryTypes = emptyList(),
            definition = { PollTimerFlow() },
            kind = Kind.Singleton
        )
        val singleInstanceFactory19 = SingleInstanceFactory<PollTimerFlow>(pollTimerFlow)
        module.saveMapping(
            indexKey(pollTimerFlow.primaryType, pollTimerFlow.qualifier, ScopeRegistry.rootScopeQualifier),
            singleInstanceFactory19,
            allowOverride = false
        )
        if (module.createdAtStart) {
            module.eagerInstances.add(singleInstanceFactory19)
        }
        Pair(module, singleInstanceFactory19)
    }
}
