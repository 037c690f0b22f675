/*
 * A click action that does nothing, used by the button preview.
 */
package mylocation

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
