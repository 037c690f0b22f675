package di

import app.errors2.DefaultErrorParser
import app.flow.CoroutineDispatcherProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import payment2.Action
import tara.wallet2.GetTaraAccountsUseCase
import tara.wallet2.PurchaseTaraIpgUseCase
import tara.wallet2.SendTaraOtpUseCase
import tara.wallet2.TaraErrorParser
import app.bralavex.viewmodel.TaraPaymentViewModel

/**
 * Callers must supply the ride price, a Long, as the first parameter; the other seven dependencies
 * come from the scope. TaraErrorParser and DefaultErrorParser are both injected, so each must be
 * registered.
 */
internal object ViewModelTaraPayment : Function2<Scope, ParametersHolder, TaraPaymentViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TaraPaymentViewModel =
        app.bralavex.viewmodel.TaraPaymentViewModel(
            // the ride price is the first definition parameter
            ridePrice = parameters.component1<Long>(),
            getTaraAccountsUseCase = scope.get<GetTaraAccountsUseCase>(),
            sendTaraOtpUseCase = scope.get<SendTaraOtpUseCase>(),
            purchaseTaraRequestUseCase = scope.get<PurchaseTaraIpgUseCase>(),
            fetchPaymentSetting = scope.get<Action>(),
            taraErrorParser = scope.get<TaraErrorParser>(),
            errorParser = scope.get<DefaultErrorParser>(),
            coroutineDispatcherProvider = scope.get<CoroutineDispatcherProvider>()
        )
}
