package app.metrix;

/**
 * SessionState
 * Holds the current session id and user id, which can be updated at runtime.
 */
public interface SessionState {

    /**
     *
     * @return contains sessionId
     */
    String getSessionId();

    /**
     * Updates the sessionId variable
     *
     * @param sessionId the new session id
     */
    void updateSessionId(String sessionId);

    /**
     *
     * @return The User ID
     */
    String getUserId();

    /**
     *  Updates the UserId variable
     * @param userId the new user id
     */
    void updateUserId(String userId);
}
