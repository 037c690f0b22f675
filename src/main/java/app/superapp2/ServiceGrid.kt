/*
 * Groups a titled grid of services as an ordered list of rows.
 */
package app.superapp2

data class ServiceGrid(
    val title: String,
    val rows: List<ServiceGridRow>
)
