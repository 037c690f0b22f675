package taxi.tap30.api

/**
 * A server error read from an error body: its code and the message for the user. Subclasses carry
 * the payloads of the codes the app handles on its own.
 */
open class NetworkError(
    val errorCode: String? = null,
    val publicMsg: String? = null
) {
    /**
     * An error body that could not be read as a server error.
     */
    class UnknownNetworkErrorType(val throwable: Throwable) : NetworkError(publicMsg = throwable.message)
}
