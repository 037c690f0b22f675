/*
 * Wraps a ShahkarExceptionType in a Throwable so the typed failure can be thrown and caught.
 */
package taxi.tap30.passenger.domain.entity

class ShahkarThrowable(val shahkarExceptionType: ShahkarExceptionType) : Throwable()
