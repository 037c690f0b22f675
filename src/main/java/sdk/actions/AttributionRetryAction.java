/*
 * Runs the manager's attribution fetch when invoked, in the same way as the refresh action.
 */
package sdk.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AttributionRetryAction extends Lambda implements Function0 {
    public final AttributionManager this$0;

    public AttributionRetryAction(AttributionManager attributionManager) {
        super(0);
        this.this$0 = attributionManager;
    }

    @Override
    public Object invoke() {
        // Identical body to the refresh action; only the class used differs.
        AttributionManager.fetchAttribution(this.this$0);
        return Unit.INSTANCE;
    }
}
