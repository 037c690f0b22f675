/*
 * Pairs a phone number with an optional referrer code, null by default.
 */
package analytics3

import phone.PhoneNumber

data class Credential(
    val phoneNumber: PhoneNumber,
    val referrerCode: String? = null
)
