package taxi.tap30.api

import app.update.ForceUpdateInfo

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

    /**
     * The app version is no longer served: the payload tells where to get the new one.
     */
    class ForceType(val payload: ForceUpdateInfo) : NetworkError()

    /**
     * The passenger is blocked; the message tells why.
     */
    class UserBlockType(val message: String?) : NetworkError(publicMsg = message)

    /**
     * The passenger has not approved the current terms and conditions.
     */
    class TacApprove(val payload: TacPayload) : NetworkError()

    data class TacPayload(val text: String, val url: String, val version: Int)
}
