/*
 * Models connectivity as a sealed hierarchy: NotConnected, or one of four Connected singletons, so
 * a when over these cases can be exhaustive.
 */
package taxi.tap30.passenger.domain.entity

sealed class InternetStatus {


    sealed class Connected: InternetStatus() {
        object WIFI: Connected()
        object Data: Connected()
        object Both: Connected()
        object OTHER: Connected()
    }

    object NotConnected: InternetStatus()
}
