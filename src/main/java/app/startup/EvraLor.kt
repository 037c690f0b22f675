/*
 * Immutable startup settings that the repository's init() returns to the use case.
 */
package app.startup

data class EvraLor(
    val callCenterNumber: Int,
    val pullPeriod: Int,
    val isBlocked: Boolean,
    val serverTime: Long
)
