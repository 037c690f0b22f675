/*
 * Pairs a list of host strings with a list of excluded path strings.
 */
package taxi.tap30.passenger.domain.entity

data class WebViewWhitelist(
    val hosts: List<String>,
    val excludedPaths: List<String>
)
