/*
 * The Resource while loading: one shared object whose data is always null.
 */
package app.state

object Loading : Resource<Nothing>(
    null
) {
    override val data: Nothing?
        get() = null
}
