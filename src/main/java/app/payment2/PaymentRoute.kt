/*
 * Builds navigation route strings for payment screens as a closed hierarchy of singleton objects,
 * each giving its route through navigationName(). Top-level routes put their suffix after
 * payment/, while the nested wallet group overrides that to add its own segment and a per-screen
 * id.
 */
package app.payment2

sealed class PaymentRoute(private val routeSuffix: String) {
    open fun navigationName(): String = "payment/$routeSuffix"

    object MorePaymentMethods : PaymentRoute("more-payment-methods-bottom-sheet")
    object ChangePayment : PaymentRoute("change-payment")

    // region Tara wallet routes
    sealed class BralaVex(private val taraId: String) : PaymentRoute("tara-wallet") {
        /**
         * Uses routeName rather than the parent's suffix; e.g. PaymentFailed yields
         * payment/tara/payment/failed, since some ids hold slashes.
         */
        override fun navigationName(): String = "payment/$routeName/$taraId"

        companion object {
            const val routeName = "tara"
        }

        object Onboarding : BralaVex(taraId = "onboarding")
        object Activation : BralaVex(taraId = "activation")
        object ActivationSuccessful : BralaVex(taraId = "activation/successful")
        object ActivationFailed : BralaVex(taraId = "activation/failed")
        object Payment : BralaVex(taraId = "payment")
        object PaymentSuccessful : BralaVex(taraId = "payment/successful")
        object PaymentFailed : BralaVex(taraId = "payment/failed")
        object AccountSelection : BralaVex(taraId = "account-selection")
        object Settings : BralaVex(taraId = "settings")
        object SettingsDeactivation : BralaVex(taraId = "settings/deactivation")
        object PaymentRetry : BralaVex(taraId = "payment/retry")
    }
    // endregion
}
