/*
 * Defines the direct-debit navigation routes as a sealed hierarchy of singleton objects. Each
 * object holds a route pattern, and navigationName prefixes it with "directdebit/", or with
 * "directdebit/registration/" or "directdebit/contract/" for the two nested groups. Routes
 * containing "{name}" placeholders have helpers that fill them in by plain text replacement to
 * build a concrete destination.
 */
package app.directdebit.nav

sealed class DirectDebitRoute(val route: String) {
    /**
     * Plain routes are navigated to with this string as is, while templated ones still hold their
     * placeholders here, as in "directdebit/AutoChargePromotion/{minimumAmount}".
     */
    open fun navigationName() = "directdebit/$route"

    object AutoChargePromotionRoute :
        DirectDebitRoute("AutoChargePromotion/{minimumAmount}") {
        /**
         * For minimumAmount 500 this yields "directdebit/AutoChargePromotion/500".
         */
        fun getNavigationRoute(minimumAmount: Int) =
            navigationName().replace("{minimumAmount}", minimumAmount.toString())
    }

    object CreditRoute : DirectDebitRoute("Credit")

    object CreditHistoryRoute : DirectDebitRoute("CreditHistory")

    object CreditTransactionsRoute : DirectDebitRoute("CreditTransactions")

    object ProfitHistoryRoute : DirectDebitRoute("ProfitHistory")

    object SuccessModalRoute : DirectDebitRoute("SuccessModal")

    object ErrorModalRoute : DirectDebitRoute("ErrorModal")

    object AuthorizationRoute : DirectDebitRoute("Authorization")

    object WithdrawRequestRoute : DirectDebitRoute("WithdrawRequest")

    object WithdrawConfirmRoute : DirectDebitRoute("WithdrawConfirm")

    object WithdrawRequirementRoute : DirectDebitRoute("WithdrawRequirement")

    object InvestMenuRoute : DirectDebitRoute("InvestMenu")

    object DepositRoute : DirectDebitRoute("Deposit")

    object InvestFullPageRoute : DirectDebitRoute("InvestFullPage")

    object InRideCreditRoute : DirectDebitRoute("InRideCredit")

    sealed class RegistrationRoute(val subRoute: String) :
        DirectDebitRoute(subRoute) {
        /**
         * Overrides the base prefix, so FullPageRoute resolves to
         * "directdebit/registration/fullpage", while the route property still holds only subRoute
         * without the group segment.
         */
        override fun navigationName() = "directdebit/registration/$subRoute"

        object FullPageRoute :
            RegistrationRoute("fullpage")

        object IntroductionRoute :
            RegistrationRoute("introduction")

        object PhoneNumberRegistrationRoute :
            RegistrationRoute("phoneNumber-registration")

        object PhoneNumberConfirmationRoute :
            RegistrationRoute("phoneNumber-confirmation/{phoneNumber}/{ssn}") {
            /**
             * Fills both placeholders in turn, and the strings are inserted as given, so each
             * value has to be a single path segment for the path to keep its shape.
             */
            fun getDestination(phoneNumber: String, ssn: String) = navigationName()
                .replace("{phoneNumber}", phoneNumber)
                .replace(
                    "{ssn}",
                    ssn
                )
        }

        object PaymentRoute :
            RegistrationRoute("payment")

        object AutoChargeRoute :
            RegistrationRoute("auto-charge")

        object BankSelectionRoute : RegistrationRoute("bank-selection/{shouldContinueProgress}") {
            /**
             * For true this yields "directdebit/registration/bank-selection/true", which is the
             * form the navigator requests.
             */
            fun getDestination(shouldContinueProgress: Boolean) = navigationName()
                .replace("{shouldContinueProgress}", shouldContinueProgress.toString())
        }

        object ContractDurationRoute : RegistrationRoute("contract-duration")

        object TransactionLimitRoute : RegistrationRoute("transaction-limit")

        object TransactionMaxRoute : RegistrationRoute("transaction-max")

        object AutoChargeSelectionRoute : RegistrationRoute("auto-charge/Selection")

        companion object {
            const val routeName = "Registration"
        }
    }

    sealed class ContractRoute(val subRoute: String) :
        DirectDebitRoute(subRoute) {
        /**
         * So ChangeBankRoute resolves to "directdebit/contract/change-bank".
         */
        override fun navigationName() = "directdebit/contract/$subRoute"

        object ContractMainRoute : ContractRoute("main")

        object ContractUpdateRoute : ContractRoute("update")

        object ContractDeleteRoute : ContractRoute("delete")

        object ChangeBankRoute : ContractRoute("change-bank")

        companion object {
            const val routeName = "Contract"
        }
    }
}
