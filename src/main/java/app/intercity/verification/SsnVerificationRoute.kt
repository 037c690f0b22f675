/*
 * Defines the fixed set of verification screens, each prefixing its route segment with
 * "ssnVerification/" for navigation.
 */
package app.intercity.verification

sealed class SsnVerificationRoute(val route: String) {

    fun navigationName(): String = "ssnVerification/$route"

    object VerificationHomeRoute : SsnVerificationRoute("verification-home")

    object VerificationSuccessfulRoute : SsnVerificationRoute("verification-successful")
}
