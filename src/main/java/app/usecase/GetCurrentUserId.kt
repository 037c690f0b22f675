/*
 * Yields the id only for an active stored user status, and null for any other status or none.
 */
package app.usecase

import auth.user.UserStatusStore2
import taxi.tap30.core.usecase.UserStatus

class GetCurrentUserId(private val userDataStore: UserStatusStore2) {
    fun execute(): Int? {
        return (userDataStore.getCurrentUserStatus() as? UserStatus.ActiveStatus)?.userId
    }
}
