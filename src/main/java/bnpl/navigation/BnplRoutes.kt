package bnpl.navigation

import android.net.Uri

/** The pay-later home graph's routes: "bnpl/home", "bnpl/setting", … */
object BnplNavigation {
    sealed class BnplRoute(private val routeSuffix: String) {
        fun navigationName(): String = "bnpl/$routeSuffix"

        object Home : BnplRoute("home")
        object Setting : BnplRoute("setting")
        object Penalty : BnplRoute("penalty")
        object Cancellation : BnplRoute("cancellation")
        object TransactionHistory : BnplRoute("transaction-history")
    }
}

/** The pay-later registration graph's routes: intro, registration and its success page. */
object BnplRegistrationRoutes {
    sealed class Screen(private val routeSuffix: String) {
        fun navigationName(): String = "bnpl/registration/$routeSuffix"

        object Intro : Screen("intro")
        object Registration : Screen("form")
        object Successful : Screen("successful")
    }
}

/** Destinations both pay-later graphs open: the error sheet, which takes its message as an argument. */
sealed class BnplDestination(private val route: String) {
    fun navigationName(): String = "bnpl/$route/{message}"

    fun getDestination(message: String): String = "bnpl/$route/${Uri.encode(message)}"

    object ErrorBottomSheet : BnplDestination("error")
}
