/*
 * Holds one enable flag. The default is a shared instance with the flag set to true.
 */
package taxi.tap30.passenger.domain.entity

data class SuperAppMessage(val enable: Boolean) {
    companion object {
        val default = SuperAppMessage(true)
    }
}
