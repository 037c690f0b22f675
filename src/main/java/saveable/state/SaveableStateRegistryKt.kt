package saveable.state

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * create simple registry passing the values to map
 *
 * @param restored previously saved values, or null if there are none.
 * @param canBeSaved function which should return whether the value can be stored in the
 *   SaveableStateRegistry.
 * @return Instance of registry
 */
fun SaveableStateRegistry(
    restored: Map<String, List<Any?>>?,
    canBeSaved: (Any) -> Boolean,
): StateRegistry = SaveableStateRegistryImpl(restored, canBeSaved)

/**
 * CompositionLocal used to pass down [SaveableStateRegistry] to composition
 */
val LocalSaveableStateRegistry = staticCompositionLocalOf<StateRegistry?> { null }
