/*
 * A DataHolder whose data reads value rather than the null passed up.
 */
package app.state

class ValueState<out T>(
    @JvmField val value: T
) : DataHolder<T>(
    null
) {
    override val data: T?
        get() = value
}
