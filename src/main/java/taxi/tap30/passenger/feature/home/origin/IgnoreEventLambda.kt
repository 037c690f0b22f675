/*
 * No-op observer for NotificationViewModel.AppState.
 */
package taxi.tap30.passenger.feature.home.origin

import app.di4.NotificationViewModel

/**
 * Ignores [NotificationViewModel.AppState] updates.
 */
class IgnoreEventLambda : kotlin.jvm.internal.Lambda<kotlin.Unit>(
    arity = 1,
), kotlin.jvm.functions.Function1<NotificationViewModel.AppState, kotlin.Unit> {
    override fun invoke(state: NotificationViewModel.AppState): Unit = Unit

    /**
     * It holds no state, so the single INSTANCE can be handed to any caller that requires a
     * callback but needs no reaction.
     */
    companion object {
        @JvmField
        val INSTANCE: IgnoreEventLambda = IgnoreEventLambda()
    }
}
