/*
 * Sends a named event with its string attributes through the event tracker of the resolved core
 * component.
 */
package sdk.actions;

import component.CoreComponent;
import events.EventTracker;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EventAction extends Lambda implements Function0 {
    public final Map<String, String> $attributes;
    public final String $eventName;

    public EventAction(String str, Map<String, String> map) {
        super(0);
        this.$eventName = str;
        this.$attributes = map;
    }

    @Override
    public Object invoke() {
        EventTracker eventTracker;
        CoreComponent coreComponent = ComponentLocator.resolveComponent(ComponentLocator.instance, "Unable to send new event");
        // Without a component or tracker the event is dropped, not queued; the name and attributes
        // are passed on as given.
        if (!(coreComponent == null || (eventTracker = coreComponent.getEventTracker()) == null)) {
            eventTracker.sendEvent(this.$eventName, this.$attributes);
        }
        return Unit.INSTANCE;
    }
}
