/*
 * Keeps the one toast to show as Compose state, read through toasts(); each setter replaces it
 * with a new NotifyToast or null, so only the latest is kept.
 */
package app.ui.snackbar

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import app.state.Fail
import app.update.Failed

class ToastController {
    /**
     * Referential equality makes each new NotifyToast a change even if its fields match the last.
     */
    private val toastState = mutableStateOf<NotifyToast?>(null, referentialEqualityPolicy())
    
    internal fun toasts(): State<NotifyToast?> = toastState
    
    fun clear(){
        toastState.value = null
    }
    
    @JvmName("clearMessages")
    fun clearMessages(): Unit = clear()
    
    @JvmName("clearErrors")
    fun clearErrors(): Unit = clear()

    internal fun error(failedState: Failed<*>) {
        // A null title sets null, clearing the shown toast.
        toastState.value = failedState.title?.let {
            NotifyToast(it, NotifyToast.ToastType.Error, System.currentTimeMillis())
        }
    }
    
    fun error(failedState: Fail<*>) {
        toastState.value = failedState.title?.let {
            NotifyToast(it, NotifyToast.ToastType.Error, System.currentTimeMillis())
        }
    }

    fun error(title: String, onNotified: () -> Unit) {
        // The onNotified lambda itself serves as the remember key.
        val toast = NotifyToast(title = title, type = NotifyToast.ToastType.Error, rememberedKey = onNotified)
        toastState.value = toast
        onNotified()
    }
    
    fun notify(title: String, onNotified: () -> Unit) {
        val toast = NotifyToast(title = title, type = NotifyToast.ToastType.Notification)
        toastState.value = toast
        onNotified()
    }
}
