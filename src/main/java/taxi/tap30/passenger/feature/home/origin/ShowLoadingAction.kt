package taxi.tap30.passenger.feature.home.origin

/**
 * Shows the loading state of the screen.
 */
class ShowLoadingAction(
    val screen: SelectOriginScreen,
) : kotlin.jvm.internal.Lambda<kotlin.Unit>(
    arity = 0,
), kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke(): kotlin.Unit {
        // Each invocation calls showLoading again, and nothing prevents repeated calls.
        screen.showLoading()
    }
}
