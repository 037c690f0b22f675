/*
 * Holds a package's text description as a plain data holder.
 */
package app.plate.model

data class PackageDetails(
    val description: String
)
