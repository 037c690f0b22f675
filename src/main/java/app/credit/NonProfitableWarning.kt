/*
 * Wraps one Long threshold that ProfitStatus.Profitable may carry as an optional warning.
 */
package app.credit

data class NonProfitableWarning(
    val minProfitable: Long,
)
