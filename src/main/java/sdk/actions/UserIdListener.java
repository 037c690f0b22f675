package sdk.actions;

/**
 * The interface for listener for change of userId for the Metrix.
 */
public interface UserIdListener {

    /**
     * Method is called with the userId of the current user.
     *
     * @param userId    The userId of the current user.
     */
    void onUserIdReceived(String userId);

}
