/*
 * The empty DataHolder: one shared object whose data is always null.
 */
package app.state

object AbsentState : DataHolder<Nothing>(
    null
) {
    override val data: Nothing?
        get() = null
}
