/*
 * Holds a factory that produces a modifier local's default value.
 */
package modifier.local

sealed class DefaultedModifierLocal<T>(
    internal val defaultFactory: () -> T
)
