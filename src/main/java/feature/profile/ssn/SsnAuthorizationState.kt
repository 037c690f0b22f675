/*
 * Holds the phone number and SSN, both empty by default, plus an idle verification status.
 */
package feature.profile.ssn

import app.state.IdleState
import app.state.Resource

data class SsnAuthorizationState(
    val phoneNumber: String = "",
    val ssn: String = "",
    val userVerificationStatus: Resource<Unit> = IdleState
)
