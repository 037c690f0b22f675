/*
 * Reports whether credit payment can be offered: while BNPL is active the state is Unavailable,
 * otherwise each non-null payment setting becomes an Available state carrying its credit info.
 */
package credit.availability

import payment2.PaymentSettingSource
import garnorel.TorvaVexCreditState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

/**
 * Get availability of credit payment for ride preview
 */
class GetTorvaVexCreditAvailability(
    private val getPaymentSettingFlowUseCase: PaymentSettingSource,
    private val isBNPLActivatedUseCase: IsBNPLActivatedUseCase,
) {

    suspend fun execute(coroutineScope: CoroutineScope): StateFlow<TorvaVexCreditState> {
        // transformLatest cancels the inner flow whenever activation changes, and the suspending
        // stateIn waits for the first state before returning.
        return isBNPLActivatedUseCase.execute(coroutineScope).transformLatest { isBNPLActivated ->
            if (isBNPLActivated) emitAll(flowOf(TorvaVexCreditState.Unavailable))
            else emitAll(getPaymentSettingFlowUseCase.execute().filterNotNull().map {
                TorvaVexCreditState.Available(it.tapsiCreditInfo)
            })
        }.stateIn(coroutineScope)
    }
}
