package modifier.local

/**
 * See [modifierLocalOf].
 */
class ModifierLocalValue<T>(defaultFactory: () -> T) : DefaultedModifierLocal<T>(defaultFactory)
