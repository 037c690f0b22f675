/*
 * A sealed, Serializable set of user states: three singleton states with no data and two active
 * states that each carry a user id.
 */
package taxi.tap30.core.usecase

import androidx.annotation.Keep
import java.io.Serializable

@Keep
sealed class UserStatus : Serializable {
    /**
     * Only ActiveStatus.Idle yields true, because the final "is Idle" check alone decides the
     * result; Configuring and the three singletons all yield false.
     */
    val isPastInit: Boolean
        get() = this != Starting && this != Connecting && this != Launching && this !is ActiveStatus.Configuring && this is ActiveStatus.Idle

    object Starting : UserStatus()

    object Launching : UserStatus()

    object Connecting : UserStatus()

    sealed class ActiveStatus : UserStatus() {

        abstract val userId: Int

        data class Idle(
            override val userId: Int
        ) : ActiveStatus()

        data class Configuring(
            override val userId: Int
        ) : ActiveStatus()
    }
}
