package taxi.tap30.passenger.domain.entity

/**
 * Every subtype overrides message, so the base property returns the subtype's value; HTTP and
 * Unknown default to "".
 */
sealed class ShahkarExceptionType(open val message: String) {
    /**
     * No connection to internet or server connection problem
     */
    class ShahkarNetworkException(override val message: String) : ShahkarExceptionType(message)

    /**
     * Throws when body isn't success
     */
    class ShahkarHttpException(val shahkarError: ShahkarError, override val message: String = "") :
        ShahkarExceptionType(message)

    /**
     * things that can't identify
     */
    class Unknown(override val message: String = "") : ShahkarExceptionType(message)

}
