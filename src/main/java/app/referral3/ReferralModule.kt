/*
 * Builds a Koin module that wires the referral feature: Retrofit creates ReferralApi, which feeds
 * ReferralRepositoryImpl, which in turn backs both use cases.
 */
package app.referral3

import app.passenger.data.ReferralRepositoryImpl
import app.referral2.PassengerReferralInfoProvider
import app.usecase.GetPassengerReferralInfo
import app.usecase.SetPDReferralDataStore
import data.store.PDReferralDataStoreImpl
import domain.store.PDReferralDataStore
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import passenger.api.ReferralApi2
import retrofit2.Retrofit
import taxi.tap30.api.ReferralApi

fun pdReferralModule() = module {
    // A singleton that needs a Retrofit instance registered in some other module.
    single {
        val retrofit = get<Retrofit>()
        retrofit.create(ReferralApi::class.java)
    }
    // Bound as ReferralApi2, so both use cases share this one repository instance.
    single<ReferralApi2> { ReferralRepositoryImpl(get()) }
    single<PDReferralDataStore> { PDReferralDataStoreImpl() }
    // A factory, so each request builds a new instance around the singleton store.
    factory { SetPDReferralDataStore(get()) }

    factory<PassengerReferralInfoProvider> {
        GetPassengerReferralInfo(
            get(),
            get()
        )
    }
    factory<ReferDriverUseCase> {
        ReferDriverUseCase(
            driverReferralRepository = get()
        )
    }
    factory<GetReferredUsersUseCase> {
        GetReferredUsersUseCase(driverReferralRepository = get())
    }
    // Koin must supply errorParser and coroutineDispatcherProvider from elsewhere, since this
    // module does not declare them.
    viewModel {
        DriverReferralViewModel(
            referDriver = get(),
            getPDReferralInfo = get(),
            getReferredUsers = get(),
            errorParser = get(),
            resources = androidContext().resources,
            coroutineDispatcherProvider = get()
        )
    }

}
