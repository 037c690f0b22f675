/*
 * Stateless function that binds a view to SafetyV3Binding.
 */
package taxi.tap30.passenger.feature.home.origin

import app.ui.binding3.SafetyV3Binding

/**
 * Binds a view to [SafetyV3Binding].
 */
class BindOriginViewLambda : kotlin.jvm.internal.Lambda<SafetyV3Binding>(
    arity = 1,
), kotlin.jvm.functions.Function1<android.view.View, SafetyV3Binding> {
    override fun invoke(view: android.view.View): SafetyV3Binding {
        return SafetyV3Binding.bind(view)
    }

    /**
     * The class keeps no state, so one shared INSTANCE can be reused by every caller instead of
     * allocating a new lambda each time.
     */
    companion object {
        @JvmField
        val INSTANCE: BindOriginViewLambda = BindOriginViewLambda()
    }
}
