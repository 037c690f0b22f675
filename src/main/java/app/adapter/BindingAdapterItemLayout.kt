package app.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KClass

/**
 * As a data class, equals and hashCode cover every property, lambdas included, and lambdas compare
 * by identity. The adapter uses hashCode as the view type, so each distinct layout instance gets
 * its own type.
 */
data class BindingAdapterItemLayout<T : Any, Binding : ViewBinding>(
    val clazz: KClass<T>,
    val layoutId: Int,
    val bindingFactory: (View) -> Binding,
    val onRecycled: (View, T) -> Unit = { _, _ -> },
    val handler: (View, T, index: Int) -> Unit
) {
    companion object {
        operator fun <T : Any, Binding : ViewBinding> invoke(
            clazz: KClass<T>,
            layoutId: Int,
            bindingFactory: (View) -> Binding,
            onRecycled: (View, T) -> Unit = { _, _ -> },
            handler: (View, T, index: Int) -> Unit
        ): BindingAdapterItemLayout<T, Binding> {
            // The handler is wrapped, so every layout created here gets its own handler instance
            return BindingAdapterItemLayout(
                clazz, layoutId, bindingFactory, onRecycled, { view, data, index -> handler(view, data, index) }
            )
        }

        /** The form whose handler runs on the row view, as the loyalty adapters write it. */
        @JvmName("invokeOnView")
        operator fun <T : Any, Binding : ViewBinding> invoke(
            clazz: KClass<T>,
            layoutId: Int,
            bindingFactory: (View) -> Binding,
            handler: View.(T, index: Int) -> Unit
        ): BindingAdapterItemLayout<T, Binding> =
            BindingAdapterItemLayout(clazz, layoutId, bindingFactory) { view, data, index -> view.handler(data, index) }
    }
}
