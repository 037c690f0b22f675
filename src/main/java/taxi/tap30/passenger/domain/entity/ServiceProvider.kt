/*
 * The two service providers this code can name.
 */
package taxi.tap30.passenger.domain.entity

enum class ServiceProvider {
    SHATEL,
    BITEL
}
