/*
 * No-op observer for HomeViewModel.HomeState.
 */
package taxi.tap30.passenger.feature.home.origin

import taxi.tap30.passenger.feature.home.HomeViewModel

/**
 * Ignores [HomeViewModel.HomeState] updates.
 */
class IgnoreHomeEventLambda : kotlin.jvm.internal.Lambda<kotlin.Unit>(
    arity = 1,
), kotlin.jvm.functions.Function1<HomeViewModel.HomeState, kotlin.Unit> {
    override fun invoke(state: HomeViewModel.HomeState): Unit = Unit

    /**
     * It holds no state, so the single INSTANCE can be handed to any caller that requires a
     * callback but needs no reaction.
     */
    companion object {
        @JvmField
        val INSTANCE: IgnoreHomeEventLambda = IgnoreHomeEventLambda()
    }
}
