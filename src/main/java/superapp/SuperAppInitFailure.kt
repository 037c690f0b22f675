/*
 * Kinds of super-app init failure: network, server, or one carrying an error message.
 */
package superapp

sealed interface SuperAppInitFailure {
    object NetworkFailure : SuperAppInitFailure
    object ServerFailure : SuperAppInitFailure
    class ErrorMessageFailure(val errorString: String) : SuperAppInitFailure
}
