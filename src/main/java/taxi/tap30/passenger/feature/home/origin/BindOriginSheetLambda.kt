/*
 * Stateless function that binds a view to SearchBinding.
 */
package taxi.tap30.passenger.feature.home.origin

import app.ui.binding2.SearchBinding

/**
 * Binds a view to [SearchBinding].
 */
class BindOriginSheetLambda : kotlin.jvm.internal.Lambda<SearchBinding>(
    arity = 1,
), kotlin.jvm.functions.Function1<android.view.View, SearchBinding> {
    override fun invoke(view: android.view.View): SearchBinding {
        return SearchBinding.bind(view)
    }

    /**
     * The class keeps no state, so one shared INSTANCE can be reused by every caller instead of
     * allocating a new lambda each time.
     */
    companion object {
        @JvmField
        val INSTANCE: BindOriginSheetLambda = BindOriginSheetLambda()
    }
}
