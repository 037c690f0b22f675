package auth.user;

import taxi.tap30.core.usecase.UserStatus;

import xm.i_2;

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
    i_2<UserStatus> getUserAuthStatusStream();

    /*
     * updates current user status.
     */
    void updateUserStatus(UserStatus status);
}
