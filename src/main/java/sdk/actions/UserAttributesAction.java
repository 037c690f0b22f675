/*
 * Passes a map of user attributes to the event tracker of the resolved core component, doing
 * nothing when either is unavailable.
 */
package sdk.actions;

import component.CoreComponent;
import events.EventTracker;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserAttributesAction extends Lambda implements Function0 {
    public final Map<String, String> $attributes;

    public UserAttributesAction(Map<String, String> map) {
        super(0);
        this.$attributes = map;
    }

    @Override
    public Object invoke() {
        EventTracker eventTracker;
        CoreComponent coreComponent = ComponentLocator.resolveComponent(ComponentLocator.instance, "Unable to add user attributes");
        if (!(coreComponent == null || (eventTracker = coreComponent.getEventTracker()) == null)) {
            // The map is passed on as is; this action does not copy or filter it.
            eventTracker.setUserAttributes(this.$attributes);
        }
        return Unit.INSTANCE;
    }
}
