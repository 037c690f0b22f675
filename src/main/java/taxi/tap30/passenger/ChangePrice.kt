package taxi.tap30.passenger

import java.io.Serializable

/** Request key of the finding-driver price change dialog (result: ChangePriceResult). */
object ChangePriceRequest : Serializable

/** Whether the passenger accepted the new price. */
data class ChangePriceResult(val accepted: Boolean) : Serializable
