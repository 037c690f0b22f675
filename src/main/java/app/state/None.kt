/*
 * Another empty DataHolder, like AbsentState; its data is always null.
 */
package app.state

object None : DataHolder<Nothing>(
    null
) {
    override val data: Nothing?
        get() = null
}
