/*
 * Registers a session id listener on the session storage and, when not in a new session, posts a
 * task on the UI executor that gives the listener its current value.
 */
package sdk.actions;

import component.CoreComponent;
import app.store2.ExecutorsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import listeners.SessionIdListener;
import session.SessionIdTask;
import session2.SessionNumberStorage;

public final class SessionIdAction extends Lambda implements Function0 {
    public final SessionIdListener $listener;

    public SessionIdAction(SessionIdListener sessionIdListener) {
        super(0);
        this.$listener = sessionIdListener;
    }

    @Override
    public Object invoke() {
        SessionNumberStorage sessionNumberStorage;
        CoreComponent coreComponent = ComponentLocator.resolveComponent(ComponentLocator.instance, "Unable to set session id listener");
        if (!(coreComponent == null || (sessionNumberStorage = coreComponent.getSessionNumberStorage()) == null)) {
            SessionIdListener sessionIdListener = this.$listener;
            // The listener is stored even when null, replacing any earlier one.
            sessionNumberStorage.currentSession = sessionIdListener;

            // When isNewSession is true no immediate call is made here; a non-null listener is
            // also needed before a task is posted.
            if (!sessionNumberStorage.isNewSession && sessionIdListener != null) {
                ExecutorsKt.uiExecutor(new SessionIdTask(sessionIdListener, sessionNumberStorage));
            }
        }
        return Unit.INSTANCE;
    }
}
