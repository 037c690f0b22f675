/*
 * Inline wrapper keeping season ids apart from other strings.
 */
package navigation

import java.io.Serializable

@JvmInline
value class SeasonId(val id: String) : Serializable
