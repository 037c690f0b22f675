/*
 * Two service providers, read by Gson from their constant names.
 */
package taxi.tap30.api

enum class ServiceProviderDto {
    SHATEL,
    BITEL
}
