package app.state

/**
 * The value of one form field and whether it is shown as wrong. The rule that makes it valid is
 * set by the form with [setValidation] (forms set it in their state's init, so every copy gets
 * it again); [validate] marks the field wrong when the rule fails.
 */
data class ComposeState<T>(
    val data: T? = null,
    private val error: Boolean = false
) {
    private var validation: () -> Boolean = { true }

    fun setValidation(validation: () -> Boolean) {
        this.validation = validation
    }

    fun isValid(): Boolean = validation()

    fun hasError(): Boolean = error
}

/**
 * Shows the field as wrong when its rule fails, and as right when it passes.
 */
fun <T> ComposeState<T>.validate(): ComposeState<T> =
    copy(error = !isValid())

/**
 * The field with new data; its error mark stays until it is validated or cleared again.
 */
fun <T> ComposeState<T>.updateData(data: T?): ComposeState<T> =
    copy(data = data)

@JvmName("updateDataOf")
fun <T> updateData(state: ComposeState<T>, data: T?): ComposeState<T> = state.updateData(data)

fun <T> clearError(state: ComposeState<T>): ComposeState<T> =
    state.copy(error = false)
