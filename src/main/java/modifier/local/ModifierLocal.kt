package modifier.local

/**
 * Creates a [ModifierLocalValue] whose default value comes from [defaultFactory].
 */
fun <T> modifierLocalOf(defaultFactory: () -> T): ModifierLocalValue<T> =
    ModifierLocalValue(defaultFactory)
