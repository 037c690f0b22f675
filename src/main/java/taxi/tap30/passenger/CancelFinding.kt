package taxi.tap30.passenger

import java.io.Serializable

/** Request key of the finding-driver cancel dialog (result: CancelFindingResult). */
object CancelFindingRequest : Serializable

/** The passenger's answer in the finding-driver cancel dialog: true to cancel the request. */
data class CancelFindingResult(val cancel: Boolean) : Serializable
