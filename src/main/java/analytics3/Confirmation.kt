/*
 * Holds one confirmation code string, without any Gson annotations.
 */
package analytics3

data class Confirmation(
    val code : String
)
