/*
 * Registers a deeplink listener on the component's deeplink part and, if it holds a pending Uri
 * and two conditions hold, passes that Uri to that part's a method.
 */
package sdk.actions;

import android.net.Uri;
import component.CoreComponent;
import ir.metrix.c_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeeplinkListenerAction extends Lambda implements Function0 {
    public final DeeplinkListener $listener;

    public DeeplinkListenerAction(DeeplinkListener deeplinkListener) {
        super(0);
        this.$listener = deeplinkListener;
    }

    @Override
    public Object invoke() {
        c_2 component;
        CoreComponent coreComponent = ComponentLocator.resolveComponent(ComponentLocator.instance, "Setting attribution change listener failed");
        if (!(coreComponent == null || (component = coreComponent.getDeeplinkComponent()) == null)) {
            // The listener is stored even when null.
            component.h = this.$listener;

            Uri pendingUri = component.g;
            // The stored Uri must be non-null and a.b() must return true before the delegated flag
            // in i is read at all.
            if (pendingUri != null && component.a.b()) {
                boolean enabled;
                enabled = (Boolean) component.i
                        .getValue(component, c_2.j[0]);
                // Only a true flag lets the pending Uri be handed on; otherwise it is left in
                // place.
                if (enabled) {
                    component.a(pendingUri);
                }
            }
        }
        return Unit.INSTANCE;
    }

}
