package auth.user;

import taxi.tap30.core.usecase.UserStatus;

import kotlinx.coroutines.flow.Flow;

/**
 * User status can be read once, observed as a stream, or updated.
 */
public interface UserStatusStore2 {

    /**
     * Returns the current user (auth) status.
     */
    UserStatus getCurrentUserStatus();

    /**
     * Observe user status
     *
     * @return: Observe user status stream
     */
    Flow<UserStatus> getUserAuthStatusStream();

    /*
     * updates current user status.
     */
    void updateUserStatus(UserStatus status);
}
