package pairs

import kotlin.jvm.internal.Lambda

/**
 * Lambda arity 2 must match the two invoke parameters below.
 */
object PairBuilder : Lambda<Pair<Any?, Any?>>(2), (Any?, Any?) -> Pair<Any?, Any?> {
    override fun invoke(o1: Any?, o2: Any?): Pair<Any?, Any?> {
        return o1 to o2
    }
}
