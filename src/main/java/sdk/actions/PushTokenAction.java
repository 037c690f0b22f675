/*
 * Hands the given push token to the event tracker of the resolved core component, doing nothing
 * when either is unavailable.
 */
package sdk.actions;

import component.CoreComponent;
import events.EventTracker;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PushTokenAction extends Lambda implements Function0 {
    public final String $token;

    public PushTokenAction(String str) {
        super(0);
        this.$token = str;
    }

    @Override
    public Object invoke() {
        EventTracker eventTracker;
        CoreComponent coreComponent = ComponentLocator.resolveComponent(ComponentLocator.instance, "Unable to set push token");
        if (!(coreComponent == null || (eventTracker = coreComponent.getEventTracker()) == null)) {
            // The token is passed on unchanged; no check is made here on its form or length.
            eventTracker.setPushToken(this.$token);
        }
        return Unit.INSTANCE;
    }
}
