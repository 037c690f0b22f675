/*
 * Registers an attribution change listener on the attribution manager and, if the manager's first
 * delegated flag is true, sends that listener the current attribution on the UI executor.
 */
package sdk.actions;

import component.CoreComponent;
import app.store2.ExecutorsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AttributionListenerAction extends Lambda implements Function0 {
    public final AttributionListener $listener;

    public AttributionListenerAction(AttributionListener attributionListener) {
        super(0);
        this.$listener = attributionListener;
    }

    @Override
    public Object invoke() {
        AttributionManager attributionManager;
        CoreComponent coreComponent = ComponentLocator.resolveComponent(ComponentLocator.instance, "Setting attribution change listener failed");
        if (!(coreComponent == null || (attributionManager = coreComponent.getAttributionManager()) == null)) {
            // The listener is replaced even when the new one is null, which removes any earlier
            // listener.
            attributionManager.listener = this.$listener;
            // The first delegated property is read as a Boolean; only when it is true is the
            // listener called right away, on the UI executor.
            if ((Boolean) attributionManager.attributionEnabledDelegate.getValue(attributionManager, AttributionManager.delegatedProperties[0])) {
                AttributionListener attributionListener = attributionManager.listener;
                if (attributionListener != null) {
                    ExecutorsKt.uiExecutor(new AttributionNotifyAction(attributionListener, attributionManager));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
