/*
 * Calls the given listener with the attribution data held by the manager, read when the task runs
 * rather than when it is created.
 */
package sdk.actions;

import ir.metrix.AttributionData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AttributionNotifyAction extends Lambda implements Function0 {
    public final AttributionListener $listener;
    public final AttributionManager this$0;

    public AttributionNotifyAction(AttributionListener attributionListener, AttributionManager attributionManager) {
        super(0);
        this.$listener = attributionListener;
        this.this$0 = attributionManager;
    }

    @Override
    public Object invoke() {
        // The second delegated property is cast to AttributionData, so whatever value it holds at
        // run time is what the listener receives.
        this.$listener.onAttributionChanged((AttributionData) this.this$0.attributionDataDelegate.getValue(this.this$0, AttributionManager.delegatedProperties[1]));
        return Unit.INSTANCE;
    }
}
