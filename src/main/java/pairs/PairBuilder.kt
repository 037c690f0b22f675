/*
 * A singleton two-argument function that pairs its arguments in order.
 */
package pairs

import kotlin.jvm.internal.Lambda

/**
 * The arity 2 passed to Lambda matches invoke's two parameters.
 */
object PairBuilder : Lambda<Pair<Any?, Any?>>(2), (Any?, Any?) -> Pair<Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Pair<Any?, Any?> {
        return first to second
    }
}
