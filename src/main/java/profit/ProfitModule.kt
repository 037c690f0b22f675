/*
 * Registers the profitable-credit graph with Koin. The withdraw API comes from the shared
 * Retrofit, and one repository instance is shared. Use cases and the error mapper are built anew
 * for each injection. The two view models get their dependencies resolved by type.
 */
package profit

import app.api.errors.ErrorMapper
import app.profit.viewmodel.ProfitViewModel
import feature.profitablecredit.withdraw.GetInvestFullPageEducationUseCase
import feature.profitablecredit.withdraw.GetInvestWithdrawStateUseCase
import feature.profitablecredit.withdraw.GetUserSettlementUseCase
import feature.profitablecredit.withdraw.ObserveUserSettlementUseCase
import feature.profitablecredit.withdraw.RequestWithdrawUseCase
import feature.profitablecredit.withdraw.UpdateUserSettlementUseCase
import feature.profitablecredit.withdraw.WithdrawUseCase
import invest.withdraw.domain.repository.InvestWithdrawRepository
import invest.withdraw.repository.RemoteInvestWithdrawRepository
import invest.ProfitBalanceRepository
import invest.ProfitRewardUseCase
import invest.withdraw.viewmodel.InvestWithdrawViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import taxi.tapsi.passenger.feature.profitablecredit.main.withdraw.repository.remote.api.InvestWithdrawAPI

/** Profitable credit: the profit page and withdrawing the invested balance to a card. */
fun profitModule(): Module = module {
    // Created once and shared; get<Retrofit>() fails at resolution unless a loaded module provides
    // a Retrofit.
    single { get<Retrofit>().create(InvestWithdrawAPI::class.java) }
    // Bound to the interface type, so use cases asking for InvestWithdrawRepository receive this
    // remote one.
    single<InvestWithdrawRepository> { RemoteInvestWithdrawRepository(get(), get()) }
    // The repository maps the server's withdraw errors with it; nothing registered it.
    factory { ErrorMapper(get()) }
    factory { ProfitBalanceRepository(get()) }
    factory { ProfitRewardUseCase() }
    factory { GetInvestFullPageEducationUseCase(get()) }
    factory { GetInvestWithdrawStateUseCase(get()) }
    factory { GetUserSettlementUseCase(get()) }
    factory { ObserveUserSettlementUseCase(get()) }
    factory { UpdateUserSettlementUseCase(get()) }
    factory { RequestWithdrawUseCase(get()) }
    factory { WithdrawUseCase(get(), get()) }
    viewModel { ProfitViewModel(get(), get(), get(), get()) }
    // Each of the nine get() calls is resolved by the parameter's declared type; an unregistered
    // type fails when the view model is first created.
    viewModel { InvestWithdrawViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
}
