/*
 * Maps a secure-flag policy to yes or no, and Inherit passes the caller's value through.
 */
package app.compose.window

import androidx.compose.ui.window.SecureFlagPolicy

fun SecureFlagPolicy.shouldApplySecureFlag(inheritedValue: Boolean): Boolean = when (this) {
    SecureFlagPolicy.SecureOff -> false
    SecureFlagPolicy.SecureOn -> true
    SecureFlagPolicy.Inherit -> inheritedValue
}
