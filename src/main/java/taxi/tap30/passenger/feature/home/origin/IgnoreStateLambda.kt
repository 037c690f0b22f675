/*
 * No-op observer for SafetyScreenViewModel.ScreenState.
 */
package taxi.tap30.passenger.feature.home.origin

import app.safety2.SafetyScreenViewModel

/**
 * Ignores [SafetyScreenViewModel.ScreenState] updates.
 */
class IgnoreStateLambda : kotlin.jvm.internal.Lambda<kotlin.Unit>(
    arity = 1,
), kotlin.jvm.functions.Function1<SafetyScreenViewModel.ScreenState, kotlin.Unit> {
    override fun invoke(state: SafetyScreenViewModel.ScreenState): Unit = Unit

    /**
     * It holds no state, so the single INSTANCE can be handed to any caller that requires a
     * callback but needs no reaction.
     */
    companion object {
        @JvmField
        val INSTANCE: IgnoreStateLambda = IgnoreStateLambda()
    }
}
