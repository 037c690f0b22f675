package recycler

import android.view.View
import androidx.annotation.LayoutRes
import kotlin.reflect.KClass

/**
 * One row layout of an [ItemListAdapter]: the item class it shows, its layout, and how an item is
 * bound to the inflated view (the receiver) at a position.
 */
class AdapterLayoutSpec<T : Any>(
    val itemClass: KClass<T>,
    @LayoutRes val layoutRes: Int,
    val onBind: View.(item: T, position: Int) -> Unit,
) {
    constructor(itemClass: KClass<T>, @LayoutRes layoutRes: Int, onBind: View.(item: T) -> Unit) :
        this(itemClass, layoutRes, { item: T, _: Int -> onBind(item) })
}
