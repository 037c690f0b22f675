/*
 * Message-only exception, built the same way as ReferralError but a separate type to catch.
 */
package app.referral3

class ReferralFailure(message: String) : Exception(message)
