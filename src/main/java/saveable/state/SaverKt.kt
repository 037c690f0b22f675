package saveable.state

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/**
 * A [Saver] that uses the [Any] values as the saveable value.
 */
@Suppress("UNCHECKED_CAST")
fun <T> autoSaver() = AutoSaver as Saver<T, Any>

/**
 * Identity in both directions, so the value itself is stored; one shared instance serves every
 * type through the unchecked cast.
 */
private val AutoSaver = Saver<Any?, Any>(save = { it }, restore = { it })

/**
 * Creates a [Saver] object with the specified [save] and [restore] functions.
 */
fun <Original, Saveable : Any> Saver(
    save: SaverScope.(value: Original) -> Saveable?,
    restore: (value: Saveable) -> Original?
): Saver<Original, Saveable> = object : Saver<Original, Saveable> {
    override fun SaverScope.save(value: Original): Saveable? = save.invoke(this, value)

    override fun restore(value: Saveable): Original? = restore.invoke(value)
}
