package ridestate

/**
 * A suspending use case that turns a param into a result.
 */
interface UseCase<out RESULT, in PARAM> {
    suspend fun execute(param: PARAM): RESULT
}
