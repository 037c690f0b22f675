/*
 * The Resource before any load starts; its data is always null.
 */
package app.state

object IdleState : Resource<Nothing>(
    null
) {
    override val data: Nothing?
        get() = null
}
