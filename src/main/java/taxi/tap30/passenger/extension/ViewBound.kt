package taxi.tap30.passenger.extension

import android.view.View
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A view binding of this fragment's view, made by [factory] on first read. A new view (after the
 * old one was destroyed) gets a new binding, so no binding outlives the view it was made from.
 */
fun <F : Fragment, T : Any> F.viewBound(factory: (View) -> T): ReadOnlyProperty<F, T> =
    ViewBoundProperty(factory)

@JvmName("viewBoundOf")
fun <F : Fragment, T : Any> viewBound(fragment: F, factory: (View) -> T): ReadOnlyProperty<Any?, T> =
    fragment.viewBound<F, T>(factory).let { bound -> ReadOnlyProperty { _, property -> bound.getValue(fragment, property) } }

private class ViewBoundProperty<F : Fragment, T : Any>(
    private val factory: (View) -> T
) : ReadOnlyProperty<F, T> {
    private var boundView: View? = null
    private var binding: T? = null

    override fun getValue(thisRef: F, property: KProperty<*>): T {
        val view = thisRef.requireView()
        val current = binding
        if (current != null && boundView === view) return current
        return factory(view).also {
            boundView = view
            binding = it
        }
    }
}
