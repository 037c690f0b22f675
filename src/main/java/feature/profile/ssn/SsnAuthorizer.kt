/*
 * A composable wrapper that hands the SSN state and handler to its content.
 */
package feature.profile.ssn

import androidx.compose.runtime.Composable

interface SsnAuthorizer {
    @Composable
    fun AuthorizeUser(
        onBackPressed: () -> Unit,
        content: @Composable (SsnAuthorizationState, SsnAuthorizationHandler) -> Unit
    )
}
