/*
 * Keeps at most one current toast in Compose state, which a UI reads through toasts(). Each call
 * to error, notify or success replaces the current toast. The error overloads that take failure
 * objects clear the toast when the failure has no title. The callback variants run their callback
 * right after the state is written.
 */
package app.snackbar

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import app.state.Fail
import app.state.PagedResourceFailure
import app.update.Failed

private typealias NotificationCallback = () -> Unit

internal class ToastManager {
    /**
     * Referential equality makes every assignment of a new ToastMessage count as a change, even
     * one equal by data-class equality, so readers recompose each time.
     */
    private val currentToast = mutableStateOf<ToastMessage?>(value = null, policy = referentialEqualityPolicy())

    internal fun toasts(): State<ToastMessage?> = currentToast

    fun clear() {
        currentToast.value = null
    }

    /**
     * This and clearMessages both reset the single slot to null, whatever kind of toast is
     * current.
     */
    fun clearErrors() {
        clear()
    }

    fun clearMessages() {
        clear()
    }

    fun error(title: String, onNotified: NotificationCallback) {
        // The callback itself becomes the remembered key, unlike notify and success, which use the
        // timestamp default.
        currentToast.value = ToastMessage(title = title, type = ToastMessage.ToastType.Error, rememberedKey = onNotified)

        // The callback runs synchronously once the state is written, not after the toast is shown.
        onNotified()
    }

    fun notify(title: String, onNotified: NotificationCallback) {
        currentToast.value = ToastMessage(title = title, type = ToastMessage.ToastType.Notification)

        onNotified()
    }

    fun success(title: String, onNotified: NotificationCallback) {
        currentToast.value = ToastMessage(title = title, type = ToastMessage.ToastType.Success)

        onNotified()
    }

    /**
     * A null title stores null, so this clears any toast already showing rather than keeping it.
     */
    fun error(failedState: Fail<*>): Unit = run {
        currentToast.value = failedState.title
            ?.let { title: String -> ToastMessage(title = title, type = ToastMessage.ToastType.Error) }
    }

    fun error(failedState: PagedResourceFailure<*>) {
        currentToast.value = failedState.title
            ?.let { title: String -> ToastMessage(title = title, type = ToastMessage.ToastType.Error) }
    }

    fun error(failedState: Failed<*>) {
        currentToast.value = failedState.title
            ?.let { title: String -> ToastMessage(title = title, type = ToastMessage.ToastType.Error) }
    }
}
