/*
 * Builds storage key names scoped by account type, and its getters return those key strings. For
 * example, accountType "a" gives refreshToken "a.token_type". accountUserName is not used in any
 * key.
 */
package app.account

data class AccountDetails(val accountType : String , val accountUserName : String) {

    private val tokenTypeKey = "$accountType.token_type"
    private val accessTokenTypeKey = "$accountType.access_token_type"
    private val addingAccountKey = "$accountType.is_adding_new_account"

    val refreshToken  get() = tokenTypeKey
    val accessToken get() = accessTokenTypeKey
    val isAddingAccount get() = addingAccountKey

}
