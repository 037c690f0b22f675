/*
 * Holds an enabled flag, an optional reward id and an applied flag.
 */
package garnorel

data class TorvaVexLormeTro(
    val isEnabled: Boolean,
    val rewardId: String?,
    val isApplied: Boolean,
)
