/*
 * Holds a driver's names, an optional phone number and a picture URL.
 */
package app.plate.model

data class DriverProfile(
    val firstName: String,
    val lastName: String,
    val phoneNumber: String?,
    val pictureUrl: String
)
