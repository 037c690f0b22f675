/*
 * Registers a user id listener on the user id store and, when a user id is already known, posts a
 * task on the UI executor that passes the id to it.
 */
package sdk.actions;

import component.CoreComponent;
import app.store2.ExecutorsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserIdListenerAction extends Lambda implements Function0 {
    public final UserIdListener $listener;

    public UserIdListenerAction(UserIdListener userIdListener) {
        super(0);
        this.$listener = userIdListener;
    }

    @Override
    public Object invoke() {
        UserIdStore userIdStore;
        CoreComponent coreComponent = ComponentLocator.resolveComponent(ComponentLocator.instance, "Setting userId listener failed");
        if (!(coreComponent == null || (userIdStore = coreComponent.getUserIdStore()) == null)) {
            // The listener is stored even when null, replacing any earlier one.
            userIdStore.userIdListener = this.$listener;
            boolean hasUserId = false;
            // A known id means one of length above zero; an id of length zero sends nothing now.
            if (userIdStore.getUserId().length() > 0) {
                hasUserId = true;
            }
            if (hasUserId) {
                // The field is read back rather than using $listener; with the value just stored
                // this is the same listener, and the null check skips the task.
                UserIdListener userIdListener = userIdStore.userIdListener;
                if (userIdListener != null) {
                    ExecutorsKt.uiExecutor(new UserIdDispatchAction(userIdListener, userIdStore));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
