/*
 * Calls the given listener with the user id read from the store at the time the task runs.
 */
package sdk.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserIdDispatchAction extends Lambda implements Function0 {
    public final UserIdListener $listener;
    public final UserIdStore $userIdStore;

    public UserIdDispatchAction(UserIdListener userIdListener, UserIdStore userIdStore) {
        super(0);
        this.$listener = userIdListener;
        this.$userIdStore = userIdStore;
    }

    @Override
    public Object invoke() {
        // getUserId is called here, not in the constructor, so a change made before the UI
        // executor runs the task is seen.
        this.$listener.onUserIdReceived(this.$userIdStore.getUserId());
        return Unit.INSTANCE;
    }
}
