package ui.semantics

import kotlin.reflect.KProperty

/**
 * Key of a semantics property, identified by [name].
 *
 * [mergePolicy] combines two values stored for this key; by default the first
 * non-null value is kept.
 */
class SemanticsPropertyKey<T>(
  val name: String,
  internal val mergePolicy: (part1: T?, part2: T?) -> T? = { part1, part2 -> part1 ?: part2 },
) {
  // Reading through the delegate always goes to unsupportedGetValue(). Only writes reach the
  // receiver.
  operator fun getValue(
    thisRef: SemanticsPropertyReceiver,
    property: KProperty<*>,
  ): T {
    return unsupportedGetValue()
  }

  operator fun setValue(
    thisRef: SemanticsPropertyReceiver,
    property: KProperty<*>,
    value: T,
  ) {
    // Stores the value on the receiver under this key rather than in a backing field.
    thisRef[this] = value
  }

  fun merge(
    part1: T?,
    part2: T?,
  ) = mergePolicy(part1, part2)

  override fun toString(): String {
    return "SemanticsPropertyKey: $name"
  }
}
