/*
 * Holds a user id with an optional referral code and profile; toString prints it under the name
 * User.
 */
package app.plate.model

data class User2(
    val id: Int,
    val referralCode: String?,
    val profile: Profile?,
) {
    override fun toString(): String = "User(id=$id, referralCode=$referralCode, profile=$profile)"
}
