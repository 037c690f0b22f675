package credit

import app.credit4.CreditApi
import app.credit4.CreditRepository
import app.credit4.CreditRepositoryImpl
import app.credit4.CreditStore
import app.delivery.credit.ScheduledDeliveryCreditIncreaseUseCase
import app.plate.model.CreditStatusRepository
import app.plate.model.ObserveCreditUseCase
import credit.screen.CreditViewModel
import credit2.CreditStateUpdater
import credit2.CreditStatusRepositoryImpl
import credit2.GetCreditUseCase
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import usecase.CreditIncreaseUseCase

/**
 * The parcel app's credit: its API on the "pack-retrofit" address, the repository, the store the
 * loaded credit is kept in, and the charge screen's view model.
 */
fun creditModule(): Module = module {
    single<CreditApi> { get<Retrofit>(named("pack-retrofit")).create(CreditApi::class.java) }
    single<CreditRepository> { CreditRepositoryImpl(get()) }
    single { CreditStore() }
    single<CreditStatusRepository> { CreditStatusRepositoryImpl(get()) }
    factory { ObserveCreditUseCase(get()) }
    factory { GetCreditUseCase(get()) }
    factory { CreditStateUpdater(get()) }
    factory<CreditIncreaseUseCase> { ScheduledDeliveryCreditIncreaseUseCase(get()) }
    factory { CreditViewModel(get(), get(), get(), get()) }
}
