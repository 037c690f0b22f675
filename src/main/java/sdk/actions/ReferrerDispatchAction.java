/*
 * Walks every referrer record held in the given component's d store and passes each non-null
 * referrer string to its b method.
 */
package sdk.actions;

import ir.metrix.c_2;
import ir.metrix.referrer.ReferrerData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReferrerDispatchAction extends Lambda implements Function0 {
    public final c_2 this$0;

    public ReferrerDispatchAction(c_2 deeplinkComponent) {
        super(0);
        this.this$0 = deeplinkComponent;
    }

    @Override
    public Object invoke() {
        for (ReferrerData referrerData : this.this$0.d.getAllReferrerData()) {
            String referrer = referrerData.getReferrer();
            // Records without a referrer string are skipped, so b only ever sees non-null values.
            if (referrer != null) {
                this.this$0.b(referrer);
            }
        }
        return Unit.INSTANCE;
    }
}
