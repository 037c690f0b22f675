/*
 * Declares the callbacks an SSN authorization screen's content can invoke.
 */
package feature.profile.ssn

interface SsnAuthorizationHandler {
    fun onSsnChanged(it: String)
    fun onTACClicked()
    fun onBackPressed()
    fun resetVerificationResult()
    fun verifySsn()
}
