/*
 * Identifies who receives something: full name, phone number and delivery address.
 */
package app.plate.model

data class Receiver(
    val fullName: String,
    val phoneNumber: String,
    val location: Address,
)
