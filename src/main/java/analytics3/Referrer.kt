/*
 * Holds the referral code sent with a completed registration.
 */
package analytics3

data class Referrer(val referrerCode: String)
