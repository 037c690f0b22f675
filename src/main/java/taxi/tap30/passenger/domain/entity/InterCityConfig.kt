/*
 * Carries a single intercity on/off flag, with a companion default that turns it on.
 */
package taxi.tap30.passenger.domain.entity

data class InterCityConfig(val enable: Boolean) {

    companion object {
        val default = InterCityConfig(
            enable = true
        )
    }
}
