/*
 * Feature switch with an optional base URL; default is off with no URL.
 */
package taxi.tap30.passenger.domain.entity

data class PackAppConfig(
    val enable: Boolean,
    val packBaseUrl: String?,
) {
    companion object {
        val default = PackAppConfig(false, null)
    }
}
