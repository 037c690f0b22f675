/*
 * Two serializable singleton cases, sender and receiver; @Keep stops code shrinking from removing
 * them.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
sealed class PeykBottomSheetType : Serializable {
    object Sender : PeykBottomSheetType()
    object Receiver : PeykBottomSheetType()
}
