/*
 * Registers a session number listener on the session storage and, when not in a new session, posts
 * a task on the UI executor so the listener gets the current number at once.
 */
package sdk.actions;

import component.CoreComponent;
import app.store2.ExecutorsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import listeners.SessionNumberListener;
import session2.SessionNumberStorage;
import session.SessionNumberTask;

public final class SessionNumberAction extends Lambda implements Function0 {
    public final SessionNumberListener $listener;

    public SessionNumberAction(SessionNumberListener sessionNumberListener) {
        super(0);
        this.$listener = sessionNumberListener;
    }

    @Override
    public Object invoke() {
        SessionNumberStorage sessionNumberStorage;
        CoreComponent coreComponent = ComponentLocator.resolveComponent(ComponentLocator.instance, "Unable to set session number listener");
        if (!(coreComponent == null || (sessionNumberStorage = coreComponent.getSessionNumberStorage()) == null)) {
            SessionNumberListener sessionNumberListener = this.$listener;
            // The listener goes into sessionActivities and is stored even when null, which clears
            // the earlier one.
            sessionNumberStorage.sessionActivities = sessionNumberListener;

            // Same rule as for the session id listener: an immediate call only outside a new
            // session and only for a non-null listener.
            if (!sessionNumberStorage.isNewSession && sessionNumberListener != null) {
                ExecutorsKt.uiExecutor(new SessionNumberTask(sessionNumberListener, sessionNumberStorage));
            }
        }
        return Unit.INSTANCE;
    }
}
