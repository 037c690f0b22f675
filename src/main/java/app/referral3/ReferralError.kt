/*
 * Exception that carries only a message and adds no fields or behavior.
 */
package app.referral3

class ReferralError(message: String) : Exception(message)
