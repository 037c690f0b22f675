/*
 * Four time units, each giving its length in milliseconds through getMillsDivisionValue. The value
 * is computed on the first call for each constant and then cached by its Lazy delegate. Dividing a
 * millisecond count by it converts to that unit; for example, 7200000 divided by Hour's 3600000
 * gives 2.
 */
package app.timer;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;

public enum DurationUnit {
    Second,
    Minute,
    Hour,
    Day;

    /**
     * Each constant has its own delegate. The initializer switches on DurationUnit.this, so each
     * constant computes the value for itself.
     */
    private final Lazy millsDivisionValueDelegate = LazyKt.lazy(new MillsDivisionValueInitializer());

    public final long getMillsDivisionValue() {
        return ((Number) millsDivisionValueDelegate.getValue()).longValue();
    }

    // Milliseconds in one unit of this kind, computed on first access
    private final class MillsDivisionValueInitializer extends Lambda<Long> implements Function0<Long> {
        MillsDivisionValueInitializer() {
            super(0);
        }

        @Override
        public final Long invoke() {
            DurationUnit unit = DurationUnit.this;
            long millis;
            switch (unit) {
                case Second:
                    millis = 1000L;
                    break;
                case Minute:
                    millis = 60000L;
                    break;
                case Hour:
                    millis = 3600000L;
                    break;
                case Day:
                    millis = 86400000L;
                    break;
                default:
                    // Cannot be reached with the four current constants. A new constant added
                    // without a case here would throw on its first getMillsDivisionValue call.
                    throw new NoWhenBranchMatchedException();
            }
            return millis;
        }
    }
}
