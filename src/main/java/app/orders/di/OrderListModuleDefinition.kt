package app.orders.di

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
import order.data.GeoLocationApi
import order.data.OrdersApi
import order.data.RemoteOrderRepository
import order.data.VoucherApi
import order.data.VoucherRepositoryImpl
import app.order.CancelOrderUseCase
import app.order.GeoLocationRepository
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
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import retrofit2.Retrofit
import app.credit.ui.TopBarAndMenuViewModel
import geolocation.ReverseGeoLocate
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
     * so the type alone is the key.
     */
    override fun invoke(module: Module) {
        // Factory kind: every request builds a new OrderListViewModel. GetOrdersUseCase and
        // PollTimerFlow come from singletons below, so all instances share them. ErrorParser and
        // CoroutineDispatcherProvider are not defined in this module; another loaded module must
        // provide them, or the first request fails.
        module.viewModel<OrderListViewModel> {
            OrderListViewModel(
                get(),
                get(),
                get(),
                get()
            )
        }

        // The first argument is read from the parameters the caller passes when resolving.
        // Resolving OrderDetailsViewModel without a String parameter fails. The other two
        // arguments come from the container.
        module.viewModel<OrderDetailsViewModel> { definitionParameters ->
            OrderDetailsViewModel(
                definitionParameters.get<String>(),
                get(),
                get()
            )
        }

        // Factory kind, so each cancel screen gets its own instance around the shared
        // CancelOrderUseCase singleton.
        module.viewModel<CancelOrderViewModel> {
            CancelOrderViewModel(
                get(),
                get()
            )
        }

        // Singleton kind: one instance per root scope, shared by every view model that asks for
        // it. It keeps the OrderRepository it received when first created.
        module.single<GetOrderDetailsUseCase> {
            GetOrderDetailsUseCase(get())
        }

        module.single<CancelOrderUseCase> {
            CancelOrderUseCase(get())
        }

        module.single<GetOrdersUseCase> {
            GetOrdersUseCase(get())
        }

        // Registered only under the OrderRepository key, so asking for
        // RemoteOrderRepository directly finds nothing. All six order use cases in this module
        // share this one instance.
        module.single<OrderRepository> {
            RemoteOrderRepository(
                get(),
                get()
            )
        }

        // Needs a Retrofit registered under the "pack-retrofit" qualifier. An unqualified Retrofit
        // has a different key and does not match. Because this is a singleton, create() builds the
        // API proxy once.
        module.single<OrdersApi> {
            get<Retrofit>(named("pack-retrofit")).create(
                OrdersApi::class.java
            )
        }

        // Uses the same qualified Retrofit as OrdersApi, so both share its base URL, HTTP client
        // and converters.
        module.single<GeoLocationApi> {
            get<Retrofit>(named("pack-retrofit")).create(
                GeoLocationApi::class.java
            )
        }

        // Bound under the GeoLocationRepository interface type. ReverseGeoLocate and
        // SearchByQueryUseCase both receive this same instance.
        module.single<GeoLocationRepository> {
            GeoLocationRepositoryImpl(get())
        }

        // Singleton around the shared repository. SearchAddressViewModel is its only consumer
        // within this module.
        module.single<ReverseGeoLocate> {
            ReverseGeoLocate(get())
        }

        // LocationProvider is not defined in this module; another loaded module must supply it.
        // MyLocationButtonViewModel uses it as well.
        module.single<SearchByQueryUseCase> {
            SearchByQueryUseCase(
                get(),
                get()
            )
        }

        module.single<GetAvailableDatesUseCase> {
            GetAvailableDatesUseCase(get())
        }

        module.single<GetOrderPreviewUseCase> {
            GetOrderPreviewUseCase(get())
        }

        // Factory kind, so each address search screen gets fresh state. SearchByQueryUseCase and
        // ReverseGeoLocate are singletons and are the same for every instance.
        module.viewModel<SearchAddressViewModel> {
            SearchAddressViewModel(
                get(),
                get(),
                get()
            )
        }

        // Factory kind. The date, preview, time slot and submit dependencies are singletons from
        // this module and are shared across instances. ErrorParser and CoroutineDispatcherProvider
        // must come from another module.
        module.viewModel<OrderSubmissionViewModel> {
            OrderSubmissionViewModel(
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }

        // None of these three dependencies are defined here. CreditIncreaseUseCase,
        // ObserveCreditUseCase and CoroutineDispatcherProvider must all be registered by other loaded
        // modules.
        module.viewModel<OrderReceiptViewModel> {
            OrderReceiptViewModel(
                get(),
                get(),
                get()
            )
        }

        // Uses the same "pack-retrofit" instance as the order and geolocation APIs. A change to
        // that Retrofit affects all three.
        module.single<VoucherApi> {
            get<Retrofit>(named("pack-retrofit")).create(
                VoucherApi::class.java
            )
        }

        // Has no dependencies. It is a singleton, so every OrderSubmissionViewModel shares one
        // TimeSlotSelector, and any state it holds outlives a single screen's view model.
        module.single<TimeSlotSelector> { TimeSlotSelector() }

        // Registered under the VoucherRepository interface only. VoucherUseCase depends on that
        // key, not on VoucherRepositoryImpl.
        module.single<VoucherRepository> {
            VoucherRepositoryImpl(get())
        }

        // Singleton chain: VoucherApi, VoucherRepository and VoucherUseCase are each created once,
        // the first time a VoucherViewModel is requested.
        module.single<VoucherUseCase> {
            VoucherUseCase(get())
        }

        // Factory kind, so each voucher screen gets its own view model over the shared
        // VoucherUseCase.
        module.viewModel<VoucherViewModel> {
            VoucherViewModel(
                get(),
                get(),
                get()
            )
        }

        // Shares the single OrderRepository, so submissions go through the same
        // SubmitOrderResponseMapper as every other order call.
        module.single<SubmitOrderUseCase> {
            SubmitOrderUseCase(get())
        }

        // This view model is a Singleton, unlike the others in this module. Every caller gets the
        // same instance, and its state persists across screens until the root scope is closed.
        module.single<MyLocationButtonViewModel> {
            MyLocationButtonViewModel(
                get(),
                get()
            )
        }

        // Factory kind. ObserveCreditUseCase and SessionCacheUseCase are not defined here and must come
        // from other loaded modules.
        module.viewModel<TopBarAndMenuViewModel> {
            TopBarAndMenuViewModel(
                get(),
                get(),
                get()
            )
        }

        // Has no dependencies. There is one OrderCache for the root scope, so every caller that
        // resolves it sees the same contents.
        module.single<OrderCache> { OrderCache() }

        // Json must be provided by another module. This is a singleton, so the mapper is
        // built once with the Json instance present at the first request.
        module.single<SubmitOrderResponseMapper> {
            SubmitOrderResponseMapper(get())
        }

        // Has no dependencies. Every OrderListViewModel receives this same PollTimerFlow instance
        // rather than its own.
        module.single<PollTimerFlow> { PollTimerFlow() }
    }
}
